/*
 * Shared holder of one ProgressDialog for showing and hiding a busy indicator. startProgressBar
 * updates the message of a dialog that is already showing, or else creates and shows a new one in
 * the given context. It also records in the static fShow whether plain stop calls should be
 * ignored. stopProgressBar() closes the dialog only while fShow is false, and
 * stopProgressBar(true) closes it regardless.
 */
package com.lanlatra.matchmake.common.util;

import android.content.Context;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.view.ProgressDialog;

public class ProgressDialogHelper {
	private static ProgressDialogHelper instance;
	private ProgressDialog progressDialog;
	private static boolean fShow;
	private static String TAG = ProgressDialogHelper.class.getSimpleName();

	/**
	 * Uses the application context when none is given, and checks again while holding a lock on
	 * the application context before creating the instance. Once the instance exists, the context
	 * argument is ignored.
	 */
	public static ProgressDialogHelper getInstance(Context context) {
		if(instance == null){
			if(context == null)
				context = ZYApp.applicationContext;
			synchronized (context.getApplicationContext()) {
				if (instance == null) {
					instance = new ProgressDialogHelper(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	private ProgressDialogHelper(Context context) {
		progressDialog = new ProgressDialog(context);
	}

	public void startProgressBar(Context mContext,String msg) {
		startProgressBar(mContext, msg, false);
	}

	public void startProgressBar(Context mContext, String msg,
			boolean fShowNew) {
		fShow = fShowNew;
		try {
	
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.setMsg(msg);
			} else {
				progressDialog = new ProgressDialog(mContext, msg);
				progressDialog.show();
			}
	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopProgressBar() {
		stopProgressBar(false);
	}

	/*
	 * 强制关闭进度条
	 */
	public void stopProgressBar(boolean fUnClose) {

		try {
	
			if (progressDialog != null && progressDialog.isShowing()) {
				
				if (fUnClose) { // 强制清除进度条
					progressDialog.dismiss();
					progressDialog.hide();
					progressDialog.cancel();
				} else {
					if (fUnClose == false) {
						if (!fShow) {
							progressDialog.dismiss();
							progressDialog.hide();
							progressDialog.cancel();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	public boolean isShowing() {
		if (progressDialog != null) {
			return progressDialog.isShowing();
		} else {
			return false;
		}
	}
	
	public void setCancelable(boolean bo){
		if (bo) {
			progressDialog.setCancelable(true);
		}else {
			progressDialog.setCancelable(false);
		}
	}
}

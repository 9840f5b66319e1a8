/*
 * Static helpers that show Android toasts near the top or in the center of the screen. Nothing is
 * shown when the context or the text is null. The resource-id overloads look up the string first,
 * and the network helper puts a fixed resource message in front.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lanlatra.matchmake.R;

public class CustomToast {

	public static void showToast(Context mContext, String text){
		// 1000 goes to Toast.makeText unchanged, which expects LENGTH_SHORT or LENGTH_LONG as the
		// duration.
		showToast(mContext,text,1000);
		
	}
    public static void showToast(Context mContext, String text,int duration){
        if (mContext != null && text != null) {
            Toast mToast = Toast.makeText(mContext, text, duration);
            mToast.setText(text);
            // The y offset is 100 passed through px2dip, that is, divided by the system density:
            // at density 2 it becomes 50.
            mToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, px2dip(100));
			mToast.show();
			
		}
	}
	
	public static void showToastCenter(Context mContext, String text,int duration){
        if (mContext != null && text != null) {
            Toast mToast = Toast.makeText(mContext, text, duration);
            mToast.setText(text);
            mToast.setGravity(Gravity.CENTER, 0, px2dip(100));
		        mToast.show();
			
		}
	}
	
	/**
	 * Adds 0.5 before the int cast to round half up. Example: 100 at density 3 gives 33.33 + 0.5 =
	 * 33.83, which becomes 33.
	 */
	public static int px2dip(int pxValue) {  
	    final float scale = Resources.getSystem().getDisplayMetrics().density;  
	    return (int) (pxValue / scale + 0.5f);  
	}  
	
	/**
	 * Uses LENGTH_SHORT, not the 1000 that the String overload passes.
	 */
	public static void showToast(Context mContext, int resId){
		showToast(mContext,mContext.getResources().getString(resId),Toast.LENGTH_SHORT);
	}
	
	public static void showToast(Context mContext, int resId,int duration){
		showToast(mContext,mContext.getResources().getString(resId),duration);

	}
	
	/**
	 * 显示网络异常的提示信息到界面上
	 * */
	public static void showNetworkExceptionToast(Context mContext,String msg){
		if (mContext != null) {
			StringBuilder prompt = new StringBuilder(mContext.getResources().getString(R.string.network_exception));
			if (!TextUtils.isEmpty(msg)) {
				// For msg "timeout" the toast shows the resource text followed by ", timeout". A
				// null or empty msg shows the resource text alone.
				prompt.append(", ").append(msg);
			}
			showToast(mContext, prompt.toString(), Toast.LENGTH_LONG);
		}
	}
}

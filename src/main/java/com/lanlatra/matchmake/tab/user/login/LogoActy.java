/*
 * Shows a full-screen splash image, waits two seconds, then opens either the introduction screen
 * or the login screen. onCreate builds the request objects and calls LoginData. When online,
 * LoginData sends a request whose reply comes back to mHandler as UPDATAIMGINFO. When offline, it
 * shows the locally saved image at once. Each path calls setDataGo before time.schedule, because
 * setDataGo creates the TimerTask that schedule runs. The destroyed flag and the cleanup in
 * onDestroy keep late replies and the timer from acting on a finished screen.
 */
package com.lanlatra.matchmake.tab.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.login.IntroductionActy;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.login.SharedPreferenceData;
import com.lanlatra.matchmake.info.login.UpdateBasicData;
import com.lanlatra.matchmake.info.login.UpdateBasicDataInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.utils.FileCache;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.SyncImageLoader;
import com.lanlatra.matchmake.utils.Util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 *闪屏页面
 */
public class LogoActy extends BaseActy {

	/**
	 * One Timer per screen, cancelled in onDestroy; after that it can no longer schedule tasks.
	 */
	private Timer time = new Timer();
	/**
	 * Set in onDestroy so that handleMessage ignores replies arriving after the screen is gone.
	 */
	private boolean destroyed;
	/**
	 * Rebuilt by setDataGo each time, since a TimerTask can be scheduled only once.
	 */
	TimerTask task;
	private ImageView logoImg;
	private UpdateBasicData basicData;
	private UpdateBasicDataInfo updateBasicDataInfo;
	/**
	 * Message codes matched in handleMessage; LoginData only requests UPDATAIMGINFO.
	 */
	private final static int UPDATAINFO = 16851490;
	private final static int UPDATAIMGINFO = 16851491;
	/**
	 * Created on the main thread, so its messages run there and may update logoImg directly.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (destroyed) {
				return;
			}
			switch (msg.what) {
			case UPDATAINFO:
				"0".equals(updateBasicDataInfo.requestResult());
				ProgressDialogUtil.stopProgressBar();
				setDataGo();
				time.schedule(task, 2000);
				break;
			// Picks the image in order: the server's welcome image if the reply is "0" and names
			// one, else the saved local path if it decodes, else the bundled logo_show drawable.
			case UPDATAIMGINFO:
				if ("0".equals(basicData.requestResult())) {
					if (!TextUtils.isEmpty(basicData.getWelcomeBg())) {
						// On success the image is shown and the cache path for its URL is saved,
						// so later offline launches can reuse it.
						BaseInfo.syncImageLoader.loadOriginalImage(
								Util.getUrl(basicData.getWelcomeBg()), new SyncImageLoader.OnloadImage() {

									@Override
									public void loadFinish(Bitmap bitmap) {
										logoImg.setImageBitmap(bitmap);
										SharedPreferenceData
												.setLogoPicAdress(
														FileCache.getInstance()
																.getPathByUrl(
																		Util.getUrl(basicData
																				.getWelcomeBg())),
														LogoActy.this);
									}

									@Override
									public void loadFail(boolean isNet) {
										// The load failed, so it falls back the same way as the
										// offline path: saved file first, bundled drawable if
										// there is none or it won't decode.
										if (TextUtils.isEmpty(SharedPreferenceData
												.getLogoPicAdress(LogoActy.this))) {
											logoImg.setBackgroundResource(R.drawable.logo_show);
										} else {
											Bitmap bit = SyncImageLoader
													.decodeUriAsBitmap(
															SharedPreferenceData
																	.getLogoPicAdress(LogoActy.this),
															-1, -1);
											if (bit != null) {
												logoImg.setImageBitmap(bit);
											} else {
												logoImg.setBackgroundResource(R.drawable.logo_show);
											}
										}
									}
								});
					} else {
						if (TextUtils.isEmpty(SharedPreferenceData
								.getLogoPicAdress(LogoActy.this))) {
							logoImg.setBackgroundResource(R.drawable.logo_show);
						} else {
							Bitmap bit = SyncImageLoader.decodeUriAsBitmap(
									SharedPreferenceData
											.getLogoPicAdress(LogoActy.this),
									-1, -1);
							if (bit != null) {
								logoImg.setImageBitmap(bit);
							} else {
								logoImg.setBackgroundResource(R.drawable.logo_show);
							}
						}
					}
				} else {
					if (TextUtils.isEmpty(SharedPreferenceData
							.getLogoPicAdress(LogoActy.this))) {
						logoImg.setBackgroundResource(R.drawable.logo_show);
					} else {
						Bitmap bit = SyncImageLoader.decodeUriAsBitmap(
								SharedPreferenceData
										.getLogoPicAdress(LogoActy.this),
								-1, -1);
						if (bit != null) {
							logoImg.setImageBitmap(bit);
						} else {
							logoImg.setBackgroundResource(R.drawable.logo_show);
						}
					}
				}
				// Navigation is queued whatever the image outcome, so an asynchronous load may
				// still finish during the 2000 ms wait.
				ProgressDialogUtil.stopProgressBar();
				setDataGo();
				time.schedule(task, 2000);
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar so the splash fills the screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.acty_logo);
		updateBasicDataInfo = new UpdateBasicDataInfo(this);
		logoImg = (ImageView) findViewById(R.id.logo);
		basicData = new UpdateBasicData(this);
		LoginData();
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		// Drops queued replies so none is handled after destruction.
		mHandler.removeCallbacksAndMessages(null);
		// Stops a pending navigation so no new screen is started from a destroyed one.
		time.cancel();
		super.onDestroy();
	}

	private void LoginData() {
		if (Util.hasNetByQuery(LogoActy.this)) {
			HttpApi.getInstance().doActionWithMsg(basicData, mHandler,
					UPDATAIMGINFO, 3000);
		} else {
			if (TextUtils.isEmpty(SharedPreferenceData
					.getLogoPicAdress(LogoActy.this))) {
				logoImg.setBackgroundResource(R.drawable.logo_show);
			} else {
				Bitmap bit = SyncImageLoader.decodeUriAsBitmap(
						SharedPreferenceData
								.getLogoPicAdress(LogoActy.this), -1, -1);
				if (bit != null) {
					logoImg.setImageBitmap(bit);
				} else {
					logoImg.setBackgroundResource(R.drawable.logo_show);
				}
			}
			// Must run before schedule, otherwise task is still null here.
			setDataGo();
			time.schedule(task, 2000);
		}
	}

	/**
	 * 创建延时跳转任务
	 */
	private void setDataGo() {

		task = new TimerTask() {
			@Override
			public void run() {
				// First launch goes to the introduction screen, later launches to login; finish
				// then removes the splash from the back stack.
				if (SharedPreferenceData.getIsFirstIn(LogoActy.this)) {
					Intent intent = new Intent(LogoActy.this,
							IntroductionActy.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(LogoActy.this, LoginActy.class);
					startActivity(intent);
				}
				LogoActy.this.finish();
			}
		};
	}

	/*
	 * 屏蔽用户返回按钮
	 */
	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {

			// Consumes only the initial Back press (repeat count 0); repeats from a held key pass
			// through.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0)

				return true;
			else
				return false;
		}
	};
}

/*
 * Base class for an object exposed to a WebView's JavaScript. Methods marked @JavascriptInterface
 * can be called from page script. The share and close calls are forwarded to the abstract shareDo
 * and closeWindow, which subclasses implement. The remaining bridge methods only log their input
 * or report a platform code.
 */
package com.lanlatra.matchmake.common.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.lanlatra.matchmake.utils.Logs;

/**
 * JS交互对象定义
 */
public abstract class JavascriptInterfaceObject {

	private static final String TAG = JavascriptInterfaceObject.class
			.getSimpleName();

	/**
	 * TTJ平台类型
	 */
	public static final int PLATFORM_TYPE_TTJ = 1;

	private Context mContext;

	/**
	 * The context is only stored here; the shown methods never read it.
	 */
	public JavascriptInterfaceObject(Context context) {
		mContext = context;
	}

	@JavascriptInterface
	public void shareUrl(String coverUrl, String description, String url,
			String title) {
		// Arguments are passed through in the same order the page supplies them.
		shareDo(coverUrl, description, url, title);
	}

	@JavascriptInterface
	public void clickCloseWindow(String userInfo, String packageInfo) {
		closeWindow();
	}

	@JavascriptInterface
	public void shareObj(String jsonObject) {
		Logs.d(TAG, "--- shareObj " + jsonObject.toString());
	}

	@JavascriptInterface
	public void shareStr(String jsonStr) {
		Logs.d(TAG, "--- shareStr " + jsonStr);
	}

	@JavascriptInterface
	public int getPlatform() {
		// Page script receives the constant 1 unless a subclass overrides this method.
		return PLATFORM_TYPE_TTJ;
	}

	@JavascriptInterface
	public void showSource(String html) {
		Logs.d("--- showSource HTML : ", html);
	}

	public abstract void shareDo(String coverUrl, String description, String url, String title);

	public abstract void closeWindow();

}

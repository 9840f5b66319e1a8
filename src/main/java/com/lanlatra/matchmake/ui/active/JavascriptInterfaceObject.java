/*
 * Exposes methods that a WebView page's script can call through the JavascriptInterface
 * annotation. Sharing and closing are passed to the abstract shareDo and closeWindow, which the
 * subclass supplies. getPlatform always reports PLATFORM_TYPE_TTJ (1).
 */
package com.lanlatra.matchmake.ui.active;

import android.content.Context;

public abstract class JavascriptInterfaceObject {
	private static final String TAG = JavascriptInterfaceObject.class.getSimpleName();

	public static final int PLATFORM_TYPE_TTJ = 1;
	private Context mContext;

	public JavascriptInterfaceObject(Context mContext) {
		this.mContext = mContext;
	}

	@android.webkit.JavascriptInterface
	public void shareUrl(String shareTitle, String targetUrl,
						 String shareContent, String action) {
		// The arguments are passed by position, so shareDo's first parameter receives shareTitle
		// and its second receives targetUrl.
		shareDo(shareTitle, targetUrl, shareContent, action);
	}

	@android.webkit.JavascriptInterface
	public void clickCloseWindow(String aa, String bb) {
		closeWindow();
	}

	@android.webkit.JavascriptInterface
	public void shareStr(String shareStr) {

	}

	@android.webkit.JavascriptInterface
	public void shareObj(String shareObj) {
	}

	@android.webkit.JavascriptInterface
	public void showSource(String js) {
	}

	@android.webkit.JavascriptInterface
	public int getPlatform() {
		return PLATFORM_TYPE_TTJ;
	}

	public abstract void closeWindow();

	public abstract void shareDo(String url, String title, String desc,
								 String image);
}

/*
 * Bridge object for a WebView: the page's JavaScript calls the @JavascriptInterface methods, and
 * each one forwards its string arguments to an abstract handler that a concrete subclass supplies.
 * getPlatform returns a fixed code, and showSource only logs the HTML it is given. WebView runs
 * these methods on a background thread rather than the main thread, so handlers that touch views
 * have to post to the UI thread themselves.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.lanlatra.matchmake.utils.Logs;

public abstract class OrderJsInterface {
  /**
   * The code reported to the page by getPlatform.
   */
  public static final int PLATFORM_TYPE_TTJ = 1;

  private Context mContext;

  public OrderJsInterface(Context context) {
    this.mContext = context;
  }

  /**
   * The two contactHN overloads let the page call the same name with one or two arguments; each
   * one maps to the matching contact overload.
   */
  @JavascriptInterface
  public void contactHN(String userInfo, String orderMeetId) {
    contact(userInfo, orderMeetId);
  }

  @JavascriptInterface
  public void contactHN(String userInfo) {
    contact(userInfo);
  }

  @JavascriptInterface
  public void clickToOrder(String userInfo, String packageInfo) {
    toOrder(userInfo, packageInfo);
  }

  @JavascriptInterface
  public void share(String shareInfo) {
    doShare(shareInfo);
  }


  @JavascriptInterface
  public int getPlatform() {
    return PLATFORM_TYPE_TTJ;
  }

  @JavascriptInterface
  public void showSource(String html) {
    // Logs the page's HTML under a fixed tag and does nothing else.
    Logs.d("--- showSource HTML : ", html);
  }

  @JavascriptInterface
  public void jsDeleteOrder(String orderMeetId) {
    deleteOrder(orderMeetId);
  }

  @JavascriptInterface
  public void clickToPay(String orderMeetId) {
    toPay(orderMeetId);
  }

  @JavascriptInterface
  public void jsAddMeetRecord(String orderMeetId) {
    addMeetRecord(orderMeetId);
  }

  @JavascriptInterface
  public void jsMeetRecordAppeal(String data) {
    meetRecordAppeal(data);
  }

  @JavascriptInterface
  public void jsConfirmMeetRecord(String data) {
    confirmMeetRecord(data);
  }

  @JavascriptInterface
  public void jsApplyCompleteOrder(String orderMeetId) {
    applyCompleteOrder(orderMeetId);
  }

  @JavascriptInterface
  public void jsConfirmCompleteOrder(String data) {
    confirmCompleteOrder(data);
  }

  /**
   * Handlers implemented by subclasses; each receives the raw strings exactly as the page passed
   * them, so any parsing is up to the subclass.
   */
  public abstract void contact(String userInfo, String orderMeetId);

  public abstract void contact(String userInfo);

  public abstract void toOrder(String userInfo, String packageInfo);

  public abstract void doShare(String shareInfo);

  public abstract void deleteOrder(String orderMeetId);

  public abstract void toPay(String orderMeetId);

  public abstract void addMeetRecord(String orderMeetId);

  public abstract void meetRecordAppeal(String data);

  public abstract void confirmMeetRecord(String data);

  public abstract void applyCompleteOrder(String orderMeetId);

  public abstract void confirmCompleteOrder(String data);
}

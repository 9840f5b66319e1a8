/*
 * Lets web page script drive matchmaker service-order actions in the app. Each
 * @JavascriptInterface method can be called from script once an instance is registered on a
 * WebView. It passes its string arguments unchanged to an abstract method that a subclass
 * implements for contacting, ordering, paying, meeting records, completion, sharing and
 * navigation. Only getPlatform and showSource do their own work: one returns a fixed platform code
 * and the other logs the page HTML.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.lanlatra.matchmake.utils.Logs;

/**
 * 红娘服务订单相关的JavascriptInterface
 */
public abstract class JavascriptInterfaceOfOrder {
    private Context mContext;

    /**
     * Code that getPlatform reports to page script.
     */
    public static final int PLATFORM_TYPE_TTJ = 1;

    /**
     * The WebView calls bridge methods on a thread other than the UI thread, so subclass methods
     * that touch views must post their work to it.
     */
    public JavascriptInterfaceOfOrder(Context context) {
        mContext = context;
    }

    /**
     * @param userInfo 用户信息
     * @param chatInfo 消息内容
     */
    @JavascriptInterface
    public void contactHN(String userInfo, String chatInfo) {
        contact(userInfo, chatInfo);
    }

    /**
     * Script can call contactHN with one or two arguments; each form forwards to the matching
     * contact overload.
     */
    @JavascriptInterface
    public void contactHN(String userInfo) {
        contact(userInfo);
    }

    /**
     * @param orderID   下单信息
     * @param orderInfo 消息内容
     */
    @JavascriptInterface
    public void clickToOrder(String orderID, String orderInfo) {
        toOrder(orderID, orderInfo);
    }

    /**
     * Both arguments are ignored, because closeWindow takes none.
     */
    @JavascriptInterface
    public void clickCloseWindow(String orderID, String orderInfo) {
        closeWindow();
    }

    @JavascriptInterface
    public void share(String shareInfo) {
        doShare(shareInfo);
    }

    @JavascriptInterface
    public int getPlatform() {
        return PLATFORM_TYPE_TTJ;
    }

    /**
     * Only writes the given HTML to the debug log; nothing else uses it.
     */
    @JavascriptInterface
    public void showSource(String html) {
        Logs.d("--- showSource HTML : ", html);
    }

    @JavascriptInterface
    public void jsDeleteOrder(String orderID) {
        deleteOrder(orderID);
    }

    @JavascriptInterface
    public void clickToPay(String orderInfo) {
        toPay(orderInfo);
    }

    @JavascriptInterface
    public void jsAddMeetRecord(String orderId) {
        addMeetRecord(orderId);
    }

    @JavascriptInterface
    public void jsMeetRecordAppeal(String appealInfo) {
        meetRecordAppeal(appealInfo);
    }

    @JavascriptInterface
    public void jsConfirmMeetRecord(String confirmInfo) {
        confirmMeetRecord(confirmInfo);
    }

    @JavascriptInterface
    public void jsApplyCompleteOrder(String applyInfo) {
        applyCompleteOrder(applyInfo);
    }

    @JavascriptInterface
    public void jsConfirmCompleteOrder(String confirmInfo) {
        confirmCompleteOrder(confirmInfo);
    }

    @JavascriptInterface
    public void jsToShopDetail(String shopId) {
        toShopDetail(shopId);
    }

    @JavascriptInterface
    public void jsCommentServiceRecord(String commentInfo) {
        toCommentServiceRecord(commentInfo);
    }

    /**
     * Both strings are forwarded in the same order.
     */
    @JavascriptInterface
    public void jsCheckAllEvaluate(String userInfo, String extendField) {
        toCheckAllEvaluate(userInfo, extendField);
    }

    /**
     * 查看全部评价
     */
    public abstract void toCheckAllEvaluate(String userInfo, String extendField);

    /**
     * 评论服务纪录
     */
    public abstract void toCommentServiceRecord(String orderId);

    /**
     * 跳转到店铺详情
     */
    public abstract void toShopDetail(String shopId);

    public abstract void confirmCompleteOrder(String orderId);

    public abstract void applyCompleteOrder(String orderId);

    public abstract void confirmMeetRecord(String meetRecordId);

    public abstract void meetRecordAppeal(String meetRecordId);

    public abstract void addMeetRecord(String orderId);

    public abstract void contact(String userInfo, String chatInfo);

    public abstract void contact(String userInfo);

    public abstract void deleteOrder(String orderId);

    public abstract void toOrder(String orderID, String orderInfo);

    public abstract void toPay(String orderInfo);

    /**
     * 分享功能
     */
    public abstract void doShare(String shareInfo);

    public abstract void closeWindow();
}

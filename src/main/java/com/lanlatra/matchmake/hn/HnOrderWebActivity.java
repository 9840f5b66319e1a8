/*
 * Shows an order page in a WebView and lets the page's script run native order actions through a
 * bridge object registered as "andObj": chatting, ordering, paying, adding or appealing meet
 * records, deleting an order, and applying for or confirming completion. Each bridge callback
 * either starts another activity, some for a result whose RESULT_OK reloads the page in
 * onActivityResult, or posts a request through mHttpProxy and then reloads the page or finishes.
 * The page's doShare call only stores title, cover, description and share URL in fields; the share
 * sheet reads them when the user picks a channel, getShareUrl builds the ShareSDK parameters for
 * that channel, and share_type reports completed shares for the channels that set a
 * ShareSuccessRequest. postConfirmMeetRecord relies on initVar having created mHttpProxy, while
 * the other post methods create it themselves when it is null.
 */
package com.lanlatra.matchmake.hn;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.google.gson.Gson;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.activity.ShareAcitivityToDynamicActivity;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.ConfirmUserOrderMeetRequest;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.SaveUserOrderMeetAppealRequest;
import com.lanlatra.matchmake.common.bean.hn.customer.ApplyFinishCustomerOrderRequest;
import com.lanlatra.matchmake.common.bean.hn.customer.ConfirmFinishCustomerOrderRequest;
import com.lanlatra.matchmake.common.bean.hn.customer.DeleteCustomerOrderRequest;
import com.lanlatra.matchmake.common.bean.hn.customer.SubmitCustomerOrderResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.ShareSuccessRequest;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.BottomDialog;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.consumer.OrderJsInterface;
import com.lanlatra.matchmake.hn.user.HnAppealActivity;
import com.lanlatra.matchmake.hn.user.HnRechargeActivity;
import com.lanlatra.matchmake.hn.vendor.HnAddServiceLog;
import com.lanlatra.matchmake.hn.vendor.HnOrderConfirmActivity;
import com.lanlatra.matchmake.message.Share2IMActivity;
import com.lanlatra.matchmake.message.ZYShareParams;
import com.lanlatra.matchmake.utils.Logs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Also serves as the click listener for every button of the share bottom sheet built in showShare.
 */
public class HnOrderWebActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * Created in initView; onResume, onPause and onDestroy forward lifecycle calls to it, and
     * destroy is called only in onDestroy.
     */
    WebView            web;
    /**
     * WebView展示的URL
     */
    public static final String URL           = "URL";
    /**
     * Intent extra for the toolbar title; when it is empty, onPageFinished uses the page's own
     * title instead.
     */
    public static final String TITLE= "title";
    /**
     * Intent extra; when true, initView wires the toolbar's right button to open the share sheet.
     */
    public static final String IS_ORDER = "is_order";
    public static final String ISSHOWRIGHTBUTTON = "isshowrightbutton";
    /**
     * Absolute URL set by doShare and used by every share channel except SMS; it stays null until
     * the page has called doShare.
     */
    private String shareUrl;
    /**
     * Result of HnAddServiceLog; onActivityResult reloads the page on RESULT_OK without checking
     * which request code it came from.
     */
    public static final int REQUEST_CODE_ADD_MEET_RECORD = 21;
    /**
     * Result of HnAppealActivity; handled the same way as REQUEST_CODE_ADD_MEET_RECORD.
     */
    public static final int REQUEST_CODE_MEET_RECORD_APPEAL = 22;

    /**
     * Root view of the share sheet, inflated again each time showShare builds a new dialog.
     */
    private View shareview;
    private BottomDialog shareDialog;//分享dialog
    /**
     * Replaced by a fresh ShareParams in each getShareUrl call, so values set for one channel do
     * not carry into the next share.
     */
    Platform.ShareParams sp;
    /**
     * Decoded from the share_icon resource on each getShareUrl call; only the WeChat friends
     * channel attaches it.
     */
    private Bitmap bmp;
    private HttpProxy mHttpProxy;
    /**
     * Set only for WeChat Moments (channel "2") and QZone (channel "4"), and reset to null at the
     * start of each getShareUrl call so other channels report nothing.
     */
    private ShareSuccessRequest mShareSuccessRequest;

    private String mShareTitle;// 分享标题
    private String mCoverUrl;// 封面图
    private String mDescription;// 描述

    /**
     * Created in initView; contact, toOrder, doShare, confirmMeetRecord and confirmCompleteOrder
     * use it, while toPay and meetRecordAppeal each build their own Gson.
     */
    private Gson gson;
    /**
     * Latest delete-order confirmation dialog; kept so a repeated bridge call while it is open
     * does not show a second one.
     */
    private Dialog mExitConfirDialog;
    /**
     * Latest complete-order confirmation dialog, kept for the same reason as mExitConfirDialog.
     */
    private Dialog mCompleteConfirmDialog;

    /**
     * Bridge whose methods the page's script calls with JSON strings; each method decodes what it
     * needs and routes it to an activity launch or one of the post methods below.
     */
    OrderJsInterface javascriptInterfaceObject=new OrderJsInterface(this) {

        // Decodes the user and package JSON and hands both to ChatActivity as Serializable extras
        // "ex_info" and "intent_data_set_meal".
        @Override
        public void contact(String userInfo,String packageInfo) {

            Intent intent=new Intent(HnOrderWebActivity.this, ChatActivity.class);
            intent.putExtra("ex_info",(Serializable) gson.fromJson(userInfo, UserInfoItem.class));
            intent.putExtra("intent_data_set_meal", (Serializable) gson.fromJson(packageInfo, HnPackageInfo.class));
            startActivity(intent);


        }

        // Same as the two-argument contact but without a package, so ChatActivity receives only
        // "ex_info".
        @Override
        public void contact(String userInfo) {

            Intent intent=new Intent(HnOrderWebActivity.this, ChatActivity.class);
            intent.putExtra("ex_info",(Serializable) gson.fromJson(userInfo, UserInfoItem.class));
            startActivity(intent);

        }

        // Uses the same extra keys as contact, so HnOrderConfirmActivity gets both the package and
        // the seller's user info.
        @Override
        public void toOrder(String userInfo,String packageInfo) {
            // 跳转到下单界面 (用户下单)
            Intent intent=new Intent(HnOrderWebActivity.this,HnOrderConfirmActivity.class);
            intent.putExtra("intent_data_set_meal", (Serializable) gson.fromJson(packageInfo, HnPackageInfo.class));
            intent.putExtra("ex_info", (Serializable) gson.fromJson(userInfo, UserInfoItem.class));
            startActivity(intent);

        }

        // Shares nothing by itself; it only stores the values the share sheet uses later.
        @Override
        public void doShare(String shareInfo) {

            ZYShareParams zyShareParams=gson.fromJson(shareInfo, ZYShareParams.class);
            mCoverUrl= zyShareParams.getImageUrl();
            mDescription=zyShareParams.getText();
            if (zyShareParams.getUrl().startsWith("http://") || zyShareParams.getUrl().startsWith("https://")){
                shareUrl=zyShareParams.getUrl();
            }else{
                shareUrl=WebUrl.WEB_ROOT_ADDRESS+zyShareParams.getUrl();
            }

            mShareTitle=zyShareParams.getTitle();

        }

        // Asks for confirmation first; only the positive button posts the delete, the negative
        // button and a cancel send nothing.
        @Override
        public void deleteOrder(final String orderId) {
            // The dialog is rebuilt whenever it is not showing, so the positive listener captures
            // the orderId of the current call rather than an earlier one.
            if (mExitConfirDialog == null || !mExitConfirDialog.isShowing()) {
                ConfirmDialogHelper builder = new ConfirmDialogHelper(HnOrderWebActivity.this);
                builder.setMessage("订单删除后不可恢复，是否删除该订单?")
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                postDeleteOrder(orderId);

                            }
                        });
                mExitConfirDialog = builder.create();

            }
            // Shows the dialog only if it is not already visible, so repeated calls while it is
            // open do not stack dialogs.
            if (!mExitConfirDialog.isShowing()){
                mExitConfirDialog.show();
            }
        }

        // Decodes the order JSON and passes its amount and id as "intent_price" and
        // "intent_order_id"; the payment screen is not started for a result, so onActivityResult
        // does not reload after it.
        @Override
        public void toPay(String orderInfo) {
            Gson gson=new Gson();
            SubmitCustomerOrderResponse.OrderBean orderBean = gson.fromJson(orderInfo, SubmitCustomerOrderResponse.OrderBean.class);
            Intent intent=new Intent(HnOrderWebActivity.this,HnRechargeActivity.class);
            intent.putExtra("intent_price", orderBean.getOrderAmount());
            intent.putExtra("intent_order_id", orderBean.getOrderId());
            startActivity(intent);
        }

        // Passes the raw order JSON through unchanged; a RESULT_OK from HnAddServiceLog reloads
        // the page.
        @Override
        public void addMeetRecord(String orderJson) {
            Intent intent=new Intent(HnOrderWebActivity.this, HnAddServiceLog.class);
            intent.putExtra("order_json", orderJson);
            startActivityForResult(intent, REQUEST_CODE_ADD_MEET_RECORD);
        }

        // Only the order id and meet id are taken from the JSON and passed as "order_id" and
        // "Order_Meet_Id".
        @Override
        public void meetRecordAppeal(String meetRecordJson) {
            Gson gson=new Gson();
            SaveUserOrderMeetAppealRequest meetRecord = gson.fromJson(meetRecordJson, SaveUserOrderMeetAppealRequest.class);
            Intent intent=new Intent(HnOrderWebActivity.this, HnAppealActivity.class);
            intent.putExtra("order_id", meetRecord.getOrderId());
            intent.putExtra("Order_Meet_Id", meetRecord.getOrderMeetId());
            startActivityForResult(intent, REQUEST_CODE_MEET_RECORD_APPEAL);
        }

        // Posts the confirmation at once, with no dialog, using the ids decoded from the page's
        // JSON.
        @Override
        public void confirmMeetRecord(String meetRecordJson) {
            ConfirmUserOrderMeetRequest confirmUserOrderMeetRequest=gson.fromJson(meetRecordJson, ConfirmUserOrderMeetRequest.class);
            postConfirmMeetRecord(confirmUserOrderMeetRequest.getOrderId(),confirmUserOrderMeetRequest.getOrderMeetId());
        }

        // Posts the completion request straight away, with no confirmation dialog.
        @Override
        public void applyCompleteOrder(String orderId) {
            postCompleteOrder(orderId);
        }

        // Both buttons post a confirmation: "确定结单" sends type 1 (agree) and "不同意结单" sends type 2
        // (disagree); cancelling the dialog posts nothing. The dialog is rebuilt and shown under
        // the same rules as deleteOrder's.
        @Override
        public void confirmCompleteOrder(final String orderJson) {
            if (mCompleteConfirmDialog == null || !mCompleteConfirmDialog.isShowing()) {
                ConfirmDialogHelper builder = new ConfirmDialogHelper(HnOrderWebActivity.this);
                builder.setMessage("请确认卖家已完成订单里承诺的所有服务后在确定结单")
                        .setCancelable(true)
                        .setNegativeButton("不同意结单", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                ConfirmFinishCustomerOrderRequest confirmFinishCustomerOrderRequest=gson.fromJson(orderJson, ConfirmFinishCustomerOrderRequest.class);
                                postConfirmCompleteOrder(confirmFinishCustomerOrderRequest.getOrderId(), 2);
                            }
                        })
                        .setPositiveButton("确定结单", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                ConfirmFinishCustomerOrderRequest confirmFinishCustomerOrderRequest=gson.fromJson(orderJson, ConfirmFinishCustomerOrderRequest.class);
                                postConfirmCompleteOrder(confirmFinishCustomerOrderRequest.getOrderId(), 1);

                            }
                        });
                mCompleteConfirmDialog = builder.create();

            }
            if (!mCompleteConfirmDialog.isShowing()){
                mCompleteConfirmDialog.show();
            }
        }
    };

    /**
     * Builds the screen, registers the bridge and the WebView callbacks, then loads the URL extra;
     * all setup happens before loadUrl so the first page already has the bridge and client.
     */
    @Override
    public void initView() {
        setContentView(R.layout.adcontent);
        // ShareSDK is initialized here so the platforms are ready before any share sheet button is
        // tapped.
        ShareSDK.initSDK(getApplicationContext());
        sp = new Platform.ShareParams();
        gson=new Gson();
        getMTitleTV().setText(getIntent().getStringExtra(TITLE));
        web = (WebView) findViewById(R.id.htmlwebcontent);
        web.getSettings().setJavaScriptEnabled(true);
        // The page reaches this object as window.andObj; JavaScript is enabled on the line before,
        // since without it the page could not call the bridge.
        web.addJavascriptInterface(javascriptInterfaceObject, "andObj");
        // Wide viewport with overview mode lays the page out at its declared viewport width and
        // zooms out to fit the screen.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        if (getIntent().getBooleanExtra(IS_ORDER,false)){
            Drawable img = getResources().getDrawable(R.mipmap.share);
            // setCompoundDrawables draws the drawable at its existing bounds, so the bounds are
            // set to its intrinsic minimum size first.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            getMLeftBTN().setCompoundDrawables(null, null, img, null);
            getRightBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare();
                }
            });
        }

        web.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading a link that was handed to another
                // app; false lets it load pages on the start host or the app's root host in place.
                return openOtherHostOutside(HnOrderWebActivity.this, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A progress dialog opens on every page start, including reloads, and
                // onPageFinished closes it.
                ProgressDialogHelper.getInstance(HnOrderWebActivity.this)
                        .startProgressBar(HnOrderWebActivity.this, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page title replaces the toolbar title only when no TITLE extra was given.
                if (TextUtils.isEmpty(getIntent().getStringExtra(TITLE))) {
                    setStringTitle(web.getTitle());
                }
                if (getIntent().getBooleanExtra(ISSHOWRIGHTBUTTON,false)){

                }
                ProgressDialogHelper.getInstance(HnOrderWebActivity.this).stopProgressBar();
            }

        });

        // 下载链接交给系统打开
        web.setDownloadListener(new DownloadListener() {

            // Downloads are not handled in the WebView; the URL goes to whatever app handles
            // ACTION_VIEW, and if none exists the ActivityNotFoundException becomes a toast.
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.showToast(HnOrderWebActivity.this, "无法打开该链接");
                }
            }
        });

        String url = getIntent().getStringExtra(URL);

        // A null or empty URL extra leaves the WebView blank and shows a toast instead.
        if(!TextUtils.isEmpty(url)){
            web.loadUrl(url);
            Logs.e("nihao",url);
        }else{
            CustomToast.showNetworkExceptionToast(this, "网址为空");

        }

    }

    @Override
    public void bindView() {

    }

    /**
     * Creates the proxy that the post methods share.
     */
    @Override
    public void initVar(Bundle savedInstanceState) {
        mHttpProxy = new HttpProxy(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the WebView resume work it stopped in onPause.
        web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page is reloaded every time the activity pauses, so when a screen started from the
        // page returns, the WebView has fetched the order page again.
        web.reload();
        web.onPause();

    }


    /**
     * 删除顾客订单
     *
     * @param orderId
     */
    private void postDeleteOrder(String orderId) {
        DeleteCustomerOrderRequest request = new DeleteCustomerOrderRequest();
        request.setUserToken(BaseInfo.getUserToken());
        request.setOrderId(orderId);
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(this);
        }
        mHttpProxy.post(request, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    setResult(RESULT_OK);
                    HnOrderWebActivity.this.finish();
                    CustomToast.showToast(HnOrderWebActivity.this, R.string.action_success);
                } else {
                    CustomToast.showToast(HnOrderWebActivity.this, result.getMessageToPrompt());
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                HttpResponseHelper.exceptionPrompt(HnOrderWebActivity.this, errorMsg);

            }
        });
    }

    /**
     * 用户确认添加服务记录(同意添加)
     *
     * @param orderId
     * @param orderMeetId
     */
    private void postConfirmMeetRecord(String orderId, String orderMeetId) {
        ConfirmUserOrderMeetRequest confirmUserOrderMeetRequest = new ConfirmUserOrderMeetRequest();
        confirmUserOrderMeetRequest.setUserToken(BaseInfo.getUserToken());
        confirmUserOrderMeetRequest.setOrderId(orderId);
        confirmUserOrderMeetRequest.setOrderMeetId(orderMeetId);
        mHttpProxy.post(confirmUserOrderMeetRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    web.reload();
                    CustomToast.showToast(HnOrderWebActivity.this, R.string.action_success);
                } else {
                    CustomToast.showToast(HnOrderWebActivity.this, result.getMessageToPrompt());
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                HttpResponseHelper.exceptionPrompt(HnOrderWebActivity.this, errorMsg);

            }
        });

    }

    /**
     * 申请完成
     *
     * @param orderId
     */
    private void postCompleteOrder(String orderId) {
        ApplyFinishCustomerOrderRequest mApplyFinishCustomerOrderRequest = null;
        if (mApplyFinishCustomerOrderRequest == null) {
            mApplyFinishCustomerOrderRequest = new ApplyFinishCustomerOrderRequest();
            mApplyFinishCustomerOrderRequest.setUserToken(BaseInfo.getUserToken());
        }
        mApplyFinishCustomerOrderRequest.setOrderId(orderId);
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(this);
        }
        mHttpProxy.post(mApplyFinishCustomerOrderRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    refresh();
                } else {
                    CustomToast.showToast(HnOrderWebActivity.this, result.getMessageToPrompt());
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                HttpResponseHelper.exceptionPrompt(HnOrderWebActivity.this, errorMsg);

            }
        });
    }

    /**
     * 顾客确认订单完成
     *
     * @param orderId
     * @param type:是否同意(1-同意，2-不同意)
     */
    private void postConfirmCompleteOrder(String orderId, int type) {
        ConfirmFinishCustomerOrderRequest confirmFinishCustomerOrderRequest = null;
        if (confirmFinishCustomerOrderRequest == null) {
            confirmFinishCustomerOrderRequest = new ConfirmFinishCustomerOrderRequest();
            confirmFinishCustomerOrderRequest.setUserToken(BaseInfo.getUserToken());
        }
        confirmFinishCustomerOrderRequest.setType(type);
        confirmFinishCustomerOrderRequest.setOrderId(orderId);
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(this);
        }
        mHttpProxy.post(confirmFinishCustomerOrderRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    refresh();
                } else {
                    CustomToast.showToast(HnOrderWebActivity.this, result.getMessageToPrompt());
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                HttpResponseHelper.exceptionPrompt(HnOrderWebActivity.this, errorMsg);

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when there is no earlier page does
        // the activity handle the key itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped before destroy so no pending load continues on a destroyed WebView.
        web.stopLoading();
        web.destroy();
    }

    private void refresh() {
        web.reload();
    }


    /**
     * Any RESULT_OK reloads the page, whatever the request code; other result codes change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (RESULT_OK == resultCode) {
            refresh();
        }
    }

    /**
     * Builds the bottom sheet only when none exists or the last one is not showing, then shows it
     * anchored at the bottom centre.
     */
    private void showShare() {
        if (null == shareDialog || !shareDialog.isShowing()) {
            shareview = getLayoutInflater().inflate(R.layout.dlg_share_action,
                    null); // 加载布局
            // 按钮单击事件
            TextView share_rl_weibo = (TextView) shareview.findViewById(R.id.share_rl_weibo);
            TextView share_rl_chat = (TextView) shareview.findViewById(R.id.share_tv_chat);
            TextView share_rl_moment = (TextView) shareview.findViewById(R.id.share_tv_moment);
            TextView share_rl_wechat = (TextView) shareview.findViewById(R.id.share_tv_wechat);
            TextView share_rl_wechatmoments = (TextView) shareview.findViewById(R.id.share_tv_wechatmoments);
            TextView share_tv_qq = (TextView) shareview.findViewById(R.id.share_tv_qq);
            TextView share_tv_qq_space = (TextView) shareview.findViewById(R.id.share_tv_qq_space);
            TextView share_rl_sms = (TextView) shareview.findViewById(R.id.share_tv_sms);
            Button share_btn_cancel = (Button) shareview.findViewById(R.id.share_btn_cancel);
            // The chat and dynamic entries are hidden here, although their click listeners are
            // still set below.
            share_rl_chat.setVisibility(View.GONE);
            share_rl_moment.setVisibility(View.GONE);
            share_rl_weibo.setOnClickListener(this);
            share_rl_chat.setOnClickListener(this);
            share_rl_moment.setOnClickListener(this);
            share_rl_wechat.setOnClickListener(this);
            share_rl_wechatmoments.setOnClickListener(this);
            share_rl_sms.setOnClickListener(this);
            share_btn_cancel.setOnClickListener(this);
            share_tv_qq.setOnClickListener(this);
            share_tv_qq_space.setOnClickListener(this);
            shareDialog = new BottomDialog(shareview,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            shareDialog.setOutsideTouchable(true);
            shareDialog.setBackgroundDrawable(null);
            shareDialog.setAnimationStyle(R.style.popup_in_out);
            shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    shareDialog.dismiss();
                }
            });
            // Tapping the sheet's root view outside the buttons closes the sheet.
            shareview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
        }
        shareDialog.showAtLocation(new ImageView(this), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; each app channel first checks that ShareSDK sees a valid client
        // and otherwise shows an install prompt, and every case except SMS closes the sheet
        // afterwards.
        switch (v.getId()) {

            case R.id.share_tv_chat: {
                Intent intent = new Intent(this, Share2IMActivity.class);
                ZYShareParams zyShareParams = new ZYShareParams();
                zyShareParams.setShareType(4);
                zyShareParams.setImageUrl( WebAddressAdapter.toPicUrl(mCoverUrl));
                zyShareParams.setTitle(getMTitleTV().getText().toString().toString());
                zyShareParams.setUrl(shareUrl);
                zyShareParams.setText(mDescription);
                intent.putExtra("intent_data_share_params", zyShareParams);
                startActivity(intent);
                shareDialog.dismiss();
            }
            break;

            case R.id.share_tv_moment: {
                Intent intent = new Intent(this, ShareAcitivityToDynamicActivity.class);
                ActiveItem activeItem = new ActiveItem();
                activeItem.setActiveCover(mCoverUrl);
                // Takes the text after the first '=' as the activity id, e.g. "…/detail?id=12"
                // gives "12"; with no '=', indexOf returns -1 and the whole URL is used.
                int endIndex = shareUrl.indexOf("=");
                String toStr = shareUrl.substring(endIndex + 1, shareUrl.length());
                activeItem.setOutlineActiveId(toStr);
                activeItem.setActiveName(getMTitleTV().getText().toString());
                intent.putExtra("intent_to_dynanic", activeItem);
                startActivity(intent);
                shareDialog.dismiss();
            }
            break;
            case R.id.share_tv_wechat:
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    getShareUrl(1);
                } else {
                    CustomToast.showToast(this, "请安装微信客户端后分享");
                }
                shareDialog.dismiss();
                break;
            case R.id.share_tv_wechatmoments:
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    getShareUrl(2);
                } else {
                    CustomToast.showToast(this, "请安装微信客户端后分享");
                }
                shareDialog.dismiss();
                break;
            case R.id.share_tv_qq:
                if (ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    getShareUrl(5);
                } else {
                    CustomToast.showToast(this, "请安装QQ客户端后分享");
                }
                shareDialog.dismiss();

                break;
            case R.id.share_tv_qq_space:
                // QZone sharing is checked against the QZone platform, but the prompt asks for the
                // QQ client.
                if (ShareSDK.getPlatform(QZone.NAME).isClientValid()) {
                    getShareUrl(4);
                } else {
                    CustomToast.showToast(this, "请安装QQ客户端后分享");
                }
                shareDialog.dismiss();

                break;
            case R.id.share_rl_weibo:
                if (ShareSDK.getPlatform(SinaWeibo.NAME).isClientValid()) {
                    getShareUrl(0);
                } else {
                    CustomToast.showToast(this,
                            "请安装新浪微博客户端后分享");
                }
                shareDialog.dismiss();
                break;
            // SMS needs no installed client check and leaves the sheet open.
            case R.id.share_tv_sms:
                getShareUrl(3);
                break;
            case R.id.share_btn_cancel:
                shareDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 获取shareurl
     *
     * @param tag
     */
    private void getShareUrl(int tag) {
        String s = WebUrl.IMAGE_ADDRESS + "/image/share_logo.png";
        String imageURL = WebUrl.IMAGE_ADDRESS
                + "/image/share_logo.png";
        sp = new Platform.ShareParams();
        sp.setImageUrl(imageURL);
        bmp = BitmapFactory.decodeResource(getResources(),
                R.mipmap.share_icon);
        mShareSuccessRequest = null;
        String shareTitle = mShareTitle;
        switch (tag) {
            case 0:// 新浪微博
                // Weibo gets a single text line with the toolbar title and shareUrl appended, and
                // no separate title or link.
                sp.setText("我已参加【" + getMTitleTV().getText().toString() + "】活动,快来一起参与吧！" + shareUrl);
                share_type(ShareSDK.getPlatform(SinaWeibo.NAME), sp);
                break;
            case 1: {// 微信好友
                sp.setTitle(shareTitle);
                sp.setImageData(bmp);
                sp.setUrl(shareUrl);
                sp.setImageUrl(mCoverUrl);
                sp.setText(mDescription);
                sp.setShareType(4);
                share_type(ShareSDK.getPlatform(Wechat.NAME), sp);
            }
            break;
            case 2:// 微信朋友圈
                sp.setTitle(shareTitle);
                sp.setUrl(shareUrl);
                sp.setShareType(4);
                mShareSuccessRequest = new ShareSuccessRequest();
                mShareSuccessRequest.setShareChannel("2");
                share_type(ShareSDK.getPlatform(WechatMoments.NAME), sp);
                break;
            case 3:// 短信
                // SMS bypasses ShareSDK and opens the messaging app with a prefilled body that
                // carries the title but not the share URL, so no success report is posted.
                Uri smsToUri = Uri.parse("smsto:");
                Intent sendIntent = new Intent(
                        Intent.ACTION_VIEW, smsToUri);
                sendIntent.putExtra("sms_body", "我已参加【" + getMTitleTV().getText().toString() + "】活动,快来一起参与吧！");
                sendIntent.setType("vnd.android-dir/mms-sms");
                startActivity(sendIntent);
                break;
            case 4:// qq空间

                sp.setTitle(shareTitle);
                sp.setTitleUrl(shareUrl);
                sp.setSite(getString(R.string.app_name));
                sp.setSiteUrl(shareUrl);
                mShareSuccessRequest = new ShareSuccessRequest();
                mShareSuccessRequest.setShareChannel("4");
                share_type(ShareSDK.getPlatform(QZone.NAME), sp);
                break;
            case 5:// qq好友
                sp.setTitle(shareTitle);
                sp.setTitleUrl(shareUrl); // 标题的超链接
                sp.setText(mDescription);
                share_type(ShareSDK.getPlatform(QQ.NAME), sp);
                break;
            default:
                break;
        }
    }

    /**
     * 分享回调
     *
     * @param plat
     */
    private void share_type(Platform plat, Platform.ShareParams sp) {
        // Copies the field into a final local when share_type is called, so the callback posts the
        // request for this share even if a later getShareUrl call resets the field.
        final ShareSuccessRequest request = mShareSuccessRequest;
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                shareDialog.dismiss();
                CustomToast.showToast(HnOrderWebActivity.this, "分享失败");
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                shareDialog.dismiss();
                postShareSuccess(request);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                shareDialog.dismiss();
                CustomToast.showToast(HnOrderWebActivity.this, "取消分享");
            }
        });
        plat.share(sp);
    }

    /**
     * A link to a host other than the page's own or the app's opens in the browser, so the
     * page's bridge stays with the app's pages. Returns whether the link was handed out.
     */
    static boolean openOtherHostOutside(Activity activity, String url) {
        String host = Uri.parse(url).getHost();
        String startUrl = activity.getIntent().getStringExtra(URL);
        String startHost = startUrl == null ? null : Uri.parse(startUrl).getHost();
        String rootHost = Uri.parse(WebUrl.WEB_ROOT_ADDRESS).getHost();
        if (host != null && !host.equals(startHost) && !host.equals(rootHost)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }

    /**
     * Does nothing for a null request, which covers every channel except Moments and QZone; after
     * the server accepts the report, the cached user info is refreshed from the network.
     */
    private void postShareSuccess(ShareSuccessRequest mShareSuccessRequest) {
        if (mShareSuccessRequest != null) {
            mShareSuccessRequest.setUserToken(BaseInfo.getUserToken());
            if (mHttpProxy == null) {
                mHttpProxy = new HttpProxy(this);
            }
            mHttpProxy.post(mShareSuccessRequest, new HttpProxy.OnResponse<RequestReponse>() {
                @Override
                public void onResponse(RequestReponse result) {
                    if (result.isResultOk()) {
                        BaseInfo.getInstance().updateUserInfoFromNet();
                    } else {
                        CustomToast.showToast(HnOrderWebActivity.this, result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    HttpResponseHelper.exceptionPrompt(HnOrderWebActivity.this, errorMsg);
                }
            });
        }
    }
}

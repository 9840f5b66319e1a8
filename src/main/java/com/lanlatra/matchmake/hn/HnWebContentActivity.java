/*
 * Hosts a WebView that loads the URL passed in the launching Intent and lets that page's
 * JavaScript drive native screens and order actions. initView configures the WebView and registers
 * javascriptInterfaceObject under "andObj". Each page start clears isCanShare, and each page
 * finish shows or hides the share button depending on whether the page called doShare in between.
 * Bridge callbacks parse JSON with Gson and then either start other activities, some for a result
 * that reloads the page on RESULT_OK, or post requests through mHttpProxy, reloading the page or
 * finishing on success. Share panel buttons go through getShareUrl, which fills sp and hands it to
 * share_type; share_type reports some channels' successes to the server.
 */
package com.lanlatra.matchmake.hn;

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
import android.view.ViewGroup.LayoutParams;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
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
import com.lanlatra.matchmake.hn.consumer.HnStoreQualificationsActivity;
import com.lanlatra.matchmake.hn.consumer.JavascriptInterfaceOfOrder;
import com.lanlatra.matchmake.hn.consumer.OrderCommentActivity;
import com.lanlatra.matchmake.hn.shop.HnShopActivity;
import com.lanlatra.matchmake.hn.user.HnAppealActivity;
import com.lanlatra.matchmake.hn.user.HnRechargeActivity;
import com.lanlatra.matchmake.hn.vendor.HnAddServiceLog;
import com.lanlatra.matchmake.hn.vendor.HnOrderConfirmActivity;
import com.lanlatra.matchmake.hn.vendor.comment.HnPackageCommentActivity;
import com.lanlatra.matchmake.message.Share2IMActivity;
import com.lanlatra.matchmake.message.ZYShareParams;
import com.lanlatra.matchmake.utils.Logs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Full-screen web page inside the ToolBarActivity frame; it is also the click listener for every
 * button in the share panel built by showShare.
 */
public class HnWebContentActivity extends ToolBarActivity implements View.OnClickListener {
    public static final String TAG = HnWebContentActivity.class.getSimpleName();
    /**
     * Intent extra key for the toolbar title; when it is missing or empty, onPageFinished uses the
     * page's own title instead.
     */
    public static final String TITLE = "title";
    /**
     * Intent extra key for the address to load; an empty or missing value only shows a toast, and
     * nothing is loaded.
     */
    public static final String URL = "URL";
    public static final String ISSHOWRIGHTBUTTON = "isshowrightbutton";
    /**
     * When this extra is true, initView installs the share icon at startup, but onPageFinished
     * still hides getMLeftBTN if the page did not call doShare during that load.
     */
    public static final String IS_ORDER = "is_order";
    /**
     * Request codes for the bridge's startActivityForResult calls; onActivityResult ignores which
     * code came back and reloads on any RESULT_OK.
     */
    public static final int REQUEST_CODE_ADD_MEET_RECORD = 21;
    public static final int REQUEST_CODE_MEET_RECORD_APPEAL = 22;
    public static final int REQUEST_CODE_TO_COMMENT = 23;
    public static final int REQUEST_CODE_CHECK_ALL_COMMENT = 24;
    /**
     * Bottom share panel, rebuilt by showShare whenever it is not showing; onClick and the share
     * callbacks in share_type dismiss it.
     */
    private BottomDialog shareDialog;
    /**
     * Set true by doShare, cleared at every page start and read at page finish, so the share
     * button reflects only the page that just loaded.
     */
    private boolean isCanShare = false;
    private View shareview;
    /**
     * Success report for the current share; getShareUrl resets it to null and fills it only for
     * channels 2 and 4, so other channels report nothing.
     */
    private ShareSuccessRequest mShareSuccessRequest;
    /**
     * 添加需要分享的链接
     */
    private String shareUrl;
    /**
     * Share title taken from the page through doShare; used by the WeChat, Moments, QZone and QQ
     * cases of getShareUrl.
     */
    private String mShareTitle;
    /**
     * 分享图片地址
     */
    private String mCoverUrl;
    /**
     * Share text from doShare, used for the chat share and as the text for the WeChat and QQ
     * cases.
     */
    private String mDescription;
    /**
     * Created in initVar; most post methods recreate it if it is null, but postConfirmMeetRecord
     * does not.
     */
    private HttpProxy mHttpProxy;

    /**
     * Builds the screen: the ShareSDK init, Gson and sp setup, WebView settings, JavaScript
     * bridge, page and download callbacks, then loads the URL from the Intent.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void initView() {
        setContentView(R.layout.adcontent);
        // Must run before any ShareSDK.getPlatform call made from the share panel in onClick.
        ShareSDK.initSDK(getApplicationContext());
        // Only an initial value; getShareUrl replaces sp with a fresh instance for every share.
        sp = new Platform.ShareParams();
        // The bridge callbacks read this field, so page scripts must not call them before initView
        // has run.
        gson = new Gson();
        getMTitleTV().setText(getIntent().getStringExtra(TITLE));
        web = (WebView) findViewById(R.id.htmlwebcontent);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the bridge methods through the global name "andObj"; this needs
        // JavaScript enabled on the line above.
        web.addJavascriptInterface(javascriptInterfaceObject, "andObj");
        // Wide viewport plus overview mode make pages that declare a wider layout shrink to fit
        // the screen width.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        if (getIntent().getBooleanExtra(IS_ORDER, false)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.share);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getMLeftBTN().setPadding(0, 0, 20, 0);
            // The icon goes on getMLeftBTN, while the click listener is attached to getRightBtn;
            // ToolBarActivity decides which views these return.
            getMLeftBTN().setCompoundDrawables(null, null, drawable, null);
            getRightBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare();
                }
            });
            getMLeftBTN().setVisibility(View.VISIBLE);
        }

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Routing is decided by HnOrderWebActivity.openOtherHostOutside; when it returns
                // true, the WebView does not load the URL itself.
                return HnOrderWebActivity.openOtherHostOutside(HnWebContentActivity.this, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared so that share data announced by the previous page cannot enable the
                // button for this one; the new page must call doShare again before it finishes.
                isCanShare = false;
                // One progress dialog per page start; onPageFinished stops it.
                ProgressDialogHelper.getInstance(HnWebContentActivity.this)
                        .startProgressBar(HnWebContentActivity.this, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Falls back to the document title only when the caller gave no title.
                if (TextUtils.isEmpty(getIntent().getStringExtra(TITLE))) {
                    setStringTitle(web.getTitle());
                }
                if (getIntent().getBooleanExtra(ISSHOWRIGHTBUTTON, false)) {

                }
                // Overrides the visibility set by the IS_ORDER branch: the left button stays
                // visible only if doShare ran during this load.
                if (isCanShare) {
                    getMLeftBTN().setVisibility(View.VISIBLE);
                    showShareBtn();
                } else {
                    getMLeftBTN().setVisibility(View.GONE);
                }
                ProgressDialogHelper.getInstance(HnWebContentActivity.this).stopProgressBar();
            }
        });

        // Downloads are handed to an external app via ACTION_VIEW on the download URL; if no app
        // can handle it, a toast is shown instead of a crash.
        web.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.showToast(HnWebContentActivity.this, "无法打开该链接");
                }

            }
        });

        // Read once here; later reloads reuse whatever page the WebView is on, not this extra.
        String url = getIntent().getStringExtra(URL);

        Logs.e("haha", url);
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        } else {
            CustomToast.showNetworkExceptionToast(this, "网址为空");
        }

    }

    /**
     * Shared parser for the bridge callbacks; toPay and meetRecordAppeal create their own
     * instances instead.
     */
    private Gson gson;

    /**
     * JavaScript bridge. Each override receives JSON strings from the page, parses them into beans
     * and starts a native screen, stores share data or runs an order action.
     */
    JavascriptInterfaceOfOrder javascriptInterfaceObject = new JavascriptInterfaceOfOrder(this) {

        @Override
        public void contact(String userInfo, String packageInfo) {
            Intent intent = new Intent(HnWebContentActivity.this, ChatActivity.class);
            intent.putExtra("ex_info", (Serializable) gson.fromJson(userInfo, UserInfoItem.class));
            intent.putExtra("intent_data_set_meal", (Serializable) gson.fromJson(packageInfo, HnPackageInfo.class));
            HnWebContentActivity.this.startActivity(intent);
        }

        @Override
        public void contact(String userInfo) {
            Intent intent = new Intent(HnWebContentActivity.this, ChatActivity.class);
            intent.putExtra("ex_info", (Serializable) gson.fromJson(userInfo, UserInfoItem.class));
            HnWebContentActivity.this.startActivity(intent);
        }

        @Override
        public void toOrder(String userInfo, String packInfo) {
            Intent intent = new Intent(HnWebContentActivity.this, HnOrderConfirmActivity.class);
            intent.putExtra("intent_data_hn_service", (Serializable) gson.fromJson(packInfo, HnPackageInfo.class));
            intent.putExtra("user_info", (Serializable) gson.fromJson(userInfo, UserInfoItem.class));
            HnWebContentActivity.this.startActivity(intent);
        }

        @Override
        public void doShare(String shareInfo) {
            Logs.d(HnWebContentActivity.TAG, shareInfo);
            ZYShareParams shareBean = gson.fromJson(shareInfo, ZYShareParams.class);
            if (shareBean != null) {
                isCanShare = true;
            } else {
                // A null parse result leaves isCanShare and all earlier share fields unchanged.
                return;
            }
            mCoverUrl = shareBean.getImageUrl();
            mDescription = shareBean.getText();
            // Absolute links are kept as they are. A relative path such as "/act/detail?id=5"
            // becomes WEB_ROOT_ADDRESS + "/act/detail?id=5".
            if (shareBean.getUrl().startsWith("http://") || shareBean.getUrl().startsWith("https://")) {
                shareUrl = shareBean.getUrl();
            } else {
                shareUrl = WebUrl.WEB_ROOT_ADDRESS + shareBean.getUrl();
            }
            mShareTitle = shareBean.getTitle();

        }

        @Override
        public void deleteOrder(String orderId) {
            // A new dialog is built whenever none is showing, so its positive button always
            // captures the latest orderId. A second call while it is open only leaves the existing
            // one up.
            if (mExitConfirDialog == null || !mExitConfirDialog.isShowing()) {
                ConfirmDialogHelper builder = new ConfirmDialogHelper(HnWebContentActivity.this);
                builder.setMessage("订单删除后不可恢复，是否删除该订单?").setCancelable(true)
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
            if (!mExitConfirDialog.isShowing()) {
                mExitConfirDialog.show();
            }
        }

        @Override
        public void toPay(String orderInfo) {
            Gson gson = new Gson();

            SubmitCustomerOrderResponse.OrderBean orderBean =
                    gson.fromJson(orderInfo, SubmitCustomerOrderResponse.OrderBean.class);
            Intent intent = new Intent(HnWebContentActivity.this, HnRechargeActivity.class);
            intent.putExtra("intent_price", orderBean.getOrderAmount());
            intent.putExtra("intent_order_id", orderBean.getOrderId());
            startActivity(intent);
        }

        @Override
        public void addMeetRecord(String orderJson) {
            Intent intent = new Intent(HnWebContentActivity.this, HnAddServiceLog.class);
            intent.putExtra("order_json", orderJson);
            startActivityForResult(intent, REQUEST_CODE_ADD_MEET_RECORD);
        }

        @Override
        public void meetRecordAppeal(String meetRecordJson) {
            Gson gson = new Gson();
            SaveUserOrderMeetAppealRequest meetRecord =
                    gson.fromJson(meetRecordJson, SaveUserOrderMeetAppealRequest.class);
            Intent intent = new Intent(HnWebContentActivity.this, HnAppealActivity.class);
            intent.putExtra("order_id", meetRecord.getOrderId());
            intent.putExtra("Order_Meet_Id", meetRecord.getOrderMeetId());
            startActivityForResult(intent, REQUEST_CODE_MEET_RECORD_APPEAL);
        }

        @Override
        public void confirmMeetRecord(String meetRecordJson) {
            ConfirmUserOrderMeetRequest confirmUserOrderMeetRequest =
                    gson.fromJson(meetRecordJson, ConfirmUserOrderMeetRequest.class);
            postConfirmMeetRecord(confirmUserOrderMeetRequest.getOrderId(),
                    confirmUserOrderMeetRequest.getOrderMeetId());
        }

        @Override
        public void applyCompleteOrder(final String orderId) {
            if (mHnCompleteConfirmDialog == null || !mHnCompleteConfirmDialog.isShowing()) {
                ConfirmDialogHelper builder = new ConfirmDialogHelper(HnWebContentActivity.this);
                builder.setMessage("请确认订单已全部服务结束").setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定结单", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                postCompleteOrder(orderId);
                            }
                        });
                mHnCompleteConfirmDialog = builder.create();
            }
            if (!mHnCompleteConfirmDialog.isShowing()) {
                mHnCompleteConfirmDialog.show();
            }
        }

        @Override
        public void confirmCompleteOrder(final String orderJson) {
            if (mCompleteConfirmDialog == null || !mCompleteConfirmDialog.isShowing()) {
                ConfirmDialogHelper builder = new ConfirmDialogHelper(HnWebContentActivity.this);
                builder.setMessage("请确认卖家已完成订单里承诺的所有服务后在确定结单").setCancelable(true)
                        .setNegativeButton("不同意结单", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                ConfirmFinishCustomerOrderRequest confirmFinishCustomerOrderRequest =
                                        gson.fromJson(orderJson, ConfirmFinishCustomerOrderRequest.class);
                                postConfirmCompleteOrder(confirmFinishCustomerOrderRequest
                                        .getOrderId(), 2);
                            }
                        })
                        .setPositiveButton("确定结单", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                ConfirmFinishCustomerOrderRequest confirmFinishCustomerOrderRequest =
                                        gson.fromJson(orderJson, ConfirmFinishCustomerOrderRequest.class);
                                postConfirmCompleteOrder(confirmFinishCustomerOrderRequest
                                        .getOrderId(), 1);
                            }
                        });
                mCompleteConfirmDialog = builder.create();
            }
            if (!mCompleteConfirmDialog.isShowing()) {
                mCompleteConfirmDialog.show();
            }
        }

        @Override
        public void toShopDetail(String shopId) {
            Intent intent;
            if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
                intent = new Intent(HnWebContentActivity.this,
                        HnStoreQualificationsActivity.class);
            } else {
                intent = new Intent(HnWebContentActivity.this, HnShopActivity.class);
            }
            intent.putExtra("intent_shop_id", shopId);
            startActivity(intent);
        }

        @Override
        public void toCommentServiceRecord(String recordInfo) {
            Intent intent = new Intent(HnWebContentActivity.this, OrderCommentActivity.class);
            intent.putExtra("intent_data_order_json_info", recordInfo);
            startActivityForResult(intent, REQUEST_CODE_TO_COMMENT);
        }

        @Override
        public void toCheckAllEvaluate(String userInfo, String packageInfo) {
            Intent intent = new Intent(HnWebContentActivity.this, HnPackageCommentActivity.class);
            intent.putExtra("intent_data_package_info_json", packageInfo);
            intent.putExtra("intent_data_user_info_json", userInfo);
            startActivityForResult(intent, REQUEST_CODE_CHECK_ALL_COMMENT);
        }

        @Override
        public void closeWindow() {
            web.goBack();
        }
    };

    @Override
    public void bindView() {

    }

    /**
     * Creates the HTTP proxy that the post methods use.
     */
    @Override
    public void initVar(Bundle savedInstanceState) {
        mHttpProxy = new HttpProxy(this);
    }

    WebView web;

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the WebView resume the page's timers and scripts paused in onPause.
        web.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page reloads every time the activity pauses, for example when a bridge call opens
        // another screen, so it shows fresh data on return.
        web.reload();
        web.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load before destroy; after destroy the WebView must not be touched again.
        web.stopLoading();
        web.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only when there is no earlier page does the
        // default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 刷新当前页面
     */
    private void refresh() {
        web.reload();
    }

    /**
     * 显示底部分享面板
     */
    private void showShare() {
        if (shareDialog == null || !shareDialog.isShowing()) {

            shareview = this.getLayoutInflater().inflate(R.layout.dlg_share_action, null);

            TextView share_rl_weibo = (TextView) shareview.findViewById(R.id.share_rl_weibo);
            TextView share_rl_chat = (TextView) shareview.findViewById(R.id.share_tv_chat);
            TextView share_rl_moment = (TextView) shareview.findViewById(R.id.share_tv_moment);
            TextView share_rl_wechat = (TextView) shareview.findViewById(R.id.share_tv_wechat);
            TextView share_rl_wechatmoments = (TextView) shareview
                    .findViewById(R.id.share_tv_wechatmoments);
            TextView share_tv_qq = (TextView) shareview.findViewById(R.id.share_tv_qq);
            TextView share_tv_qq_space = (TextView) shareview.findViewById(R.id.share_tv_qq_space);
            TextView share_rl_sms = (TextView) shareview.findViewById(R.id.share_tv_sms);
            Button share_btn_cancel = (Button) shareview.findViewById(R.id.share_btn_cancel);

            // Chat and Moment entries are hidden, so their cases in onClick cannot be reached from
            // this panel.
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

            shareDialog = new BottomDialog(shareview, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            shareDialog.setOutsideTouchable(true);
            shareDialog.setBackgroundDrawable(null);
            shareDialog.setAnimationStyle(R.style.popup_in_out);
            // Cancelling or tapping the panel's background dismisses it.
            shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    shareDialog.dismiss();
                }
            });
            shareview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
        }

        shareDialog.showAtLocation(new ImageView(HnWebContentActivity.this),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_tv_chat:
                // In-app chat share: builds ZYShareParams from the toolbar title and the fields
                // stored by doShare.
                Intent intent = new Intent(this, Share2IMActivity.class);
                ZYShareParams params = new ZYShareParams();
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setImageUrl(WebAddressAdapter.toPicUrl(mCoverUrl));
                params.setTitle(getMTitleTV().getText().toString().toString());
                params.setUrl(shareUrl);
                params.setText(mDescription);
                intent.putExtra("intent_data_share_params", params);
                startActivity(intent);
                shareDialog.dismiss();
                break;
            case R.id.share_tv_moment:
                Intent intent1 = new Intent(this, ShareAcitivityToDynamicActivity.class);
                ActiveItem item = new ActiveItem();
                item.setActiveCover(mCoverUrl);
                // Takes everything after the first "=" as the activity id: "…/detail?id=42" gives
                // "42". With no "=", indexOf returns -1 and the whole URL is kept.
                int endIndex = shareUrl.indexOf("=");
                String toStr = shareUrl.substring(endIndex + 1, shareUrl.length());
                item.setOutlineActiveId(toStr);
                item.setActiveName(getMTitleTV().getText().toString());
                intent1.putExtra("intent_to_dynanic", item);
                startActivity(intent1);
                shareDialog.dismiss();
                break;
            case R.id.share_tv_wechat:
                // Without the client app only a toast is shown; the panel is dismissed either way.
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
                    CustomToast.showToast(this, "请安装新浪微博客户端后分享");
                }
                shareDialog.dismiss();
                break;

            // SMS needs no client check and leaves the panel open.
            case R.id.share_tv_sms:
                getShareUrl(3);
                break;
            case R.id.share_btn_cancel:
                shareDialog.dismiss();
                break;
        }

    }


    /**
     * Icon bitmap decoded on every share; only the WeChat case uses it.
     */
    private Bitmap bmp;
    /**
     * One dialog per confirm flow, kept so that a repeated bridge call does not stack dialogs.
     */
    private Dialog mExitConfirDialog;
    private Dialog mHnCompleteConfirmDialog;
    private Dialog mCompleteConfirmDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            refresh();
        }
    }

    /**
     * Fills a fresh sp for one channel and shares it. Tags: 0 Weibo, 1 WeChat, 2 Moments, 3 SMS, 4
     * QZone, 5 QQ.
     */
    private void getShareUrl(int tag) {
        String s = WebUrl.IMAGE_ADDRESS + "/image/share_logo.png";
        // Default image for channels that do not set their own; the WeChat case replaces it with
        // mCoverUrl.
        String imageURL = WebUrl.IMAGE_ADDRESS + "/image/share_logo.png";

        sp = new Platform.ShareParams();
        sp.setImageUrl(imageURL);
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);
        // Cleared so that a report meant for an earlier share is not sent for this one; only cases
        // 2 and 4 set it again.
        mShareSuccessRequest = null;
        String shareTitle = mShareTitle;

        switch (tag) {
            case 0:
                // Weibo gets plain text with the toolbar title and shareUrl appended, not a
                // webpage card.
                sp.setText("我已参加【" + getMTitleTV().getText().toString() + "】活动,快来一起参与吧！" + shareUrl);
                share_type(ShareSDK.getPlatform(SinaWeibo.NAME), sp);
                break;
            case 1:
                sp.setTitle(shareTitle);
                // The bitmap and mCoverUrl are both set; which one WeChat shows is decided by
                // ShareSDK.
                sp.setImageData(bmp);
                sp.setUrl(shareUrl);
                sp.setImageUrl(mCoverUrl);
                sp.setText(mDescription);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                share_type(ShareSDK.getPlatform(Wechat.NAME), sp);
                break;
            case 2:
                sp.setTitle(shareTitle);
                sp.setUrl(shareUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                mShareSuccessRequest = new ShareSuccessRequest();
                // The channel value matches the tag, so the server learns this success came from
                // Moments.
                mShareSuccessRequest.setShareChannel("2");
                share_type(ShareSDK.getPlatform(WechatMoments.NAME), sp);
                break;
            case 3:
                //短信分享
                Uri smsToUri = Uri.parse("smsto:");
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
                sendIntent.putExtra("sms_body", "我已参加【" + getMTitleTV().getText().toString() + "】活动,快来一起参与吧！");
                sendIntent.setType("vnd.android-dir/mms-sms");
                startActivity(sendIntent);
                break;
            case 4:
                sp.setTitle(shareTitle);
                // QZone uses a title link plus site name and site URL instead of setUrl.
                sp.setTitleUrl(shareUrl);
                sp.setSite(getString(R.string.app_name));
                sp.setSiteUrl(shareUrl);
                mShareSuccessRequest = new ShareSuccessRequest();
                mShareSuccessRequest.setShareChannel("4");
                share_type(ShareSDK.getPlatform(QZone.NAME), sp);
                break;
            case 5:
                sp.setTitle(shareTitle);
                sp.setTitleUrl(shareUrl);
                sp.setText(mDescription);
                share_type(ShareSDK.getPlatform(QQ.NAME), sp);
                break;
        }
    }


    /**
     * Registers result callbacks on the platform, then starts the share.
     */
    private void share_type(final Platform plat, final Platform.ShareParams sp) {
        // Copies the report into a local now, because the next getShareUrl call resets the field
        // before this share's callback may arrive.
        final ShareSuccessRequest request = mShareSuccessRequest;
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // The panel may already be closed by onClick; dismissing again still runs on every
                // outcome.
                shareDialog.dismiss();
                CustomToast.showToast(HnWebContentActivity.this, "分享失败");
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
                CustomToast.showToast(HnWebContentActivity.this, "取消分享");
            }
        });
        plat.share(sp);
    }

    /**
     * Sends the share report when one exists; null means the channel is not reported.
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
                        // On success the local user info is refreshed from the server.
                        BaseInfo.getInstance().updateUserInfoFromNet();
                    } else {
                        CustomToast.showToast(HnWebContentActivity.this,
                                result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    HttpResponseHelper.exceptionPrompt(HnWebContentActivity.this, errorMsg);
                }
            });
        }
    }

    /**
     * Share parameters, rebuilt by getShareUrl for each share.
     */
    Platform.ShareParams sp;


    /**
     * Deletes the order on the server. On success it sets RESULT_OK and finishes, so the caller
     * can refresh its list.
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
                    finish();
                    CustomToast.showToast(HnWebContentActivity.this, R.string.action_success);
                } else {
                    CustomToast.showToast(HnWebContentActivity.this,
                            result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                HttpResponseHelper.exceptionPrompt(HnWebContentActivity.this, errorMsg);
            }
        });
    }

    /**
     * Confirms a meet record and reloads on success. It uses mHttpProxy without a null check, so
     * it depends on initVar having run.
     */
    private void postConfirmMeetRecord(String orderId, String orderMeetId) {
        ConfirmUserOrderMeetRequest confirmUserOrderMeetRequest =
                new ConfirmUserOrderMeetRequest();
        confirmUserOrderMeetRequest.setUserToken(BaseInfo.getUserToken());
        confirmUserOrderMeetRequest.setOrderId(orderId);
        confirmUserOrderMeetRequest.setOrderMeetId(orderMeetId);
        mHttpProxy.post(confirmUserOrderMeetRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    web.reload();
                    CustomToast.showToast(HnWebContentActivity.this, R.string.action_success);
                } else {
                    CustomToast.showToast(HnWebContentActivity.this,
                            result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                HttpResponseHelper.exceptionPrompt(HnWebContentActivity.this, errorMsg);
            }
        });
    }

    /**
     * Asks the server to finish the order; on success the page reloads to show the new state.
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
                    CustomToast.showToast(HnWebContentActivity.this,
                            result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                HttpResponseHelper.exceptionPrompt(HnWebContentActivity.this, errorMsg);
            }
        });
    }

    /**
     * Sends the buyer's decision on finishing the order: type 1 agrees and type 2 refuses, as
     * chosen in confirmCompleteOrder.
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
                    CustomToast.showToast(HnWebContentActivity.this,
                            result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                HttpResponseHelper.exceptionPrompt(HnWebContentActivity.this, errorMsg);
            }
        });
    }

    /**
     * 动态显示右上角的分享图标
     */
    private void showShareBtn() {
        Drawable drawable = getResources().getDrawable(R.mipmap.share);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getMLeftBTN().setPadding(0, 0, 20, 0);
        getMLeftBTN().setCompoundDrawables(null, null, drawable, null);
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
    }


}

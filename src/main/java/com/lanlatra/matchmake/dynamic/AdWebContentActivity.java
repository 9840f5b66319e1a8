/*
 * Shows a web page passed in by intent in a WebView and lets that page start sharing through a
 * JavaScript bridge. initView sets up the WebView, the progress dialog and the download handler,
 * then loads the URL. When the page calls shareDo, the share fields are stored and showShare opens
 * a bottom dialog. onClick routes the chosen entry to getShareUrl, which fills the share params
 * and hands them to share_type. For channels 2 and 4, share_type also posts a success request to
 * the server after the share completes.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.activity.ShareAcitivityToDynamicActivity;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.ShareSuccessRequest;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.BottomDialog;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.web.JavascriptInterfaceObject;
import com.lanlatra.matchmake.message.Share2IMActivity;
import com.lanlatra.matchmake.message.ZYShareParams;
import com.lanlatra.matchmake.usercenter.company.HtmlWebContentActivity;

import java.util.HashMap;

/**
 * 广告条页面
 *
 */
public class AdWebContentActivity extends ToolBarActivity implements OnClickListener {
    /**
     * Intent extra keys: URL is the page to load, TITLE is the toolbar title, and
     * ISSHOWRIGHTBUTTON is a boolean that defaults to false when absent.
     */
    public static final String URL = "URL";
    public static final String TITLE = "title";
    public static final String ISSHOWRIGHTBUTTON = "isshowrightbutton";

    /**
     * Assigned in initView; onResume, onPause, onDestroy and onKeyDown all dereference it, so they
     * depend on initView having run first.
     */
    WebView web;
    private View shareview;
    /**
     * Decoded again from a mipmap resource on each getShareUrl call and used only by channel 1.
     */
    private Bitmap bmp;
    /**
     * Created by showShare and dismissed from onClick and the share callbacks, so those paths
     * assume showShare has run at least once.
     */
    private BottomDialog shareDialog;
    /**
     * 图片路径
     */
    private String mCoverUrl;
    /**
     * 分享标题
     */
    private String mShareTitle;
    /**
     * 分享详细描述
     */
    private String mDescription;
    /**
     * 分享地址
     */
    private String shareUrl;
    /**
     * Created lazily on the first completed share that carries a success request, then reused.
     */
    private HttpProxy mHttpProxy;
    /**
     * Cleared at the start of each getShareUrl and set only for channels 2 and 4; share_type
     * copies it before sharing.
     */
    private ShareSuccessRequest mShareSuccessRequest;

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.adcontent);
        // The SDK is initialised before any ShareSDK.getPlatform call made later in onClick and
        // getShareUrl.
        ShareSDK.initSDK(getApplicationContext());
        sp = new Platform.ShareParams();
        // If the extra is null or empty, onPageFinished falls back to the page's own title.
        getMTitleTV().setText(getIntent().getStringExtra(TITLE));
        web = (WebView) findViewById(R.id.htmlwebcontent);
        web.getSettings().setJavaScriptEnabled(true);
        // The bridge object is a field initialised when the activity is constructed, so it already
        // exists here; page scripts reach it under the name "andObj".
        web.addJavascriptInterface(javascriptInterfaceObject,
                "andObj");
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        // The right toolbar button appears only when the extra is true; it opens
        // HtmlWebContentActivity with a statistics page built from WEB_ROOT_ADDRESS.
        if (getIntent().getBooleanExtra(ISSHOWRIGHTBUTTON, false)) {
            getRightBtn().setText("统计");
            getRightBtn().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AdWebContentActivity.this, HtmlWebContentActivity.class);
                    intent.putExtra("HTMLURL", WebUrl.WEB_ROOT_ADDRESS + "/html/statistics2.0/tjall.html");
                    startActivity(intent);
                }
            });
        }
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start opens the shared progress dialog, and onPageFinished closes it,
                // so every load is bracketed.
                ProgressDialogHelper.getInstance(AdWebContentActivity.this).startProgressBar
                        (AdWebContentActivity.this, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(getIntent().getStringExtra(TITLE))) {
                    setStringTitle(web.getTitle());
                }
                if (getIntent().getBooleanExtra(ISSHOWRIGHTBUTTON, false)) {
                }
                ProgressDialogHelper.getInstance(AdWebContentActivity.this).stopProgressBar();
            }
        });
        // Downloads are not fetched in-app; the URL goes to an ACTION_VIEW intent, and if no
        // activity can handle it the catch shows a toast.
        web.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,//内容处理
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.showToast(AdWebContentActivity.this, "无法打开该链接");
                }
            }
        });
        String url = getIntent().getStringExtra(URL);
        // A null or empty URL loads nothing and only shows a toast, leaving the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        } else {
            CustomToast.showNetworkExceptionToast(this, "网址为空");
        }
    }

    @Override
    public void bindView() {

    }

    JavascriptInterfaceObject javascriptInterfaceObject = new JavascriptInterfaceObject(this) {
        @SuppressWarnings("unused")
        @Override
        public void shareDo(String coverUrl, String content, String _url, String title) {
            mCoverUrl = coverUrl;
            mDescription = content;
            // Absolute http or https links are kept as they are; anything else is treated as a
            // path on the web root. For example, "/act.html?id=7" becomes WEB_ROOT_ADDRESS +
            // "/act.html?id=7". _url must be non-null, because startsWith is called on it.
            if (_url.startsWith("http://") || _url.startsWith("https://")) {
                shareUrl = _url;
            } else {
                shareUrl = WebUrl.WEB_ROOT_ADDRESS + _url;
            }
            mShareTitle = title;
            // showShare and the later share paths read the four fields set just above, so they
            // have to be assigned before this call.
            showShare();
        }

        @Override
        public void closeWindow() {// 关闭当前的页面
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page reloads before the WebView pauses, and the progress dialog is stopped so it is
        // not left on screen while the activity is paused.
        web.reload();
        web.onPause();
        ProgressDialogHelper.getInstance(this).stopProgressBar();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading stops before destroy; after this the WebView must not be used again.
        web.stopLoading();
        web.destroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first; only once it cannot go back does the
        // default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && web.canGoBack()) { // 表示按返回键 时的操作
            web.goBack(); // 后退
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Shared share params, replaced with a new instance in each getShareUrl call and passed to
     * share_type as an argument.
     */
    Platform.ShareParams sp;

    private void showShare() {
        // The view and dialog are rebuilt on every call unless the dialog is showing at that
        // moment; in that case the existing one is shown again.
        if (shareDialog == null || !shareDialog.isShowing()) {
            shareview = getLayoutInflater().inflate(R.layout.dlg_share_action, null);
            TextView share_rl_weibo = (TextView) shareview.findViewById(R.id.share_rl_weibo);
            TextView share_rl_chat = (TextView) shareview.findViewById(R.id.share_tv_chat);
            TextView share_rl_moment = (TextView) shareview.findViewById(R.id.share_tv_moment);
            TextView share_rl_wechat = (TextView) shareview.findViewById(R.id.share_tv_wechat);
            TextView share_rl_wechatmoments = (TextView) shareview.findViewById(R.id.share_tv_wechatmoments);
            TextView share_tv_qq = (TextView) shareview.findViewById(R.id.share_tv_qq);
            TextView share_tv_qq_space = (TextView) shareview.findViewById(R.id.share_tv_qq_space);
            TextView share_rl_sms = (TextView) shareview.findViewById(R.id.share_tv_sms);
            Button share_btn_cancel = (Button) shareview.findViewById(R.id.share_btn_cancel);
            // These two entries are hidden, so users cannot tap them, even though they still get
            // listeners below.
            share_rl_chat.setVisibility(View.GONE);
            share_rl_moment.setVisibility(View.GONE);
            // Every entry sends its click to this activity's onClick, which tells them apart by
            // view id.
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
                public void onCancel(DialogInterface dialog) {
                    shareDialog.dismiss();
                }
            });
            // A tap on the dialog root that no clickable child consumes dismisses the dialog.
            shareview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
        }
        // A new ImageView serves only as the anchor; the position comes from bottom-centre gravity
        // with zero offsets.
        shareDialog.showAtLocation(new ImageView(this), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_tv_chat:
                // The in-app chat share uses the toolbar title as its title, not mShareTitle from
                // the page.
                Intent intent = new Intent(AdWebContentActivity.this, Share2IMActivity.class);
                ZYShareParams zyShareParams = new ZYShareParams();
                zyShareParams.setShareType(Platform.SHARE_WEBPAGE);
                zyShareParams.setImageUrl(WebAddressAdapter.toPicUrl(mCoverUrl));
                zyShareParams.setTitle(getMTitleTV().getText().toString().toString());
                zyShareParams.setUrl(shareUrl);
                zyShareParams.setText(mDescription);
                intent.putExtra("intent_data_share_params", zyShareParams);
                startActivity(intent);
                shareDialog.dismiss();

                break;
            case R.id.share_tv_moment:
                Intent intent1 = new Intent(AdWebContentActivity.this, ShareAcitivityToDynamicActivity.class);
                ActiveItem activeItem = new ActiveItem();
                activeItem.setActiveCover(mCoverUrl);
                //分享截取 得到活动id
                int endIndex = shareUrl.indexOf("=");
                String toStr = shareUrl.substring(endIndex + 1, shareUrl.length());
                activeItem.setOutlineActiveId(toStr);
                activeItem.setActiveName(getMTitleTV().getText().toString());
                intent1.putExtra("intent_to_dynanic", activeItem);
                startActivity(intent1);
                shareDialog.dismiss();
                break;
            case R.id.share_tv_wechat:
                // Each platform entry checks its client with isClientValid first, then calls
                // getShareUrl with its channel tag; otherwise it shows an install toast. The
                // dialog is dismissed either way.
                Platform mWXFriendPlatform = ShareSDK.getPlatform(Wechat.NAME);
                if (mWXFriendPlatform.isClientValid()) {
                    getShareUrl(1);
                } else {
                    CustomToast.showToast(this, "请安装微信客户端后分享");
                }
                shareDialog.dismiss();
                break;
            case R.id.share_tv_wechatmoments:
                // This entry checks the Wechat client, while getShareUrl tag 2 shares to the
                // WechatMoments platform.
                Platform mWXPlatform = ShareSDK.getPlatform(Wechat.NAME);
                if (mWXPlatform.isClientValid()) {
                    getShareUrl(2);
                } else {
                    CustomToast.showToast(this, "请安装微信客户端后分享");
                }
                shareDialog.dismiss();
                break;
            case R.id.share_tv_qq:
                Platform mQQPlatform = ShareSDK.getPlatform(QQ.NAME);
                if (mQQPlatform.isClientValid()) {
                    getShareUrl(5);
                } else {
                    CustomToast.showToast(this, "请安装QQ客户端后分享");
                }
                shareDialog.dismiss();
                break;
            case R.id.share_tv_qq_space:
                Platform mQzonePlatform = ShareSDK.getPlatform(QZone.NAME);
                if (mQzonePlatform.isClientValid()) {
                    getShareUrl(4);
                } else {
                    CustomToast.showToast(this, "请安装QQ客户端后分享");
                }
                shareDialog.dismiss();
                break;
            case R.id.share_rl_weibo:
                Platform mWeiboPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (mWeiboPlatform.isClientValid()) {
                    getShareUrl(0);
                } else {
                    CustomToast.showToast(this, "请安装新浪微博客户端后分享");
                }
                shareDialog.dismiss();
                break;
            case R.id.share_tv_sms:
                // SMS goes through the system messaging intent, so no client check is done here.
                getShareUrl(3);
                break;
            case R.id.share_btn_cancel:
                shareDialog.dismiss();
                break;
        }
    }

    /**
     * Tags are 0 Weibo, 1 Wechat friend, 2 WechatMoments, 3 SMS, 4 QZone and 5 QQ; any other value
     * builds the params and shares nothing. Every call starts with fresh params whose image URL is
     * the share logo, which channel 1 then overrides with mCoverUrl.
     */
    private void getShareUrl(int tag) {
        String shareTxt = WebUrl.IMAGE_ADDRESS + "/image/share_logo.png";
        String imageURL = WebUrl.IMAGE_ADDRESS + "/image/share_logo.png";
        sp = new Platform.ShareParams();
        sp.setImageUrl(imageURL);
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);
        // Reset so that only channels 2 and 4, which create a new request below, trigger the
        // server report after a share completes.
        mShareSuccessRequest = null;
        String shareTitle = mShareTitle;
        switch (tag) {

            //分享到新浪微博
            case 0:
                // The Weibo text is built from the toolbar title with shareUrl appended; the
                // page's title and description are not used here.
                sp.setText("我已参加【" + getMTitleTV().getText().toString() + "】活动,快来一起参与吧！" + shareUrl);
                share_type(ShareSDK.getPlatform(SinaWeibo.NAME), sp);
                break;
            // 微信好友
            case 1:
                sp.setTitle(shareTitle);
                // Channel 1 sets both bitmap data and an image URL, and replaces the logo URL with
                // the page's cover.
                sp.setImageData(bmp);
                sp.setUrl(shareUrl);
                sp.setImageUrl(mCoverUrl);
                sp.setText(mDescription);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                share_type(ShareSDK.getPlatform(Wechat.NAME), sp);
                break;
            //分享到微信朋友圈
            case 2:
                sp.setTitle(shareTitle);
                sp.setUrl(shareUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                mShareSuccessRequest = new ShareSuccessRequest();
                mShareSuccessRequest.setShareChannel("2");
                share_type(ShareSDK.getPlatform(WechatMoments.NAME), sp);
                break;
            //分享短信
            case 3:
                Uri smsToUri = Uri.parse("smsto:");
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
                // The SMS body carries only the toolbar title and contains no link.
                sendIntent.putExtra("sms_body", "我已参加【" + getMTitleTV().getText().toString() + "】活动,快来一起参与吧！");
                sendIntent.setType("vnd.android-dir/mms-sms");
                startActivity(sendIntent);
                break;
            //分享到QQ空间
            case 4:
                sp.setTitle(shareTitle);
                // QZone takes the link through the title URL and site URL fields, and the site
                // name comes from the app_name string resource.
                sp.setTitleUrl(shareUrl);
                sp.setSite(getString(R.string.app_name));
                sp.setSiteUrl(shareUrl);
                mShareSuccessRequest = new ShareSuccessRequest();
                mShareSuccessRequest.setShareChannel("4");
                share_type(ShareSDK.getPlatform(QZone.NAME), sp);
                break;
            //分享到QQ好友
            case 5:
                sp.setTitle(shareTitle);
                sp.setTitleUrl(shareUrl);
                sp.setText(mDescription);
                share_type(ShareSDK.getPlatform(QQ.NAME), sp);
                break;
        }
    }

    private void share_type(Platform plat, Platform.ShareParams sp) {
        // The params and the current success request are copied into finals, so the callbacks use
        // this call's values even if a later share resets the field.
        final Platform.ShareParams fsp = sp;
        final ShareSuccessRequest shareSuccessRequest = mShareSuccessRequest;
        // The listener is set on the platform instance for each share, replacing any listener set
        // earlier.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // All three callbacks dismiss the dialog, which assumes showShare created it.
                shareDialog.dismiss();
                CustomToast.showToast(AdWebContentActivity.this, "分享失败");
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                shareDialog.dismiss();
                // The request is only non-null for channels 2 and 4. It gets the user token and is
                // posted; an OK result refreshes user info from the network, otherwise the
                // server's message is shown.
                if (shareSuccessRequest != null) {
                    shareSuccessRequest.setUserToken(BaseInfo.getUserToken());
                    if (mHttpProxy == null) {
                        mHttpProxy = new HttpProxy(AdWebContentActivity.this);
                    }
                    mHttpProxy.post(shareSuccessRequest, new HttpProxy.OnResponse<RequestReponse>() {
                        @Override
                        public void onResponse(RequestReponse result) {
                            if (result.isResultOk()) {
                                BaseInfo.getInstance().updateUserInfoFromNet();
                            } else {
                                CustomToast.showToast(AdWebContentActivity.this, result.getMessageToPrompt());
                            }
                        }

                        @Override
                        public void onErrorResponse(HttpResponse errorMsg) {
                            HttpResponseHelper.exceptionPrompt(AdWebContentActivity.this, errorMsg);
                        }
                    });
                }
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                shareDialog.dismiss();
                CustomToast.showToast(AdWebContentActivity.this, "取消分享");
            }
        });
        // The result of the share arrives later through the listener set above.
        plat.share(fsp);
    }

}

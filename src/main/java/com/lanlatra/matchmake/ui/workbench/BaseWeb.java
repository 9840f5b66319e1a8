/*
 * Screen that hosts a WebView and loads either a page address or an HTML string passed in its
 * intent, as packed by the static startActivity. It shows load progress, takes the page's own
 * title when no title was given, and exposes an object named android to page scripts for closing
 * the screen, reading the user id and opening a chat. Back presses walk the page history except on
 * the home and match-animation routes, and every resume asks the page to run backToDetail.
 */
package com.lanlatra.matchmake.ui.workbench;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.security.biometrics.util.LogUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.JsMessageBean;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityWebViewBinding;
import com.lanlatra.matchmake.ui.msg.ChatActivity;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.ui.msg.im.KeFuMsgHelper;
import com.lanlatra.matchmake.ui.msg.util.JsonUtil;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class BaseWeb extends BaseActivity<ActivityWebViewBinding> {


    /**
     * Extra keys shared by startActivity and initView; both sides must use the same names, and the
     * "type" key is written out literally in both places.
     */
    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_HTML = "web_html";
    private String mUrl;
    private String mTitle;
    private String mHtmlStr;

    private WebSettings mSettings;

    @Override
    protected void initModel() {

    }

    /**
     * Read from the "type" extra, defaulting to false when absent; initListener shows the title
     * bar only when it is true.
     */
    private Boolean type;

    @Override
    protected void initView() {

        type = getIntent().getBooleanExtra("type", false);
        mUrl = getIntent().getStringExtra(WEB_URL);
        mTitle = getIntent().getStringExtra(WEB_TITLE);
        dataBinding.titleBar.setTitle(mTitle);
        mHtmlStr = getIntent().getStringExtra(WEB_HTML);
        type = getIntent().getBooleanExtra("type", false);

        mSettings = dataBinding.webView.getSettings();

        mSettings.setJavaScriptEnabled(true);
        mSettings.setUseWideViewPort(true);                // 将图片调整到适合webview的大小
        mSettings.setLoadWithOverviewMode(true);           // 缩放至屏幕的大小
        mSettings.setSupportZoom(true);                    // 支持缩放，默认为true
        mSettings.setBuiltInZoomControls(true);            // 设置内置的缩放控件 这三个方法设置的缩放插件
        mSettings.setDisplayZoomControls(false);           // 隐藏原生的缩放控件
        mSettings.setAllowFileAccess(true);                 // 设置可以访问文件
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        mSettings.setLoadsImagesAutomatically(true);        // 支持自动加载图片
        mSettings.setDefaultTextEncodingName("utf-8");      //设置编码格式
        mSettings.setDomStorageEnabled(true);               // 开启 DOM storage API 功能
        // 8 * 1024 * 1024 bytes, an 8 MiB cap.
        mSettings.setAppCacheMaxSize(8 * 1024 * 1024);  //缓存文件最大值
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        mSettings.setAppCachePath(cacheDirPath);        //设置  Application Caches 缓存目录
        mSettings.setAppCacheEnabled(true);        // 开启 Application Caches 功能

        // Page scripts reach the showJS methods through the global name android, e.g.
        // android.getUserToken(); only methods marked @JavascriptInterface are exposed.
        dataBinding.webView.addJavascriptInterface(new showJS(), "android");
        dataBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                LogUtil.d("onPageStarted:" + url);
                dataBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                LogUtil.d("onPageFinished:" + s);
                dataBinding.progressBar.setVisibility(View.GONE);
            }


            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                LogUtil.d("onReceivedError");

            }
        });
        dataBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.d("onReceivedTitle:" + title);
                // A title from the caller wins. Without one, the first page title received fills
                // mTitle, and later titles are ignored because mTitle is then non-empty.
                if (TextUtils.isEmpty(mTitle)) {
                    mTitle = title;
                    dataBinding.titleBar.setTitle(mTitle);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // i is the load percentage, passed to the bar unchanged.
                dataBinding.progressBar.setProgress(i);
            }


            // Each openFileChooser overload keeps the single-Uri callback in mUploadMessage before
            // calling showFilePickDialog; onShowFileChooser keeps the Uri-array callback instead.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                LogUtil.d("openFileChooser1");
                mUploadMessage = valueCallback;
                showFilePickDialog();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType) {
                LogUtil.d("openFileChooser2");
                mUploadMessage = valueCallback;
                showFilePickDialog();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                LogUtil.d("openFileChooser4,1");
                mUploadMessage = valueCallback;
                showFilePickDialog();
                ToastUtils.showToast("ForAndroid4");
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> valueCallback,
                                             FileChooserParams fileChooserParams) {
                LogUtil.d("openFileChooser5.0");
                mUploadMessageForAndorid5 = valueCallback;
                showFilePickDialog();
                // Returning true tells the WebView that the app has taken over the chooser and
                // owns the callback.
                return true;
            }


        });


        // A non-empty URL takes precedence; otherwise the HTML string is loaded with no base URL,
        // so relative links in it have no page address to resolve against.
        if (!TextUtils.isEmpty(mUrl)) {
            dataBinding.webView.loadUrl(mUrl);
        } else {
            dataBinding.webView.loadDataWithBaseURL(null, mHtmlStr, "text/html", "utf-8", null);
        }


    }

    @Override
    protected void initListener() {
        dataBinding.titleBar.setLeftClickListener(null);
        // The right title-bar button closes the screen.
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                finish();
            }
        });

        if (type) {
            dataBinding.titleBar.setVisibility(View.VISIBLE);
        } else {
            dataBinding.titleBar.setVisibility(View.GONE);
        }

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_web_view;
    }

    /**
     * Packs the four values under the keys that initView reads; passing an empty url makes the
     * screen render htmlStr instead.
     */
    public static void startActivity(Context context, String url, String title, String htmlStr, Boolean type) {
        Intent intent = new Intent(context, BaseWeb.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, title);
        intent.putExtra(WEB_HTML, htmlStr);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * js注入接口
     */
    class showJS {

        /**
         * Only the message "back" closes the screen; any other message is just logged with an s
         * appended.
         */
        @JavascriptInterface
        public void buyNew(String message) {//声明JS调用的方法
            Log.e("message3", message + "s");
            if ("back".equals(message)) {
                finish();
            }
        }

        @JavascriptInterface
        public String getUserToken() {
            return BoxUtil.getInstance().getUserInfoBean().getUserId();
        }

        @JavascriptInterface
        public void getMessage(String data) {
            JsMessageBean jsMessageBean = JsonUtil.parse(data, JsMessageBean.class);

            UserInfoBean infoBean = new UserInfoBean();
            infoBean.setUserId(jsMessageBean.getUserId());
            infoBean.setHuanxinId(jsMessageBean.getHuanxinId());
            infoBean.setPortraitUrl(jsMessageBean.getPortraitUrl());
            infoBean.setNickname(jsMessageBean.getNickName());

            if (KeFuMsgHelper.getInstance().isKeFu(infoBean.getHuanxinId()) || ChatPermissionHelper.isCanOrPrompt(BaseWeb.this)) {
                Intent intent = new Intent(BaseWeb.this, ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("userId", infoBean.getUserId());
                intent.putExtra("huanxinId", infoBean.getHuanxinId());
                intent.putExtra("ex_info", infoBean);
                intent.putExtra("from", "web");
                startActivity(intent);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown in super.onDestroy runs.
        if (dataBinding.webView != null) {
            dataBinding.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When there is history, a page whose address ends in .html#/home or .html#/matchAnimation
        // closes the screen instead of going back; a page ending in .html#/profile goes back one
        // page.
        if (dataBinding.webView.canGoBack()) {
            if (dataBinding.webView.getUrl().endsWith(".html#/home") || dataBinding.webView.getUrl().endsWith(".html#/matchAnimation")) {
                finish();
            } else {
                dataBinding.webView.goBack();
            }
        } else {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs the page function backToDetail on every resume, including the first one, which
        // comes right after initView starts the load.
        dataBinding.webView.loadUrl("javascript:backToDetail()");
    }

    /**
     * Callbacks saved by the chooser hooks: the single-Uri one from openFileChooser and the
     * Uri-array one from onShowFileChooser.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageForAndorid5;

    private void showFilePickDialog() {
    }


}

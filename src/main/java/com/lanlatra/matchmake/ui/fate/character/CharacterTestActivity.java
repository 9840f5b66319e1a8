/*
 * Shows a character test page in a WebView, loading the URL passed in the CHARACTER_TEST extra,
 * and exposes a JavaScript bridge named "android" to it. initModel stores that URL's host, and the
 * page client checks each started and finished page against it, keeping the answer in trustedPage.
 * getUserToken reads that flag before handing out the session token. Other bridge calls let the
 * page close the screen, open a share board or open SamePersonalityActivity, and the loading
 * dialog shown in initView closes when a page finishes loading.
 */
package com.lanlatra.matchmake.ui.fate.character;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityCharacterTestBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.ShareUtil;
import com.lanlatra.matchmake.utils.StatusBarUtil;
import com.lanlatra.matchmake.utils.ToastUtils;

public class CharacterTestActivity extends BaseActivity<ActivityCharacterTestBinding> {

    /**
     * Extra key for the test page URL; CharacterTestFragment fills it when starting this screen.
     */
    public static final String CHARACTER_TEST = "characterTest";
    private LoadingDialog loadingDialog;
    /**
     * Host of the launch URL; it stays null when the extra is empty, and then isTrustedUrl returns
     * false for every URL.
     */
    private String trustedHost;
    /**
     * Written by the page client and read by the bridge methods; volatile so a bridge call sees
     * the latest value.
     */
    private volatile boolean trustedPage;

    /**
     * Hosts are compared ignoring case, so the same host in other letter case matches; a null URL,
     * a URL without a host or any other host gives false.
     */
    private boolean isTrustedUrl(String url) {
        if (url == null || trustedHost == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return trustedHost.equalsIgnoreCase(uri.getHost());
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_character_test;
    }

    @Override
    protected void setStatus() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        StatusBarUtil.setStatusBar(true, this);
        StatusBarUtil.setDarkMode(getWindow());
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        WebSettings webSettings = dataBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true);//是否允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024L);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);
        //js交互
        dataBinding.webView.addJavascriptInterface(new showJS(), "android");
        dataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Set as soon as a navigation starts, so the flag tracks the new page before it
                // finishes loading.
                trustedPage = isTrustedUrl(s);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Set again from the finished URL, which overwrites the value set at start.
                trustedPage = isTrustedUrl(s);
                super.onPageFinished(webView, s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
        // Shown before initModel loads the URL; onPageFinished closes it.
        loadingDialog.show();
    }

    @Override
    protected void initModel() {
        String characterTest = getIntent().getStringExtra(CHARACTER_TEST);
        if (!TextUtils.isEmpty(characterTest)) {
            trustedHost = Uri.parse(characterTest).getHost();
            dataBinding.webView.loadUrl(characterTest);
        }
    }

    @Override
    protected void initListener() {

    }

    //js交互
    class showJS {
        @JavascriptInterface
        public void intentPage(String id) {
        }

        @JavascriptInterface
        public void buyNew(String s) {
            Log.e("message3", s + "s");
            // Only the exact string "back" closes the screen; any other value is just logged.
            if ("back".equals(s)) {
                finish();
            }
        }

        @JavascriptInterface
        public String getUserToken() {
            // Returns null unless the current page's host matched the launch host at the last page
            // start or finish.
            if (!trustedPage) {
                return null;
            }
            return ZYApp.getInstance().getToken();
        }

        @JavascriptInterface
        public void getMessage(String testId) {
            // Only shows a toast and logs the id; no screen is opened here.
            ToastUtils.showToast("跳转到聊天界面");
            Logs.d("跳转到聊天界面",testId);
        }

        @JavascriptInterface
        public void intentPageNew(String id,String titleSuffix,String url) {
            // The chosen platform's keyword is passed along with the "id" and "text" extras of the
            // launching intent, the page's id joined with titleSuffix, and the page-supplied url.
            ShareUtil.getInstance().showTextShare(CharacterTestActivity.this, new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    ShareUtil.getInstance().shareClick(CharacterTestActivity.this, snsPlatform.mKeyword, getIntent().getStringExtra("id"), id + titleSuffix, getIntent().getStringExtra("text"), url);
                }
            });
        }

        @JavascriptInterface
        public void viewSamePersonalityTestResult(String id, String testTextId) {
            // The page supplies both the user id and the testTextId passed on as extras.
            Intent intent = new Intent(CharacterTestActivity.this, SamePersonalityActivity.class);
            intent.putExtra("userId", id);
            intent.putExtra("testTextId", testTextId);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        dataBinding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

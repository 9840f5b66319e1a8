/*
 * Loads the URL from an intent extra into a WebView with JavaScript turned on and an object
 * exposed to page scripts. The title comes from another extra. The exposed object stores the share
 * details that the page passes through shareDo in three fields. Downloads the page starts are
 * handed to another app with a view intent, and a toast is shown if no app can take them.
 */
package com.lanlatra.matchmake.ui.active;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityAdWebContentBinding;
import com.lanlatra.matchmake.utils.ToastUtils;

/**
 * 广告网址跳转页
 */
public class AdWebContentActivity extends BaseActivity<ActivityAdWebContentBinding> {

    /*需要加载的URL地址*/
    public final static String URL = "URL";
    /*需要设置的TITLE*/
    public final static String TITLE = "title";
    /*是否显示右键*/
    public final static String ISSHOWRIGHTBUTTON = "isshowrightbutton";
    /**
     * These hold the last values the page sent through shareDo and stay null until the page calls
     * it.
     */
    private String mCoverUrl;
    private String mDescription;
    private String mShareTitle;
    WebView web;
    /**
     * Page scripts reach this object through the name "andObj", registered in initView.
     */
    JavascriptInterfaceObject javascriptInterfaceObject = new JavascriptInterfaceObject(this) {
        @Override
        public void closeWindow() {
        }

        @Override
        public void shareDo(String mCoverUrl, String mDescription, String mLinkUrl,
                            String mShareTitle) {
            AdWebContentActivity.this.mCoverUrl = mCoverUrl;
            AdWebContentActivity.this.mDescription = mDescription;
            mLinkUrl.startsWith("http://");
            AdWebContentActivity.this.mShareTitle = mShareTitle;
        }
    };

    @Override
    protected int layoutResId() {
        return R.layout.activity_ad_web_content;
    }

    @Override
    protected void initView() {
        getDataBinding().titleBar.setTitle(getIntent().getStringExtra(TITLE));
        web = findViewById(R.id.htmlwebcontent);
        // JavaScript must be on, or page scripts could not call the "andObj" interface.
        web.getSettings().setJavaScriptEnabled(true);
        web.addJavascriptInterface(javascriptInterfaceObject, "andObj");
        // Wide viewport together with overview mode scales the page to fit the screen width.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                TextUtils.isEmpty(getIntent().getStringExtra("title"));
                getIntent().getBooleanExtra(ISSHOWRIGHTBUTTON, false);
            }
        });
        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // The download URL is opened with ACTION_VIEW. If no app can handle it,
                // ActivityNotFoundException is caught and a toast is shown, so the activity keeps
                // running.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.toastFail("无法打开该链接");
                }
            }
        });
        String URLstr = getIntent().getStringExtra(URL);
        // A null or empty URL extra is never loaded and only shows the empty-address toast.
        if (!TextUtils.isEmpty(URLstr)) {
            web.loadUrl(URLstr);
        } else {
            ToastUtils.toastFail("网址为空");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }

}

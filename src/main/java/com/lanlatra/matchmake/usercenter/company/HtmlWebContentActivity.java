/*
 * Loads the address from the HTMLURL extra into a WebView with JavaScript and fit-to-width
 * scaling, and keeps a progress dialog up from each page's start until it finishes. initView
 * builds and configures the WebView, and bindView then sets the title and loads the page, so
 * bindView relies on initView having run first. The back key steps through the WebView's history
 * before it leaves the activity.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;

/**
 * Shows a web page of the server ("HTMLURL", e.g. the unit statistics page) under a toolbar whose
 * title follows the page's title ("title" extra when given). Links open in the same view.
 */
public class HtmlWebContentActivity extends ToolBarActivity {

    public static final String HTMLURL = "HTMLURL";
    public static final String TITLE = "title";

    private WebView web;

    @Override
    public void initView() {
        setContentView(R.layout.activity_html_web_content);
        web = (WebView) findViewById(R.id.ahwc_webview);
        // Wide viewport plus overview mode scale the page down to the screen width.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every load, including links followed inside the view.
                ProgressDialogHelper.getInstance(HtmlWebContentActivity.this).startProgressBar(HtmlWebContentActivity.this, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A title extra takes precedence; otherwise the toolbar takes each finished page's
                // own title.
                if (TextUtils.isEmpty(getIntent().getStringExtra(TITLE))) {
                    setStringTitle(web.getTitle());
                }
                ProgressDialogHelper.getInstance(HtmlWebContentActivity.this).stopProgressBar();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps the system from handing it to
                // another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void bindView() {
        String title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            setStringTitle(title);
        }
        String url = getIntent().getStringExtra(HTMLURL);
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        } else {
            // With no address nothing is loaded, and a toast reports it.
            CustomToast.showNetworkExceptionToast(this, "网址为空");
        }
    }

    @Override
    public void onBackPressed() {
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Full-screen web page for adding or editing a review of an activity, identified by the
 * outlineActiveId extra. initView shows a loading dialog and configures the WebView, and the
 * Chrome client dismisses the dialog once progress reaches 100. File inputs in the page are served
 * by the app's picture selector. The page can close the screen through the JavaScript bridge
 * method buyNew, and both that bridge with "1" and the back button finish with result code 1.
 */
package com.lanlatra.matchmake.ui.dynamic.partner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityReviewBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.StatusBarUtil;

import java.io.File;
import java.util.List;

public class ActivityReViewActivity extends BaseActivity<ActivityReviewBinding> {
    /**
     * Shown in initView before the page starts loading, and dismissed only when load progress
     * reaches 100.
     */
    private LoadingDialog dialog;
    private WebSettings mSettings;
    @Override
    protected void setStatus() {
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        StatusBarUtil.setStatusBar(true, this);
        StatusBarUtil.setDarkMode(getWindow());
    }

    @Override
    protected void initView() {
        dialog = new LoadingDialog(this);
        dialog.show();
        initWebView();
    }

    private void initWebView(){
        //得到webview设置
        mSettings = dataBinding.webView.getSettings();
        //告诉WebView启用JaveScript执行。默认的是false。
        mSettings.setJavaScriptEnabled(true);

        //排版适应屏幕
        mSettings.setUseWideViewPort(true);

        //缩放至屏幕大小
        mSettings.setLoadWithOverviewMode(true);
        //支持缩放
        mSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        mSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        mSettings.setDisplayZoomControls(false);
        //允许访问文件
        mSettings.setAllowFileAccess(true);
        //支持通过JS打开新窗口
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        mSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        mSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配5.0不允许http和https混合使用情况
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存
        //设置是否启用 DOM storage APIs
        mSettings.setDomStorageEnabled(true);
        //设置应用缓存容量
        mSettings.setAppCacheMaxSize(1024*1024*8);

        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        //设置 Application Caches 缓存目录
        mSettings.setAppCachePath(appCachePath);
        //不阻塞网络图片加载
        mSettings.setBlockNetworkImage(false);
        //开启 Application Caches 功能
        mSettings.setAppCacheEnabled(true);
        // Page scripts reach showJS under the global name "android", for example
        // android.buyNew("1").
        dataBinding.webView.addJavascriptInterface(new showJS(), "android");
        CookieSyncManager.createInstance(this);
        dataBinding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }


        });
        dataBinding.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 100 means the page finished loading; the dialog is not dismissed for a page that
                // never reaches it.
                if(newProgress == 100){
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app will answer the chooser itself, so
                // the callback is kept until showImg delivers the picked image.
                valueCallback=uploadMsg;
                showImg();
                return true;
            }
        });
    }

    /**
     * Pending file chooser callback from the page. It is set in onShowFileChooser and cleared
     * after a picture is delivered.
     */
    private ValueCallback<Uri[]> valueCallback;

    private void showImg(){
        PictureSelectUtil.selectByPhoto(this, new PictureSelectUtil.OnSelectPicture() {
            @Override
            public void onResult(List<LocalMedia> list) {
                Uri[] images = new Uri[list.size()];
                // Only the first selected item is turned into a file URI and put in the array,
                // which is sized to the selection count.
                String path=PictureSelectUtil.getPath(list.get(0));
                images[0]= Uri.fromFile(new File(path));
                valueCallback.onReceiveValue(images);
                // Cleared after use because a ValueCallback takes one value per chooser request.
                valueCallback=null;
            }
        });
    }

    public class showJS{
        @JavascriptInterface
        public void buyNew(String right){
            // "1" finishes with result code 1 for the caller; any other value finishes without
            // setting a result here.
            if(right.equals("1")){
                setResult(1,new Intent());
                finish();
            }else {
                finish();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back always reports result code 1, the same as buyNew("1"), instead of the default back
        // behaviour.
        setResult(1,new Intent());
        finish();
    }

    @Override
    protected void initModel() {
        // isEdit, which is false when absent, selects the edit route; otherwise the add route is
        // used. Both end with the outlineActiveId extra.
        if(getIntent().getBooleanExtra("isEdit",false)){
            dataBinding.webView.loadUrl("http://manager.example:8080/app-api/html/sbs/index.html#/review/"+getIntent().getStringExtra("outlineActiveId"));
        }else {
            dataBinding.webView.loadUrl("http://manager.example:8080/app-api/html/sbs/index.html#/review/add/"+getIntent().getStringExtra("outlineActiveId"));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_review;
    }
}

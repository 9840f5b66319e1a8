/*
 * Both helpers show the same network-exception toast; exceptionPromptExit then finishes the
 * activity, which closes the current screen.
 */
package com.lanlatra.matchmake.common.util.http;

import android.app.Activity;

import com.lanlatra.matchmake.common.view.CustomToast;

/**
 * 这种错误返回有两种处理方法
 * 一种是弹吐司显示网络出现异常
 * 另外一种是退出当前界面
 */
public class HttpResponseHelper {

    public static void exceptionPromptExit(Activity activity, HttpResponse errorMsg) {
        CustomToast.showNetworkExceptionToast(activity, null);
        activity.finish();
    }
    public static void exceptionPrompt(Activity activity, HttpResponse errorMsg) {
        CustomToast.showNetworkExceptionToast(activity, null);
    }
}

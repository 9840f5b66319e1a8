// Stand-in for Ping++ payment (com.pingplusplus.android), not served. No payment channel exists here, so every
// payment answers unpaid: the calling activity gets onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK) with
// pay_result "invalid" (the channel's client is not installed), as Ping++ itself reports. Only a test's own
// call to setTestAnswer may set another answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x0000133;
    private static String answer = "invalid";
    private static String answerErrorMsg = "channel_not_installed";

    /** For tests only: the pay_result (and error_msg) that the following payments report. */
    public static void setTestAnswer(String payResult, String errorMsg) {
        answer = payResult;
        answerErrorMsg = errorMsg;
    }

    public static void createPayment(final Activity activity, String charge) {
        final Intent data = new Intent();
        data.putExtra("pay_result", answer);
        data.putExtra("error_msg", answerErrorMsg);
        data.putExtra("extra_msg", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    method.setAccessible(true);
                    method.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}

/*
 * Shows toasts with a custom layout, offset half a screen height up from the bottom. toast keeps
 * one shared Toast for about two seconds after creating it. Calls within that window change its
 * text and show it again rather than building a new one, and a background thread then clears the
 * reference. toastSuccess and toastFail build a new Toast on each call. If building or showing
 * throws, they post the same steps to the main looper.
 */
package com.lanlatra.matchmake.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {

    /**
     * Used only by toast; null means the next call creates a new one. It is cleared from a
     * background thread.
     */
    private static Toast toast;



    public static void showToast(String msg) {
        toast(msg);
    }

    /**
     * Shows the toast at once and then every 3000 ms on one timer thread; a second timer cancels
     * the toast and both timers after cnt ms. Example: cnt 7000 shows at 0, 3000 and 6000 ms, then
     * cancels at 7000.
     */
    public static void showMyToast(final Toast toast, final int cnt) {
        final Timer tt=new Timer();
        tt.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        final Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                tt.cancel();
                timer.cancel();
            }
        },cnt);
    }

    /**
     * 弹出Toast消息
     * @param msg
     */
    public static void toast(final String msg){
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Reuse path: only the text changes. The two-second lifetime started at creation, so this
        // call does not extend it.
        if (toast != null) {
            try {
                TextView tv_text = (TextView) toast.getView().findViewById(R.id.tv_text);
                tv_text.setText(msg);
                toast.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            try {
                toast=Toast.makeText(ZYApp.getInstance(),msg,Toast.LENGTH_SHORT);
                // The y offset of half the screen height is measured up from the bottom edge.
                toast.setGravity(Gravity.BOTTOM,0,DisplayUtils.getScreenHeightPx()/2);

                View view = LayoutInflater.from(ZYApp.getInstance()).inflate(R.layout.layout_toast, null);
                TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                tv_text.setText(msg);
                // Plain toasts hide the icon, which toastSuccess leaves visible and toastFail
                // replaces.
                view.findViewById(R.id.iv).setVisibility(View.GONE);
                toast.setView(view);
                toast.show();
            }catch (Exception e){
                e.printStackTrace();
            }


            // Clears the shared reference 2000 ms after creation; the finally block clears it even
            // if the sleep is interrupted.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }finally {
                        toast = null;
                    }
                }
            }).start();
        }

    }

    /**
     * 弹出Toast成功消息
     * @param msg
     */
    public static void toastSuccess(final String msg){
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            // Nothing is shared here, so each call inflates its own view.
            Toast toast=Toast.makeText(ZYApp.getInstance(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM,0,DisplayUtils.getScreenHeightPx()/2);

            View view = LayoutInflater.from(ZYApp.getInstance()).inflate(R.layout.layout_toast, null);
            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_text.setText(msg);
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            // Any exception, such as Toast.makeText called on a thread without a Looper, leads to
            // the same steps being posted to the main thread, where they are not wrapped in a try.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
            Toast toast=Toast.makeText(ZYApp.getInstance(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM,0,DisplayUtils.getScreenHeightPx()/2);

            View view = LayoutInflater.from(ZYApp.getInstance()).inflate(R.layout.layout_toast, null);
            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_text.setText(msg);
            toast.setView(view);
            toast.show();
                }
            });

        }
    }

    /**
     * 弹出Toast失败消息
     * @param msg
     */
    public static void toastFail(final String msg){
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            Toast toast=Toast.makeText(ZYApp.getInstance(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM,0,DisplayUtils.getScreenHeightPx()/2);

            View view = LayoutInflater.from(ZYApp.getInstance()).inflate(R.layout.layout_toast, null);
            // Fail variant: swaps the background and the icon, and is otherwise the same as
            // toastSuccess, including the main-thread retry.
            view.setBackgroundResource(R.drawable.shape_toast_fail);
            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            ImageView iv = view.findViewById(R.id.iv);
            iv.setImageResource(R.mipmap.ic_toast_fail);
            tv_text.setText(msg);
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
            Toast toast=Toast.makeText(ZYApp.getInstance(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM,0,DisplayUtils.getScreenHeightPx()/2);

            View view = LayoutInflater.from(ZYApp.getInstance()).inflate(R.layout.layout_toast, null);
            view.setBackgroundResource(R.drawable.shape_toast_fail);
            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            ImageView iv = view.findViewById(R.id.iv);
            iv.setImageResource(R.mipmap.ic_toast_fail);
            tv_text.setText(msg);
            toast.setView(view);
            toast.show();
                }
            });

        }
    }

}

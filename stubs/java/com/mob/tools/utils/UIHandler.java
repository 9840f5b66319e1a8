// Stand-in for MobTools' UIHandler (com.mob.tools.utils), not served: delivers a message to a callback on the main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        final Message copy = Message.obtain(msg);
        return HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.handleMessage(copy);
                }
            }
        });
    }
}

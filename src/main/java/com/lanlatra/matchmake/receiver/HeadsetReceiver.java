/*
 * Logs headset plug events from the state and microphone int extras. Any nonzero value counts as
 * true, and a missing extra counts as false.
 */
package com.lanlatra.matchmake.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isPlugged = intent.getIntExtra("state", 0) != 0;
        String name = intent.getStringExtra("name");
        boolean hasMic = intent.getIntExtra("microphone", 0) != 0;
        EMLog.d("HeadsetReceiver", String.format("耳机插入: %b, 有麦克风: %b", isPlugged, hasMic));
    }
}

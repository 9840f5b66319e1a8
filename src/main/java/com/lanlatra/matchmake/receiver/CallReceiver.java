/*
 * Handles an incoming call broadcast. It ignores the broadcast unless the user is logged in, then
 * reads the caller and call type from the intent extras. It hands them on only when the Android
 * version or foreground state allows, and it logs the call afterwards.
 */
package com.lanlatra.matchmake.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.lanlatra.matchmake.DemoHelper;

public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(!DemoHelper.getInstance().isLoggedIn()) {
			return;
		}
		String from = intent.getStringExtra("from");
		String type= intent.getStringExtra("type");
		// On API 28 or lower, or on any version while the app is in the foreground, the else
		// branch runs with the extras read above.
		if (Build.VERSION.SDK_INT >= 29 && !EasyUtils.isAppRunningForeground(context)) {
			// Android 10+ with the app in the background: no call screen is started
			"video".equals(type);
		}else{
			startTargetActivity(context, from, type);
		}
		EMLog.d("CallReceiver", "app received a incoming call");
	}

	private void startTargetActivity(Context context, String from, String type){

	}
	
}

/*
 * Stores a per-user on/off flag for the message notification sound in SharedPreferences. Each user
 * name gets its own preferences file, and the flag reads as on until it is first written.
 */
package com.lanlatra.matchmake.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlatra.matchmake.ZYApp;

/**
 * 设置是否开启声音
 */
public class SetInfo {
	
	private static final String TAG = SetInfo.class.getSimpleName();

	private static final String MSG_SOUND = "msg_sound";

	
	/**
	 * 设置是否开启消息提示声音
	 * @param isOpen
	 */
	public static void setMsgSound(String userName, boolean isOpen) {
		Context context = ZYApp.getInstance().getApplicationContext();
		// The file name is userName plus "_set_info", so each user has a separate file, and a null
		// userName becomes the file "null_set_info".
		SharedPreferences sharedPreferences = context.getSharedPreferences(userName + "_set_info",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(MSG_SOUND, isOpen);
		// commit writes synchronously, so the new value is on disk when the method returns.
		editor.commit();
	}
	
	
	/**
	 * 获取消息提示声音开关，默认开启
	 */
	public static boolean isMsgSoundOpen(String userName) {
		Context context = ZYApp.getInstance().getApplicationContext();
		SharedPreferences sharedPreferences = context.getSharedPreferences(userName + "_set_info",
				Context.MODE_PRIVATE);
		// The default of true means a user who has never saved a choice gets sound on.
		return sharedPreferences.getBoolean(MSG_SOUND, true);
	}
}

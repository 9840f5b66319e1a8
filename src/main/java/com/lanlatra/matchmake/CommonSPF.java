/*
 * Keeps one process-wide instance over the private "commonSPF" preferences file, created lazily
 * with double-checked locking. Typed put methods stage values on one shared Editor and return this
 * for chaining, and getters read straight from the file. Staged values reach the store only when
 * commit is called.
 */
package com.lanlatra.matchmake;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class CommonSPF {
	private SharedPreferences spf;
	private Editor commonEdit;
	/**
	 * 可根据需要增加key
	 */
	public static String USER_ACTIVE = "user_active";
	
	/**
	 * Volatile lets the double-checked locking in get publish a fully built instance to other
	 * threads.
	 */
	private static volatile CommonSPF commonSPF;
	private CommonSPF(Context mContext){
		spf = mContext.getSharedPreferences("commonSPF", Context.MODE_PRIVATE);
		commonEdit = spf.edit();
	}
	
	public static CommonSPF get(){
		Context context = ZhangYuanApp.getInstance();
		return get(context);
	}
	
	/**
	 * Only the first call's context is used; later contexts are ignored once the instance exists.
	 */
	public static CommonSPF get(Context mContext){
		if(commonSPF == null){//如果没有实例，开始初始化
			synchronized (CommonSPF.class) {//取得同步锁
				if(commonSPF == null){//再判断一次，避免重复创建实例
					commonSPF = new CommonSPF(mContext);
				}
			}
		}
		return commonSPF;
	}
	
	/**
	 * Staged values stay invisible to the getters until commit runs.
	 */
	public CommonSPF putString(String key,String value){
		commonEdit.putString(getKey(key), value);
		return this;
	}
	
	public CommonSPF putBoolean(String key,boolean value){
		commonEdit.putBoolean(getKey(key),value);
		return this;
	}
	
	public CommonSPF putFloat(String key,float value){
		commonEdit.putFloat(getKey(key),value);
		return this;
	}
	
	public CommonSPF putInt(String key,int value){
		commonEdit.putInt(getKey(key),value);
		return this;
	}
	
	public CommonSPF putLong(String key,long value){
		commonEdit.putLong(getKey(key),value);
		return this;
	}
	
	/**
	 * Writes synchronously and discards the boolean success result.
	 */
	public void commit(){
		commonEdit.commit();
	}
	
	public String getString(String key,String defValue){
		return spf.getString(getKey(key),defValue);
	}
	
	public boolean getBoolean(String key, boolean defValue) {
		return spf.getBoolean(getKey(key), defValue);
	}
	

	public float getFloat(String key,float defValue){
		return spf.getFloat(getKey(key),defValue);
	}
	
	public int getInt(String key,int defValue){
		return spf.getInt(getKey(key), defValue);
	}

	public long getLong(String key,long defValue){
		return spf.getLong(getKey(key),defValue);
	}
	
	private String getKey(String key){
		return key;
	}

	public Editor getCommonEdit() {
		return commonEdit;
	}

	/**
	 * Values staged on the old editor are not written by a later commit.
	 */
	public void setCommonEdit(Editor commonEdit) {
		this.commonEdit = commonEdit;
	}
}

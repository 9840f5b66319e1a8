/*
 * Forwards the given event id to Umeng's MobclickAgent as a custom analytics event.
 */
package com.easemob.easeui.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟事件统计
 */
public class AnalyticsHelper {

    public static void analytics(Context mContext, String chanelId) {

        MobclickAgent.onEvent(mContext, chanelId);

    }

}

/*
 * Resolves display data for chat accounts. getUserInfo asks EaseUI's profile provider, which the
 * static initializer captures once when the class loads; a provider registered later is not picked
 * up. setUserAvatar and setUserNick read BoxUtil's cached HuanxinUserBean. The service account is
 * special-cased, and caller defaults are used when no cached data exists.
 */
package com.lanlatra.matchmake.ui.msg.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.HuanxinUserBean;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

public class EaseUserUtils {
	
	static EaseUI.EaseUserProfileProvider userProvider;
	
	static {
		userProvider = EaseUI.getInstance().getUserProfileProvider();
	}
	
	/**
	 * get EaseUser according username
	 * @param username
	 * @return
	 */
	public static EaseUser getUserInfo(String username){
		// Returns null when no provider was registered at class load, and otherwise whatever the
		// provider returns.
		if(userProvider != null)
			return userProvider.getUser(username);
		
		return null;
	}
	
	/**
	 * set user avatar
	 * @param username
	 */
	public static void setUserAvatar(Context context, String username, String defaultUrl, ImageView imageView){
		if (TextUtils.equals(username, Constant.ChatAccount.mg_zy_service)) {
			imageView.setImageResource(R.mipmap.ic_circle_logo);
			return;
		}
		HuanxinUserBean huanxinUserBean = BoxUtil.getInstance().getHuanxinUser(username);
		// The portrait is loaded at size 250 with the bean's portrait show status. With no cached
		// bean or an empty portrait, defaultUrl is loaded instead.
		if (huanxinUserBean != null && !TextUtils.isEmpty(huanxinUserBean.getPortraitUrl())){
			GlideUtils.loadImageNormal(context, WebAddressAdapter.toPicUrl(huanxinUserBean.getPortraitUrl(),250),imageView,huanxinUserBean.getPortraitShowStatus());
		}else {
			GlideUtils.loadImageNormal(context,defaultUrl,imageView);
		}
	}

	
	/**
	 * set user's nickname
	 */
	public static void setUserNick(String username, String defaultNick, TextView textView){
		// A null TextView makes the call a no-op; an empty cached nickname falls back to
		// defaultNick.
		if(textView != null){
			if (TextUtils.equals(username, Constant.ChatAccount.mg_zy_service)) {
				textView.setText("掌缘客服");
				return;
			}
			HuanxinUserBean huanxinUserBean = BoxUtil.getInstance().getHuanxinUser(username);
			if (huanxinUserBean != null && !TextUtils.isEmpty(huanxinUserBean.getNickname())){
				textView.setText(huanxinUserBean.getNickname());
			}else {
				textView.setText(defaultNick);
			}
		}
	}	
	
}

/*
 * Static checks that run before restricted actions. Each returns true when the current user, read
 * from the BaseInfo singleton, may go ahead. Otherwise it shows an AlertDialog built with
 * ConfirmDialogHelper, whose positive button opens the VIP or authentication screen, and returns
 * false. A caller may pass its own message, or an empty one to get the default text. Every check
 * writes the same static dialog field.
 */
package com.lanlatra.matchmake.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.hn.user.HnAuthActivity;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;

public class CheckStatusCommonUtil {

	/**
	 * Reassigned on every failed check; the unit-auth prompts clear it once shown.
	 */
	private static  Dialog mClearCacheDialog;
	
	/**
	 * Passes an empty message, so the default VIP prompt is used.
	 */
	public static final boolean isVipUser(final Context mContext) {
		return isVipUser( mContext,"");
    }
	public static final boolean isVipUser(final Context mContext, String msg) {
		boolean result = true;
		// Only a flag of exactly 0 fails the check; any other value counts as a VIP user.
		if (BaseInfo.getInstance().getIsVIPUser() == 0) {

			if(TextUtils.isEmpty(msg)){
				msg="ta的个人信息只能会员用户查看哦！";
			}

			ConfirmDialogHelper builder = new ConfirmDialogHelper(mContext);
			builder.setMessage(msg).setCancelable(true);
			builder.setNegativeButton(R.string.close,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton(R.string.to_vip,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent intent = new Intent(mContext,
									VipNewActivity.class);
							mContext.startActivity(intent);
						}
					});
			mClearCacheDialog = builder.create();
			// The dialog was just made by create(), so isShowing is false here and show() runs.
			if (!mClearCacheDialog.isShowing()) {
				mClearCacheDialog.show();
			}
			result = false;
		}
		return result;
	}

	public static final boolean isCompanyAuth(final Context mContext) {
		// Passes an empty message, so the branch taken below picks the default text.
		return isCompanyAuth(mContext,"");
	}

	public static final boolean isCompanyAuth(final Context mContext, String msg) {
		boolean result = true;
		// Users whose isHongNiang() returns true pass at once, without any status check.
		if (!BaseInfo.getInstance().getmUserInfo().isHongNiang()) {

			// A PublicMatchmakerStatus of "1" applies the matchmaker rule instead: the user passes
			// only when PublicMatchmakerAuthStatus is also "1".
			if("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())){
				//需要验证 红娘认证
				if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
					if(TextUtils.isEmpty(msg)){
						msg="红娘认证通过后才能操作哦，立即去认证吧！";
					}
					ConfirmDialogHelper builder = new ConfirmDialogHelper(mContext);
					builder.setMessage(msg).setCancelable(true);
					builder.setNegativeButton(R.string.close,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("去认证",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									Intent intent = new Intent(mContext, HnAuthActivity.class);
									mContext.startActivity(intent);
								}
							});
					mClearCacheDialog = builder.create();
					if (!mClearCacheDialog.isShowing()) {
						mClearCacheDialog.show();
					}
					mClearCacheDialog = null;
					result = false;
				}
			}else {
				// In this branch the user passes only with a CompanyAuthStatus of 2.
				if (2 != BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus() &&
						!"1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {//需要验证 公司认证
					if(TextUtils.isEmpty(msg)){
						// The default wording depends on whether getIsVIPUser() returns 1.
						if(1 == BaseInfo.getInstance().getmUserInfo().getIsVIPUser()){
							msg = "尊贵的VIP用户，通过单位认证后才能进行此项操作哦！";
						}else {
							msg = "快去单位认证吧，让更多的缘分来找你哦！";
						}
					}
					ConfirmDialogHelper builder = new ConfirmDialogHelper(mContext);
					builder.setMessage(msg).setCancelable(true);
					builder.setNegativeButton(R.string.close,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("去认证",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									Intent intent = new Intent(mContext,SearchCompanyActivity.class);
									// Opens SearchCompanyActivity with the boolean extra
									// isRegisterCompany set to true.
									intent.putExtra("isRegisterCompany",true);
									mContext.startActivity(intent);
								}
							});
					mClearCacheDialog = builder.create();
					if (!mClearCacheDialog.isShowing()) {
						mClearCacheDialog.show();
					}
					mClearCacheDialog = null;
					result = false;
				}
			}
		}
		return result;
	}

}

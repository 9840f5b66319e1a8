/*
 * Gatekeeper for actions that need company verification. It reads the current user from BaseInfo
 * and passes matchmakers (isHongNiang) or users whose company auth status is 2. Any other user
 * gets a confirm dialog whose positive button opens SearchCompanyActivity to register a company,
 * and the call returns false at once, without waiting for the user's choice.
 */
package com.lanlatra.matchmake.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;

public class CompanyAuthHelper {

	public static final boolean isAuthOrPrompt(Context activity) {
		// Passing -1 always takes the default-message branch below.
		return isAuthOrPrompt(activity, -1);
	}

	/**
	 * 
	 * @param activity
	 * @param msgPromptResId
	 *            提示认证内容的资源ID，
	 *            若<b>msgPromptResId <= 0</b>时弹出默认内容，vip与非vip提示不同
	 * @return 是否可以继续（红娘或已通过企业认证）
	 */
	public static final boolean isAuthOrPrompt(final Context activity,
			int msgPromptResId) {
		boolean canContinue = true;
		// 2: 企业认证通过
		if (!BaseInfo.getInstance().getmUserInfo().isHongNiang()
				&& BaseInfo.getInstance().getmUserInfo()
						.getCompanyAuthStatus() != 2) {
			
			// Example: a non-matchmaker with status 1 reaches this point; the dialog is shown and
			// false is returned while it is still open.
			ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper(activity);
			confirmDialogHelper
					.setPositiveButton(R.string.to_company_auth,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(activity,
											SearchCompanyActivity.class);
									// The boolean extra tells SearchCompanyActivity it was opened
									// from this prompt to register a company.
									intent.putExtra("isRegisterCompany", true);
									activity.startActivity(intent);
								}
							}).setNegativeButton(R.string.close, null);

			// Any id of 0 or less picks the built-in text instead: the VIP prompt if BaseInfo
			// reports a VIP, otherwise the ordinary auth prompt.
			if (msgPromptResId > 0) {
				confirmDialogHelper.setMessage(msgPromptResId);
			} else {
				if (BaseInfo.getInstance().isVip()) {
					confirmDialogHelper
							.setMessage(R.string.vip_to_company_auth_chat_prompt);
				} else {
					confirmDialogHelper
							.setMessage(R.string.to_company_auth_prompt);
				}
			}

			Dialog dialog = confirmDialogHelper.create();
			dialog.show();
			canContinue = false;
		}

		return canContinue;
	}

}

/*
 * Plain Dialog that inflates the privacy tip layout and sizes its window to 80% of the screen
 * width. After construction the caller passes three status values to setDisplayTipStatus; each
 * controls one tip line, which is shown when its value is 0 and hidden for any other value. The
 * values are also stored in fields.
 */
package com.lanlatra.matchmake.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.utils.DisplayUtils;

public class PrivacyTipDialog extends Dialog {

	private Context  mContext;

	/***公司名称的审核状态***/
	private int companyNameStatus;
	/***我的公司对会员是否可见***/
	private int isCompanyShow;
	/***我的公司在搜索时候是否可见***/
	private int isCompanySearch;

	/***我的公司名称审核状态提示语**/
	private TextView company_name_status_tv;
	/***我的公司对会员是否可见提示语**/
	private TextView is_company_show_tv;
	/***我的公司在搜索时候是否可见提示语**/
	private TextView is_company_search_tv;

	public PrivacyTipDialog(Context mContext) {
		// Delegates to the themed constructor, which builds the whole view, so mContext is set
		// only after the layout exists.
		this(mContext, R.style.DialogStyle);
		this.mContext = mContext;
	}

	public PrivacyTipDialog(Context context, int theme) {
		super(context, theme);
		LayoutInflater mLayoutInflater =  getLayoutInflater();
		// Inflating with a null parent means the root view's XML layout params are not applied, so
		// the width is set on the window below.
		View mView = mLayoutInflater.inflate(R.layout.dialog_privacy_layout, null);
		company_name_status_tv = (TextView) mView.findViewById(R.id.company_name_status_tv);
		is_company_show_tv = (TextView) mView.findViewById(R.id.is_company_show_tv);
		is_company_search_tv = (TextView) mView.findViewById(R.id.is_company_search_tv);
		setContentView(mView);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		// The cast truncates toward zero, e.g. 1080 * 0.8 gives 864 px.
		layoutParams.width = (int)(DisplayUtils.getScreenWidthPx() * 0.8);
		getWindow().setAttributes(layoutParams);
	}

	public void setDisplayTipStatus(int companyNameStatus, int isCompanyShow, int isCompanySearch) {
		this.companyNameStatus = companyNameStatus;
		this.isCompanyShow = isCompanyShow;
		this.isCompanySearch = isCompanySearch;

		// Example: (0, 1, 0) shows the company name and search tips and hides the member
		// visibility tip.
		if(companyNameStatus == 0) {
			company_name_status_tv.setVisibility(View.VISIBLE);
		} else {
			company_name_status_tv.setVisibility(View.GONE);
		}

		if(isCompanyShow == 0) {
			is_company_show_tv.setVisibility(View.VISIBLE);
		} else {
			is_company_show_tv.setVisibility(View.GONE);
		}

		if(isCompanySearch == 0) {
			is_company_search_tv.setVisibility(View.VISIBLE);
		} else {
			is_company_search_tv.setVisibility(View.GONE);
		}
	}

}

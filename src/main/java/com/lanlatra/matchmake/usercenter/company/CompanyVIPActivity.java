/*
 * Lets a company manager see the company's users and grant, pause or restore each user's package
 * (VIP) status. initVar posts a list request for the company id taken from the intent. On success,
 * normal users get a one-letter pinyin key and are sorted, then assistant and master managers are
 * put in front and the opened/total counter is filled. Tapping a row opens a confirm dialog whose
 * text and action depend on the row's status; confirming posts an open or pause request, and the
 * row changes locally only when the reply is "ok". memberItems backs the adapter and is indexed
 * directly by click positions and response callbacks.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.util.HanziToPinyin;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.company.GetCompanyUserOpenCompanyPackageListRequest;
import com.lanlatra.matchmake.common.bean.company.GetCompanyUserOpenCompanyPackageListResponse;
import com.lanlatra.matchmake.common.bean.company.OpenPackageForUserCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.PausePackageForUserCompanyRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.sortlist.PinyinComparator;
import com.lanlatra.matchmake.common.util.sortlist.SideBar;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.PopWindowDialog;
import com.lanlatra.matchmake.usercenter.adapter.CompanyVipAdapter;
import com.lanlatra.matchmake.usercenter.item.MemberItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 点击员工分配会员的页面
 * 
 */
public class CompanyVIPActivity extends ToolBarActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key for the company id, read in initVar and passed on unchanged to
	 * OperationRecordActivity.
	 */
	public static final String INTENT_COMPANY_ID = "companyId";
	private TextView numTV;
	private ListView memberListView;
	private CompanyVipAdapter companyVipAdapter;
	/**
	 * After loading, holds master managers, then assistant managers, then sorted normal users, so
	 * a list position is also an index here.
	 */
	private List<MemberItem> memberItems = new ArrayList<MemberItem>();
	private HttpProxy mHttpProxy;
	/**
	 * Shown as opened/totalNum in numTV; only a successful openVip raises it, while pause and
	 * restore leave it as it is.
	 */
	private int opened;
	private int totalNum;
	private String mCompanyId;

	// 全局右侧字母条、大的显示当前字母的TextView、好友名称拼音的工具类、适用于排序的比较器
	private SideBar sideBar;
	private TextView dialog;
	private HanziToPinyin characterParser;

	private PinyinComparator pinyinComparator;
	private PopWindowDialog popWindowDialog;

	/**
	 * The adapter is created in findViews over the still-empty memberItems and shows rows once the
	 * list response fills it.
	 */
	@Override
	public void initView() {

		setContentView(R.layout.activity_company_vip);
		findViews();
	}

	private void findViews() {
		getMTitleTV().setText("点击员工分配会员");
		getRightBtn().setText("操作记录");
		getRightBtn().setOnClickListener(this);
		numTV = (TextView) findViewById(R.id.acv_tv_vip_num);
		memberListView = (ListView) findViewById(R.id.acv_listview);

		sideBar = (SideBar) findViewById(R.id.acv_sidebar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		companyVipAdapter = new CompanyVipAdapter(
				CompanyVIPActivity.this, memberItems);
		memberListView.setAdapter(companyVipAdapter);
		// 实例化工具类
		characterParser = HanziToPinyin.getInstance();
		pinyinComparator = new PinyinComparator();

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			// Scrolls to the first row of the touched letter's section; -1 means no row has that
			// letter, so the list stays where it is.
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = companyVipAdapter.getPositionForSection(s
						.charAt(0));
				if (position != -1) {
					memberListView.setSelection(position);
				}
			}
		});
		memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// For normal users, filledData has already copied the real nickname into userName,
				// so userName is preferred for the display name here.
				final MemberItem memberItem = memberItems.get(position);
				String name = "";
				if (TextUtils.isEmpty(memberItem.getUserName())) {
					name = memberItem.getNickname();
				} else {
					name = memberItem.getUserName();
				}
				// "0" is active (offer pause), "1" is paused (offer restore), "-1" is not a member
				// (offer to open); any other value shows no dialog.
				switch (memberItem.getOpenCompanyPackageStatus()) {
				case "0":
					showDiaLog("是否要暂停" + name + "的会员权限？", position);
					break;
				case "1":
					showDiaLog(name + "的会员权限已被暂停，是否为其恢复？", position);
					break;
				case "-1":
					showDiaLog(name + "还不是会员，是否将其设置为会员？", position);
					break;
				}
			}
		});
	}

	private Dialog mClearCacheDialog;

	/**
	 * Builds a new confirm dialog for each tap; the chosen row is known only through position.
	 */
	private void showDiaLog(String str, final int position) {
		ConfirmDialogHelper builder = new ConfirmDialogHelper(
				CompanyVIPActivity.this);
		builder.setMessage(str)
				.setCancelable(true)
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						})
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Status is read again at confirm time: "0" sends a pause with new
								// local status "1", "1" sends the same request with "0", and "-1"
								// sends an open request with "0".
								switch (memberItems.get(position)
										.getOpenCompanyPackageStatus()) {
								case "0":
									cancelOrReopenVip("1", position);
									break;
								case "1":
									cancelOrReopenVip("0", position);
									break;
								case "-1":
									openVip("0", position);
									break;
								}
								dialog.dismiss();
							}
						});
		mClearCacheDialog = builder.create();

		if (!mClearCacheDialog.isShowing()) {
			mClearCacheDialog.show();
		}
	}

	/**
	 * Sends a single user id with the company id. On "ok" the row becomes status and the counter
	 * rises, e.g. 3/10 becomes 4/10; otherwise the second entry of the reply's message list is
	 * shown.
	 */
	private void openVip(final String status, final int position) {
		OpenPackageForUserCompanyRequest openPackageForUserCompanyRequest = new OpenPackageForUserCompanyRequest();
		openPackageForUserCompanyRequest.setUserToken(BaseInfo.getUserToken());

		openPackageForUserCompanyRequest.setBeOpenUserIds(memberItems.get(
				position).getId());
		openPackageForUserCompanyRequest.setCompanyId(mCompanyId);
		mHttpProxy.post(openPackageForUserCompanyRequest,
				new HttpProxy.OnResponse<RequestReponse>() {
					@Override
					public void onResponse(RequestReponse result) {
						if ("ok".equals(result.getResult())) {
							memberItems.get(position).setOpenCompanyPackageStatus(status);
							opened++;
							numTV.setText("当前开通VIP人数（" + opened + "/"
									+ totalNum + "）");
							companyVipAdapter.notifyDataSetChanged();
						} else {
							CustomToast.showToast(CompanyVIPActivity.this,
									result.getMessage().get(1));
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorResponse) {
						CustomToast.showNetworkExceptionToast(
								CompanyVIPActivity.this, "");
					}
				});
	}

	/**
	 * Pausing and restoring use the same request type; the status argument only decides the row's
	 * new local status, and the opened counter does not change.
	 */
	private void cancelOrReopenVip(final String status, final int position) {
		PausePackageForUserCompanyRequest pausePackageForUserCompanyRequest = new PausePackageForUserCompanyRequest();
		pausePackageForUserCompanyRequest.setUserToken(BaseInfo.getUserToken());
		pausePackageForUserCompanyRequest.setBeUserIds(memberItems
				.get(position).getId());
		pausePackageForUserCompanyRequest.setCompanyId(mCompanyId);

		mHttpProxy.post(pausePackageForUserCompanyRequest,
				new HttpProxy.OnResponse<RequestReponse>() {
					@Override
					public void onResponse(RequestReponse result) {
						if ("ok".equals(result.getResult())) {
							memberItems.get(position).setOpenCompanyPackageStatus(status);
							companyVipAdapter.notifyDataSetChanged();
						} else {
							CustomToast.showToast(CompanyVIPActivity.this,
									result.getMessage().get(1));
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorResponse) {
						CustomToast.showNetworkExceptionToast(
								CompanyVIPActivity.this, "");
					}
				});
	}

	@Override
	public void bindView() {

	}

	@Override
	public void initVar(Bundle savedInstanceState) {
		mHttpProxy = new HttpProxy(this);
		// Every request on this screen carries this id, so it must be read before the list request
		// is built.
		mCompanyId = this.getIntent().getStringExtra(INTENT_COMPANY_ID);

		GetCompanyUserOpenCompanyPackageListRequest getCompanyUserOpenCompanyPackageListRequest = new GetCompanyUserOpenCompanyPackageListRequest();
		getCompanyUserOpenCompanyPackageListRequest.setUserToken(BaseInfo
				.getUserToken());
		getCompanyUserOpenCompanyPackageListRequest.setCompanyId(mCompanyId);

		mHttpProxy
				.post(getCompanyUserOpenCompanyPackageListRequest,
						new HttpProxy.OnResponse<GetCompanyUserOpenCompanyPackageListResponse>() {
							@Override
							public void onResponse(
									final GetCompanyUserOpenCompanyPackageListResponse result) {
								if ("ok".equals(result.getResult())) {
									// Taken from the raw list sizes before filledData drops null
									// entries, and shown in the manager header title.
									int managerNum = result
											.getAssistantManagerList().size()
											+ result.getMasterManagerList()
													.size();
									memberItems.addAll(result.getNormalUserList());
									// Items are changed in place, so the returned list is not
									// needed; they are already in memberItems.
									filledData(memberItems);
									// 根据a-z进行排序源数据
									if(memberItems.size() >0 ){
										// Only normal users are sorted, by the one-letter key,
										// before the managers are inserted, so managers keep the
										// server's order.
										Collections.sort(memberItems,
												pinyinComparator);
									}
									 
									// Assistants (admin status 2) go in at index 0 first; masters
									// (status 1) then go in at index 0 before them, giving master,
									// assistant, normal.
									memberItems
											.addAll(
													0,
													filledData(
															result.getAssistantManagerList(),
															2));
									memberItems.addAll(
											0,
											filledData(
													result.getMasterManagerList(),
													1));
									// The first row carries the manager group heading.
									memberItems.get(0).setTitle(
											"主、副管理员（" + managerNum + "）人");
									companyVipAdapter.notifyDataSetChanged();
									// Going through String.valueOf accepts whatever type the
									// response holds, as long as its text is an integer.
									opened = Integer.parseInt(String
											.valueOf(result
													.getAlreadyOpenPackageNum()));
									totalNum = Integer.parseInt(String
											.valueOf(result
													.getHasOpenPackageNum()));
									numTV.setText("当前开通VIP人数（" + opened + "/"
											+ totalNum + "）");
								} else {
									CustomToast.showToast(
											CompanyVIPActivity.this, result
													.getMessage().get(1));
								}
							}

							@Override
							public void onErrorResponse(
									HttpResponse errorResponse) {
								CustomToast.showNetworkExceptionToast(
										CompanyVIPActivity.this, "");
							}
						});
	}

	/**
	 * 为管理员列表设置管理员身份，跳过空项
	 * 
	 * @param memberItemsList
	 * @param status
	 * @return
	 */
	private List<MemberItem> filledData(ArrayList<MemberItem> memberItemsList,
			int status) {
		// Tags each non-null manager with the given admin status and returns them in a new list;
		// null entries are left out.
		List<MemberItem> mSortList = new ArrayList<MemberItem>();

		for (int i = 0; i < memberItemsList.size(); i++) {
			MemberItem sortModel = memberItemsList.get(i);
			if (sortModel != null) {
				sortModel.setAdminStatus(status);
				mSortList.add(sortModel);
			}
		}
		return mSortList;
	}

	/**
	 * Copies each nickname into userName, then replaces nickname with the uppercase first pinyin
	 * letter of the nickname, or of memberNo when the nickname is empty. That letter is the sort
	 * and section key, e.g. nickname "张三" keeps "张三" as userName and gets key "Z".
	 */
	private List<MemberItem> filledData(List<MemberItem> memberItemsList) {
		List<MemberItem> mSortList = new ArrayList<MemberItem>();

		for (int i = 0; i < memberItemsList.size(); i++) {
			MemberItem sortModel = memberItemsList.get(i);
			sortModel.setUserName(memberItemsList.get(i).getNickname());
			// 汉字转换成拼音
			if (TextUtils.isEmpty(memberItemsList.get(i).getNickname())) {
				String pinyin = characterParser.get(
						sortModel.getMemberNo().substring(0, 1)).get(0).target;
				sortModel.setNickname(pinyin.substring(0, 1).toUpperCase());
			} else {
				String pinyin = characterParser.get(
						sortModel.getNickname().substring(0, 1)).get(0).target;
				sortModel.setNickname(pinyin.substring(0, 1).toUpperCase());
			}

			// 首字母不是英文字母时归入"#"
			char flag = sortModel.getNickname().toLowerCase().charAt(0);
			// Any key outside a–z after lowercasing, such as a digit from a memberNo starting with
			// "3", becomes "#".
			if (flag < 'a' || flag > 'z') {
				sortModel.setNickname("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;

	}

	@Override
	public void onClick(View v) {
		// Only the right toolbar button has a case; it opens the operation record screen for the
		// same company.
		switch (v.getId()) {
		case R.id.toolbar_right:// 操作记录
			Intent intent = new Intent(CompanyVIPActivity.this,
					OperationRecordActivity.class);
			intent.putExtra(INTENT_COMPANY_ID, mCompanyId);
			startActivity(intent);
			break;
		}
	}
}

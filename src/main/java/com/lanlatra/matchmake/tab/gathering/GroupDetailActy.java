/*
 * Shows one activity group's details and lets the user leave the group or share it. onCreate reads
 * a serialized GatherItem and an isReport flag from the Intent, binds the views, fills the header
 * card and starts a detail query. Every network reply comes back through handleMessaged, keyed by
 * its message code: it fills the text views, finishes after a successful exit, or carries out a
 * share. Sharing runs in a fixed order: the title-bar button opens the bottom dialog, a dialog
 * option records Share_type and requests a share URL, and the SHARE_OK reply picks the platform
 * from that recorded index.
 */
package com.lanlatra.matchmake.tab.gathering;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.gather.ExitLoveActiveInfo;
import com.lanlatra.matchmake.info.gather.GetShareUrl;
import com.lanlatra.matchmake.info.gather.QueryActiveGroupInfo;
import com.lanlatra.matchmake.item.GatherItem;
import com.lanlatra.matchmake.item.GroupDetailItem;
import com.lanlatra.matchmake.itemview.FragmentGatherItemView;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.baseacty.MainActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.view.BottomDialog;
import com.lanlatra.matchmake.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.HashMap;

/**
 * 活动详情
 * 
 */
public class GroupDetailActy extends BaseActy implements ItemAdapter.OnViewClickListener {
	/**
	 * Comes from the required Intent extra "gatherItem"; onCreate dereferences it immediately, so
	 * starting this screen without that extra throws.
	 */
	private GatherItem gatherItem;

	private FragmentGatherItemView dynamicContent;// 动态内容卡
	private TextView descriptionTV, organizerFemaleTV, organizerMaleTV, unitHostTV, joinGroupTV;
	private String activeGroupId;// 活动Id
	private String lovecompanyId;// 联谊会id
	private RelativeLayout orgniazerRL;
	private PullToRefreshListView prUnitListView;// 联谊会列表
	/**
	 * Request objects are reused for every call, and handleMessaged reads each result back from
	 * these same instances.
	 */
	private QueryActiveGroupInfo queryActiveGroupInfo = new QueryActiveGroupInfo();
	private ExitLoveActiveInfo exitLoveActiveInfo = new ExitLoveActiveInfo();// 退出活动
	/**
	 * Codes passed to HttpApi with each request and matched in handleMessaged, so they must stay
	 * distinct.
	 */
	private final int JOIN_GROUP_OK = 0x124, GET_GROUP_OK = 0x123,
			SHARE_OK = 0x125;
	private GetShareUrl getShareUrl;
	private BottomDialog shareDialog;// 底部分享确定和取消的提示框
	private View shareview;// 底部的分享布局

	@Override
	public void handleMessaged(Message msg) {
		switch (msg.what) {
		case GET_GROUP_OK:// 查询团
			// A server result of "0" means success; on any other result the views keep their
			// layout defaults and lovecompanyId stays null.
			if ("0".equals(queryActiveGroupInfo.requestResult())) {
				GroupDetailItem groupDetailItem = queryActiveGroupInfo
						.getGroupDetailItem();
				descriptionTV.setText(groupDetailItem.getDescription());
				unitHostTV.setText(groupDetailItem.getOrganizer());
				organizerFemaleTV.setText(groupDetailItem.getWomanCount() + "");
				organizerMaleTV.setText(groupDetailItem.getManCount() + "");
				// Kept for the organizer-row click, which forwards it to CompanyDetailActy; a
				// click before this reply arrives passes null.
				lovecompanyId=groupDetailItem.getLovecompany_id();
			}

			break;
		case JOIN_GROUP_OK:// 退出
			if ("0".equals(exitLoveActiveInfo.requestResult())) {
				CustomToast.showToast(mContext,
						TextUtils.isEmpty(exitLoveActiveInfo.getMessage()) ? "退出成功~"
								: exitLoveActiveInfo.getMessage());
				// A successful exit closes this screen and opens MainActy with the extra "id" set
				// to "1".
				finish();
				Intent intent = new Intent(mContext, MainActy.class);
				intent.putExtra("id", "1");
				startActivity(intent);
			} else {
				CustomToast.showToast(mContext,
						TextUtils.isEmpty(exitLoveActiveInfo.getMessage()) ? "网络异常"
								: exitLoveActiveInfo.getMessage());
			}
			break;
		// Reached only through getShareUrl after a dialog option click; the Share_type recorded
		// there selects the branch below.
		case SHARE_OK:
			if("0".equals(getShareUrl.requestResult())){
				Log.i("WHG", "-------Acty返回分享地址-------"+getShareUrl.getUrl());
				/** 第一步编辑分享数 */
				SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
			 	sp.setTitle("掌缘婚恋");
			 	sp.setText("你还单着吗?我已经加入掌缘开始邂逅另一半了，一起来吧!");
			   	sp.setImageUrl("http://203.0.113.10/zhangyuanClient/image/logo6.png");
				sp.setUrl(getShareUrl.getUrl());
				// Only the two WeChat branches use this bitmap, attaching it as image data.
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				
				/**三、点击不同的分享方式，结合 第一步还有一步编辑 ，分享不同的内容*/
				switch (Share_type) {
				case 0:/**1、新浪分享*/
					/** 1.1第二步编辑*/
					sp.setText("你还单着吗?我已经加入掌缘开始邂逅另一半了，一起来吧!"+getShareUrl.getUrl()); 
					/** 1.2创建Platform*/
					Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
					/** 1.3执行分享功能  */
					share_type(sina,sp);
					break;
				case 1:/*2、微信好友*/
					sp.setImageData(bmp);
					sp.setShareType(4);
					/** 2.1创建 Platform*/
					Platform wechat =ShareSDK.getPlatform(Wechat.NAME);
					/** 2.2 分享的执行操作*/
					share_type(wechat,sp);
					break;
				case 2: /**3、微信朋友圈*/
					sp.setImageData(bmp);/** 3.1第二步编辑 */
				    sp.setShareType(4);
					/** 3.2创建Platform*/
					Platform wechatmoments =ShareSDK.getPlatform(WechatMoments.NAME);
					/** 3.3 分享的执行操作*/
					share_type(wechatmoments,sp);
				   break;
				case 3://4、短信
					// The SMS branch bypasses ShareSDK and the fetched URL and opens the system
					// messaging app with a prefilled body.
					Uri smsToUri = Uri.parse("smsto:");
					Intent  sendIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
					sendIntent.putExtra("sms_body", "你还单着吗?我已经加入掌缘开始邂逅另一半了，一起来吧!");
					sendIntent.setType("vnd.android-dir/mms-sms");
					startActivity(sendIntent);
					break;
				default:
					break;
				}
			}else{
				CustomToast.showToast(mContext, "分享请求失败");
			}
			break;
		}
		// Runs after every handled code, closing the progress bar that QueryGroupDetail or the
		// exit click started.
		ProgressDialogUtil.stopProgressBar();
	}
	
	/**二、分享功能的书写*/
	private void share_type(Platform my_plat, SinaWeibo.ShareParams sp) {
		
		// Replaces any earlier listener on the platform; each outcome closes shareDialog, which
		// already exists because every share starts from showShare.
		my_plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable arg2) {
				// isClientValid separates a failed share from a missing client app and chooses the
				// toast shown.
				if (platform.isClientValid()) {
					CustomToast.showToast(mContext, "分享失败");
				} else {
					CustomToast.showToast(mContext, "您尚未安装分享平台的客户端");
				}
				shareDialog.dismiss();
							}
			@Override
			public void onComplete(Platform arg0, int action, HashMap<String, Object> arg2) {
				CustomToast.showToast(mContext, "分享成功");
				shareDialog.dismiss();
			}
			@Override
			public void onCancel(Platform platform, int arg1) {
				shareDialog.dismiss();							
			}
		});
		my_plat.share(sp); // 执行分享
	}
	
	/**
	 * Read from the Intent extra "isReport" with a default of false; when it is false, bindViews
	 * hides the exit button.
	 */
	private boolean isReport;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_company);
		gatherItem = (GatherItem) getIntent().getSerializableExtra("gatherItem");
		isReport = getIntent().getBooleanExtra("isReport",false);
		
		activeGroupId = gatherItem.getId();
		getShareUrl = new GetShareUrl(this);
		findViews();
		bindViews();
		// Fills the header card from the passed item right away, before the detail query returns.
		dynamicContent.setObject(gatherItem, -1, this);
		// Must run after findViews, because the GET_GROUP_OK reply writes into the views found
		// there.
		QueryGroupDetail();
	}

	// 非报名入口时隐藏退出按钮
	private void bindViews() {
		if(!isReport){
			joinGroupTV.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载 控件 对象
	 */
	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.ac_tb_titlebar);
		titleBar.setTitleText(gatherItem.getActiveName());
		titleBar.back.setOnClickListener(this);
		titleBar.setVisibility(View.VISIBLE);
		
		titleBar.additon.setBackgroundResource(R.drawable.acty_share);
		titleBar.additon.setVisibility(View .VISIBLE);
		titleBar.additon.setOnClickListener(this);
		
		dynamicContent = (FragmentGatherItemView) findViewById(R.id.ac_include_content);
		dynamicContent.findViewsByIds();

		descriptionTV = (TextView) findViewById(R.id.ac_tv_notice);

		orgniazerRL = (RelativeLayout) findViewById(R.id.ac_rl_unit);
		unitHostTV = (TextView) findViewById(R.id.ac_tv_unitmember);
		organizerFemaleTV = (TextView) findViewById(R.id.ac_tv_nv);
		organizerMaleTV = (TextView) findViewById(R.id.ac_tv_nan);

		prUnitListView = (PullToRefreshListView) findViewById(R.id.ac_lv_memberlist);

		joinGroupTV = (TextView) findViewById(R.id.ac_tv_joingroup);
		joinGroupTV.setOnClickListener(this);
		orgniazerRL.setOnClickListener(this);
	}

	/**
	 * 查询活动团详细信息
	 */
	private void QueryGroupDetail() {
		// The progress bar is closed in handleMessaged when the GET_GROUP_OK reply arrives.
		ProgressDialogUtil.startProgressBar(mContext, "正在加载，请稍等...");
		queryActiveGroupInfo.setActiveGroupId(activeGroupId);
		HttpApi.getInstance().doActionWithMsg(queryActiveGroupInfo, mHandler,
				GET_GROUP_OK);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ac_rl_unit:// 进入联谊会
			Intent intent = new Intent(mContext, CompanyDetailActy.class);
			intent.putExtra("lovecompanyId", lovecompanyId);
			startActivity(intent);
			break;
		case R.id.ac_tv_joingroup:// 退出
			ProgressDialogUtil.startProgressBar(mContext, "正在请求请稍后...");
			exitLoveActiveInfo.setLoveActiveId(activeGroupId);
			HttpApi.getInstance().doActionWithMsg(exitLoveActiveInfo,
					mHandler, JOIN_GROUP_OK);
			break;
		case R.id.tb_ibtn_back:/** 退出*/
			finish();
			break;
		case R.id.share_rl_weibo:/** 微博分享*/
			getShareUrl(0,tag);
			break;
		case R.id.share_rl_wechat:/** 微信好友分享*/
			getShareUrl(1,tag);
			break;
		case R.id.share_rl_wechatmoments:/** 微信朋友圈分享*/
			getShareUrl(2,tag);
			Log.i("WHG", "点击微信朋友圈分享");
			break;
		case R.id.share_rl_sms://短信分享
			Log.i("WHG", "点击短信分享");
			getShareUrl(3,tag);
			break;
		case R.id.share_btn_cancel:/** 取消*/
			shareDialog.dismiss();
			break;
		case R.id.tb_ibtn_addition:/**点击分享*/
			Log.i("WHG", "-----联谊会点击分享-----");
			showShare();
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * Written by getShareUrl and read when SHARE_OK arrives; a second option click before the
	 * reply overwrites it, so the reply uses the latest choice.
	 */
	private int  Share_type;
	/**
	 * Passed unchanged to every share-URL request; nothing shown here sets it to true.
	 */
	private boolean tag = false;
	/**一、获取分享的地址 */
	private void getShareUrl(int Share_type_position,boolean tag) {
		Share_type = Share_type_position;
		getShareUrl.setPrams(activeGroupId,tag);
		HttpApi.getInstance().doActionWithMsg(getShareUrl, mHandler,SHARE_OK);
	}

	/**分享功能的展示*/
	private void showShare() {
		// A fresh layout and dialog are built whenever none exists or the last one is hidden; if
		// it is already showing, the existing one is placed again.
		if (shareDialog == null || !shareDialog.isShowing()) {
			shareview = getLayoutInflater().inflate(R.layout.dlg_share_action_old,
					null);
			RelativeLayout share_rl_weibo = (RelativeLayout) shareview
					.findViewById(R.id.share_rl_weibo);
			RelativeLayout share_rl_wechat = (RelativeLayout) shareview
					.findViewById(R.id.share_rl_wechat);
			RelativeLayout share_rl_wechatmoments = (RelativeLayout) shareview
					.findViewById(R.id.share_rl_wechatmoments);
			RelativeLayout share_rl_sms = (RelativeLayout) shareview
					.findViewById(R.id.share_rl_sms);
			Button share_btn_cancel = (Button) shareview
					.findViewById(R.id.share_btn_cancel);
			// Option clicks route back into this activity's onClick, which maps each view id to a
			// share index.
			share_rl_weibo.setOnClickListener(this);
			share_rl_wechat.setOnClickListener(this);
			share_rl_wechatmoments.setOnClickListener(this);
			share_rl_sms.setOnClickListener(this);
			share_btn_cancel.setOnClickListener(this);
			shareDialog = new BottomDialog(shareview,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			shareDialog.setOutsideTouchable(true);
			shareDialog.setBackgroundDrawable(null);
			shareDialog.setAnimationStyle(R.style.popup_in_out);
		}
		// Anchored to the title-bar button, but the bottom, horizontally centered gravity places
		// it along the bottom of the window.
		shareDialog.showAtLocation(titleBar.additon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
				0);
	}
	

	@Override
	public void onViewClick(View view, int position) {
	}
}

/*
 * Shows one offline activity passed in as the "activeItem" extra, together with a paged list of
 * its signed-up members, a join-or-evaluate button and a share menu. onCreate binds the views and
 * calls getActiveDetail, and HttpApi answers through mHandler with a message code that
 * handleMessaged dispatches on. Each detail reply sets isReprot from the server's relation value
 * and then rebinds the activity fields through initViews and evaluateViews. evaluateViews sets
 * isClose from the end time, and onClick, onItemClick and onViewClick read isReprot and isClose to
 * pick between joining, evaluating or opening a member. Sharing is a two-step round trip: a menu
 * click stores Share_type and requests a share URL, and the SHARE_OK reply reads Share_type to
 * pick the target.
 */
package com.lanlatra.matchmake.tab.gathering;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.location.LocationClient;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.gather.GetShareUrl;
import com.lanlatra.matchmake.info.gather.JoinOutlineActiveRequestInfo;
import com.lanlatra.matchmake.info.gather.QueryOutLineActiveJoinMemberListInfo;
import com.lanlatra.matchmake.item.ActiveItem;
import com.lanlatra.matchmake.item.GroupMemberItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.baseacty.MainActy;
import com.lanlatra.matchmake.tab.lotluck.LotLuckWantedDetailActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.BottomDialog;
import com.lanlatra.matchmake.view.MyDialog;
import com.lanlatra.matchmake.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ActivieDetailActy extends BaseActy implements AdapterView.OnItemClickListener, ItemAdapter.OnViewClickListener {
	/**
	 * Set only from the detail reply's relation, so it stays false until the first page has
	 * loaded.
	 */
	private boolean isReprot; // 是否报名该活动
	/**
	 * Captured once when the activity is created and never refreshed, so the ended check in
	 * evaluateViews compares against that moment, not the current time.
	 */
	private Date nowDate = new Date(); // 当前时间

	private View includeView;
	private TextView textView;

	private PullToRefreshListView prListView;
	private ItemAdapter itemAdapter;
	private QueryOutLineActiveJoinMemberListInfo queryOutLineActiveJoinMemberListInfo = new QueryOutLineActiveJoinMemberListInfo();
	private JoinOutlineActiveRequestInfo joinOutlineActiveRequestInfo = new JoinOutlineActiveRequestInfo();
	private GetShareUrl getShareUrl;

	/**
	 * Page size sent with every request; a reply with fewer rows than this tells the list there is
	 * nothing more to load.
	 */
	private int rowsPerPage = 15;// 每次显示的条数
	/**
	 * Page to request next: onMore raises it before the request, a failed reply lowers it again,
	 * and refresh or a successful join resets it to 1.
	 */
	private int pageNum = 1;// 返回的页数

	private ImageView isRecommandIV; // 是否推荐
	private ImageView activeIV; // 活动的海报
	private Button button; // 报名或评价活动
	private TextView activeTitleTV; // 活动标题
	private TextView companyNameTV; // 公司名称
	private TextView datePlaceTV; // 活动地点
	private TextView isCloseTV; // 是否已经关闭，或者有关闭时间
	private TextView dateTypeTV; // 活动类型
	private TextView femaleNum; // 报名女生人数
	private TextView maleNum; // 报名男生人数
	private List<GroupMemberItem> groupMemberItemLists = new ArrayList<GroupMemberItem>(); // 报名该活动的会员
	private ImageView moreArrowIV; // 更多
	private HttpApi mJson;
	private boolean isClose = false; // 活动是否已结束
	private String relation; // 与活动的关系，"0"为未报名

	/**
	 * Message codes passed to doActionWithMsg and matched again in handleMessaged to tell the
	 * replies apart.
	 */
	private final int GET_ACTIVE_DETAIL_OK = 18; // 获取活动详情
	private final int REPORT_ACTIVE_OK = 19; // 报名活动
	private final int SHARE_OK = 20; // 获取分享地址

	private ActiveItem activeItem;
	/**
	 * Share target chosen in the menu (0 Weibo, 1 WeChat, 2 Moments, 3 SMS), kept here until the
	 * share-URL reply arrives.
	 */
	private int Share_type;
	private View shareview;
	private com.lanlatra.matchmake.view.BottomDialog shareDialog;

	private boolean tag = true;
	private LocationClient mLocationClient;

	@Override
	public void handleMessaged(Message msg) {
		// The progress bar is stopped for every reply, including the detail loads that never
		// started one.
		super.handleMessaged(msg);
		ProgressDialogUtil.stopProgressBar();
		switch (msg.what) {
		case GET_ACTIVE_DETAIL_OK:
			// A request result of "0" marks success; a relation of "0" means the user has not
			// signed up.
			if ("0".equals(queryOutLineActiveJoinMemberListInfo.requestResult())) {
				groupMemberItemLists = queryOutLineActiveJoinMemberListInfo.getOutLineActiveJoinMemberLists();
				relation = queryOutLineActiveJoinMemberListInfo.getRelation();
				if ("0".equals(relation)) {
					isReprot = false;
					initViews(false);
				} else {
					isReprot = true;
					initViews(true);
				}
				// Rows are appended to the adapter, so paging keeps earlier pages and only a
				// refresh or join clears them first.
				if (groupMemberItemLists.size() > 0) { // 有报名的会员时显示列表
					itemAdapter.addItems(groupMemberItemLists);
					itemAdapter.notifyDataSetChanged();
					prListView.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
					prListView.onRefreshComplete();
					// For example, a full page of 15 rows keeps the load-more footer active, while
					// 7 rows tells the list there are no more pages.
					prListView.onMoreComplete(groupMemberItemLists.size() < rowsPerPage ? false : true);
				} else {
					// An empty later page leaves the rows already shown in place; only an empty
					// first page hides the list.
					if (pageNum == 1) {
						prListView.setVisibility(View.GONE);
					}
					prListView.setShowFootView(false);
				}
				// 如果该活动已被评价
				if ("1".equals(queryOutLineActiveJoinMemberListInfo.getAppraise())) {
					button.setBackgroundResource(R.drawable.circle_gray);
					button.setText("您已\n评价");
					button.setClickable(false);
				}
			} else {
				prListView.onMoreComplete(false);
				// Undoes the increment made in onMore, so the next attempt asks for the same page
				// again.
				pageNum--;
				CustomToast.showToast(mContext, queryOutLineActiveJoinMemberListInfo.getMessage());
			}
			prListView.onRefreshComplete();
			break;
		case REPORT_ACTIVE_OK: // 报名活动
			// After a successful join, the list is reloaded from page 1 so that the new relation
			// and the user's own row come back from the server; the button is then hidden.
			if ("0".endsWith(joinOutlineActiveRequestInfo.requestResult())) {
				CustomToast.showToast(mContext, joinOutlineActiveRequestInfo.getMessage());
				pageNum = 1;
				itemAdapter.clear();
				getActiveDetail();
				button.setVisibility(View.GONE);
			} else {
				CustomToast.showToast(mContext, joinOutlineActiveRequestInfo.getMessage());
			}
			break;
		case SHARE_OK: // 获取分享地址
			if ("0".equals(getShareUrl.requestResult())) {
				
			
				Log.i("WHG", "-------Acty返回分享地址-------"+getShareUrl.getUrl());
				// One Weibo ShareParams object carries the title, text, image and URL to all three
				// SDK platforms; only the image data, share type and text differ per case below.
				SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
				sp.setTitle("掌缘婚恋");
				sp.setText("你还单着吗?我已经加入掌缘开始邂逅另一半了，一起来吧!");
				sp.setImageUrl("http://203.0.113.10/client/image/logo6.png");
				sp.setUrl(getShareUrl.getUrl());
			    Bitmap bmp =BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
				switch (Share_type) {
				// Weibo receives the URL inside the text as well as through setUrl.
				case 0: // 微博
					sp.setImageData(bmp);
					sp.setText("你还单着吗?我已经加入掌缘开始邂逅另一半了，一起来吧!"+getShareUrl.getUrl());
					share_type(ShareSDK.getPlatform(SinaWeibo.NAME), sp);
					
					break;
				case 1: // 微信
					sp.setImageData(bmp);
					sp.setShareType(4);
					share_type(ShareSDK.getPlatform(Wechat.NAME), sp);
					break;
				case 2: // 朋友圈
					sp.setImageData(bmp);
					sp.setShareType(4);
					share_type(ShareSDK.getPlatform(WechatMoments.NAME), sp);
					break;
				// SMS bypasses the SDK and opens the messaging app with the URL appended to the
				// body, so the share dialog stays open on this path.
				case 3: // 短信分享
					Uri smsToUri = Uri.parse("smsto:");
					Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
					sendIntent.putExtra("sms_body", "你还单着吗?我已经加入掌缘开始邂逅另一半了，一起来吧!" + getShareUrl.getUrl()
					.toString());
					sendIntent.setType("vnd.android-dir/mms-sms");
					startActivity(sendIntent);
					break;
				}
			} else {
				CustomToast.showToast(mContext, "分享请求失败");
			}

		default:
			break;
		}
	}

	/**
	 * Attaches a result listener and starts the share; each of the three callbacks closes the
	 * share menu, and an error message depends on whether the platform's client app is installed.
	 */
	private void share_type(Platform plat, SinaWeibo.ShareParams sp) {
		Log.i("WHG","----进入分享---");
		
		plat.setPlatformActionListener(new PlatformActionListener() {
			
			@Override
			public void onError(Platform platform, int arg1, Throwable arg2) {
				if (platform.isClientValid()) {
				CustomToast.showToast(mContext, "分享失败");
				}
				else {
					CustomToast.showToast(mContext, "您尚未安装分享平台的客户端");
				}
				shareDialog.dismiss();
			}
			
			@Override
			public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
				CustomToast.showToast(mContext, "分享成功");
				shareDialog.dismiss();
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				shareDialog.dismiss();
			}
		});
		plat.share(sp);
	}

	/**
	 * 绑定活动数据
	 */
	private void evaluateViews(ActiveItem activeItem) {
		if (!TextUtils.isEmpty(activeItem.getActiveName())) {
			activeTitleTV.setText(activeItem.getActiveName());
		} else {
			activeTitleTV.setText("");
		}
		if (!TextUtils.isEmpty(activeItem.getPlace())) {
			datePlaceTV.setText(activeItem.getPlace());
		} else {
			datePlaceTV.setText("");
		}
		if (!TextUtils.isEmpty(activeItem.getOrganizer())) {
			companyNameTV.setText(activeItem.getOrganizer());
		} else {
			companyNameTV.setText("");
		}
		if (!TextUtils.isEmpty(activeItem.getActiveEndTime())) {
			// 判断活动时间是否已过
			String endTime = activeItem.getActiveEndTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date date = null;
			try {
				// A parse failure leaves date null, which the else branch below treats the same as
				// an ended activity.
				date = sdf.parse(endTime);
			} catch (ParseException e) {

				e.printStackTrace();
			}
			if (date != null) {
				// Once ended, a signed-up user gets an evaluate button and anyone else loses the
				// button entirely.
				if (date.getTime() < nowDate.getTime()) {
					isClose = true;
					button.setBackgroundResource(R.drawable.red_circle);
					button.setTextColor(Color.parseColor("#ffffff"));
					if (isReprot) {
						button.setText("评价\n活动");
					} else {
						button.setVisibility(View.GONE);
					}
					isCloseTV.setText("活动已结束");
					isCloseTV.setTextColor(Color.parseColor("#aaaaaa"));
				} else {
					isClose = false;
					isCloseTV.setText(Util.getCloseTime(date) + "关闭");
					isCloseTV.setTextColor(Color.parseColor("#666666"));
				}
			} else {
				isClose = true;
				button.setBackgroundResource(R.drawable.red_circle);
				button.setTextColor(Color.parseColor("#ffffff"));
				if (isReprot) {
					button.setText("评价\n活动");
				} else {
					button.setVisibility(View.GONE);
				}
				isCloseTV.setText("活动已结束");
				isCloseTV.setTextColor(Color.parseColor("#aaaaaa"));
			}
		}

		if (!TextUtils.isEmpty(activeItem.getPicUrl())) {
			BaseInfo.syncImageLoader.loadImageOnSrc(Util.getUrl(activeItem.getPicUrl()), activeIV, R.drawable.acty_show);
		}

		if (!TextUtils.isEmpty(activeItem.getActiveType())) {
			// 活动类型
			if (!TextUtils.isEmpty(activeItem.getActiveType())) {
				// Activity types are the strings "1" to "n", mapped to ConstString.activeType[i -
				// 1]; for example, type "2" shows activeType[1], and a type outside that range
				// leaves the text unchanged.
				for (int i = 1; i < ConstString.activeType.length + 1; i++) {
					String index = i + "";
					if (index.equals(activeItem.getActiveType())) {
						dateTypeTV.setText(ConstString.activeType[i - 1]);
					}
				}
			}
		} else {
			dateTypeTV.setText("");
		}
		femaleNum.setText(activeItem.getWomanCount() + "");
		maleNum.setText(activeItem.getManCount() + "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_active_detail);
		// The activity item is required: every later request and click reads its id.
		activeItem = (ActiveItem) getIntent().getSerializableExtra("activeItem");
		// GetShareUrl is built once here and reused by every share click.
		getShareUrl = new GetShareUrl(this);
		findViews();
		getActiveDetail();
	}

	private void findViews() {
		// Placeholder view with an empty-list message.
		includeView = findViewById(R.id.aad_include_space);
		textView = (TextView) includeView.findViewById(R.id.isv_tv_text);
		textView.setText("该活动还没有人报名");
		titleBar = (TitleBar) findViewById(R.id.aad_titlebar);
		titleBar.setTitleText("活动详情");
		titleBar.back.setOnClickListener(this);
		titleBar.additon.setBackgroundResource(R.drawable.acty_share);
		titleBar.additon.setVisibility(View.VISIBLE);
		titleBar.additon.setOnClickListener(this);

		isRecommandIV = (ImageView) findViewById(R.id.aad_iv_recommand);
		activeIV = (ImageView) findViewById(R.id.aad_iv_head);
		button = (Button) findViewById(R.id.aad_btn_evaluat);
		activeTitleTV = (TextView) findViewById(R.id.aad_tv_active_title);
		companyNameTV = (TextView) findViewById(R.id.aad_tv_company_name);
		datePlaceTV = (TextView) findViewById(R.id.aad_tv_date_location);
		isCloseTV = (TextView) findViewById(R.id.aad_tv_date_time);
		dateTypeTV = (TextView) findViewById(R.id.aad_tv_date_type);
		femaleNum = (TextView) findViewById(R.id.aad_tv_female);
		maleNum = (TextView) findViewById(R.id.aad_tv_male);
		moreArrowIV = (ImageView) findViewById(R.id.aad_iv_more);
		mJson = HttpApi.getInstance();
		prListView = (PullToRefreshListView) findViewById(R.id.add_lv_active_member);
		// Enables the list's footer row used for loading more.
		prListView.setShowFootView(true);
		itemAdapter = new ItemAdapter(mContext);
		prListView.setAdapter(itemAdapter);
		prListView.setOnItemClickListener(this);
		itemAdapter.setOnViewClickListener(this);
		// Pull-to-refresh starts again from page 1 with a cleared adapter; without a network it
		// only ends the refresh animation.
		prListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 有网络时从第一页重新加载
				if (Util.hasNet(mContext, false)) {
					pageNum = 1;
					itemAdapter.clear();
					getActiveDetail();
				} else {
					prListView.onRefreshComplete();
					CustomToast.showToast(mContext, "请检查网络");
				}
			}
		});

		prListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				// Without a network the page number is left alone, and the footer stays enabled so
				// the user can retry.
				if (Util.hasNet(mContext, false)) {
					pageNum += 1;
					getActiveDetail();
				} else {
					prListView.onMoreComplete(true);
				}
			}
		});



		// The top area, the more arrow and the action button all route to onClick below.
		findViewById(R.id.aad_rl_top).setOnClickListener(this);
		moreArrowIV.setOnClickListener(this);
		button.setOnClickListener(this);
	}

	/**
	 * 初始化数据和展示
	 * 
	 * @param isReprot
	 */
	private void initViews(boolean isReprot) {
		BaseInfo.isReport = isReprot;
		if (!isReprot) { // 没有报名
			button.setBackgroundResource(R.drawable.red_circle);
			button.setTextColor(Color.parseColor("#ffffff"));
			button.setText("报名\n活动");
		}
		evaluateViews(activeItem);
		if ("1".equals(activeItem.getIsRecommend())) {
			isRecommandIV.setVisibility(View.VISIBLE);
		} else {
			isRecommandIV.setVisibility(View.GONE);
		}
	}
	/**
	 * 获取活动详情的数据,及报名该活动的用户
	 */
	private void getActiveDetail() {
		// Sends the current page number and size with the activity id; the reply returns as
		// GET_ACTIVE_DETAIL_OK.
		queryOutLineActiveJoinMemberListInfo.setParams(rowsPerPage, pageNum);
		queryOutLineActiveJoinMemberListInfo.setOutlineActiveId(activeItem.getId());
		mJson.doActionWithMsg(queryOutLineActiveJoinMemberListInfo, mHandler, GET_ACTIVE_DETAIL_OK);
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first, and the ids below are handled after it.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.aad_rl_top:
			Intent intent = new Intent(mContext, CheckMoreActiveDetailActy.class);
			intent.putExtra("activeId", activeItem.getId());
			startActivity(intent);
			break;
		case R.id.aad_btn_evaluat:
			// Signed up and ended opens the evaluation screen; signed up and still open sends the
			// join request again, the same as the not-signed-up case.
			if (isReprot) {
				if (isClose) {
					Intent evaluateIntent = new Intent(mContext, EvaluateActiveActy.class);
					evaluateIntent.putExtra("activeId", activeItem.getId());
					startActivity(evaluateIntent);
				} else {
					ProgressDialogUtil.startProgressBar(mContext, "正在请求，请稍后哒~");
					joinOutlineActiveRequestInfo.setOutlineActiveId(activeItem.getId());
					HttpApi.getInstance().doActionWithMsg(joinOutlineActiveRequestInfo, mHandler, REPORT_ACTIVE_OK);
				}

			} else {// 开始调用报名接口
				if (isClose) {
					CustomToast.showToast(mContext, "活动已结束~");
				} else {
					ProgressDialogUtil.startProgressBar(mContext, "正在请求，请稍后哒~");
					joinOutlineActiveRequestInfo.setOutlineActiveId(activeItem.getId());
					HttpApi.getInstance().doActionWithMsg(joinOutlineActiveRequestInfo, mHandler, REPORT_ACTIVE_OK);

				}
			}
			break;
		case R.id.tb_ibtn_back:
			finish();
			break;
		// The four share rows pass indexes 0 to 3, which must match the Share_type cases in
		// handleMessaged.
		case R.id.share_rl_weibo: // 微博分享
			getShareUrl(0, tag);
			break;
		case R.id.share_rl_wechat: // 微信分享
			getShareUrl(1, tag);
			break;
		case R.id.share_rl_wechatmoments: // 朋友圈分享
			getShareUrl(2, tag);
			Log.i("WHG", "点击微信朋友圈分享");
			break;
		case R.id.share_rl_sms: // 短信分享
			Log.i("WHG", "点击短信分享");
			getShareUrl(3, tag);
			break;
		case R.id.share_btn_cancel: // 取消
			shareDialog.dismiss();
			break;
		case R.id.tb_ibtn_addition: // 分享事件
			showShare();
			break;
		default:
			break;
		}
	}

	/**
	 * Shows a message with a single confirm button whose handler does nothing, so the press only
	 * closes the dialog.
	 */
	private void alertdialog(String message) {
		new AlertDialog.Builder(mContext).setMessage(message).setNegativeButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}).show();
	}

	// 传入活动的id，获取分享地址
	private void getShareUrl(int tag, boolean useTag) {
		// Stored for handleMessaged, which reads it when the SHARE_OK reply arrives.
		Share_type = tag;
		getShareUrl.setPrams(activeItem.getId(), useTag);
		HttpApi.getInstance().doActionWithMsg(getShareUrl, mHandler, SHARE_OK);
	}

	/**
	 * 分享弹出框
	 */
	private void showShare() {
		// The menu view is inflated again whenever the dialog is missing or hidden, and every
		// row's clicks go to this activity's onClick. It is anchored to the title bar's share
		// button and shown at the bottom center.
		if (shareDialog == null || !shareDialog.isShowing()) {
			shareview = getLayoutInflater().inflate(R.layout.dlg_share_action_old, null);
			RelativeLayout share_rl_weibo = (RelativeLayout) shareview.findViewById(R.id.share_rl_weibo);
			RelativeLayout share_rl_wechat = (RelativeLayout) shareview.findViewById(R.id.share_rl_wechat);
			RelativeLayout share_rl_wechatmoments = (RelativeLayout) shareview.findViewById(R.id.share_rl_wechatmoments);
			RelativeLayout share_rl_sms = (RelativeLayout) shareview.findViewById(R.id.share_rl_sms);
			Button share_btn_cancel = (Button) shareview.findViewById(R.id.share_btn_cancel);

			share_rl_weibo.setOnClickListener(this);
			share_rl_wechat.setOnClickListener(this);
			share_rl_wechatmoments.setOnClickListener(this);
			share_rl_sms.setOnClickListener(this);
			share_btn_cancel.setOnClickListener(this);

			shareDialog = new com.lanlatra.matchmake.view.BottomDialog(shareview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			shareDialog.setOutsideTouchable(true);
			shareDialog.setBackgroundDrawable(null);
			shareDialog.setAnimationStyle(R.style.popup_in_out);
		}
		shareDialog.showAtLocation(titleBar.additon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * listview中item的点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (isReprot) {
			// List positions here are one ahead of adapter positions, so position - 1 fetches the
			// tapped member.
			GroupMemberItem groupMemberItem = (GroupMemberItem) itemAdapter.getItem(position - 1);
			// 如果点击的会员就是自己本人，则跳入个人信息页
			if (groupMemberItem.getMemberId().equals(BaseInfo.mPersonalInfo.getId())) {
				Intent myInfoIntent = new Intent(mContext, MainActy.class);
				myInfoIntent.putExtra("id", "2");
				startActivity(myInfoIntent);
			} else {
				Intent memberDetailIntent = new Intent(mContext, LotLuckWantedDetailActy.class);
				memberDetailIntent.putExtra("id", groupMemberItem.getMemberId());
				memberDetailIntent.putExtra("isFocous", "false");
				startActivity(memberDetailIntent);
			}
		} else {
			// Before sign-up, a dialog offers to join; its confirm button sends the same join
			// request as the main button, and only the cancel button closes it.
			final MyDialog customDialog = Util.getDialog(mContext, "", "你需要报名活动，才能查看哦~", "报名活动", "知道了");
			customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ProgressDialogUtil.startProgressBar(mContext, "正在请求，请稍后哒~");
					joinOutlineActiveRequestInfo.setOutlineActiveId(activeItem.getId());
					HttpApi.getInstance().doActionWithMsg(joinOutlineActiveRequestInfo, mHandler, REPORT_ACTIVE_OK);
				}
			});
			customDialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					customDialog.dismiss();
				}
			});
			customDialog.show();
		}
	}

	@Override
	public void onViewClick(View view, int position) {
		// The adapter supplies the position directly, so no offset is applied; a null item makes
		// the tap do nothing.
		GroupMemberItem groupMemberItem = (GroupMemberItem) itemAdapter.getItem(position);
		if (groupMemberItem != null) {
			switch (view.getId()) {
			case R.id.im_iv_head: // 点击其中一个报名的会员
				// Routes the same way as onItemClick: your own row opens MainActy with id "2",
				// other members open their detail page, and users who have not signed up are
				// offered the join dialog.
				if (isReprot) {
					// 如果点击的会员就是自己本人，则跳入个人信息页
					if (groupMemberItem.getMemberId().equals(BaseInfo.mPersonalInfo.getId())) {
						Intent myInfoIntent = new Intent(mContext, MainActy.class);
						myInfoIntent.putExtra("id", "2");
						startActivity(myInfoIntent);
					} else {
						Intent memberDetailIntent = new Intent(mContext, LotLuckWantedDetailActy.class);
						memberDetailIntent.putExtra("id", groupMemberItem.getMemberId());
						memberDetailIntent.putExtra("isFocous", "false");
						startActivity(memberDetailIntent);
					}
				} else {
					final MyDialog customDialog = Util.getDialog(mContext, "", "你需要报名活动，才能查看哦~", "报名活动", "知道了");
					customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ProgressDialogUtil.startProgressBar(mContext, "正在请求，请稍后哒~");
							joinOutlineActiveRequestInfo.setOutlineActiveId(activeItem.getId());
							HttpApi.getInstance().doActionWithMsg(joinOutlineActiveRequestInfo, mHandler, REPORT_ACTIVE_OK);
						}
					});
					customDialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
						}
					});
					customDialog.show();
				}
				break;
			default:
				break;
			}
		}
	}
	
}

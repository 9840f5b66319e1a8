/*
 * Shows one matchmaker-posted single's resource: a square image pager, profile lines, a
 * description and the card of the matchmaker who posted it. initView reads the resource id from
 * the intent and calls requestHnDetails, which fills the views and decides from the poster's user
 * id which buttons to show. The poster can edit or delete the resource; other users can tip the
 * poster or open a chat. Tipping runs in order: RewardDialog asks for an amount, createHnOrder
 * creates an order, the dialog picks a channel, createHnOrderPay gets a charge for Pingpp, and
 * onActivityResult handles the payment result.
 */
package com.lanlatra.matchmake.hn;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingplusplus.android.Pingpp;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.CreateUserRewardChargeRequest;
import com.lanlatra.matchmake.common.bean.hn.DeleteMatchmakerResourceRequest;
import com.lanlatra.matchmake.common.bean.hn.HnResourceResponse;
import com.lanlatra.matchmake.common.bean.hn.RecommendHnResponse;
import com.lanlatra.matchmake.common.bean.hn.RewardOrderPaySuccessRequest;
import com.lanlatra.matchmake.common.bean.hn.SubmitUserRewardOrderRequest;
import com.lanlatra.matchmake.common.bean.hn.SubmitUserRewardOrderResponse;
import com.lanlatra.matchmake.common.bean.hn.matchmaker.GetPublicMatchmakerResourceRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerAccountDetailResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.pay.CreateChargeResponse;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.DelDialog;
import com.lanlatra.matchmake.common.view.RewardDialog;
import com.lanlatra.matchmake.common.view.RewardSuccessDialog;
import com.lanlatra.matchmake.common.widget.StatusEditTextCompact;
import com.lanlatra.matchmake.hn.shop.HnAddCustomActivity;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.message.KeFuMsgHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HnResourceActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {
	/**
	 * Intent extra key for the resource id. lunchToHnResourceAcitivty writes it and initView reads
	 * it.
	 */
	public static final String RES_ID = "RES_ID";
	/**
	 * Pager pages in display order, with the portrait first. initImageLs fills the list, and
	 * ViewPageAdapter reads it directly for its count and its views.
	 */
	private List<View> imagesLs = new ArrayList<View>();
	private CustomItem mCustomItem;
	@BindView(R.id.name_tv)
	TextView name_tv;
	@BindView(R.id.resource_one_tv)
	TextView resource_one_tv;
	@BindView(R.id.resource_tow_tv)
	TextView resource_tow_tv;
	@BindView(R.id.hn_resource_describe_tv)
	TextView hn_resource_describe_tv;
	@BindView(R.id.img_tv)
	TextView img_tv;
	@BindView(R.id.company_tv)
	TextView company_tv;
	@BindView(R.id.hn_name_tv)
	TextView hn_name_tv;
	@BindView(R.id.hn_describe_tv)
	TextView hn_describe_tv;
	@BindView(R.id.bundle_vp)
	ViewPager bundle_vp;
	@BindView(R.id.bundle_rl)
	RelativeLayout bundle_rl;
	@BindView(R.id.tool_rl)
	RelativeLayout tool_rl;
	private ViewPageAdapter mViewPageAdapter;
	/**
	 * Starts false and becomes true only when the loaded resource's poster id equals the logged-in
	 * user's id.
	 */
	private boolean mIsSelf = false;
	private RewardDialog mRewardDialog;
	private Dialog mClearCacheDialog;
	/**
	 * Order id from the last successful createHnOrder. payCharge and the payment retry in
	 * onActivityResult read it.
	 */
	private String mCurrentOrderId;
	/**
	 * Payment channel from the last createHnOrderPay, kept so the retry dialog can ask for a
	 * charge on the same channel.
	 */
	private String mCurrentType;
	private DelDialog mDelDialog;

	@Override
	public void initView() {
		setContentView(R.layout.activity_hn_resource);
		ButterKnife.bind(this);
		// Makes the image header square at full screen width. For example, a 1080 px wide screen
		// gives a 1080 x 1080 header.
		bundle_rl.getLayoutParams().width = CommonUtils
				.getScreenWidth(HnResourceActivity.this);
		bundle_rl.getLayoutParams().height = bundle_rl.getLayoutParams().width;

		RelativeLayout.LayoutParams lpTool = (RelativeLayout.LayoutParams) tool_rl.getLayoutParams();
		// With the status bar hidden, the content draws under it, so the toolbar is pushed down by
		// the status bar height plus 10dp. Otherwise the toolbar gets only the 10dp margin.
		if (CommonUtils.isStatusBarHide()) {
			StatusEditTextCompact.assistActivity(findViewById(android.R.id.content));
			CommonUtils.setWhiteStatusBarTxtIgnoreHn(this);
			lpTool.setMargins(0,	(int) (CommonUtils.getStatusBarHeight(this) + CommonUtils.dip2px(this, 10)), 0, 0);
		}else{
			lpTool.setMargins(0, (int)CommonUtils.dip2px(this, 10), 0, 0);
		}
		// mResId must be set before the detail request here and any later delete, because both
		// send it as the resource id.
		mResId = getIntent().getStringExtra(RES_ID);
		initDelDialog();
		requestHnDetails();
	}

	/**
	 * Builds the delete confirmation that more_iv opens. Confirming shows a progress bar, and both
	 * callbacks of delMatchmakerResource stop it again.
	 */
	private void initDelDialog() {
		mDelDialog = new DelDialog(HnResourceActivity.this,
				new DelDialog.OnDeleteListener() {

					@Override
					public void onDelete() {
						ProgressDialogHelper.getInstance(
								HnResourceActivity.this).startProgressBar(
								HnResourceActivity.this, null);
						delMatchmakerResource();
					}
				});
	}

	private DeleteMatchmakerResourceRequest mDeleteMatchmakerResourceRequest;

	/**
	 * Reuses one request object across calls and refreshes the token and id on each call. The
	 * response is read only for success and the user's new resource count.
	 */
	private void delMatchmakerResource() {
		if (mDeleteMatchmakerResourceRequest == null) {
			mDeleteMatchmakerResourceRequest = new DeleteMatchmakerResourceRequest();
		}
		mDeleteMatchmakerResourceRequest.setUserToken(BaseInfo.getInstance()
				.getUserToken());
		mDeleteMatchmakerResourceRequest.setId(mResId);
		// Runs the network call on the io scheduler and delivers results on the main thread, so
		// the callbacks can touch views and dialogs. Each request in this class passes its own tag
		// string built from the class name.
		OkHttpHelper
				.instance(HnResourceActivity.this)
				.createObservable(mDeleteMatchmakerResourceRequest,
						GetPublicMatchmakerAccountDetailResponse.class,
						getClass().getSimpleName() + "DelHnResource")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<GetPublicMatchmakerAccountDetailResponse>() {
					@Override
					public void call(
							GetPublicMatchmakerAccountDetailResponse result) {
						ProgressDialogHelper.getInstance(
								HnResourceActivity.this).stopProgressBar();
						if (result.isResultOk()) {
							// On success, writes the server's new resource count into the cached
							// user info. It then finishes with RESULT_OK for the activity that
							// started this one with request code 289.
							UserInfoItem userInfoItem = BaseInfo.getInstance()
									.getmUserInfo();
							userInfoItem.setPublicMatchmakerResourceSize(result
									.getResourceSize());
							BaseInfo.getInstance().setmUserInfo(userInfoItem);
							HnResourceActivity.this.setResult(RESULT_OK);
							HnResourceActivity.this.finish();
						} else {
							CustomToast
									.showToast(HnResourceActivity.this, "删除单身资源失败");
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable t) {
						ProgressDialogHelper.getInstance(
        						HnResourceActivity.this).stopProgressBar();
						CustomToast.showToast(HnResourceActivity.this, "删除单身资源失败");
					}
				});
	}

	private String mResId;
	private GetPublicMatchmakerResourceRequest mGetPublicMatchmakerResourceRequest;
	private RecommendHnResponse.RecommondHnBean mHnBean;

	/**
	 * Loads the resource by mResId and binds every view. The pager and the poster card are set up
	 * only when the server reports success; otherwise only its prompt message is shown.
	 */
	private void requestHnDetails() {
		if (mGetPublicMatchmakerResourceRequest == null) {
			mGetPublicMatchmakerResourceRequest = new GetPublicMatchmakerResourceRequest();
		}
		mGetPublicMatchmakerResourceRequest.setUserToken(BaseInfo.getInstance()
				.getUserToken());
		mGetPublicMatchmakerResourceRequest.setId(mResId);

		OkHttpHelper
				.instance(HnResourceActivity.this)
				.createObservable(mGetPublicMatchmakerResourceRequest,
						HnResourceResponse.class,
						getClass().getSimpleName() + "HnResourceActivity")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<HnResourceResponse>() {
					@Override
					public void call(HnResourceResponse result) {
						if (result.isResultOk()) {
							mCustomItem = result.getResource();
							name_tv.setText(mCustomItem.getRealName());
							String sex = mCustomItem.getSex();
							// Sex "1" puts the male icon to the right of the name and "2" the
							// female icon. Any other value leaves the name without an icon. The
							// bounds must be set because setCompoundDrawables draws nothing
							// without them.
							if (sex.equals("1")) {
								Drawable drawable = getResources()
										.getDrawable(R.mipmap.n6_male);
								drawable.setBounds(0, 0,
										drawable.getMinimumWidth(),
										drawable.getMinimumHeight());
								name_tv.setCompoundDrawables(null, null,
										drawable, null);
								name_tv.setPadding(0, 0, 5, 0);
							} else if (sex.equals("2")) {
								Drawable drawable = getResources()
										.getDrawable(R.mipmap.n6_female);
								drawable.setBounds(0, 0,
										drawable.getMinimumWidth(),
										drawable.getMinimumHeight());
								name_tv.setCompoundDrawables(null, null,
										drawable, null);
								name_tv.setPadding(0, 0, 5, 0);
							}
							company_tv.setText(mCustomItem.getCompanyName());

							// Each present field is appended with a leading "·", and replaceFirst
							// then removes the first one. For example, with only height "170" set,
							// "·170cm" becomes "170cm". With no fields set, the line is empty.
							StringBuilder sb = new StringBuilder();
							if (!TextUtils.isEmpty(mCustomItem.getCityCode())) {
								sb.append("·");
								sb.append(CommonUtils.getDisplayCityLocation(
										mCustomItem.getCityCode(),
										mCustomItem.getProvinceCode()));
							}
							if (!TextUtils.isEmpty(mCustomItem.getAge())) {
								sb.append("·");
								sb.append(mCustomItem.getAge() + "岁");
							}
							if (!TextUtils.isEmpty(mCustomItem.getHeight())) {
								sb.append("·");
								sb.append(mCustomItem.getHeight() + "cm");
							}
							if (!TextUtils.isEmpty(mCustomItem
									.getConstellation())) {
								sb.append("·");
								sb.append(ChooseBaseInfoUtil.getStr(
										mCustomItem.getConstellation(),
										"constellation"));
							}
							resource_one_tv.setText(sb.toString()
									.replaceFirst("·", ""));

							// Second summary line, built the same way from education and company
							// type. Both codes are turned into display text by
							// ChooseBaseInfoUtil.getStr.
							sb = new StringBuilder();
							if (!TextUtils.isEmpty(mCustomItem.getEdu())) {
								sb.append("·");
								sb.append(ChooseBaseInfoUtil.getStr(
										mCustomItem.getEdu(), "edu"));
							}
							if (!TextUtils.isEmpty(mCustomItem
									.getCompanyType())) {
								sb.append("·");
								sb.append(ChooseBaseInfoUtil.getStr(
										mCustomItem.getCompanyType(),
										"companyType"));
							}
							resource_tow_tv.setText(sb.toString().replaceFirst(
									"·", ""));

							if (!TextUtils.isEmpty(mCustomItem.getDescription())) {
								hn_resource_describe_tv.setText(mCustomItem
										.getDescription());
							} else {
								hn_resource_describe_tv.setText("暂无介绍");
							}

							// The page list must be filled before the adapter is attached, because
							// getCount and instantiateItem read imagesLs.
							initImageLs(mCustomItem.getPics());
							mViewPageAdapter = new ViewPageAdapter();
							bundle_vp.setAdapter(mViewPageAdapter);
							bundle_vp.setOnPageChangeListener(HnResourceActivity.this);
							bundle_vp.setCurrentItem(0);

							// The poster card and the self check depend on this bean. When it is
							// null, the buttons keep their layout visibility and the card keeps
							// its layout text.
							mHnBean = mCustomItem.getPublicMatchmakerUserInfo();
							if (mHnBean != null) {
								// 判断是不是自己
								if (!TextUtils.isEmpty(mHnBean.getUserId())) {
									if (BaseInfo.getInstance().getmUserInfo()
											.getUserId()
											.equals(mHnBean.getUserId())) {
										mIsSelf = true;
									}
								}

								// The poster sees edit and more (delete) but no tip or contact
								// buttons. Everyone else sees the reverse.
								if (mIsSelf) {
									findViewById(R.id.rewarding_tv)
											.setVisibility(View.GONE);
									findViewById(R.id.contact_hn_tv)
											.setVisibility(View.GONE);
								} else {
									findViewById(R.id.edit_iv).setVisibility(
											View.GONE);
									findViewById(R.id.more_iv).setVisibility(
											View.GONE);
								}

								if (!TextUtils.isEmpty(mHnBean.getPortraitUrl())) {
									ImageView dynamic_icon = (ImageView) findViewById(R.id.dynamic_icon);
									// Asks for a circular image sized to the icon's layout width,
									// with the default head image as placeholder.
									int width = dynamic_icon
											.getLayoutParams().width;
									CommonUtils.displayImage(
											WebAddressAdapter
													.toCirclePicUrl(
															mHnBean.getPortraitUrl(),
															width), dynamic_icon,
											R.mipmap.head);
								}

								if (!TextUtils
										.isEmpty(mHnBean.getRealName())) {
									hn_name_tv.setText(mHnBean
											.getRealName());
								}
								if (!TextUtils.isEmpty(mHnBean
										.getSignature())) {
									hn_describe_tv
											.setText(mHnBean
													.getSignature());
								} else {
									hn_describe_tv.setText("暂无个性签名");
								}

							}
						} else {
							CustomToast.showToast(HnResourceActivity.this, result.getMessageToPrompt());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable t) {
						CustomToast.showToast(HnResourceActivity.this, "网络异常，请稍后重试");
					}
				});
	}

	@Override
	public void bindView() {
	}

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	/**
	 * The portrait is always the first page, followed by the comma-separated extra pictures, and
	 * the counter shows the total. For example, portrait "a" with urls "b,c" gives "a,b,c", so 3
	 * pages and "3". Empty urls give the portrait alone and "1".
	 */
	private void initImageLs(String urls) {
		if (TextUtils.isEmpty(urls)) {
			imagesLs.add(getImage(mCustomItem.getPortraitUrl()));
			img_tv.setText("1");
		} else {
			String[] pic = (mCustomItem.getPortraitUrl() + "," + urls)
					.split(",");
			img_tv.setText(pic.length + "");
			for (String url : pic) {
				imagesLs.add(getImage(url));
			}

		}
	}

	/**
	 * Builds one page that fills the pager and crops to centre. The image loads asynchronously
	 * through ImageLoader from the full URL made by WebAddressAdapter.toPicUrl.
	 */
	private ImageView getImage(String url) {
		ImageView image = new ImageView(HnResourceActivity.this);
		image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		String picUrl = WebAddressAdapter.toPicUrl(url);
		ImageLoader.getInstance().displayImage(picUrl, image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return image;
	}

	/**
	 * Uses the prebuilt views in imagesLs as the page keys, so isViewFromObject is a plain
	 * identity check.
	 */
	private class ViewPageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imagesLs.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup view, int position, Object object) {// 销毁Item
			// The bounds check skips removal when the position is past the list.
			if (position < imagesLs.size())
				view.removeView(imagesLs.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			// Tells the pager that existing pages never move, so a data change does not rebuild
			// them.
			return POSITION_UNCHANGED;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A View can have only one parent, and addView throws if it already has one. So a page
			// still attached elsewhere is detached before it is added here.
			ViewGroup parent = (ViewGroup) imagesLs.get(position).getParent();
			if (parent != null) {
				parent.removeView(imagesLs.get(position));
			}
			container.addView(imagesLs.get(position));
			return imagesLs.get(position);
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@OnClick(R.id.close_rl)
	public void closePage() {
		finish();
		overridePendingTransition(0, R.anim.scaled_out);
	}

	@OnClick(R.id.edit_iv)
	public void editPage() {
		// Hands the loaded item to the editor, so this only works after requestHnDetails has
		// succeeded.
		Intent intent = new Intent(HnResourceActivity.this,
				HnAddCustomActivity.class);
		intent.putExtra(HnAddCustomActivity.INTNETN_CUSTONITEM, mCustomItem);
		startActivity(intent);
	}

	@OnClick(R.id.more_iv)
	public void morePage() {
		mDelDialog.show();
	}

	@OnClick(R.id.rewarding_tv)
	public void rewarding() {

		if (mRewardDialog == null) {
			mRewardDialog = new RewardDialog(this);
		}
		mRewardDialog.setCanceledOnTouchOutside(false);
		mRewardDialog.setmRewardClickListener(new RewardDialog.RewardClickListener() {

			@Override
			public void reuquestUserRewardOrder(String remark, String statr) {
				// statr is the amount chosen in the dialog and is sent as the order amount.
				createHnOrder(remark, statr);
			}

			@Override
			public void payCharge(String type) {
				// Asks for a charge only when an order id exists. The dialog is closed either way.
				if (!TextUtils.isEmpty(mCurrentOrderId)) {
					ProgressDialogHelper.getInstance(HnResourceActivity.this)
							.startProgressBar(HnResourceActivity.this, null);
					createHnOrderPay(mCurrentOrderId, type);
				}
				mRewardDialog.cancel();
				mRewardDialog = null;
			}

			@Override
			public void cancleDialog() {
				mRewardDialog.cancel();
				mRewardDialog = null;
			}
		});
		mRewardDialog.show();
	}

	@OnClick(R.id.contact_hn_tv)
	public void contactHn() {
		if (!CheckStatusCommonUtil.isCompanyAuth(this)) {
			return;
		}
		if (null != mHnBean) {
			HnUserInfoItem hnUserInfoItem = new HnUserInfoItem();

			hnUserInfoItem.setUserId(mHnBean.getUserId());

			hnUserInfoItem.setHuanxinId(mHnBean.getHuanxinId());
			hnUserInfoItem.setPortraitUrl(mHnBean.getPortraitUrl());
			hnUserInfoItem.setNickname(mHnBean.getRealName());
			if (!KeFuMsgHelper.getInstance().isKeFu(hnUserInfoItem.getHuanxinId())
					&& !ChatPermissionHelper.isCanOrPrompt(HnResourceActivity.this)) {
				return;
			}
			Intent intent = new Intent(this, ChatActivity.class);
			// Marks the chat partner as a matchmaker and attaches this resource, both passed as
			// extras to ChatActivity.
			hnUserInfoItem.setIsMatchmaker("1");
			intent.putExtra("ex_info", hnUserInfoItem);
			intent.putExtra("intent_data_hn_res", mCustomItem);
			startActivity(intent);
		}
	}

	@OnClick(R.id.dynamic_icon)
	public void headClick() {
		if (null != mHnBean) {
			HnDetailActivity.lunchToHnDetailActivity(
					HnResourceActivity.this, mHnBean.getUserId());
		}
	}

	@OnClick(R.id.circle_rl)
	public void describeRlClick() {
		if (null != mHnBean) {
			HnDetailActivity.lunchToHnDetailActivity(
					HnResourceActivity.this, mHnBean.getUserId());
		}
	}

	private SubmitUserRewardOrderRequest mSubmitUserRewardOrderRequest;
	/**
	 * Always false here, so createHnOrder moves on to the channel step. When true, testPay reports
	 * the order as paid straight away, with no payment SDK.
	 */
	private boolean mIsTestPay = false;

	/**
	 * Creates a tip order for the poster. On success it stores the order id, which the channel
	 * callback reads, and switches the dialog to payment.
	 */
	private void createHnOrder(final String remark, final String statr) {
		if (mSubmitUserRewardOrderRequest == null) {
			mSubmitUserRewardOrderRequest = new SubmitUserRewardOrderRequest();
		}
		mSubmitUserRewardOrderRequest.setUserToken(BaseInfo.getInstance()
				.getUserToken());
		mSubmitUserRewardOrderRequest.setToUserId(mHnBean.getUserId());
		mSubmitUserRewardOrderRequest.setRemark(remark);
		mSubmitUserRewardOrderRequest.setAmount(statr);

		OkHttpHelper
				.instance(HnResourceActivity.this)
				.createObservable(mSubmitUserRewardOrderRequest,
						SubmitUserRewardOrderResponse.class,
						getClass().getSimpleName() + "getOrder")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<SubmitUserRewardOrderResponse>() {
					@Override
					public void call(SubmitUserRewardOrderResponse result) {
						if (result.isResultOk()) {
							mCurrentOrderId = result.getOrder().getOrderId();
							if (mIsTestPay) {
								testPay(mCurrentOrderId,statr);
							} else {
								mRewardDialog.showPay();
							}
						} else {
							CustomToast.showToast(HnResourceActivity.this, result.getMessageToPrompt());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable t) {
						CustomToast.showToast(HnResourceActivity.this, "网络异常，请稍后重试");
					}
				});

	}

	private CreateUserRewardChargeRequest mCreateUserRewardChargeRequest;

	/**
	 * Stores the order and channel first, so a failed payment can be retried with the same values.
	 * A successful response is serialized with Gson and passed to Pingpp, which returns its result
	 * through onActivityResult. A network error only stops the progress bar.
	 */
	private void createHnOrderPay(String orderId, String type) {
		mCurrentOrderId = orderId;
		mCurrentType = type;
		if (mCreateUserRewardChargeRequest == null) {
			mCreateUserRewardChargeRequest = new CreateUserRewardChargeRequest();
		}
		mCreateUserRewardChargeRequest.setUserToken(BaseInfo.getInstance()
				.getUserToken());
		mCreateUserRewardChargeRequest.setOrderId(orderId);
		mCreateUserRewardChargeRequest.setChannel(type);

		OkHttpHelper
				.instance(HnResourceActivity.this)
				.createObservable(mCreateUserRewardChargeRequest,
						CreateChargeResponse.class,
						getClass().getSimpleName() + "getPay")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<CreateChargeResponse>() {
					@Override
					public void call(CreateChargeResponse result) {
						ProgressDialogHelper.getInstance(
								HnResourceActivity.this).stopProgressBar();
						if (result.isResultOk()) {
							String chargeJson = new Gson().toJson(result
									.getCharge());
							Pingpp.createPayment(HnResourceActivity.this, chargeJson);
						} else {
							CustomToast.showToast(HnResourceActivity.this, result.getMessageToPrompt());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable t) {
						ProgressDialogHelper.getInstance(
								HnResourceActivity.this).stopProgressBar();
					}
				});
	}

	/**
	 * Sends a paid-order report for the given order and amount, then closes the tip dialog in both
	 * outcomes. It shows the success dialog only when the server accepts.
	 */
	private void testPay(String orderId, String amount) {
		RewardOrderPaySuccessRequest mRewardOrderPaySuccessRequest = new RewardOrderPaySuccessRequest();
		mRewardOrderPaySuccessRequest.setUserToken(BaseInfo.getInstance()
				.getUserToken());
		mRewardOrderPaySuccessRequest.setOrderId(orderId);
		mRewardOrderPaySuccessRequest.setAmount(amount);
		OkHttpHelper
				.instance(HnResourceActivity.this)
				.createObservable(mRewardOrderPaySuccessRequest,
						RequestReponse.class,
						getClass().getSimpleName() + "testPay")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<RequestReponse>() {
					@Override
					public void call(RequestReponse result) {
						mRewardDialog.cancel();
						mRewardDialog = null;
						if (result.isResultOk()) {
							RewardSuccessDialog successDialog = new RewardSuccessDialog(
									HnResourceActivity.this);
							successDialog.show();
						} else {
							CustomToast.showToast(HnResourceActivity.this, result.getMessageToPrompt());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable t) {
						mRewardDialog.cancel();
						mRewardDialog = null;
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops requests still in flight, so their callbacks do not reach a destroyed activity.
		OkHttpHelper.instance(HnResourceActivity.this).cancleAllRequest();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only Pingpp's request code and RESULT_OK. The pay_result string is mapped to a
		// status: "success" to 0, "invalid" to 1, "fail" to 2. Any other value leaves -1, which
		// shows nothing.
		if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
			if (resultCode == Activity.RESULT_OK) {
				ProgressDialogHelper.getInstance(this).stopProgressBar();
				String result = data.getExtras().getString("pay_result");
				String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
				String extraMsg = data.getExtras().getString("extra_msg");
				int status = -1;
				switch (result) {
				case "success":
					status = 0;
					break;
				case "fail":
					status = 2;
					break;
				case "invalid":
					status = 1;
					break;
				}
				switch (status) {
				case 0:
					RewardSuccessDialog dialog = new RewardSuccessDialog(
							HnResourceActivity.this);
					dialog.show();
					break;
				case 1:
					if (mRewardDialog != null) {
						mRewardDialog.cancel();
						mRewardDialog = null;
					}
					// The fixed message here replaces the extra_msg read from the result.
					extraMsg = "您还未安装微信，安装后才能使用";
					ConfirmDialogHelper builder = new ConfirmDialogHelper(
							HnResourceActivity.this);
					builder.setMessage(extraMsg).setCancelable(true)
							.setPositiveButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
					mClearCacheDialog = builder.create();
					if (!mClearCacheDialog.isShowing()) {
						mClearCacheDialog.show();
					}
					break;
				case 2:
					if (mRewardDialog != null) {
						mRewardDialog.cancel();
						mRewardDialog = null;
					}
					extraMsg = "支付失败，请重新支付";
					builder = new ConfirmDialogHelper(
							HnResourceActivity.this);
					builder.setMessage(extraMsg).setCancelable(true)
							.setPositiveButton("支付", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// Retries with the order and channel stored by the last
									// createHnOrderPay call.
									createHnOrderPay(mCurrentOrderId, mCurrentType);
								}
							})
							.setNegativeButton(R.string.cancel,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
					mClearCacheDialog = builder.create();
					if (!mClearCacheDialog.isShowing()) {
						mClearCacheDialog.show();
					}
					break;
				}
			}
		}
	}

	public static void lunchToHnResourceAcitivty(Activity acitivity,
			String resId) {
		Intent intent = new Intent(acitivity, HnResourceActivity.class);
		intent.putExtra(HnResourceActivity.RES_ID, resId);
		acitivity.startActivityForResult(intent, 289);
		acitivity.overridePendingTransition(R.anim.scaled_in, 0);
	}
}

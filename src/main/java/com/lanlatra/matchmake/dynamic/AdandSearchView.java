/*
 * Builds a header view that holds a search entry and a looping ViewPager banner of either
 * advertisement images or user cards. startOriginationAd turns a list into pages, adding a copy of
 * the last item in front and of the first at the end when there is more than one item.
 * onPageSelected then jumps from those copies back to the matching real page, and keeps the
 * indicator dots in step. A Timer posts through the supplied Handler every 5 seconds to advance
 * the page while isPause is false. setSpeed swaps in FixedSpeedScroller by reflection so every
 * page scroll takes a fixed time, and destory cancels the timer and drops the references.
 */
package com.lanlatra.matchmake.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Scroller;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.ActiveDetailActivity;
import com.lanlatra.matchmake.common.bean.children.ChildAccountInfo;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.message.search.SearchActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.renneza.util.UIUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own page change listener; startOriginationAd registers it on the pager each time it
 * builds pages.
 */
public class AdandSearchView implements ViewPager.OnPageChangeListener {
	private Context context;
	private View view;
	public ViewPager viewpager;
	/**
	 * Pages given to ViewPageAdapter, by pager index; with more than one item this is the item
	 * count plus two wrap copies.
	 */
	private ArrayList<View> images = new ArrayList<View>();
	public FrameLayout dynamic_ad_fl;
	private RadioGroup radiosgroup;
	private ArrayList<RadioButton> radios;
	private boolean isUrlImage;
	private Handler handler;
	/**
	 * Count of real items, so the trailing wrap page sits at index size + 1; an empty list leaves
	 * the previous value in place.
	 */
	private int size = 0;
	/**
	 * Delay in milliseconds before jumping from a wrap copy to its real page; the user-list
	 * starters set it to 0 so the jump is immediate.
	 */
	private int duariton = 1000;
	/**
	 * Gate read by the timer task; while true, automatic advancing stops but manual swiping still
	 * works.
	 */
	private boolean isPause = false;
	private ImageView no_bunner_iv;
	private View top_mask;

	/**
	 * Passed to WebAddressAdapter.toPicUrl when each ad image is built, so changes only affect
	 * images created afterwards.
	 */
	public int mAdWidth;// 轮循广告图片宽和高
	public int mAdHeight;

	public static final String KIMMA = "KIMMA";
	public static final String DYNAMIC = "DYNAMIC";
	public static final String ACTIVITY = "ACTIVITY";

	private clickItemListenser clickItemListenser;

	public interface clickItemListenser {
		public void clickItem(int position);
	}

	public clickItemListenser getClickItemListenser() {
		return clickItemListenser;
	}

	public void setClickItemListenser(clickItemListenser clickItemListenser) {
		this.clickItemListenser = clickItemListenser;
	}

	public View getView() {
		return view;
	}

	public void setViewInVisible() {
		viewpager.setVisibility(View.GONE);
		view.findViewById(R.id.dynamic_radios).setVisibility(View.GONE);
	}

	public void setViewVisible() {
		viewpager.setVisibility(View.VISIBLE);
		view.findViewById(R.id.dynamic_radios).setVisibility(View.VISIBLE);
	}

	public void setNewYear() {
		view.findViewById(R.id.adseach_line).setBackgroundResource(
				R.color.newyear);
	}

	/**
	 * The size is in dp and is scaled by screen density, e.g. 150 at density 2.0 gives a 300 px
	 * pager.
	 */
	public void changeViewPagerSize(int size) {
		FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) viewpager.getLayoutParams();
		lf.height = (int) (size * UIUtil.getDensity(context));
		viewpager.setLayoutParams(lf);
	}

	/**
	 * The size is already in pixels; it also sets mAdHeight, so ad images built later request that
	 * height.
	 */
	public void changeViewPagerSizeNew(int size) {
		FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) viewpager.getLayoutParams();
		LinearLayout.LayoutParams dynamic_ad_fl_lf = (LinearLayout.LayoutParams) dynamic_ad_fl
				.getLayoutParams();
		lf.height = size;
		dynamic_ad_fl_lf.height = size;
		mAdHeight = size;
		viewpager.setLayoutParams(lf);
		dynamic_ad_fl.setLayoutParams(dynamic_ad_fl_lf);

	}

	/**
	 * isAdd decides whether the search entry is shown; tapping it starts SearchActivity, which
	 * needs the context to be an Activity.
	 */
	public AdandSearchView(final Context context, Handler handler,
			boolean isAdd) {
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.searchandad, null);
		this.handler = handler;
		viewpager = (ViewPager) view.findViewById(R.id.dynamic_ad);
		radiosgroup = ((RadioGroup) view.findViewById(R.id.dynamic_radios));

		dynamic_ad_fl = (FrameLayout) view.findViewById(R.id.dynamic_ad_fl);
		no_bunner_iv = (ImageView) view.findViewById(R.id.no_bunner_iv);

		top_mask = view.findViewById(R.id.top_mask);

		if (!isAdd)
			view.findViewById(R.id.near_search).setVisibility(View.GONE);

		view.findViewById(R.id.near_search).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						((Activity) context).startActivity(new Intent(context,
								SearchActivity.class));
					}
				});
		mAdWidth = UIUtil.getScreenWidth(context);

		UserInfoItem mUserInfo = BaseInfo.getInstance().getmUserInfo();
		// Only when the user is not isHnOrPublicHn and the status bar is hidden does the banner
		// request 200 dp images; the layout heights are left as inflated in that case. Otherwise
		// both containers are forced to 100 dp and the top mask is hidden.
		if ((!mUserInfo.isHnOrPublicHn()) && CommonUtils.isStatusBarHide()) {

			mAdHeight = UIUtil.dip2px(context, 200);

		} else {
			mAdHeight = UIUtil.dip2px(context, 100);

			dynamic_ad_fl.getLayoutParams().height = (int) CommonUtils
					.dip2px(context, 100);
			viewpager.getLayoutParams().height = (int) CommonUtils.dip2px(
					context, 100);
			top_mask.setVisibility(View.GONE);

		}

	}

	Timer timer;
	/**
	 * Runs on the timer thread and only posts to the handler, so the pager is changed on the
	 * handler's thread. It advances only while a next index exists; wrapping back to the start is
	 * done by onPageSelected.
	 */
	private TimerTask task = new TimerTask() {
		public void run() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (!isPause
							&& viewpager.getCurrentItem() + 1 < images.size()) {
						viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
					}
				}
			});
		}
	};

	/**
	 * 开始网络url图片
	 * 
	 * @param urls
	 */
	public void startAd(ArrayList<MarqueeAdvertise> urls) {
		// The timer is created at most once per instance and only for two or more ads; later calls
		// just rebuild the pages and reuse the running timer.
		if (timer == null && urls.size() > 1) {
			timer = new Timer();
			timer.schedule(task, 5000, 5000);
		}
		startOriginationAd(urls, 0, null);

	}

	/**
	 * 开始展示 入住用户
	 * 
	 * @param userInfoItems
	 */
	public void startUserInfo(ArrayList<UserInfoItem> userInfoItems) {
		// Renders the users as cards (type 1); isPause is set afterwards so the timer does not
		// advance user pages, and duariton 0 makes wrap jumps immediate.
		DynamicItemAdapter dynamicItemAdapter = new DynamicItemAdapter(context,
				null);
		startOriginationAd(userInfoItems, 1, dynamicItemAdapter);
		this.isPause = true;
		duariton = 0;

	}

	/**
	 * 开始展示 入住用户
	 * 
	 * @param userInfoItems
	 */
	public void startUsers(ArrayList<ChildAccountInfo> userInfoItems) {
		DynamicItemAdapter dynamicItemAdapter = new DynamicItemAdapter(context,
				null);
		startOriginationAd(userInfoItems, 1, dynamicItemAdapter);
		this.isPause = true;
		duariton = 0;

	}

	/**
	 * type 0 expects MarqueeAdvertise items and type 1 user items plus an adapter; type 1 without
	 * an adapter returns before anything is changed.
	 */
	public void startOriginationAd(final ArrayList objects, final int type,
			final DynamicItemAdapter dynamicItemAdapter) {
		if (dynamicItemAdapter == null && type == 1)
			return;
		radiosgroup.removeAllViews();
		ArrayList<View> startimages = new ArrayList<View>();
		isPause = true;
		images.clear();
		if (!(objects == null || objects.size() <= 0)) {
			size = objects.size();
		}

		int length = objects.size();

		// With zero or one item there are no dots and no wrap copies, so the pager holds just the
		// item, if any.
		if (length <= 1) {
			radiosgroup.setVisibility(View.GONE);
			for (int i = 0; i < length; i++) {
				startimages.add(getOrinationView(objects, type,
						dynamicItemAdapter, i));
			}
		} else {
			radiosgroup.setVisibility(View.VISIBLE);
			radios = new ArrayList<RadioButton>();
			// 首尾各多放一页，用于循环滚动
			startimages.add(getOrinationView(objects, type, dynamicItemAdapter,
					length - 1));
			double density = UIUtil.getDensity(context);
			// Each dot is 5 dp square with a 6 dp left margin, e.g. 10 px and 12 px at density
			// 2.0.
			RadioGroup.LayoutParams params_rb = new RadioGroup.LayoutParams(
					(int) (5 * density), (int) (5 * density));
			int margin = (int) (6 * density);
			params_rb.setMargins(margin, 0, 0, 0);
			for (int i = 0; i < length; i++) {
				startimages.add(getOrinationView(objects, type,
						dynamicItemAdapter, i));
				RadioButton radio = new RadioButton(context);// 初始化小圆点
				radio.setBackgroundResource(R.drawable.adbackdotnew);// 设置单选小圆点背景
				// A drawable with no bitmap removes the stock radio circle, leaving only the
				// background as the dot.
				radio.setButtonDrawable(new BitmapDrawable((Bitmap) null));// radioButton不设置背景了（去掉radioButton自己的背景）
				radiosgroup.addView(radio, params_rb);// 添加到小圆点容器
				radios.add(radio);
			}
			startimages.add(getOrinationView(objects, type, dynamicItemAdapter,
					0));
			// Only ad banners get the 1000 ms fixed scroll; user cards keep the pager's current
			// scroller.
			if (type == 0)
				setSpeed(1000);
		}

		images.clear();
		images.addAll(startimages);

		// A new adapter is set on every call so the pager drops the old pages and reads the new
		// images list.
		ViewPageAdapter viewpagerAdapter = new ViewPageAdapter();// 初始化适配器
		viewpager.setAdapter(viewpagerAdapter);
		viewpager.setOnPageChangeListener(this);
		// Several items start on index 1, the first real page, and allow auto-advance; a single
		// item stays paused on index 0.
		if (length > 1) {
			isPause = false;
			viewpager.setCurrentItem(1);
		} else if (length > 0) {
			isPause = true;
			viewpager.setCurrentItem(0);
		}

	}

	/**
	 * Any type other than 0 or 1 gives null. For user cards the click reports the index in
	 * objects, so a wrap copy reports the same index as its real page.
	 */
	private View getOrinationView(final ArrayList objects, final int type,
			final DynamicItemAdapter dynamicItemAdapter, final int position) {
		final View view;
		if (type == 0) {
			final MarqueeAdvertise marqueeAdvertise = (MarqueeAdvertise) objects
					.get(position);
			view = getImage(marqueeAdvertise,marqueeAdvertise.getUrl() );
		} else if (type == 1) {
			final UserInfoItem user = (UserInfoItem) objects.get(position);
			view = getView(dynamicItemAdapter, user);
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (clickItemListenser != null)
						clickItemListenser.clickItem(position);
				}
			});
		} else {
			view = null;
		}
		return view;
	}

	private View getView(DynamicItemAdapter dynamicItemAdapter,
			final UserInfoItem user) {
		// The same child_icon view is passed for both image parameters of setUserLabel.
		View view = LayoutInflater.from(context).inflate(
				R.layout.parentorchild_item, null);
		dynamicItemAdapter.setUserLabel(user,
				(ImageView) view.findViewById(R.id.child_icon),
				(ImageView) view.findViewById(R.id.child_icon),
				(TextView) view.findViewById(R.id.dynamic_name),
				(TextView) view.findViewById(R.id.dynamic_company),
				(TextView) view.findViewById(R.id.dynamic_age),
				(TextView) view.findViewById(R.id.dynamic_edu),
				(TextView) view.findViewById(R.id.dynamic_industry),
				(TextView) view.findViewById(R.id.dynamic_companytype));
		return view;
	}

	/**
	 * The image URL is sized from mAdWidth and mAdHeight. A click acts on getTargetType: 1 opens
	 * toUrl in AdWebContentActivity if it is not empty, 2 opens the target user's profile, 3 opens
	 * the activity detail, and other values do nothing.
	 */
	private ImageView getImage(final  MarqueeAdvertise marqueeAdvertise,final String toUrl) {
		ImageView image = new ImageView(context);
		String url = marqueeAdvertise.getPicPath();
		image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		url = WebAddressAdapter.toPicUrl(url, mAdWidth, mAdHeight);
		ImageLoader.getInstance().displayImage(url, image);
		image.setOnClickListener(new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (marqueeAdvertise.getTargetType()) {
				case 1:
					if (toUrl != null && !toUrl.equals("")) {

						Intent intent = new Intent(context,
								AdWebContentActivity.class);
						intent.putExtra("URL", toUrl);
						context.startActivity(intent);
					}
					break;

				case 2:
					Intent intent = new Intent(
							context,
							UserInfoActivity.class);
					intent.putExtra("toUserId", marqueeAdvertise.getTargetContent());
					context.startActivity(intent);
					break;
				case 3:
					Intent intent2 = new Intent(
							context,
							ActiveDetailActivity.class);
					intent2.putExtra("outLineActiveId", marqueeAdvertise.getTargetContent());
					context.startActivity(intent2);
					
				default:
					break;
				}
				
			}
		});
		return image;

	}

	/**
	 * Cancels the timer and task, removes pending handler callbacks such as wrap jumps, and nulls
	 * the pager, view, handler and task, so it should be the last call made on the instance.
	 */
	public void destory() {
		if (timer != null) {
			timer.cancel();
			task.cancel();
			timer = null;
			task = null;
		}
		if (viewpager != null) {
			viewpager.removeAllViews();
			viewpager.clearOnPageChangeListeners();
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		viewpager = null;
		view = null;
		if (images != null)
			images.clear();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * With size 3, selecting index 0 (copy of C) jumps to index 3 after duariton ms, and selecting
	 * index 4 (copy of A) jumps to index 1, both without animation. The jump selects a real page
	 * again, which then checks its dot. The size check keeps single pages from touching radios,
	 * which is only built for several items.
	 */
	@Override
	public void onPageSelected(int position) {
		if (images.size() > 1) {
			if (position == 0) {
				handler.postDelayed(new Runnable() {
					public void run() {
						viewpager.setCurrentItem(size, false);
					}
				}, duariton);
			} else if (position == size + 1) {
				handler.postDelayed(new Runnable() {
					public void run() {
						viewpager.setCurrentItem(1, false);
					}
				}, duariton);
			} else {
				radios.get(position - 1).setChecked(true);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private class ViewPageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * The bounds check covers pages the pager still holds after images was cleared or refilled
		 * with fewer views.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			if (position < images.size())
				container.removeView(images.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		/**
		 * A view may still be attached to a container from an earlier pass, and addView refuses a
		 * child that already has a parent, so it is detached first.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ViewGroup p = ((ViewGroup) images.get(position).getParent());
			if (p != null)
				p.removeView(images.get(position));
			container.addView(images.get(position));
			return images.get(position);
		}

	}

	/**
	 * onStart and onPause only toggle the auto-advance gate; the timer keeps running and simply
	 * skips while paused.
	 */
	public void onStart() {
		isPause = false;

	}

	public void onPause() {
		isPause = true;
	}

	/**
	 * Replaces ViewPager's private mScroller field by reflection; if that fails the stack trace is
	 * printed and the pager keeps its own scroller.
	 */
	public void setSpeed(int duration) {
		try {
			Field mScroller;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(
					viewpager.getContext(), new AccelerateInterpolator());
			mScroller.set(viewpager, scroller);
			scroller.setmDuration(duration);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both startScroll overloads discard the requested duration and use mDuration, so every
	 * animated page change, including the timer's setCurrentItem, lasts mDuration ms (1500 unless
	 * set).
	 */
	private class FixedSpeedScroller extends Scroller {

		private int mDuration = 1500;

		public FixedSpeedScroller(Context context) {
			super(context);
		}

		public FixedSpeedScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy,
				int duration) {
			// Ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, mDuration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			// Ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, mDuration);
		}

		public void setmDuration(int time) {
			mDuration = time;
		}

		public int getmDuration() {
			return mDuration;
		}
	}

	/**
	 * Hides the pager and dots; isHnOrPublicHn users lose the whole banner frame, while other
	 * users see the placeholder image instead.
	 */
	public void setVisableDefaultBunner()

	{
		viewpager.setVisibility(View.GONE);
		radiosgroup.setVisibility(View.GONE);
		UserInfoItem mUserInfo = BaseInfo.getInstance().getmUserInfo();
		if (mUserInfo.isHnOrPublicHn()) {

			no_bunner_iv.setVisibility(View.GONE);
			dynamic_ad_fl.setVisibility(View.GONE);
		} else
			no_bunner_iv.setVisibility(View.VISIBLE);

	}

	/**
	 * Acts only for users who are not isHnOrPublicHn while the status bar is hidden. KIMMA or
	 * DYNAMIC shows the mask at maskHeight pixels and ACTIVITY hides it; a null or other type
	 * leaves the mask as it was.
	 */
	public void initMask(String type,int maskHeight) {

		UserInfoItem mUserInfo = BaseInfo.getInstance().getmUserInfo();
		if (!mUserInfo.isHnOrPublicHn()) {

			if (CommonUtils.isStatusBarHide()) {

				if (type != null) {
					if (type.equals(AdandSearchView.KIMMA)
							|| type.equals(AdandSearchView.DYNAMIC)) {
						top_mask.setVisibility(View.VISIBLE);
						
						top_mask.getLayoutParams().height = maskHeight;

					}

					else if (type.equals(AdandSearchView.ACTIVITY)) {
						top_mask.setVisibility(View.GONE);

					}
				}

			}
		}

	}
}

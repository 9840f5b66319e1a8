/*
 * Hosts the gathering tab with two levels of toggles: top buttons switch between groups and
 * activities, and bottom buttons switch between the not-joined and joined lists. Each choice
 * replaces the content area with a newly built fragment. The starting mode comes from the static
 * BaseInfo.flag ("2" means activities, anything else groups), and clicks on the top toggles write
 * it back, so a later instance opens on the last mode. isShowGroup keeps the top choice so the
 * bottom toggles pick the matching fragment pair, and curPage drives the bottom indicator
 * drawables.
 */
package com.lanlatra.matchmake.tab.gathering;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.search.MultiSearchTabActivity;

/**
 * 活动页面
 */
@SuppressLint("NewApi")
public class GroupFragment extends Fragment implements View.OnClickListener {

	private Context mContext;
	private RadioButton groupRBT, activeRBT, joinedRBT, unJionedRBT;// 联谊会和活动页卡
	private LinearLayout content;
	/**
	 * Supplied by the one-argument constructor or, failing that, by onAttach; findViews needs it
	 * before beginning a transaction.
	 */
	private FragmentManager fm = null;// fragment管理器
	private FragmentTransaction ft = null;// 管理器开启事务
	private boolean isShowGroup = true;// 是否显示的是联谊会
	private ImageView serchIV;
	private String flag;
	
	public GroupFragment() {
	}

	/**
	 * This constructor sets fm; an instance made with the empty constructor takes the activity's
	 * manager in onAttach.
	 */
	public GroupFragment(FragmentManager fragmentManager) {
		fm = fragmentManager;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		// Fills fm only when no constructor argument supplied it, so an injected manager takes
		// precedence.
		if (fm == null) {
			fm = activity.getFragmentManager();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_group, container, false);
		flag = getActivity().getIntent().getStringExtra("flag");
		findViews(view);
		//友盟统计
		MobclickAgent.onEvent(mContext, "GroupVC");
		TCAgent.onEvent(getActivity(), "GroupVC");
		return view;
	}

	/**
	 * find对应的view
	 * 
	 * @param view
	 */
	private void findViews(View view) {
		groupRBT = (RadioButton) view.findViewById(R.id.fg_radio_group);
		activeRBT = (RadioButton) view.findViewById(R.id.fg_radio_activie);
		groupRBT.setOnClickListener(this);
		activeRBT.setOnClickListener(this);

		content = (LinearLayout) view.findViewById(R.id.fg_ll_content);

		joinedRBT = (RadioButton) view.findViewById(R.id.fg_radio_joined);
		unJionedRBT = (RadioButton) view.findViewById(R.id.fg_radio_unjoined);
		joinedRBT.setOnClickListener(this);
		unJionedRBT.setOnClickListener(this);
		
		serchIV = (ImageView) view.findViewById(R.id.fg_iv_serch);
		serchIV.setOnClickListener(this);
		// flag 为 "2" 时进入的是活动页卡
		ft = fm.beginTransaction();
		// BaseInfo.flag is static and shared; onClick sets it to "1" or "2" when a top toggle is
		// used.
		if ("2".equals(BaseInfo.flag)) {
			// 默认进来的是未加入界面
			curPage = 0;
			setCurrentPage();
			ft.replace(R.id.fg_ll_content, new UnJoinedActiveFrament());
			ft.commit();
			isShowGroup = false;

			activeRBT.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_in));
			groupRBT.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));

			// joinedRBT is labelled "not signed up" and its click loads the UnJoined fragments, so
			// the labels match what each button loads rather than the field names.
			joinedRBT.setText("未报名活动");
			unJionedRBT.setText("已报名活动");
		} else {
			curPage = 0;
			setCurrentPage();
			// 默认进来的是未加入界面
			ft.replace(R.id.fg_ll_content, new UnJoinedGroupFrament());
			ft.commit();
			isShowGroup = true;

			activeRBT.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			groupRBT.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_in));

			joinedRBT.setText("未参加联谊");
			unJionedRBT.setText("已参加联谊");
		}
	}
	/**
	 * 0 marks joinedRBT (the not-joined list) as current, and 1 marks unJionedRBT (the joined
	 * list).
	 */
	private int curPage=0; // 当前显示的页面位置
	
	private void setCurrentPage(){
		setDrawable(joinedRBT, curPage == 0 ? R.drawable.tab_party_bottom_selected : R.drawable.bookcity_bottom_unselected);
		setDrawable(unJionedRBT, curPage == 1 ? R.drawable.tab_interest_bottom_selected : R.drawable.bookcity_bottom_unselected);
	}
	
	/**
	 * setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum size
	 * first; without that the indicator would have no size.
	 */
	private void setDrawable(Button view, int bottomImgId){
		Drawable drawableBottom = getResources().getDrawable(bottomImgId);
		drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(),
				drawableBottom.getMinimumHeight());
		view.setCompoundDrawables(null, null, null, drawableBottom);
	}
	
	/**
	 * 单击事件 用 ft.commit() 不可重复提交事务
	 */
	@Override
	public void onClick(View v) {
		// A committed transaction cannot be committed again, so each click begins a new one before
		// any replace.
		ft = fm.beginTransaction();
		switch (v.getId()) {
		case R.id.fg_iv_serch:
			Intent i = new  Intent(mContext,MultiSearchTabActivity.class);
			i.putExtra("intent_data_frament_flag", 2);
			getActivity().startActivity(i);
			break;
		// Switching the top mode always resets the bottom toggle to the not-joined page and stores
		// the mode in BaseInfo.flag.
		case R.id.fg_radio_group:// 联谊会
			curPage = 0;
			setCurrentPage();
			ft.replace(R.id.fg_ll_content, new UnJoinedGroupFrament());
			ft.commit();
			isShowGroup = true;

			activeRBT.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			groupRBT.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_in));
			
			joinedRBT.setText("未参加联谊");
			unJionedRBT.setText("已参加联谊");
			BaseInfo.flag = "1";
			break;
		case R.id.fg_radio_activie: // 活动
			curPage = 0;
			setCurrentPage();
			ft.replace(R.id.fg_ll_content, new UnJoinedActiveFrament());
			ft.commit();
			isShowGroup = false;

			activeRBT.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_in));
			groupRBT.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));

			joinedRBT.setText("未报名活动");
			unJionedRBT.setText("已报名活动");
			BaseInfo.flag = "2";
			break;
		case R.id.fg_radio_joined:// 未加入
			curPage = 0;
			setCurrentPage();
			// isShowGroup, set by the last top toggle, decides whether the group or the activity
			// list is loaded.
			if (isShowGroup) {
				ft.replace(R.id.fg_ll_content, new UnJoinedGroupFrament());
				ft.commit();
			} else {
				ft.replace(R.id.fg_ll_content, new UnJoinedActiveFrament());
				ft.commit();
			}
			break;
		case R.id.fg_radio_unjoined:// 已加入
			curPage = 1;
			setCurrentPage();
			if (isShowGroup) {
				ft.replace(R.id.fg_ll_content, new JoinedGroupFrament());
				ft.commit();
			} else {
				ft.replace(R.id.fg_ll_content, new JoinedActiveFrament());
				ft.commit();
			}
			break;
			 
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with onPageEnd in onPause, so each visible stretch of this tab is logged under
		// "MainScreen" in both analytics SDKs.
		MobclickAgent.onPageStart("MainScreen");
		TCAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
		TCAgent.onPause(getActivity());
	}
}

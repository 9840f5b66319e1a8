/*
 * Search screen with a back button, a search field, a clear button and four radio-button tabs.
 * findViews looks up these views, sets the activity as their click listener and gets the fragment
 * manager. onClick starts a new fragment transaction on every click and marks the tab as current
 * when peopleRBN is tapped. Every click is then passed on to BaseActy.
 */
package com.lanlatra.matchmake.tab.whathappen;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;

@SuppressLint("NewApi")
public class SearchActy extends BaseActy {
	private ImageView backIV;
	private EditText searchET;
	private ImageView cancleIV;
	
	private FragmentManager fm=null;
	private FragmentTransaction ft=null;
	private LinearLayout content;
	private RadioButton dynamicRBN,peopleRBN,followShipRBN,activeRBN;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_search);
		findViews();//--控件
		bindViews();//--事件
	}
	private void bindViews() {

	}
	
	private void findViews() {
		backIV=(ImageView) findViewById(R.id.as_iv_back);
		searchET=(EditText) findViewById(R.id.as_et_search);
		cancleIV=(ImageView) findViewById(R.id.as_iv_cancle);
		// Passing this as the listener relies on BaseActy implementing View.OnClickListener, since
		// SearchActy declares no listener interface itself.
		backIV.setOnClickListener(this);
		searchET.setOnClickListener(this);
		cancleIV.setOnClickListener(this);
		
		content=(LinearLayout) findViewById(R.id.as_ll_content);
		dynamicRBN=(RadioButton) findViewById(R.id.as_radio_dynamic);
		peopleRBN=(RadioButton) findViewById(R.id.as_radio_people);
		followShipRBN=(RadioButton) findViewById(R.id.as_radio_fellowship);
		activeRBN=(RadioButton) findViewById(R.id.as_radio_active);
		dynamicRBN.setOnClickListener(this);
		peopleRBN.setOnClickListener(this);
		followShipRBN.setOnClickListener(this);
		activeRBN.setOnClickListener(this);
		
		fm = getFragmentManager();
		ft = fm.beginTransaction();
	}
	/**
	 * Tab index from 0 to 3 in the order dynamicRBN, peopleRBN, followShipRBN, activeRBN, as
	 * setCurrentPage reads it.
	 */
	private int curPage=0;
	
	/**
	 * Gives the tab matching curPage the selected underline and main_color_red text, and gives the
	 * other three the unselected look; curPage 1, for example, highlights only peopleRBN.
	 */
	private void setCurrentPage() {
		setDrawable(dynamicRBN, curPage == 0 ? R.drawable.search_selecterd_bottom : R.drawable.bookcity_bottom_unselected, curPage == 0 ? R.color.main_color_red : R.color.gather_title_out);
		setDrawable(peopleRBN, curPage == 1 ? R.drawable.search_selecterd_bottom : R.drawable.bookcity_bottom_unselected, curPage == 1 ? R.color.main_color_red : R.color.gather_title_out);
		setDrawable(followShipRBN, curPage == 2 ? R.drawable.search_selecterd_bottom : R.drawable.bookcity_bottom_unselected, curPage == 2 ? R.color.main_color_red : R.color.gather_title_out);
		setDrawable(activeRBN, curPage == 3 ? R.drawable.search_selecterd_bottom : R.drawable.bookcity_bottom_unselected, curPage == 3 ? R.color.main_color_red : R.color.gather_title_out);
	}
	
	
	/**
	 * setBounds is needed because setCompoundDrawables draws nothing for a drawable without
	 * bounds; using the minimum size keeps the image at its natural size.
	 */
	private void setDrawable(Button view, int bottomImgId, int colorId) {
		Drawable drawableBottom = getResources().getDrawable(bottomImgId);// 获取按钮上的图片
		drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
		view.setCompoundDrawables(null, null, null, drawableBottom);// 设置图片在文字上、下、左、右的显示方式
		view.setTextColor(getResources().getColor(colorId));
	}
	
	
	@SuppressLint("CommitTransaction")
	@Override
	public void onClick(View v) {
		ft = fm.beginTransaction();
		switch (v.getId()) {
		case R.id.as_radio_people :
			curPage = 1;
			setCurrentPage();
			break;
		}
	
		// Every click, whether or not the switch handled it, also reaches BaseActy's onClick.
		super.onClick(v);
		
	}

}

/*
 * Shows swipeable introduction pages with a row of dots, where the disabled dot marks the current
 * page. ScrollLayout reports page changes through OnViewChange to setcurrentPoint, which moves the
 * dot. A repeat report for the last page leaves the screen. Leaving, either that way or through
 * the start image, stores the running version code and opens a login screen. At creation, all chat
 * conversations are deleted when the stored version code is at or below a fixed threshold.
 */
package com.lanlatra.matchmake.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.easemob.chat.EMChatManager;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.common.view.ScrollLayout;

/**
 * 描 述: 介绍页面第一次
 */
public class IntroductionActy extends Activity implements ScrollLayout.OnViewChangeListener {
	private ImageView intro1ImageView;
	private ImageView intro2ImageView;
	private ScrollLayout mScrollLayout;
	private LinearLayout pointLLayout;
	private RelativeLayout mainRLayout;
	private ImageView startView;
	/**
	 * Becomes true on the first report for the last page, so that the next report for it navigates
	 * away.
	 */
	private boolean isFirstIn = false;
	private ImageView[] imgs;
	private int count;
	private int currentItem;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.acty_introduction);

		if(SharedPreferenceData.getVersionCode(IntroductionActy.this) <= 2016061521){
			EMChatManager.getInstance().deleteAllConversation();
		}
		initView();

	}

	private void initView() {
		intro1ImageView = (ImageView) findViewById(R.id.img_introduction_1);
		intro2ImageView = (ImageView) findViewById(R.id.img_introduction_2);
		startView = (ImageView) findViewById(R.id.start_login);
		mScrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayout);
		pointLLayout = (LinearLayout) findViewById(R.id.llayout);
		mainRLayout = (RelativeLayout) findViewById(R.id.mainRLayout);
		CommonUtils.displayImage("", intro1ImageView, R.mipmap.introduction_1);
		CommonUtils.displayImage("", intro2ImageView, R.mipmap.introduction_2);
		CommonUtils.displayImage("", startView, R.mipmap.introduction_3);
		
		// 加载点

		count = mScrollLayout.getChildCount();
		// One dot per page. The indicator layout must hold at least as many ImageView children as
		// there are pages, because each child is cast by index.
		imgs = new ImageView[count];
		for (int i = 0; i < count; i++) {
			imgs[i] = (ImageView) pointLLayout.getChildAt(i);
			imgs[i].setEnabled(true);
			imgs[i].setTag(i);
		}

		currentItem = 0;
		// Disables the first dot to mark page 0 as current. This needs at least one page, or the
		// array index fails.
		imgs[currentItem].setEnabled(false);
		mScrollLayout.SetOnViewChangeListener(this);

		startView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Records the running version code, then finishes so this screen is not left on
				// the back stack.
				SharedPreferenceData.setVersionCode(CommonUtils.getVersionCode(IntroductionActy.this), IntroductionActy.this);
				Intent intent = new Intent(IntroductionActy.this, LoginActivity.class);
				startActivity(intent);
				IntroductionActy.this.finish();
			}
		});
	}

	@Override
	public void OnViewChange(int position) {
		setcurrentPoint(position);
	}
	/***
	 * 设置当前的引导页
	 */
	private void setcurrentPoint(int position) {
		// Ignores negative positions and repeat notifications for the page already current,
		// except for the last page.
		if (position < 0 || position > count || (currentItem == position && position != count - 1)) {
			return;
		}

		// The first arrival on the last page sets isFirstIn and moves the dot. Repeat reports
		// for the last page still pass the guard, so the next one leaves the introduction.
		if(position == count - 1 )
		{
			if(isFirstIn){
				SharedPreferenceData.setVersionCode(CommonUtils.getVersionCode(this), this);
				// A saved user name picks the account login screen; an empty one falls back to the
				// plain login screen.
				SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", MODE_PRIVATE);
				String userName = sharedPreferences.getString("userName", "");
				sharedPreferences.getString("passWord", "");
				if(TextUtils.isEmpty(userName)){
					startActivity(new Intent(this, LoginActivity.class));
					finish();
				}else{
					Intent in = new Intent(this,LoginWithAccountActivity.class);
					startActivity(in);
					finish();
				}
			}else{
				isFirstIn = true;
				imgs[currentItem].setEnabled(true);
				imgs[position].setEnabled(false);
				currentItem = position;
			}
		}else{
			// Moves the marker. For example, going from page 0 to 1 enables dot 0, disables dot 1
			// and sets currentItem to 1.
			imgs[currentItem].setEnabled(true);
			imgs[position].setEnabled(false);
			currentItem = position;
		}

	}
}

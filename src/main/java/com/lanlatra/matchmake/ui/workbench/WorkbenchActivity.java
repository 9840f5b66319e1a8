/*
 * Hosts the workbench fragment with the title bar hidden and keeps the app running when Back is
 * pressed. It also handles login-conflict and logout events: it clears the login, opens the
 * password login screen and finishes every activity.
 */
package com.lanlatra.matchmake.ui.workbench;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.ActivityUtil;
import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.events.LoginConflictEvent;
import com.lanlatra.matchmake.events.LoginOutEvent;
import com.lanlatra.matchmake.ui.WorkbenchFragment;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.view.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkbenchActivity extends BaseActivityWithFragment<WorkbenchFragment> {
	@Override
	public void onInitTitleBar(TitleBar titleBar) {
		titleBar.setVisibility(View.GONE);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initModel() {

	}

	@Override
	public Class<WorkbenchFragment> onInitFragment() {
		return WorkbenchFragment.class;
	}

	@Override
	public void onFragmentLoadEnd(WorkbenchFragment mFragment) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back moves the whole task to the background instead of finishing this activity.
			moveTaskToBack(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginConflict(LoginConflictEvent event) {
		ZYApp.getInstance().loginOut();
		Intent intent = new Intent(this, LoginWithPasswordActivity.class);
		// Marks the login screen as opened because of a conflict; the plain logout handler below
		// sends no such flag.
		intent.putExtra("isConflict", true);
		WorkbenchActivity.this.startActivity(intent);
		// All activities are finished after the login screen is started, so the login screen is
		// what remains.
		ActivityUtil.finishAll();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginOut(LoginOutEvent event) {
		ZYApp.getInstance().loginOut();
		Intent intent = new Intent(this, LoginWithPasswordActivity.class);
		WorkbenchActivity.this.startActivity(intent);
		ActivityUtil.finishAll();
	}
}

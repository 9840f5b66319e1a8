/*
 * Screen with two buttons, each of which opens another activity and finishes this one. One opens
 * DiscoveryActivity with activity-type extras and is hidden when the user's isMatchmaker value is
 * "1". The other opens ManageActiveActivity marked as the user's own creation and passes along the
 * shop name this screen received. Back presses are ignored, so the buttons are the only way to
 * leave.
 */
package com.lanlatra.matchmake.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;

public class CompleteCreateActiveActivity extends BaseActivity implements View.OnClickListener {

	private Button mScanMoreBTN, mManageBTN;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the value is already false while the base class's
		// onCreate runs.
		mIsTranslucentStatus = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_complete);
		findViews();
	}

	private void findViews() {
		mScanMoreBTN = (Button) findViewById(R.id.ac_btn_scan_more);

		mManageBTN = (Button) findViewById(R.id.ac_btn_manager);

		// The constant is on the left, so a null isMatchmaker does not throw and simply leaves the
		// button visible; only "1" hides it.
		if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker()))
			mScanMoreBTN.setVisibility(View.GONE);
		else
			mScanMoreBTN.setVisibility(View.VISIBLE);

		mScanMoreBTN.setOnClickListener(this);
		mManageBTN.setOnClickListener(this);
	}

	@Override
	public void bindView() {
	}

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ac_btn_scan_more:
			intent = new Intent(CompleteCreateActiveActivity.this, DiscoveryActivity.class);
			intent.putExtra("TITLE", "活动");
			intent.putExtra("DISCOVERY_TYPE", "ACTIVITY");
			startActivity(intent);
			// Finishing removes this screen from the back stack, so returning from the discovery
			// screen does not land here.
			finish();
			break;
		case R.id.ac_btn_manager:
			intent = new Intent(CompleteCreateActiveActivity.this, ManageActiveActivity.class);
			intent.putExtra("isMyCreate", true);
			// Forwards the incoming "intent_shop_name" extra; it is null if this screen was
			// started without it.
			intent.putExtra("intent_shop_name", getIntent().getStringExtra("intent_shop_name"));
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
	
	 @Override
	    public void onBackPressed() {
	        // back is disabled on this screen
	    }

}

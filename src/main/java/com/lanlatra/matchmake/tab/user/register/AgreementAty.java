/*
 * Displays the user agreement layout with no logic of its own; back(View) closes the screen and
 * returns to the previous one.
 */
package com.lanlatra.matchmake.tab.user.register;

import android.os.Bundle;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;

/**
 * 用户协议
 */
public class AgreementAty extends BaseActy {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.acty_agreement);

	}

	public void back(View v) {
		finish();
	}
}

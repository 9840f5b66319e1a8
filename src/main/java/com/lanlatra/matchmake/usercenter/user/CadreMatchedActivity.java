/*
 * Declares a toolbar activity with fields for several text views, a layout, a scroll view and a
 * button, but every lifecycle hook and private helper has an empty body, so it sets no content
 * view, finds no views and loads nothing.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlatra.matchmake.common.ToolBarActivity;

public class CadreMatchedActivity extends ToolBarActivity{
	 static final String TAG = CadreMatchedActivity.class.getSimpleName();
	 private TextView nameTV, sexTV, ageTV, jobTV, groupTV, bdqxTV ;
	 private LinearLayout nomatch;
	 private ScrollView match;
	 private Button baodao;

	@Override
	public void initView() {
	}

	@Override
	public void bindView() {
	}

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	private void findViews() {
	}

	private void getDatas() {
	}

	private void bindViews() {
	}

	private void cadreReport() {
	}
}

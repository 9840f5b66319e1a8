/*
 * Displays BaseInfo.giftList through a GiftAdapter and stores the recipient's member id, pet name
 * and head image path from the launching intent in public static fields, which keep their values
 * after this activity finishes.
 */
package com.lanlatra.matchmake.tab.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.message.adapter.GiftAdapter;

/**
 * 礼物列表Activity
 */
public class GiftActy extends BaseActy {


	public static String giftTo;
	public static String giftToPetName;
	public static String headFilePath;

	private static final int GETGIFT = 0x1156646;
	private ListView giftListView;
	private GiftAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_gift);
		initView();
	}

	private void initView() {

		// Missing extras leave these fields null, and each new launch overwrites the values left
		// by the previous one.
		giftTo = getIntent().getStringExtra("memberId");
		giftToPetName = getIntent().getStringExtra("petName");
		headFilePath = getIntent().getStringExtra("headFilePath");

		giftListView = (ListView) findViewById(R.id.list_gift);
		adapter = new GiftAdapter(this, BaseInfo.giftList);
		giftListView.setAdapter(adapter);
		

	}
	
	
	public void back(View v){
		finish();
	}

}

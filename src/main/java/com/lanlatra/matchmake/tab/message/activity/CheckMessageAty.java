/*
 * Shows the common name of each entry in BaseInfo.messagesList as a list, and returns the tapped
 * name to the calling activity under the extra "nomessage" with RESULT_OK before closing. back()
 * closes the screen without setting a result.
 */
package com.lanlatra.matchmake.tab.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.message.adapter.MessageInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发 选择短信模版Activity
 */
public class CheckMessageAty extends BaseActy{


	private ListView lv;
	private MessageInfoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_checkmessage);
		initView();
	}


	private void initView() {
		lv = (ListView) findViewById(R.id.lv);;
		// The names are copied into a local list in the same order as messagesList, so a list
		// position matches the same index, and the click handler reads from this copy rather than
		// from messagesList.
		List<String> array = new ArrayList<String>();
		for (int i = 0; i < BaseInfo.messagesList.size(); i++) {
			array.add(BaseInfo.messagesList.get(i).getCommonName());
		}
		adapter = new MessageInfoAdapter(array, this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The intent only carries the result back through setResult; naming
				// MuchPeopleSendInfoActivity as its target does not start that activity.
				Intent intent = new Intent(CheckMessageAty.this,MuchPeopleSendInfoActivity.class);
				intent.putExtra("nomessage", array.get(position));
				CheckMessageAty.this.setResult(RESULT_OK, intent);
				CheckMessageAty.this.finish();
			}
		});
	}
	
	public void back(View view){
		finish();
	}
	
}

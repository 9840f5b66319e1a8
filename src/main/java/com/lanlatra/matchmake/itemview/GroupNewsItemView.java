/*
 * Shows one group-news entry by copying the dynamic's name and creation time from a
 * QueryGroupDynamicItem into two text views; setObject does not use the position or click listener
 * it receives.
 */
package com.lanlatra.matchmake.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.item.Item;
import com.lanlatra.matchmake.item.QueryGroupDynamicItem;

/**
 * 群动态
 */
public class GroupNewsItemView extends LinearLayout implements ItemView, View.OnClickListener {
	private TextView newsTitleTV, timeTV;
	private ImageView newsTypeIV;
	private Button deleteBN;

	public GroupNewsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupNewsItemView(Context context) {
		super(context);
	}

	@Override
	public void findViewsByIds() {
		newsTitleTV = (TextView) findViewById(R.id.ign_tv_news_title);
		newsTypeIV = (ImageView) findViewById(R.id.ign_iv_news_type);
		timeTV = (TextView) findViewById(R.id.ign_tv_time);
	}

	@Override
	public void setObject(Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener) {
		// The item must be a QueryGroupDynamicItem, or the cast throws ClassCastException.
		QueryGroupDynamicItem queryGroupDynamicItem = (QueryGroupDynamicItem)item;
		// Empty fields are skipped rather than cleared, so a reused row keeps the text from its
		// previous item.
		if(!TextUtils.isEmpty(queryGroupDynamicItem.getDynamicName())){
			newsTitleTV.setText(queryGroupDynamicItem.getDynamicName());
		}
		if(!TextUtils.isEmpty(queryGroupDynamicItem.getCreateTime())){
			timeTV.setText(queryGroupDynamicItem.getCreateTime());
		}
	}

	@Override
	public void onClick(View v) {
		
	}

}

/*
 * Shows topics as #-marked labels in a grid of at most six cells. Each cell opens
 * DiscoveryActivity in topic mode for that topic's id. setData appends to the held list and
 * clearData empties it; both call notifyDataSetChanged so the grid redraws.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.DiscoveryActivity;
import com.lanlatra.matchmake.common.bean.dynamic.Topic;
import com.lanlatra.matchmake.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态页面的话题网格
 */
public class DynamicGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<Topic> repairPlans = new ArrayList<>();
	/**
	 * Cap on cells. getCount returns at most this, even when more topics are held.
	 */
	private int size = 6;
	private LayoutInflater layoutInflater;

	public DynamicGridAdapter(Context mContext) {
		this.layoutInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
	}

	/**
	 * Appends rather than replaces; clearData empties the list.
	 */
	public void setData(List<Topic> repairPlans) {
		this.repairPlans.addAll(repairPlans);
		notifyDataSetChanged();
	}

	public void clearData() {
		this.repairPlans.clear();
		notifyDataSetChanged();
	}

	/**
	 * Returns the held list itself, so changes made through it do not call notifyDataSetChanged.
	 */
	public List<Topic> getData() {
		return this.repairPlans;
	}

	public int getCount() {
		return repairPlans.size() > size ? size : repairPlans.size();
	}

	public Topic getItem(int position) {
		return repairPlans.get(position);
	}

	public List<Topic> getRepairPlans() {
		return repairPlans;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final Topic item = getItem(position);
		ViewHolder holder;
		// Reuses a recycled row and its holder when one is given.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_dynamic_topic,
					null);
			holder = new ViewHolder();
			holder.item_tv = (TextView) convertView.findViewById(R.id.item_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The name is wrapped in # marks, for example #name#. An empty name clears the text.
		if (!TextUtils.isEmpty(item.getName()))
			holder.item_tv.setText("#"+CommonUtils.getCharaterString(item.getName())+"#");
		else
			holder.item_tv.setText("");
		holder.item_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// item is final, so each click uses the topic bound to that cell.
				Intent i = new Intent(mContext,DiscoveryActivity.class);
				i.putExtra("TITLE","话题");
				i.putExtra("DISCOVERY_TYPE", "TOPIC");
				i.putExtra("TOPIC_ID", item.getId());
				mContext.startActivity(i);
			}
		});

		return convertView;
	}

	class ViewHolder {
		public TextView item_tv;
	}

}

/*
 * Fills a group-member row from a GroupMemberItem with a display name, a unit label and a round
 * head picture, and hides the heart and company-logo icons for every such item. The adapter calls
 * findViewsByIds once, then setObject for each item. A tap on the head picture goes to onClick,
 * which passes the view and the stored position to the adapter's listener. The unit label depends
 * on the global BaseInfo.isReport and BaseInfo.relation flags.
 */
package com.lanlatra.matchmake.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.item.GroupMemberItem;
import com.lanlatra.matchmake.item.Item;
import com.lanlatra.matchmake.utils.Util;

/**
 * 群成员
 */
public class GroupMemberItemView extends RelativeLayout implements ItemView, View.OnClickListener {
	
	private TextView nameTV, unitNameTV;
	private ItemAdapter.OnViewClickListener onViewClickListener;
	private int position;
	private ImageView heartIV, companyLogoIV,headIV;
	public GroupMemberItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupMemberItemView(Context context) {
		super(context);
	}

	@Override
	public void findViewsByIds() {
		nameTV = (TextView) findViewById(R.id.im_tv_name);
		unitNameTV = (TextView) findViewById(R.id.im_tv_unit);
		heartIV = (ImageView) findViewById(R.id.im_iv_heart);
		companyLogoIV = (ImageView) findViewById(R.id.im_iv_company);
		headIV = (ImageView) findViewById(R.id.im_iv_head);
	}

	@Override
	public void setObject(Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener) {
		// Position and listener are stored only when a listener is given; otherwise the values
		// from the previous bind stay.
		if (onViewClickListener != null) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
		}
		
		// Any other Item type leaves every child view as it was.
		if(item instanceof GroupMemberItem){
			headIV.setOnClickListener(this);
			companyLogoIV.setVisibility(View.GONE);
			heartIV.setVisibility(View.GONE);
			GroupMemberItem groupMemberItem = (GroupMemberItem)item;
			// The name falls back from nickname to order number, and is cleared when both are
			// empty so a reused row shows no old name.
			if (!TextUtils.isEmpty(groupMemberItem.getPetName())) {
				nameTV.setText(groupMemberItem.getPetName());
			} else if (!TextUtils.isEmpty(groupMemberItem.getOrdernumber())) {
				nameTV.setText(groupMemberItem.getOrdernumber());
			} else {
				nameTV.setText("");
			}
			if(!TextUtils.isEmpty(groupMemberItem.getCompanyName())){
				unitNameTV.setText(groupMemberItem.getCompanyName());
			}
			//头像
			if(groupMemberItem.getSex() != null && "2".equals(groupMemberItem.getSex())){
				BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(groupMemberItem.getHeadFilePath()), headIV,
	                	R.drawable.acty_head_female);
			}else if(groupMemberItem.getSex() != null && "1".equals(groupMemberItem.getSex())){
				BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(groupMemberItem.getHeadFilePath()), headIV,
	                	R.drawable.acty_head_male);
			}else{
				BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(groupMemberItem.getHeadFilePath()), headIV,
	                	R.drawable.head);
			}
			
			// This block runs after the company name above, so it overwrites the unit label in
			// both branches.
			if(!BaseInfo.isReport && !BaseInfo.relation){
				//会员
				if(!TextUtils.isEmpty(groupMemberItem.getLovecompanyType())){
					// Only codes "0" to "9" match. For example, "3" shows
					// ConstString.companyType[3], while any other non-empty code leaves the label
					// unchanged.
					for(int i=0;i<10;i++){
						String iString = i+"";
						if(iString.equals(groupMemberItem.getLovecompanyType())){
							unitNameTV.setText(ConstString.companyType[i]);
						}
					}
				}else{
					unitNameTV.setText("");
				}
			}else{
				//外联
				if(!TextUtils.isEmpty(groupMemberItem.getCompanyName())){
					unitNameTV.setText(groupMemberItem.getCompanyName());
				}else{
					unitNameTV.setText("");
				}
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		onViewClickListener.onViewClick(v, position);
	}

}

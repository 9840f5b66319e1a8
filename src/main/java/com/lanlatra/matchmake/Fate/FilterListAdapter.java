/*
 * Feeds a list of search-filter rows. Each row's label comes from the data array, and its value
 * text is derived by position from the SearchUserRequest. Area codes are resolved through
 * AreaDBManager and dictionary codes through getName and BaseDBManager; "0" shows as unrestricted,
 * and null shows the "click to choose" prompt. Rows from position 6 onward appear locked unless
 * setmIsAuthAndVipClick(true) has been called. setData and setSearchUserRequest must both be
 * called before the list draws, because getCount and getView dereference them without checks.
 */
package com.lanlatra.matchmake.Fate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.model.SearchUserRequest;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;

public class FilterListAdapter extends BaseAdapter {

	/**
	 * The order of labels must match the position cases in getView: 0 location, 1 age, 2 height, 3
	 * sex, 4 income, 5 marriage, 6 to 8 company location, type and name, then 9 to 14 education,
	 * industry, house, car, constellation and nation.
	 */
	private String[] data;
	private Context context;
	/**
	 * Defaults to false, so rows at position 6 and above start out locked.
	 */
	private boolean mIsAuthAndVipClick;
	private SearchUserRequest searchUserRequest;


	public SearchUserRequest getSearchUserRequest() {
		return searchUserRequest;
	}

	public void setSearchUserRequest(SearchUserRequest searchUserRequest) {
		this.searchUserRequest = searchUserRequest;
	}

	public FilterListAdapter(Context context) {
		this.context = context;
	}

	public String[] getData() {
		return data;
	}

	public void setData(String[] data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int position) {
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ViewHolder viewHolder;
		// A new row is inflated only when there is no recycled view; its children are cached in a
		// ViewHolder stored as the tag.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.filterkamar_item, null);
			viewHolder = new ViewHolder();
			viewHolder.text1  = (TextView)convertView.findViewById(R.id.textname);
			viewHolder.text2  = (TextView)convertView.findViewById(R.id.textvalue);
			viewHolder.lock_filter = (ImageView) convertView.findViewById(R.id.lock_filter);
			viewHolder.line = (LinearLayout) convertView.findViewById(R.id.vipline);
			convertView.setTag(viewHolder);
		} else {
			viewHolder =(ViewHolder)convertView.getTag();
		}
		// Visibility is reset on every bind because a recycled view may still be in the locked
		// state from another row.
		viewHolder.lock_filter.setVisibility(View.GONE);
		viewHolder.text2.setVisibility(View.VISIBLE);
		// The divider appears only on row 6 while locked, marking where the locked section begins.
		if(position == 6 && mIsAuthAndVipClick == false){
			viewHolder.line.setVisibility(View.VISIBLE);
		}else{
			viewHolder.line.setVisibility(View.GONE);
		}
		viewHolder.text1.setText(data[position]);
		// Positions 6 to 8 are shifted to 0 to 2 so the company fields reuse a small switch.
		if(position>=6 && position<=8){
			//公司信息
			switch (position-6){
				case 0:
					String cityname = "点击选择";
					// Null gives the prompt and "0" gives unrestricted. If the city is null or "0"
					// and the province is known, only the province name is shown. Otherwise
					// "Province-City" is shown only when both lookups succeed; if either misses,
					// the prompt remains.
					if(searchUserRequest.getCompanyProvinceCode() == null){
						cityname = "点击选择";
					}else if(searchUserRequest.getCompanyProvinceCode().equals("0")){
						cityname = "不限";
					}else{
						if((searchUserRequest.getCompanyCityCode() == null || searchUserRequest.getCompanyCityCode().equals("0")) && AreaDBManager.getInstance().getProvince(searchUserRequest.getCompanyProvinceCode())!=null){
							cityname = AreaDBManager.getInstance().getProvince(searchUserRequest.getCompanyProvinceCode()).getProvince();
						}else{
							if(AreaDBManager.getInstance().getProvince(searchUserRequest.getCompanyProvinceCode())!=null && AreaDBManager.getInstance().getCity(searchUserRequest.getCompanyCityCode()+"")!=null){
								cityname = AreaDBManager.getInstance().getProvince(searchUserRequest.getCompanyProvinceCode()).getProvince() + "-" + AreaDBManager.getInstance().getCity(searchUserRequest.getCompanyCityCode()).getCity();
							}
						}
					}
					viewHolder.text2.setText(cityname);
					break;
				case 1:
					if(searchUserRequest.getCompanyType() == null){
						viewHolder.text2.setText("点击选择");
					}else{
						// Each code is mapped through getName and followed by a comma. "2,5"
						// becomes "NameA,NameB,", with the trailing comma kept.
						String[] companyTypes = searchUserRequest.getCompanyType().split(",");
						String companyType = "";
						for (String str :companyTypes) {
							companyType += getName(str,"companyType")+",";
						}
						viewHolder.text2.setText(companyType);
					}
					break;
				case 2:
					// A name that is blank after trimming counts as unset.
					if(searchUserRequest.getCompanyName()== null || searchUserRequest.getCompanyName().toString().trim().equals("")){
						viewHolder.text2.setText("点击选择");
					}else{
						viewHolder.text2.setText(searchUserRequest.getCompanyName());
					}
					break;
			}
		}else {
			switch (position) {
				case 0:
					String cityname = "点击选择";
					if (searchUserRequest.getProvinceCode() == null) {
						cityname = "点击选择";
					} else if (searchUserRequest.getProvinceCode().equals("0")) {
						cityname = "不限";
					} else {
						if ((searchUserRequest.getCityCode() == null || searchUserRequest.getCityCode().equals("0")) && AreaDBManager.getInstance().getProvince(searchUserRequest.getProvinceCode()) != null) {
							cityname = AreaDBManager.getInstance().getProvince(searchUserRequest.getProvinceCode()).getProvince();
						} else {
							if (AreaDBManager.getInstance().getProvince(searchUserRequest.getProvinceCode()) != null && AreaDBManager.getInstance().getCity(searchUserRequest.getCityCode() + "") != null) {
								cityname = AreaDBManager.getInstance().getProvince(searchUserRequest.getProvinceCode()).getProvince() + "-" + AreaDBManager.getInstance().getCity(searchUserRequest.getCityCode() + "").getCity();
							}
						}
					}
					viewHolder.text2.setText(cityname);
					break;
				case 1:
					// A null or empty maximum shows the prompt. Both values "0" show unrestricted
					// on each side. With min 25 and max "0" the text is "25- 不限", and with min "0"
					// and max 30 it is "不限-30". Once a maximum is set, the minimum must be
					// non-null, because equals is called on it.
					if (searchUserRequest.getMaxAge() == null || searchUserRequest.getMaxAge().equals("")) {
						viewHolder.text2.setText("点击选择");
					}else if(searchUserRequest.getMaxAge().equals("0") && searchUserRequest.getMinAge().equals("0")){
						viewHolder.text2.setText("不限 - " + "不限");
					}else if (searchUserRequest.getMaxAge().equals("0")) {
						viewHolder.text2.setText(searchUserRequest.getMinAge() + "- " + "不限");
					} else if (searchUserRequest.getMinAge().equals("0")) {
						viewHolder.text2.setText("不限"+ "-" + searchUserRequest.getMaxAge());
					} else {
						viewHolder.text2.setText(searchUserRequest.getMinAge() + " - " + searchUserRequest.getMaxAge());
					}
					break;
				case 2:
					// Uses the same rules as age, applied to the height bounds.
					if (searchUserRequest.getMaxHeight() == null || searchUserRequest.getMaxHeight().equals("")) {
						viewHolder.text2.setText("点击选择");
					}else if(searchUserRequest.getMaxHeight().equals("0") && searchUserRequest.getMinHeight().equals("0")){
						viewHolder.text2.setText("不限 - " + "不限");
					} else if (searchUserRequest.getMaxHeight().equals("0")) {
						viewHolder.text2.setText(searchUserRequest.getMinHeight() + "- " + "不限");
					} else if (searchUserRequest.getMinHeight().equals("0")) {
						viewHolder.text2.setText("不限"+ "-" + searchUserRequest.getMaxHeight());
					} else {
						viewHolder.text2.setText(searchUserRequest.getMinHeight() + " - " + searchUserRequest.getMaxHeight());
					}
					break;
				case 3:
					// Single-code fields show the prompt when null; otherwise getName resolves the
					// code within its dictionary type.
					if (searchUserRequest.getSex() == null) {
						viewHolder.text2.setText("点击选择");
					} else {
						viewHolder.text2.setText(getName(searchUserRequest.getSex(), "sex"));
					}
					break;

				case 4:
					if (searchUserRequest.getIncome() == null) {
						viewHolder.text2.setText("点击选择");
					} else {
						viewHolder.text2.setText(getName(searchUserRequest.getIncome(), "income"));
					}
					break;
				case 5:
					if (searchUserRequest.getMarriageHistory() == null) {
						viewHolder.text2.setText("点击选择");
					} else {
						viewHolder.text2.setText(getName(searchUserRequest.getMarriageHistory(), "marriageHistory"));
					}
					break;
				case 9:
					if (searchUserRequest.getEdu() == null) {
						viewHolder.text2.setText("点击选择");
					} else {
						viewHolder.text2.setText(getName(searchUserRequest.getEdu(), "edu"));
					}
					break;
				case 10:
					if (searchUserRequest.getCompanyIndustry() == null) {
						viewHolder.text2.setText("点击选择");
					} else {
						viewHolder.text2.setText(getName(searchUserRequest.getCompanyIndustry(), "industry"));
					}
					break;
				case 11:
					if (searchUserRequest.getHouse() == null) {
						viewHolder.text2.setText("点击选择");
					} else {
						viewHolder.text2.setText(getName(searchUserRequest.getHouse(), "house"));
					}
					break;
				case 12:
					if (searchUserRequest.getCar() == null) {
						viewHolder.text2.setText("点击选择");
					} else {
						viewHolder.text2.setText(getName(searchUserRequest.getCar(), "car"));
					}
					break;
				case 13:
					if (searchUserRequest.getConstellation() == null) {
						viewHolder.text2.setText("点击选择");
					} else {
						viewHolder.text2.setText(getName(searchUserRequest.getConstellation(), "constellation"));
					}
					break;
				case 14:
					if (searchUserRequest.getNation() == null) {
						viewHolder.text2.setText("点击选择");
					} else {
						viewHolder.text2.setText(getName(searchUserRequest.getNation(), "nation"));
					}
					break;
			}
		}
		// Applied after the value text is set, so it overrides the visibility restored earlier and
		// hides the value behind the lock icon.
		if(position>=6 && mIsAuthAndVipClick == false){
			viewHolder.lock_filter.setVisibility(View.VISIBLE);
			viewHolder.text2.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * "0" is checked before any lookup and returns unrestricted. A code missing from BaseDBManager
	 * returns the prompt; otherwise its name is returned. str must be non-null, because equals is
	 * called on it.
	 */
	private String getName(String str,String type) {
		if(str.equals("0")){
			return "不限";
		}else if (BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(str, type) == null) {
			return "点击选择";
		}
		return BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(str, type).getName();
	}

	private class ViewHolder {
		TextView text1;
		TextView text2;
		ImageView lock_filter;
		LinearLayout line;


	}

	/**
	 * Does not refresh any rows itself, so the lock state changes only when the list next redraws.
	 */
	public void setmIsAuthAndVipClick(boolean mIsAuthAndVipClick) {
		this.mIsAuthAndVipClick = mIsAuthAndVipClick;
	}
}

/*
 * Supplies a list widget with one row per RelationShipItem, reading from the list passed to the
 * constructor. getCount, getItem and getItemId all come straight from that list's index, so
 * positions must stay within its bounds. getView inflates a row, puts its child views into a
 * ViewHolder stored as the row's tag, and then fills them from the item at that position. What it
 * fills in is an icon and default avatar chosen by the relationship text, an age label, and the
 * company, position and industry texts.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;

import java.util.List;

public class DisplayRelationAdapter extends BaseAdapter {


    private Context mContext;

    /**
     * These are the rows shown. getCount and getView read this list directly, so it must not be
     * null.
     */
    private List<RelationShipItem> relationShipItems;

    public DisplayRelationAdapter(Context context, List<RelationShipItem> relationShipItems) {
        this.mContext = context;
        this.relationShipItems = relationShipItems;
    }

    @Override
    public int getCount() {
        return relationShipItems.size();
    }

    @Override
    public Object getItem(int position) {
        return relationShipItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids follow the order of the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // a new row is always inflated; recycled views are not reused
        if (true) {
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false gives the row its layout params from the list
            // without adding it; the list adds the returned view itself.
            convertView = layoutInflater.inflate(R.layout.item_display_relation_new, parent, false);
            holder = new ViewHolder();
            holder.mHeadIV = (ImageView) convertView.findViewById(R.id.iar_iv_head);
            holder.mNameTV = (TextView) convertView.findViewById(R.id.iar_tv_name);
            holder.mComapnyNameTV = (TextView) convertView.findViewById(R.id.iar_tv_company_name);
            holder.mAgeTV = (TextView) convertView.findViewById(R.id.iar_tv_age);
            holder.mPositionTV = (TextView) convertView.findViewById(R.id.iar_tv_position);
            holder.mTypeTV = (TextView) convertView.findViewById(R.id.iar_tv_type);
            holder.mViewTV = (TextView) convertView.findViewById(R.id.idrr_view);
            // The holder is kept as the row's tag so it can be read back with getTag.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RelationShipItem relationShipItem = relationShipItems.get(position);

        // The relationship text decides the look. 父亲 (father) gets the male icon beside the age
        // and a male avatar, 母亲 (mother) gets the female ones, and anything else gets only a
        // generic avatar. The match is exact, so a null or differently worded value falls to the
        // generic case.
        if ("父亲".equals(relationShipItem.getRelationship())){
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.m_man);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first; otherwise the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mAgeTV.setCompoundDrawables(drawable,null,null,null);
            CommonUtils.displayImage("", holder.mHeadIV, R.mipmap.m_man1);
        } else if ("母亲".equals(relationShipItem.getRelationship())){
            Drawable drawable= mContext.getResources().getDrawable( R.mipmap.m_woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mAgeTV.setCompoundDrawables(drawable,null,null,null);
            CommonUtils.displayImage("", holder.mHeadIV, R.mipmap.m_woman1);
        } else {
            CommonUtils.displayImage("", holder.mHeadIV, R.mipmap.m_people);
        }

        // An age of 0 is shown as blank. Any other age gets a suffix, e.g. 35 becomes "35岁" (35
        // years old).
        if (relationShipItem.getAge() == 0){
            holder.mAgeTV.setText("");
        }else {
            holder.mAgeTV.setText(relationShipItem.getAge() + "岁");
        }

        // mViewTV is shown only when both the company name and the position are non-empty. If
        // either is null or "", it is GONE.
        if (TextUtils.isEmpty(relationShipItem.getCompanyName()) || TextUtils.isEmpty(relationShipItem.getPositionName())){
            holder.mViewTV.setVisibility(View.GONE);
        }else {
            holder.mViewTV.setVisibility(View.VISIBLE);
        }

        holder.mNameTV.setText(relationShipItem.getRelationship());
        holder.mComapnyNameTV.setText(relationShipItem.getCompanyName());
        holder.mPositionTV.setText(relationShipItem.getPositionName());
        // The company type is turned into display text by ChooseBaseInfoUtil under the
        // "companyType" category.
        holder.mTypeTV.setText(ChooseBaseInfoUtil.getStr(relationShipItem.getCompanyType(), "companyType"));
        return convertView;
    }


    /**
     * Holds the row's child views, found once after inflation, so the binding code works on fields
     * instead of repeated lookups.
     */
    private class ViewHolder {
        ImageView mHeadIV;    //头像
        TextView mNameTV;     //名称
        TextView mAgeTV;      //年龄
        TextView mComapnyNameTV;    //公司名
        TextView mPositionTV;       //岗位
        TextView mTypeTV;           //行业
        TextView mViewTV;
    }

}

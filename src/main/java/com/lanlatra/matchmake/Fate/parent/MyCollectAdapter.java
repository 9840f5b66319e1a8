/*
 * Lists collected child profiles in a recycler view, one my_collect_item row per ChildInfoItem.
 * onCreateViewHolder inflates a row and MyViewHolder caches its views. onBindViewHolder then fills
 * those views from the item at that position, turning code values into display text through
 * ChooseBaseInfoUtil and province and city codes into names through AreaDBManager. Clicks and long
 * clicks on a row are passed, with the row's position and item, to whichever listeners have been
 * set; with none set they do nothing.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

import java.util.ArrayList;

public class MyCollectAdapter extends UltimateViewAdapter<MyCollectAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ChildInfoItem> data = new ArrayList<ChildInfoItem>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private int companyAuthStatus;//工作信息 审核状态

    public MyCollectAdapter(Context context, ArrayList data, int companyAuthStatus) {
        this.mContext = context;
        // Keeps the caller's list itself rather than a copy, so getAdapterItemCount follows later
        // changes to that list. The raw list must hold only ChildInfoItem objects, because
        // onBindViewHolder reads each element as one.
        this.data = data;
        this.companyAuthStatus = companyAuthStatus;
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        // Wraps a view that is already inflated, while onCreateViewHolder below inflates a new
        // row.
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_collect_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getAdapterItemCount() {
        return data.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position shares header id 0, and onCreateHeaderViewHolder returns no holder, so
        // this adapter supplies no header views.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Positions at or past the end of the list bind nothing, so such a holder keeps whatever
        // it last showed.
        if (position < data.size()) {
            final ChildInfoItem childInfoItem = data.get(position);

            holder.myCollectName.setText(childInfoItem.getName());
            // The age is followed by the 岁 suffix and a separator bar, so 28 becomes "28岁|".
            holder.myCollectAge.setText(childInfoItem.getAge() + "岁|");
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(childInfoItem.getPortraitUrl()),
                    holder.myCollectIcon, R.mipmap.defeat);
            int sex = childInfoItem.getSex();
            // Only sex value 1 gets the male icon; every other value gets the female icon.
            if (1 == sex) {
                holder.myCollectSex.setImageResource(R.mipmap.m_man);
            } else {
                holder.myCollectSex.setImageResource(R.mipmap.m_woman);
            }
            // Company names of 10 or more characters use the long row, with name and type in
            // separate views. Shorter names share one view in the short row, so a 10-character
            // name takes the first branch and a 9-character name the second. Both branches set the
            // visibility of both rows, so a recycled holder shows only one of them. getCompanyName
            // must not return null here.
            if (childInfoItem.getCompanyName().length()>=10){
                holder.llLongSize.setVisibility(View.VISIBLE);
                holder.llShortSize.setVisibility(View.GONE);
                holder.myCollectCompanyName.setText(childInfoItem.getCompanyName());
                holder.myCollectCompany.setText("|"+ChooseBaseInfoUtil.getStr(childInfoItem.getCompanyType(),"companyType"));
            }else {
                holder.llShortSize.setVisibility(View.VISIBLE);
                holder.llLongSize.setVisibility(View.GONE);
                holder.myCollectCompanyNameSmall.setText(childInfoItem.getCompanyName()+"|"+ChooseBaseInfoUtil.getStr(childInfoItem.getCompanyType(),"companyType"));
            }
            holder.myCollectMarry.setText(ChooseBaseInfoUtil.getStr(childInfoItem.getMarriageHistory(),"marriageHistory") + "|");
            holder.myCollectDegree.setText(ChooseBaseInfoUtil.getStr(childInfoItem.getEdu(),"edu"));
            //省 市
            StringBuilder stringBuilder=new StringBuilder();
            if (!TextUtils.isEmpty(childInfoItem.getProvinceCode())){
                ProvinceEntity province = AreaDBManager.getInstance().getProvince(childInfoItem.getProvinceCode());
                if (province!=null){
                    stringBuilder.append(province.getProvince()+" ");
                }
            }
            if (!TextUtils.isEmpty(childInfoItem.getCityCode())){
                CityEntity city = AreaDBManager.getInstance().getCity(childInfoItem.getCityCode());
                if (city!=null){
                    stringBuilder.append(city.getCity());
                }
            }
            holder.myCollectCity.setText(stringBuilder.toString());

            // The listeners capture the position and item as they were at bind time, so a click
            // reports that position even if the list has shifted since without a rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position,childInfoItem);
                    }
                }
            });

            // Returns true, consuming the long press, only when a listener is set. Otherwise it
            // returns false and leaves the press unhandled.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position,childInfoItem);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Looks up each row view once per holder, so binding does not repeat findViewById calls. An id
     * missing from my_collect_item leaves its field null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView myCollectName;
        private final ImageView myCollectIcon;
        private final TextView myCollectAge;
        private final TextView myCollectMarry;
        private final TextView myCollectDegree;
        private final ImageView myCollectSex;
        private final TextView myCollectCompanyName;
        private final TextView myCollectCompany;
        private final TextView myCollectCity;
        private final TextView myCollectCompanyNameSmall;
        private final TextView myCollectCompanySmall;
        private final LinearLayout llLongSize;
        private final LinearLayout llShortSize;

        public MyViewHolder(View itemView) {
            super(itemView);
            myCollectName = (TextView) itemView.findViewById(R.id.my_collect_name);
            myCollectIcon = (ImageView) itemView.findViewById(R.id.my_collect_icon);
            myCollectAge = (TextView) itemView.findViewById(R.id.my_collect_age);
            myCollectMarry = (TextView) itemView.findViewById(R.id.my_collect_marry);
            myCollectDegree = (TextView) itemView.findViewById(R.id.my_collect_degree);
            myCollectSex = (ImageView) itemView.findViewById(R.id.my_collect_sex);
            myCollectCompanyName = (TextView) itemView.findViewById(R.id.my_collect_company_name);
            myCollectCompany = (TextView) itemView.findViewById(R.id.my_collect_company);
            myCollectCity = (TextView) itemView.findViewById(R.id.my_collect_city);
            myCollectCompanyNameSmall = (TextView) itemView.findViewById(R.id.my_collect_company_name_small);
            myCollectCompanySmall = (TextView) itemView.findViewById(R.id.my_collect_company_small);
            llLongSize = (LinearLayout) itemView.findViewById(R.id.ll_long_size);
            llShortSize = (LinearLayout) itemView.findViewById(R.id.ll_short_size);
        }
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked row view, its bind-time position and its item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion,ChildInfoItem childInfoItem);
    }

    /**
     * Receives the bind-time position and item of a long-pressed row, without the view.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int postion,ChildInfoItem childInfoItem);
    }
}

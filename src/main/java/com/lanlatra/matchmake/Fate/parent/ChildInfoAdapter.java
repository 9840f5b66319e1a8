/*
 * Turns a list of ChildInfoItem records into rows of the child_info_item layout for an
 * UltimateViewAdapter-based list. onCreateViewHolder inflates a row and MyViewHolder looks its
 * views up once. onBindViewHolder then fills each row from the item at its position, turning coded
 * fields into names through ChooseBaseInfoUtil and area codes into place names through
 * AreaDBManager. Button clicks go to the one OnItemClickListener given to setOnItemClickListener,
 * except the detail button, which opens ChildDetailActivity itself. Every bind reads the list
 * passed to the constructor, so changes its holder makes appear once the adapter is notified.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

import java.util.ArrayList;
import java.util.Date;

public class ChildInfoAdapter extends UltimateViewAdapter<ChildInfoAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * May stay null; every click handler checks it first, so clicks made before a listener is set
     * do nothing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * The constructor replaces this initial empty list with the caller's list.
     */
    private ArrayList<ChildInfoItem> data = new ArrayList<>();

    public long preTime;
    private Date date;
    /**
     * Chooses which refresh block each row shows: only the exact value 2 shows the refresh button
     * and the second counter block, and any other value shows the block with no refresh button.
     */
    private int companyAuthStatus;

    /**
     * Keeps a reference to the caller's list, not a copy. The parameter is a raw ArrayList, so an
     * element that is not a ChildInfoItem only fails, with a ClassCastException, when its row is
     * bound.
     */
    public ChildInfoAdapter(Context context, ArrayList arrayList, int companyAuthStatus) {
        this.mContext = context;
        this.data = arrayList;
        this.companyAuthStatus = companyAuthStatus;
    }


    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params,
        // while the RecyclerView itself attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_info_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return data.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Header support is left empty: every position gets header id 0, no header holder is
        // created, and the header bind does nothing.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int posi) {

    }

    @Override

    public void onBindViewHolder(MyViewHolder viewHolder, int posi) {
        // Copied to a final local so the anonymous click handlers can capture it; each handler
        // reports the position the row had when it was bound.
        final int position = posi;
        // A position outside the list leaves the holder's views exactly as they were last bound.
        if (data.size() > 0 && position < data.size()) {
            final ChildInfoItem childInfoItem = data.get(position);
            //未认证显示啥
            if (companyAuthStatus != 2) {
                viewHolder.childInfoRefresh.setVisibility(View.GONE);
                viewHolder.childInfoWrzNoRefresh.setVisibility(View.VISIBLE);
                viewHolder.childInfoRzRefresh.setVisibility(View.GONE);
            } else {
                viewHolder.childInfoRefresh.setVisibility(View.VISIBLE);
                viewHolder.childInfoRzRefresh.setVisibility(View.VISIBLE);
                viewHolder.childInfoWrzNoRefresh.setVisibility(View.GONE);
            }
            // Only the last row shows the add-child control. With three items, only position 2
            // shows it, and the other rows hide it, because holders are reused.
            if (position == data.size() - 1) {
                viewHolder.childInfoAddChild.setVisibility(View.VISIBLE);
                viewHolder.childInfoAddChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddChildInfo(v, position, childInfoItem);
                        }
                    }
                });
            } else {
                viewHolder.childInfoAddChild.setVisibility(View.GONE);
            }

            viewHolder.childInfoName.setText(childInfoItem.getName());
            // The portrait path is first turned into a full picture URL, and R.mipmap.defeat is
            // given as the default image.
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(childInfoItem.getPortraitUrl()), viewHolder.childInfoIcon, R.mipmap.defeat);
            viewHolder.childInfoAge.setText(childInfoItem.getAge() + "岁|");
            viewHolder.childInfoDegree.setText(childInfoItem.getEdu());
            viewHolder.childInfoRefreshTime.setText(CommonUtils.dateToChina(childInfoItem.getRefreshTime()) + "刷新");
            // Names of 8 or more characters get the long layout, with the name and type in
            // separate views. A 7-character name goes to the short layout as one string, name +
            // "|" + type name. getStr returns its fallback label when the type code is not found.
            if (childInfoItem.getCompanyName().length() >= 8) {
                viewHolder.childInfoLongSize.setVisibility(View.VISIBLE);
                viewHolder.childInfoShortSize.setVisibility(View.GONE);
                viewHolder.childInfoCompanyName.setText(childInfoItem.getCompanyName());
                viewHolder.childInfoCompany.setText("|" + ChooseBaseInfoUtil.getStr(childInfoItem.getCompanyType(), "companyType"));
            } else {
                viewHolder.childInfoLongSize.setVisibility(View.GONE);
                viewHolder.childInfoShortSize.setVisibility(View.VISIBLE);
                viewHolder.childInfoCompanyNameSmall.setText(childInfoItem.getCompanyName() + "|" + ChooseBaseInfoUtil.getStr(childInfoItem.getCompanyType(), "companyType"));
            }
            viewHolder.childInfoMarry.setText(ChooseBaseInfoUtil.getStr(childInfoItem.getMarriageHistory(), "marriageHistory") + "|");
            // Replaces the raw edu value written earlier in this method with the name looked up
            // for the code, so the row shows the name.
            viewHolder.childInfoDegree.setText(ChooseBaseInfoUtil.getStr(childInfoItem.getEdu(), "edu"));
            // Builds the location as "province city". If only the province resolves, the text is
            // the province with a trailing space. If only the city resolves, it is the city alone.
            // Codes that are empty or not found add nothing, so the text can be empty.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(childInfoItem.getProvinceCode())) {
                ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(childInfoItem.getProvinceCode());
                if (provinceEntity != null) {
                    sb.append(provinceEntity.getProvince()).append(" ");
                }
            }
            if (!TextUtils.isEmpty(childInfoItem.getCityCode())) {
                CityEntity cityEntity = AreaDBManager.getInstance().getCity(childInfoItem.getCityCode());
                if (cityEntity != null) {
                    sb.append(cityEntity.getCity());
                }
            }
            viewHolder.childInfoCity.setText(sb.toString());
            // The counts go into both counter blocks, so whichever one the auth status made
            // visible shows the same numbers.
            viewHolder.childInfoLook.setText(childInfoItem.getBrowseTimes() + "次");
            viewHolder.childInfoCollect.setText(childInfoItem.getFavoriteTimes() + "次");
            viewHolder.childInfoLookWrz.setText(childInfoItem.getBrowseTimes() + "次");
            viewHolder.childInfoCollectWrz.setText(childInfoItem.getFavoriteTimes() + "次");
            int sex = childInfoItem.getSex();
            // Only the value 1 shows R.mipmap.m_man; every other value, including the default 0,
            // shows R.mipmap.m_woman.
            if (1 == sex) {
                viewHolder.childInfoSex.setImageResource(R.mipmap.m_man);
            } else {
                viewHolder.childInfoSex.setImageResource(R.mipmap.m_woman);
            }

            //编辑
            viewHolder.childInfoEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onEdit(v, position, childInfoItem);
                    }
                }
            });
            //child_info_detail
            viewHolder.childInfoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen directly through mContext, not through the listener,
                    // so it works even when no listener is set. The child id is passed as the
                    // "intent_child_id" extra.
                    Intent intent = new Intent(mContext, ChildDetailActivity.class);
                    intent.putExtra("intent_child_id", childInfoItem.getId());
                    mContext.startActivity(intent);
                }
            });
            viewHolder.childInfoRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onRefreshTop(v, position, childInfoItem);
                    }
                }
            });
            // A tap anywhere else on the row goes to onItemClick.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, childInfoItem);
                    }
                }
            });

            //删除
            viewHolder.childInfoDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onRemove(v, position, childInfoItem);
                    }
                }
            });
        }
    }

    /**
     * Holds the row's views so each bind skips a findViewById per view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView childInfoName;
        private final ImageView childInfoEdit;
        private final ImageView childInfoIcon;
        private final TextView childInfoAge;
        private final TextView childInfoMarry;
        private final TextView childInfoDegree;
        private final ImageView childInfoSex;
        private final TextView childInfoCompanyName;
        private final TextView childInfoCompany;
        private final TextView childInfoCity;
        private final TextView childInfoLook;
        private final TextView childInfoCollect;
        private final TextView childInfoLookWrz;
        private final TextView childInfoCollectWrz;
        private final TextView childInfoRefreshTime;
        private final TextView childInfoDetail;
        private final TextView childInfoRefresh;
        private final LinearLayout childInfoAddChild;
        private final TextView childInfoDel;
        private final RelativeLayout childInfoWrzNoRefresh;
        private final LinearLayout childInfoRzRefresh;
        //child_info_ll_long_size
        private final LinearLayout childInfoLongSize;
        //child_info_ll_short_size
        private final LinearLayout childInfoShortSize;
        private final TextView childInfoCompanyNameSmall;
        private final TextView childInfoCompanySmall;

        /**
         * Each cast must match the view type in child_info_item; a mismatch throws a
         * ClassCastException when the holder is created.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            childInfoName = (TextView) itemView.findViewById(R.id.child_info_name);
            childInfoEdit = (ImageView) itemView.findViewById(R.id.child_info_edit);
            childInfoIcon = (ImageView) itemView.findViewById(R.id.child_info_icon);
            childInfoAge = (TextView) itemView.findViewById(R.id.child_info_age);
            childInfoMarry = (TextView) itemView.findViewById(R.id.child_info_marry);
            childInfoDegree = (TextView) itemView.findViewById(R.id.child_info_degree);
            childInfoSex = (ImageView) itemView.findViewById(R.id.child_info_sex);
            childInfoCompanyName = (TextView) itemView.findViewById(R.id.child_info_company_name);
            childInfoCompany = (TextView) itemView.findViewById(R.id.child_info_company);
            childInfoCity = (TextView) itemView.findViewById(R.id.child_info_city);
            childInfoLook = (TextView) itemView.findViewById(R.id.child_info_look);
            childInfoCollect = (TextView) itemView.findViewById(R.id.child_info_collect);
            childInfoLookWrz = (TextView) itemView.findViewById(R.id.child_info_look_wrz);
            childInfoCollectWrz = (TextView) itemView.findViewById(R.id.child_info_collect_wrz);
            childInfoRefreshTime = (TextView) itemView.findViewById(R.id.child_info_refreshtime);
            childInfoDetail = (TextView) itemView.findViewById(R.id.child_info_detail);
            childInfoRefresh = (TextView) itemView.findViewById(R.id.child_info_refresh);
            childInfoAddChild = (LinearLayout) itemView.findViewById(R.id.child_info_add_child);
            childInfoDel = (TextView) itemView.findViewById(R.id.child_info_del);
            //re_wrz_no_refresh
            childInfoWrzNoRefresh = (RelativeLayout) itemView.findViewById(R.id.re_wrz_no_refresh);
            //ll_re_refresh
            childInfoRzRefresh = (LinearLayout) itemView.findViewById(R.id.ll_re_refresh);

            childInfoLongSize = (LinearLayout) itemView.findViewById(R.id.child_info_ll_long_size);
            childInfoShortSize = (LinearLayout) itemView.findViewById(R.id.child_info_ll_short_size);
            childInfoCompanyNameSmall = (TextView) itemView.findViewById(R.id.child_info_company_name_small);
            childInfoCompanySmall = (TextView) itemView.findViewById(R.id.child_info_company_small);
        }
    }

    /**
     * Every callback gets the clicked view, the row's position when it was bound, and that row's
     * item.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, ChildInfoItem childInfoBean);

        void onRemove(View v, int position, ChildInfoItem childInfoBean);

        void onEdit(View v, int position, ChildInfoItem childInfoBean);

        void onRefreshTop(View v, int position, ChildInfoItem childInfoBean);

        void onAddChildInfo(View v, int position, ChildInfoItem childInfoBean);
    }

    /**
     * The click handlers read this field when a click happens, so a new listener also applies to
     * rows that are already bound.
     */
    public void setOnItemClickListener(ChildInfoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

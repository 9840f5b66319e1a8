/*
 * Renders CustomItem client records as rows showing the avatar, name, age with a sex icon,
 * education with province and city, company, and serving matchmaker. The isMine flag, fixed at
 * construction, shows the change-matchmaker button and its divider. A status of 1 hides the edit
 * button and its divider and labels the toggle "下架", while any other status shows them and labels
 * it "上架". Province and city names are looked up through the AreaDBManager singleton on every
 * bind. Taps on the row and on three buttons go to one optional listener, and a long press goes to
 * a second one.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

import java.util.List;

/**
 * class: 列表适配器
 */

public class HnManageCustomAdapter extends UltimateViewAdapter<HnManageCustomAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference, not copied; the item count and binding always read this list.
     */
    private final List<CustomItem> customItems;
    private final boolean isMine;

    private OnItemViewClickListener onItemViewClickListener;
    private OnItemViewLongClickListener onItemViewLongClickListener;

    public HnManageCustomAdapter(Context context, List<CustomItem> list, boolean isMine) {
        mContext = context;
        this.customItems = list;
        this.isMine = isMine;
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_item_manage_custom_resource, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getAdapterItemCount() {
        return customItems.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An out-of-range position returns early and leaves the recycled holder showing its
        // previous content.
        if (position < 0 || position >= customItems.size()) {
            return;
        }
        final CustomItem customItem = this.customItems.get(position);
        // Both views are set in each branch because recycled holders keep the state of earlier
        // rows.
        if (isMine) {
            holder.mChangeHnTV.setVisibility(View.VISIBLE);
            holder.mLineTV.setVisibility(View.VISIBLE);
        } else {
            holder.mChangeHnTV.setVisibility(View.GONE);
            holder.mLineTV.setVisibility(View.GONE);
        }
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(customItem.getPortraitUrl()), holder.mHeadIV, R.mipmap.defeat);
        holder.mNameTV.setText(customItem.getRealName());
        // For example, age 28 is shown as "28岁".
        holder.mAgeTV.setText(customItem.getAge() + "岁");

        Drawable drawable;
        // Only the sex value "1" picks the man icon; any other value, including null, picks the
        // woman icon.
        if ("1".equals(customItem.getSex())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.m_man);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.m_woman);
        }
        // Status 1 hides both the edit button and its divider line.
        if (1 == customItem.getStatus()) {
            holder.mEditLineTV.setVisibility(View.GONE);
            holder.mEditTV.setVisibility(View.GONE);
        } else {
            holder.mEditLineTV.setVisibility(View.VISIBLE);
            holder.mEditTV.setVisibility(View.VISIBLE);
        }

        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.mAgeTV.setCompoundDrawables(drawable, null, null, null);
        // The line is built as education, four spaces and province, then the city appended
        // directly. With labels E, P and C this gives "E    PC", and a missing province gives
        // "EC".
        String edu = ChooseBaseInfoUtil.getStr(customItem.getEdu(), "edu");
        ProvinceEntity province = AreaDBManager.getInstance().getProvince(customItem.getProvinceCode());
        if (province != null) {
            edu = edu + "    " + province.getProvince();
        }
        CityEntity city = AreaDBManager.getInstance().getCity(customItem.getCityCode());
        if (city != null) {
            edu = edu + city.getCity();
        }
        holder.mEduTV.setText(edu);

        if (1 == customItem.getStatus()) {
            holder.mRemoveTV.setText("下架");
        } else {
            holder.mRemoveTV.setText("上架");
        }
        // Joins the company name and company-type label with "|".
        holder.mCompanyTV.setText(customItem.getCompanyName() + "|" + ChooseBaseInfoUtil.getStr(customItem.getCompanyType(), "companyType"));
        holder.mServiceTV.setText("服务红娘：" + customItem.getMatchmakerNickname());
        // All three button callbacks check onItemViewClickListener at tap time; if it is null, the
        // tap does nothing.
        holder.mChangeHnTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onChangeHnListener(position, customItem);
                }
            }
        });
        holder.mRemoveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onUpDownClickListener(position, customItem);
                }
            }
        });
        holder.mEditTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onEditkListener(position, customItem);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClickListener(position, customItem);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemViewLongClickListener != null) {
                    onItemViewLongClickListener.onItemClickLongListener(position, customItem);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No header view is ever created.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public OnItemViewLongClickListener getOnItemViewLongClickListener() {
        return onItemViewLongClickListener;
    }

    public void setOnItemViewLongClickListener(OnItemViewLongClickListener onItemViewLongClickListener) {
        this.onItemViewLongClickListener = onItemViewLongClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.himc_iv_head)
        ImageView mHeadIV;
        @Nullable
        @BindView(R.id.himcr_tv_name)
        TextView mNameTV;
        @Nullable
        @BindView(R.id.himcr_tv_age)
        TextView mAgeTV;
        @Nullable
        @BindView(R.id.himcr_tv_edu)
        TextView mEduTV;
        @Nullable
        @BindView(R.id.himcr_tv_company)
        TextView mCompanyTV;
        @Nullable
        @BindView(R.id.himcr_tv_service)
        TextView mServiceTV;
        @Nullable
        @BindView(R.id.ism_change_hn)
        TextView mChangeHnTV;
        @Nullable
        @BindView(R.id.ahu_tv_lien)
        TextView mLineTV;
        @Nullable
        @BindView(R.id.ism_remove_off)
        TextView mRemoveTV;
        @Nullable
        @BindView(R.id.ism_tv_edit)
        TextView mEditTV;
        @Nullable
        @BindView(R.id.ahu_tv_lien_edit)
        TextView mEditLineTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the matching binding class; missing ids leave the fields
            // null.
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * A single callback type covers the row tap and the change-matchmaker, toggle and edit
     * buttons, each receiving the bound position and item.
     */
    public interface OnItemViewClickListener {
        void onItemClickListener(int postion, CustomItem customItem);

        void onChangeHnListener(int position, CustomItem customItem);

        void onUpDownClickListener(int position, CustomItem customItem);

        void onEditkListener(int position, CustomItem customItem);
    }

    public interface OnItemViewLongClickListener {
        void onItemClickLongListener(int postion, CustomItem customItem);
    }

}

/*
 * Lists custom resources as person cards showing a head image, name with a sex icon, age,
 * education and company type. Each bind works out the image size from the screen width and a
 * dimension resource, then loads a circular picture URL requested at that size. Education and
 * company type codes are turned into text by ChooseBaseInfoUtil. Taps go to an optional
 * OnItemClickListener set by the caller.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.renneza.util.UIUtil;

import java.util.List;

/**
 * 定制资源列表
 */

public class ShopResourceAdapter extends UltimateViewAdapter<ShopResourceAdapter.ViewHolder> {

    private final Context mContext;
    private final List<CustomItem> customItems;
    private OnItemClickListener onItemClickListener;
    private boolean isUser;

    public ShopResourceAdapter(Context context, List<CustomItem> customItems) {
        this.mContext = context;
        this.customItems = customItems;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.hn_item_custom_resource, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return customItems.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Negative positions are skipped, since customItems.get would throw for them.
        if (i >= 0) {
            final CustomItem customItem = customItems.get(i);

            /**
             * 设置头像控件的宽高与间距
             */
            final int paddingLeft = mContext.getResources().getDimensionPixelSize(R.dimen.appbar_padding_top);
            // The size is a third of the screen width less twice that padding: a 1080 px screen
            // with a 16 px dimension gives 1080 / 3 - 32 = 328 px. Only the height is set, on the
            // view's existing layout params.
            int imageWidth = UIUtil.getScreenWidth(mContext) / 3 - paddingLeft * 2;
            viewHolder.mHeadIV.getLayoutParams().height = imageWidth;
            // The same pixel size goes into the circle picture URL; R.mipmap.head is the
            // placeholder.
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(customItem.getPortraitUrl(), imageWidth), viewHolder.mHeadIV, R.mipmap.head);

            viewHolder.mNameTV.setText(customItem.getRealName());
            // Age is followed by 岁, e.g. 28 shows as "28岁".
            viewHolder.mAgeTV.setText(customItem.getAge() + "岁");
            // The stored codes are turned into display text with the "companyType" and "edu"
            // categories of ChooseBaseInfoUtil.
            viewHolder.mCompanyTypeTV.setText(ChooseBaseInfoUtil.getStr(customItem.getCompanyType(), "companyType"));
            viewHolder.mEduTV.setText(ChooseBaseInfoUtil.getStr(customItem.getEdu(), "edu"));
            // 设置性别
            Drawable drawableSex;
            // Sex "1" selects the male icon; any other value, null included, selects the female
            // icon, and "1".equals avoids a null pointer.
            if ("1".equals(customItem.getSex()))
                drawableSex = mContext.getResources().getDrawable(R.mipmap.male);
            else
                drawableSex = mContext.getResources().getDrawable(R.mipmap.female);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first, otherwise the icon would not appear.
            drawableSex.setBounds(0, 0, drawableSex.getMinimumWidth(), drawableSex.getMinimumHeight());
            viewHolder.mNameTV.setCompoundDrawables(null, null, drawableSex, null);

            // The listener is read at click time; the position passed is the one captured when the
            // card was bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(i, customItem);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * Fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hicr_ll_root)
        LinearLayout mRootLL;
        @BindView(R.id.hicr_iv_head)
        ImageView mHeadIV;
        @BindView(R.id.hicr_tv_name)
        TextView mNameTV;
        @BindView(R.id.hicr_tv_age)
        TextView mAgeTV;
        @BindView(R.id.hicr_tv_edu)
        TextView mEduTV;
        @BindView(R.id.hicr_tv_company_type)
        TextView mCompanyTypeTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    /**
     * Receives the bound position and the CustomItem shown on the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, CustomItem customItem);
    }
}

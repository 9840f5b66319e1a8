/*
 * Turns a list of store members (HnStoreHnInfo) into rows of an UltimateRecyclerView, filling
 * name, avatar, sex icon and age, plus optional service count, rating, shelf, unbind and bind
 * controls. The row layout is either a caller-given resource or a default one. ViewHolder looks up
 * every control by id, and any control absent from the layout stays null, which onBindViewHolder
 * checks before use. Clicks on a row or its controls are forwarded, with the bound position and
 * item, to the single OnElementClickListener given to setOnElementClickListener. Clicks made while
 * no listener is set are ignored, and no header rows are produced.
 */
package com.lanlatra.matchmake.hn.hnmanagement;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.vendor.HnStoreHnInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class HnStoreManageHnAdapter extends UltimateViewAdapter<HnStoreManageHnAdapter.ViewHolder> {
    private static final String TAG = HnStoreManageHnAdapter.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * The list passed to a constructor replaces this empty one and is kept by reference, so a
     * caller that changes its own list must notify the adapter.
     */
    private List<HnStoreHnInfo> data = new ArrayList<>();

    OnElementClickListener onElementClickListener;

    /**
     * Avatar diameter in pixels, converted from 43 dp once per adapter and passed with each
     * portrait URL to WebAddressAdapter.toCirclePicUrl.
     */
    private int avatarDia;

    /**
     * Stays 0 when the two-argument constructor is used, which makes onCreateViewHolder fall back
     * to the default row layout.
     */
    @LayoutRes
    int layoutResId;

    public HnStoreManageHnAdapter(Context context, List<HnStoreHnInfo> data) {
        this.data = data;
        avatarDia = UIUtil.dip2px(context, 43);
    }

    public HnStoreManageHnAdapter(Context context, List<HnStoreHnInfo> data, @LayoutRes int layoutResId) {
        this.data = data;
        avatarDia = UIUtil.dip2px(context, 43);
        this.layoutResId = layoutResId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Returns null because this adapter uses no header rows; generateHeaderId and
        // onBindHeaderViewHolder are empty for the same reason.
        return null;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View convertView;
        // Any positive id selects the caller's layout, and 0 selects hn_item_store_hn_manage.
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        if (layoutResId > 0) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_item_store_hn_manage, parent, false);
        }
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (DEBUG) Logs.v(TAG, "--- onBindViewHolder " + position);
        // Out-of-range positions are skipped, leaving the row with whatever it last showed.
        if (position >= 0 && position < data.size()) {
            final HnStoreHnInfo item = data.get(position);
            holder.name.setText(item.getNickname());
            // 头像
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(item.getPortraitUrl(), avatarDia), holder.hongniangHead, R.drawable.head);

            // Only sex value 1 shows the male icon; every other value, including 0, shows the
            // female icon.
            if (item.getSex() == 1) {
                holder.maleImg.setVisibility(View.VISIBLE);
                holder.femaleImg.setVisibility(View.GONE);
            } else {
                holder.maleImg.setVisibility(View.GONE);
                holder.femaleImg.setVisibility(View.VISIBLE);
            }
            // Age gets a 岁 suffix, so age 28 shows "28岁"; the service count below gets 人 the same
            // way.
            holder.ageTextView.setText(item.getAge() + "岁");

            // Service count, rating and the three action controls exist only in some layouts, so
            // each one is null-checked and simply skipped when absent.
            if (holder.serviceNumberTextView != null) {
                holder.serviceNumberTextView.setText(item.getServiceNumber() + "人");
            }
            if (holder.ratingBar != null) {
                holder.ratingBar.setStar(item.getStar());
            }
            if (holder.removeTextView != null) {
                // serviceStatus 1 (listed) shows 下架 and any other value shows 上架. Both cases fire
                // the same onRemoveClick, so the listener must read the item's status to decide
                // what to do.
                if (1 == item.getServiceStatus()) { //服务上架,则显示"下架"
                    holder.removeTextView.setText("下架");
                } else {
                    holder.removeTextView.setText("上架");
                }
                holder.removeTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onElementClickListener != null) {
                            onElementClickListener.onRemoveClick(position, item);
                        }
                    }
                });
            }

            // 解绑
            if (holder.unbindTextView != null) {
                if (1 == item.getIsShopkeeper()) { //店主不显示解绑
                    holder.unbindTextView.setVisibility(View.GONE);
                } else {
                    holder.unbindTextView.setVisibility(View.VISIBLE);
                }
                // The listener is attached even when the view is hidden; a GONE view receives no
                // clicks.
                holder.unbindTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onElementClickListener != null) {
                            onElementClickListener.onUnbindClick(position, item);
                        }
                    }
                });
            }

            if (holder.bindHnTextView != null) {
                // A bound row gets a null listener so that a recycled holder cannot keep an
                // earlier row's bind handler. Only rows whose bindStatus is not 1 fire
                // onBindClick.
                if (1 == item.getBindStatus()) { //已绑定
                    holder.bindHnTextView.setText("已绑定");
                    holder.bindHnTextView.setOnClickListener(null);
                } else {
                    holder.bindHnTextView.setText("绑定");
                    holder.bindHnTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onElementClickListener != null) {
                                onElementClickListener.onBindClick(position, item);
                            }
                        }
                    });
                }
            }

            // Every listener is replaced on each bind, so a recycled holder reports the item it
            // currently shows.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onElementClickListener != null) {
                        onElementClickListener.onItemClick(position, item);
                    }
                }
            });
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero items.
        int size = data == null ? 0 : data.size();
        if (DEBUG) Logs.v(TAG, "--- getAdapterItemCount " + size);
        return size;
    }

    @Override
    public long generateHeaderId(int position) {
        // 因为没有header所以用不着
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 因为没有header所以用不着
    }

    // ------------------------------------上下架,绑定,点击事件带的callBack ---------------------------------
    // 点击事件
    public interface OnElementClickListener {
        // 上架点击
        abstract void onRemoveClick(int position, HnStoreHnInfo info);

        // 解绑点击
        abstract void onUnbindClick(int position, HnStoreHnInfo info);

        // 绑定点击
        abstract void onBindClick(int position, HnStoreHnInfo info);

        // 列表点击
        abstract void onItemClick(int position, HnStoreHnInfo info);
    }

    public OnElementClickListener getOnElementClickListener() {
        return onElementClickListener;
    }

    /**
     * Each click reads this field when it happens, so the listener may be set after rows are
     * bound; passing null stops forwarding.
     */
    public void setOnElementClickListener(OnElementClickListener onElementClickListener) {
        this.onElementClickListener = onElementClickListener;
    }


    /**
     * Finds each control once per inflated row. Ids that the chosen layout lacks give null fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        TextView name;
        ImageView hongniangHead;
        RatingBar ratingBar;

        TextView removeTextView;
        TextView unbindTextView;    // 解绑
        View maleImg;
        View femaleImg;
        TextView serviceNumberTextView;
        ImageView levelIcon;
        TextView bindHnTextView;
        TextView ageTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            name = (TextView) itemView.findViewById(R.id.recycleview_hongniang_name);
            hongniangHead = (ImageView) itemView.findViewById(R.id.hongniang_head);
            // RatingBar is the app's own view class, so the layout must use that class for this id
            // or the cast fails.
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
            removeTextView = (TextView) itemView.findViewById(R.id.txtView_remove);
            unbindTextView = (TextView) itemView.findViewById(R.id.txtView_unbind);
            maleImg = itemView.findViewById(R.id.img_male);
            femaleImg = itemView.findViewById(R.id.img_female);
            serviceNumberTextView = (TextView) itemView.findViewById(R.id.txtView_serve_people_num);
            levelIcon = (ImageView) itemView.findViewById(R.id.level_icon);
            bindHnTextView = (TextView) itemView.findViewById(R.id.txtView_bind);
            ageTextView = (TextView) itemView.findViewById(R.id.txtView_age);
        }
    }
}

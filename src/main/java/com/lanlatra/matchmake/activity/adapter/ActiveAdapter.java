/*
 * Binds activity entries to item_active rows in a RecyclerView and reports row taps and long
 * presses through MyItemLongClickListener. In main mode, list index i is shown at row i + 1. In
 * that mode rows 4, 8, 12 and so on may also show an advertisement banner from the list given to
 * setMars. Otherwise rows map directly to list indices and no banner is shown. Binding fills the
 * cover, name, time, place, organizer, fee, type and status views, and for status "0" or "2" also
 * writes isInCheck back into the item. Click handlers are set on each bind, so the listener must
 * be registered before rows are tapped.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

/**
 * 活动列表的Adapter
 */

public class ActiveAdapter extends UltimateViewAdapter<ActiveAdapter.ViewHolder> implements View.OnClickListener {
    private final Context mContext;
    private final ArrayList<ActiveItem> mActiveItems;
    private boolean isMain;
    private ArrayList<MarqueeAdvertise> mars;
    /**
     * These are the row positions that carry an ad; entry k pairs with mars.get(k).
     */
    private ArrayList<Integer> adindexs = new ArrayList<>();

    /**
     * mars must be non-null since its size is read. Example: three ads give adindexs [4, 8, 12],
     * so row 8 shows the second ad.
     */
    public void setMars(ArrayList<MarqueeAdvertise> mars) {
        this.mars = mars;

        adindexs.clear();
        for (int i = 0; i < mars.size(); i++) {
            adindexs.add((i + 1) * 4);

        }
    }

    private int mAvatarWidth;
    private int mAvatarHeight;
    private int mAdWidth;
    private int mAdHeight;

    public ActiveAdapter(Context context, ArrayList<ActiveItem> items, boolean isMain) {
        mContext = context;
        mActiveItems = items;
        this.isMain = isMain;

        // Sizes are converted from dp to pixels once here; the ad width is the full screen width
        // and its height is 100 dp.
        mAvatarWidth = UIUtil.dip2px(context, 80);
        mAvatarHeight = UIUtil.dip2px(context, 120);

        mAdWidth = UIUtil.getScreenWidth(context);
        mAdHeight = UIUtil.dip2px(context, 100);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_active, parent, false);
        // This adapter-level listener does nothing, and onBindViewHolder replaces it with its own
        // click listener on every row it fills.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return (mActiveItems == null) ? 0 : mActiveItems.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position returns the same header id, 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (isMain) {
            // Row 0 and rows past the list size bind nothing; row p shows the item at index p - 1,
            // e.g. row 3 shows index 2.
            if (position > 0 && position <= mActiveItems.size()) {
                final ActiveItem activeItem = mActiveItems.get(position - 1);
                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(activeItem.getActiveCover()),
                        holder.mActiveNIV, R.mipmap.defeat);
                holder.mActiveNameTV.setText(CommonUtils.getStr(activeItem.getActiveName()));
                holder.mActiveTimeTV.setText(CommonUtils.getStr(activeItem.getStartTime()));
                holder.mActiveLocationTV.setText(CommonUtils.getStr(activeItem.getAddress()));
                holder.mActiveOrganizerTV.setText(CommonUtils.getStr(activeItem.getCreateName()));
                holder.mActiveFemaleTV.setText(CommonUtils.getStr(activeItem.getAddress()));
                // An empty fee or "暂无" shows the "免费" label; any other fee shows the charge text,
                // e.g. "50" becomes "50元/人".
                if (TextUtils.isEmpty(activeItem.getActiveFee()) || "暂无".equals(activeItem.getActiveFee())) {
                    holder.mLogoIV.setVisibility(View.VISIBLE);
                    holder.mActiveChargeTV.setVisibility(View.GONE);
                    holder.mLogoIV.setText("免费");
                } else {
                    holder.mLogoIV.setVisibility(View.GONE);
                    holder.mActiveChargeTV.setVisibility(View.VISIBLE);
                    holder.mActiveChargeTV.setText(activeItem.getActiveFee() + "元/人");
                }
                // Only types 0 to 5 index activeShowType; other values leave the type text as it
                // was.
                if (activeItem.getActiveType() > -1 && activeItem.getActiveType() < 6) {
                    holder.mActiveTypeTV.setText(Constant.activeShowType[activeItem.getActiveType()]);
                }
                // Switching on a String needs a non-null status. Status "0" and "2" also set
                // isInCheck to "1" and "2", so the item the listener later receives carries that
                // flag. Other statuses leave the status icon untouched.
                switch (activeItem.getStatus()) {
                    case "0":
                        holder.mStatusIV.setImageResource(R.mipmap.n8_sh);
                        activeItem.setIsInCheck("1");
                        holder.mStatusIV.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        if ("0".equals(activeItem.getIsEnd())) {
                            holder.mStatusIV.setVisibility(View.GONE);
                        } else {
                            holder.mStatusIV.setImageResource(R.mipmap.n8_js);
                            holder.mStatusIV.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "2":
                        holder.mStatusIV.setImageResource(R.mipmap.n8_wtg);
                        holder.mStatusIV.setVisibility(View.VISIBLE);
                        activeItem.setIsInCheck("2");
                        break;
                }
                // The ad view is hidden first because row views are recycled; the ad block below
                // shows it again only on ad rows.
                holder.adload.setVisibility(View.GONE);
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // mLisener must be set by now; the position passed is the row position,
                        // one more than the item's list index.
                        mLisener.onItemLongClick(v, position, activeItem);
                        // Returning false leaves the long press unconsumed, so the click listener
                        // can also fire when the finger lifts.
                        return false;
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLisener.onItemClick(v, position, activeItem);
                    }
                });

                // A row whose position is in adindexs also shows the ad at the same index in mars
                // under the activity it binds, e.g. row 4 uses mars.get(0).
                if (mars != null && mars.size() > 0 && adindexs.contains(position)) {//广播
                    int i = adindexs.indexOf(position);
                    if (i >= 0 && i < mars.size()) {
                        holder.adload.setVisibility(View.VISIBLE);
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(mars.get(i).getPicPath()),
                                holder.adload, R.mipmap.defeat);
                        final String url = mars.get(i).getUrl();
                        holder.adload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The ad opens AdWebContentActivity only when it has a non-empty
                                // URL.
                                if (url != null && !url.equals("")) {
                                    Intent intent = new Intent(mContext, AdWebContentActivity.class);
                                    intent.putExtra("URL", url);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                }

            }
        } else {
            // Outside main mode, rows map one to one to list indices and the ad view always stays
            // hidden.
            if (position < mActiveItems.size()) {
                final ActiveItem activeItem = mActiveItems.get(position);
                WebAddressAdapter.toPicUrl(activeItem.getActiveCover(), mAdWidth, mAdHeight);
                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(activeItem.getActiveCover()),
                        holder.mActiveNIV, R.mipmap.defeat);

                if (TextUtils.isEmpty(activeItem.getActiveFee()) || "暂无".equals(activeItem.getActiveFee())) {
                    holder.mLogoIV.setVisibility(View.VISIBLE);
                    holder.mActiveChargeTV.setVisibility(View.GONE);
                    holder.mLogoIV.setText("免费");
                } else {
                    holder.mLogoIV.setVisibility(View.GONE);
                    holder.mActiveChargeTV.setVisibility(View.VISIBLE);
                    holder.mActiveChargeTV.setText(activeItem.getActiveFee() + "元/人");
                }

                holder.mActiveNameTV.setText(CommonUtils.getStr(activeItem.getActiveName()));
                holder.mActiveTimeTV.setText(CommonUtils.getStr(activeItem.getStartTime()));
                holder.mActiveLocationTV.setText(CommonUtils.getStr(activeItem.getAddress()));
                holder.mActiveOrganizerTV.setText(CommonUtils.getStr(activeItem.getCreateName()));
                holder.mActiveFemaleTV.setText(CommonUtils.getStr(activeItem.getAddress()));
                if (activeItem.getActiveType() > -1 && activeItem.getActiveType() < 6) {
                    holder.mActiveTypeTV.setText(Constant.activeShowType[activeItem.getActiveType()]);
                }
                switch (activeItem.getStatus()) {
                    case "0":
                        holder.mStatusIV.setImageResource(R.mipmap.n8_sh);
                        activeItem.setIsInCheck("1");
                        holder.mStatusIV.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        if ("0".equals(activeItem.getIsEnd())) {
                            holder.mStatusIV.setVisibility(View.GONE);
                        } else {
                            holder.mStatusIV.setImageResource(R.mipmap.n8_js);
                            holder.mStatusIV.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "2":
                        holder.mStatusIV.setImageResource(R.mipmap.n8_wtg);
                        holder.mStatusIV.setVisibility(View.VISIBLE);
                        activeItem.setIsInCheck("2");
                        break;
                }
                holder.adload.setVisibility(View.GONE);
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mLisener.onItemLongClick(v, position, activeItem);
                        return false;
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLisener.onItemClick(v, position, activeItem);
                    }
                });
            }
        }


    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mActiveNIV;
        private final TextView mActiveNameTV;
        private final TextView mActiveTimeTV;
        private final TextView mActiveLocationTV;
        private final TextView mActiveTypeTV;
        private final TextView mActiveChargeTV;
        private final TextView mActiveOrganizerTV;
        private final TextView mActiveFemaleTV;
        private final LinearLayout mActiveLL;
        private final ImageView mStatusIV;
        private final TextView mLogoIV;
        private int position;
        private final ImageView adload;

        /**
         * Each row view is looked up once per inflated row so that every later bind can reuse it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mActiveNIV = (ImageView) itemView.findViewById(R.id.ia_niv_active);
            mActiveNameTV = (TextView) itemView.findViewById(R.id.ia_tv_name);
            mActiveTimeTV = (TextView) itemView.findViewById(R.id.ia_tv_time);
            mActiveLocationTV = (TextView) itemView.findViewById(R.id.ia_tv_location);
            mActiveTypeTV = (TextView) itemView.findViewById(R.id.ia_tv_type);
            mActiveChargeTV = (TextView) itemView.findViewById(R.id.ia_iv_logo_charge);
            mActiveOrganizerTV = (TextView) itemView.findViewById(R.id.ia_tv_organizer);
            mActiveFemaleTV = (TextView) itemView.findViewById(R.id.ia_tv_female);
            mActiveLL = (LinearLayout) itemView.findViewById(R.id.ia_active);
            mStatusIV = (ImageView) itemView.findViewById(R.id.ia_iv_status);
            mLogoIV = (TextView) itemView.findViewById(R.id.ia_iv_logo);
            adload = (ImageView) itemView.findViewById(R.id.advertise);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    private MyItemLongClickListener mLisener;

    public void setOnItemClickListener(MyItemLongClickListener listener) {
        this.mLisener = listener;
    }

    /**
     * Both callbacks receive the position given to onBindViewHolder and the bound item.
     */
    public interface MyItemLongClickListener {
        void onItemLongClick(View view, int postion, ActiveItem activeItem);

        void onItemClick(View view, int postion, ActiveItem activeItem);
    }
}

/*
 * Binds activity entries into item_active rows in one of two modes fixed at construction. Main
 * mode reserves row 0 as an unbound, freshly inflated row and shifts items down by one; the other
 * mode maps rows to items directly. Each bound row shows cover, name, time, address, organizer, a
 * fee or free label and a status badge. Clicks and long presses go to the listener set through
 * setOnItemClickListener, with the row position and the item. In main mode, setMars places
 * advertisements on every fourth row, and binding a row also writes an in-check flag back into the
 * item.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.ActiveAdapter;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class CompanyActivityAdapter extends BaseAdapter {

    /**
     * Called without a null check from every row's click and long-click handlers, so it has to be
     * set before rows are tapped.
     */
    private ActiveAdapter.MyItemLongClickListener mLisener;
    private final Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list show after the next refresh.
     */
    private final ArrayList<ActiveItem> mActiveItems;
    private boolean isMain;
    private int mAvatarWidth;
    private int mAvatarHeight;
    //广告宽高
    private int mAdWidth;
    private int mAdHeight;
    /**
     * Row positions paired by index with mars: ad i belongs to row (i+1)*4.
     */
    private ArrayList<Integer> adindexs = new ArrayList<Integer>();
    private ArrayList<MarqueeAdvertise> mars;

    /**
     * Example: with 3 ads, adindexs becomes [4, 8, 12], so ad 0 sits on row 4, which in main mode
     * shows item 3. A null list throws at mars.size(). No refresh is triggered here, so visible
     * rows change only on the next redraw.
     */
    public void setMars(ArrayList<MarqueeAdvertise> mars) {
        this.mars = mars;
        adindexs.clear();
        for(int i=0;i<mars.size();i++){
            adindexs.add((i+1)*4);
        }
    }


    public CompanyActivityAdapter(Context context, ArrayList<ActiveItem> items, boolean isMain) {
        mContext = context;
        mActiveItems = items;
        this.isMain = isMain;

        // Converts dp to pixels using this context's display density.
        mAvatarWidth = UIUtil.dip2px(context, 80f);
        mAvatarHeight = UIUtil.dip2px(context, 120f);
        mAdWidth = UIUtil.getScreenWidth(context);
        mAdHeight = UIUtil.dip2px(context, 100f);
    }

    @Override
    public int getCount() {
        // Main mode maps rows 1..size to items 0..size-1, so the row count is one more than the
        // list size.
        return mActiveItems == null ? 0 : (isMain ? mActiveItems.size() + 1 : mActiveItems.size());
    }

    @Override
    public Object getItem(int position) {
        // Every row gets null here and id 0 below; getView reads mActiveItems directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Every row except main row 0 reuses convertView and its tagged holder. The bind below
        // therefore resets the ad image and fee views on every pass so that no other row's state
        // is left showing.
        if (convertView == null || (isMain && position == 0)) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_active, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        if (isMain) {
            // Row 0 and rows past the list return the view without binding. Row 0 is always
            // inflated fresh above, so it carries no content or listeners from another row.
            if ((position <= 0 || position > (mActiveItems.size()))) {
                return view;
            }
            // Shifted by one for the reserved row, so row 1 shows item 0.
            final ActiveItem activeItem = mActiveItems.get(position - 1);

                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(activeItem.getActiveCover()), holder.mActiveNIV, R.mipmap.defeat);
                holder.mActiveNameTV.setText(CommonUtils.getStr(activeItem.getActiveName()));
                holder.mActiveTimeTV.setText(CommonUtils.getStr(activeItem.getStartTime()));
                holder.mActiveLocationTV.setText(CommonUtils.getStr(activeItem.getAddress()));
                holder.mActiveOrganizerTV.setText(CommonUtils.getStr(activeItem.getCreateName()));
                holder.mActiveFemaleTV.setText(CommonUtils.getStr(activeItem.getAddress()));
                // An empty fee or the placeholder "暂无" shows the free label. Otherwise the fee
                // text is shown, so a fee of "30" appears as "30元/人".
                if (TextUtils.isEmpty(activeItem.getActiveFee()) || "暂无".equals(activeItem.getActiveFee())) {
                    holder.mLogoIV.setVisibility(View.VISIBLE);
                    holder.mActiveChargeTV.setVisibility(View.GONE);
                    holder.mLogoIV.setText("免费");
                } else {
                    holder.mLogoIV.setVisibility(View.GONE);
                    holder.mActiveChargeTV.setVisibility(View.VISIBLE);
                    holder.mActiveChargeTV.setText(activeItem.getActiveFee() + "元/人");
                }
                // Only types 0 to 5 index Constant.activeShowType; any other value leaves the type
                // text unchanged.
                if ((activeItem.getActiveType() > -1) && (activeItem.getActiveType() < 6)) {
                    holder.mActiveTypeTV.setText(Constant.activeShowType[activeItem.getActiveType()]);
                }

                //根据状态动态加载图片
                switch (activeItem.getStatus()) {
                    case "0": {
                        holder.mStatusIV.setImageResource(R.mipmap.n8_sh);//审核中
                        activeItem.setIsInCheck("1");
                        holder.mStatusIV.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "1": {//当活动没有结束时就不显示图标状态了
                        if ("0".equals(activeItem.getIsEnd())) {
                            holder.mStatusIV.setVisibility(View.GONE);
                        } else {
                            holder.mStatusIV.setImageResource(R.mipmap.n8_js);//已经结束
                            holder.mStatusIV.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "2": {
                        holder.mStatusIV.setImageResource(R.mipmap.n8_wtg);//未通过
                        holder.mStatusIV.setVisibility(View.VISIBLE);
                        activeItem.setIsInCheck("2");
                        break;
                    }
                    default:
                        break;
                }
                // Hidden first, so the check below shows it only on ad rows and a recycled view
                // does not keep another row's ad.
                holder.adload.setVisibility(View.GONE);
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Passes the row position, not the item index, so in main mode the
                        // listener gets the item index plus one.
                        mLisener.onItemLongClick(v, position, activeItem);
                        // Returning true consumes the long press, so the click listener does not
                        // also fire on release.
                        return true;
                    }
                });


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handlers read mLisener when they fire, so a listener set later also
                        // applies to rows that are already bound.
                        mLisener.onItemClick(v, position, activeItem);
                    }
                });
            // Example: at position 8 with adindexs [4, 8, 12], i is 1 and mars.get(1) is shown.
            // The bounds check on i guards against adindexs and mars differing in size.
            if(mars!=null && mars.size()>0){
                if(adindexs.contains(position)){
                    int i = adindexs.indexOf(position);
                    if(i>=0 && i<mars.size()) {
                        holder.adload.setVisibility(View.VISIBLE);
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(mars.get(i).getPicPath()),holder.adload, R.mipmap.defeat);
                        final String url1 = mars.get(i).getUrl();
                        holder.adload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null or empty URL makes the ad tap do nothing; otherwise
                                // AdWebContentActivity opens with the URL under the "URL" extra.
                                if (url1 == null || url1.equals(""))
                                    return;
                                Intent intent = new Intent(mContext, AdWebContentActivity.class);
                                intent.putExtra("URL", url1);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
            }
        } else {
            // Row index equals item index here; rows at or past the list size are returned
            // unbound. Ads are never shown in this mode.
            if (position < mActiveItems.size()) {
                final ActiveItem activeItem = mActiveItems.get(position);
                    WebAddressAdapter.toPicUrl(activeItem.getActiveCover(), mAdWidth, mAdHeight);
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(activeItem.getActiveCover()), holder.mActiveNIV, R.mipmap.defeat);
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
                    // The type label is hidden in this mode and shown only in main mode.
                    holder.mActiveTypeTV.setVisibility(View.GONE);
                    //根据状态动态加载图片
                    switch (activeItem.getStatus()) {
                        case "0": {
                            holder.mStatusIV.setImageResource(R.mipmap.n8_sh);//审核中
                            activeItem.setIsInCheck("1");
                            holder.mStatusIV.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "1": {//当活动没有结束时就不显示图标状态了
                            if ("0".equals(activeItem.getIsEnd())) {
                                holder.mStatusIV.setVisibility(View.GONE);
                            } else {
                                holder.mStatusIV.setImageResource(R.mipmap.n8_js);//已经结束
                                holder.mStatusIV.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        case "2": {
                            holder.mStatusIV.setImageResource(R.mipmap.n8_wtg);//未通过
                            holder.mStatusIV.setVisibility(View.VISIBLE);
                            activeItem.setIsInCheck("2");
                            break;
                        }
                        default:
                            break;
                    }
                    holder.adload.setVisibility(View.GONE);
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mLisener.onItemLongClick(v, position, activeItem);
                            return true;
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
        return view;
    }


    public void setOnItemClickListener(ActiveAdapter.MyItemLongClickListener lisener) {
        this.mLisener = lisener;
    }

    public interface MyItemLongClickListener {
        void onItemLongClick(View v, int position, ActiveItem item);

        void onItemClick(View view, int position, ActiveItem item);
    }

    /**
     * Finds each child view once per inflated row, so rebinding a recycled row skips the lookups.
     */
    class ViewHolder {
        private final ImageView mActiveNIV;
        private final TextView mActiveNameTV;
        private final TextView mActiveChargeTV;
        private final TextView mActiveTimeTV;
        private final TextView mActiveLocationTV;
        private final TextView mActiveTypeTV;
        private final TextView mActiveOrganizerTV;
        private final TextView mActiveFemaleTV;
        private final ImageView mStatusIV;
        private final ImageView adload;
        private final LinearLayout mActiveLL;
        private final TextView mLogoIV;
        private View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            mActiveNIV = (ImageView) itemView.findViewById(R.id.ia_niv_active);
            mActiveNameTV = (TextView) itemView.findViewById(R.id.ia_tv_name);
            mActiveChargeTV = (TextView) itemView.findViewById(R.id.ia_iv_logo_charge);
            mActiveTimeTV = (TextView) itemView.findViewById(R.id.ia_tv_time);
            mActiveLocationTV = (TextView) itemView.findViewById(R.id.ia_tv_location);
            mActiveTypeTV = (TextView) itemView.findViewById(R.id.ia_tv_type);
            mActiveOrganizerTV = (TextView) itemView.findViewById(R.id.ia_tv_organizer);
            mActiveFemaleTV = (TextView) itemView.findViewById(R.id.ia_tv_female);
            mActiveLL = (LinearLayout) itemView.findViewById(R.id.ia_active);
            mStatusIV = (ImageView) itemView.findViewById(R.id.ia_iv_status);
            adload = (ImageView) itemView.findViewById(R.id.advertise);
            mLogoIV = (TextView) itemView.findViewById(R.id.ia_iv_logo);
        }
    }
}

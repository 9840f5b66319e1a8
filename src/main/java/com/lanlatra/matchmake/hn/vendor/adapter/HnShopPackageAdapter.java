/*
 * Shows a list of package entries in a RecyclerView and routes row, price-edit and delete taps to
 * listeners the caller sets. Each row has a cover image, a name, a base price and an optional
 * final price. setData replaces the list and resets a position-to-boolean selection map, which
 * onBindViewHolder reads to draw the check icon. The int tag given to the constructor picks the
 * row behaviour: 1 shows edit and delete controls, 2 makes a tap leave at most one row selected, 3
 * toggles rows independently, and 4 hides the check icon. Every selection change calls
 * notifyDataSetChanged, so all rows rebind from the map.
 */
package com.lanlatra.matchmake.hn.vendor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.SetItemView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class HnShopPackageAdapter extends UltimateViewAdapter<HnShopPackageAdapter.ViewHolder>  {


    /**
     * Backing list; it starts empty, so getAdapterItemCount returns 0 until setData is called.
     */
    private ArrayList<HnPackageInfo> data = new ArrayList<>();
    /**
     * Selection state keyed by row position. onBindViewHolder unboxes get(position) for any tag
     * other than 1, so every position that gets bound needs an entry here.
     */
    private HashMap<Integer, Boolean> IsSelected = new HashMap<>();
    /**
     * These annotated fields are set by HnShopPackageAdapter_ViewBinding; onBindViewHolder draws
     * rows through the ViewHolder fields, not through these.
     */
    @BindView(R.id.shop_package_icon)
    ImageView shopPackageIcon;
    @BindView(R.id.vip_enjoy)
    TextView vipEnjoy;
    @BindView(R.id.base_price)
    TextView basePrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.setItemView_child_info)
    SetItemView setItemViewChildInfo;
    @BindView(R.id.hn_set_discountprice)
    FrameLayout hnSetDiscountprice;
    private Context context;
    /**
     * Row mode, fixed at construction; onBindViewHolder compares it with 1 to 4 to choose
     * visibility and tap handling.
     */
    private int tag;

    public HnShopPackageAdapter(Context context, int tag) {
        Logs.e("ha", "---HnShopPackageAdapter");
        this.context = context;
        this.tag = tag;
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return IsSelected;
    }

    /**
     * Replaces the whole map; the map supplied must have a key for each row position that will be
     * bound, because unboxing a missing entry fails during binding.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        IsSelected = isSelected;
    }

    public interface onItemRevisePriceListener {
        void onItemRevisePrice(int position, HnPackageInfo hnPackage);
    }

    private onItemRevisePriceListener mRevisePrice;

    public onItemRevisePriceListener getmRevisePrice() {
        return mRevisePrice;
    }

    public void setmRevisePrice(onItemRevisePriceListener mRevisePrice) {
        this.mRevisePrice = mRevisePrice;
    }

    /**
     * Fired by the delete icon, passing the package's matchmaker package id instead of the package
     * object.
     */
    public interface onItemDeleteListener {
        void onItemCheck(int position, String mId);
    }

    private onItemDeleteListener mDeleteListener;

    public onItemDeleteListener getmDeleteListener() {
        return mDeleteListener;
    }

    public void setmDeleteListener(onItemDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    public interface onItemCheckListener {
        void onItemCheck(int position, HnPackageInfo hnPackage);
    }

    private onItemCheckListener mCheckListenr;

    public onItemCheckListener getmCheckListenr() {
        return mCheckListenr;
    }

    public void setmCheckListenr(onItemCheckListener mCheckListenr) {
        this.mCheckListenr = mCheckListenr;
    }


    public interface onItemClickListener {
        void onItemClick(int position, HnPackageInfo hnPackage);
    }

    private onItemClickListener mListenr;

    public onItemClickListener getmListenr() {
        return mListenr;
    }

    public void setmListenr(onItemClickListener mListenr) {
        this.mListenr = mListenr;
    }

    /**
     * Swaps in the new list and marks indexes 0 to size-1 unselected, then rebinds all rows; for 3
     * items the map gets 0, 1 and 2 set to false. The list is stored, not copied, so later changes
     * by the caller appear on the next rebind.
     */
    public void setData(ArrayList data) {
        this.data = data;
        for (int i = 0; i < data.size(); i++) {
            IsSelected.put(i, false);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        Logs.e("ha", "---getViewHolder");
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Logs.e("ha", "---onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_item_shop_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return data.size();
    }

    /**
     * All rows share header id 0; header binding does nothing and onCreateHeaderViewHolder returns
     * null.
     */
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Logs.e("ha", "----onBindViewHolder");
        // Positions outside data leave the row untouched instead of indexing past the list.
        if (position < 0 || position >= data.size()) {
            return;
        }
        final HnPackageInfo hnPackageInfo = data.get(position);
        // Base price rounded half-up to two decimals: 9.5 shows as ￥9.50 and 9.125 as ￥9.13.
        BigDecimal bd = new BigDecimal(hnPackageInfo.getPackagePrice());
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        holder.hnPrice.setText("￥" + bd);// 套餐底价

        // When there is no prepared price, the final-price text is cleared.
        if (hnPackageInfo.getPreparePrice() != null) {
            // Same two-decimal half-up rounding as the base price, shown after the final-price
            // label.
            BigDecimal finalbd = new BigDecimal(hnPackageInfo.getPreparePrice());
            finalbd = finalbd.setScale(2, BigDecimal.ROUND_HALF_UP);
            holder.finalPrice.setText("最终售价(元):" + finalbd);// 最终售价
        } else {
            holder.finalPrice.setText("");
        }
        holder.hnTitle.setText(hnPackageInfo.getPackageName());
        // The cover URL is built by WebAddressAdapter.toPicUrl, with em_default_face passed as the
        // default image.
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnPackageInfo.getPackageCover()), holder.hnCover, R.drawable.em_default_face);

        // Each listener captures the position of this bind call; every selection change calls
        // notifyDataSetChanged, so rows rebind and the captured positions are renewed.
        holder.discountprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRevisePrice != null) {
                    mRevisePrice.onItemRevisePrice(position, hnPackageInfo);
                }
            }
        });

        holder.hnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteListener != null) {
                    mDeleteListener.onItemCheck(position, hnPackageInfo.getMatchmakerPackageId());
                }
            }
        });

        // Default row tap; with tag 2 or 3 it is replaced below by a selection handler that also
        // calls mListenr.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenr != null) {
                    mListenr.onItemClick(position, hnPackageInfo);
                }
            }
        });

        // tag never changes, so these visibility settings apply the same way to every recycled
        // row; views not named here keep the layout's own visibility.
        if (tag == 4) {
            holder.hnCheck.setVisibility(View.GONE);
        }
        // Mode 1 shows the price-edit frame, the final price, both hn_view images and the delete
        // icon, and hides the check icon.
        if (tag == 1) {
            holder.discountprice.setVisibility(View.VISIBLE);
            holder.finalPrice.setVisibility(View.VISIBLE);
            holder.hnView.setVisibility(View.VISIBLE);
            holder.hnDelete.setVisibility(View.VISIBLE);
            holder.hnCheck.setVisibility(View.GONE);
            holder.hnViewOne.setVisibility(View.VISIBLE);
        }
        if (tag == 2) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected row clears every entry. Tapping another row clears all
                    // entries and every item's selected flag, then selects that row. Example: with
                    // rows 0 to 2 and row 1 selected, tapping row 2 leaves only row 2 true.
                    if (IsSelected.get(position)) {
                        for (Integer i : IsSelected.keySet()) {
                            IsSelected.put(i, false);
                            hnPackageInfo.setSelected(false);
                        }
                    } else {
                        for (Integer i : IsSelected.keySet()) {
                            IsSelected.put(i, false);
                        }
                        for (HnPackageInfo info : data) {
                            info.setSelected(false);
                        }
                        IsSelected.put(position, true);
                        hnPackageInfo.setSelected(true);
                    }
                    notifyDataSetChanged();
                    if (mListenr != null) {
                        mListenr.onItemClick(position, hnPackageInfo);
                    }
                }
            });
        }
        if (tag == 3) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles only this row, so any number of rows can be on; it sets the item's
                    // checked flag, not its selected flag.
                    if (IsSelected.get(position)) {
                        IsSelected.put(position, false);
                        hnPackageInfo.setChecked(false);
                    } else {
                        IsSelected.put(position, true);
                        hnPackageInfo.setChecked(true);

                    }
                    notifyDataSetChanged();
                    if (mListenr != null) {
                        mListenr.onItemClick(position, hnPackageInfo);
                    }
                }
            });
        }
        // Draws check when the row is selected and check1 otherwise; mode 1 skips this because its
        // icon is hidden.
        if (tag != 1) {
            if (IsSelected.get(position)) {
                holder.hnCheck.setImageResource(R.mipmap.check);
            } else {
                holder.hnCheck.setImageResource(R.mipmap.check1);
            }
        }
    }

    /**
     * Looks up the row's child views once per holder; the package name goes into the vip_enjoy
     * view and the base price into the price view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView hnCover;
        private final TextView hnTitle;
        private final TextView hnPrice;
        private final TextView finalPrice;
        private final ImageView hnCheck;
        private final ImageView hnDelete;
        private final FrameLayout discountprice;
        private final ImageView hnView;
        private final ImageView hnViewOne;

        public ViewHolder(View itemView) {
            super(itemView);
            finalPrice = (TextView) itemView.findViewById(R.id.final_price);
            hnPrice = (TextView) itemView.findViewById(R.id.price);
            hnTitle = (TextView) itemView.findViewById(R.id.vip_enjoy);
            discountprice = (FrameLayout) itemView.findViewById(R.id.hn_set_discountprice);
            hnView = (ImageView) itemView.findViewById(R.id.hn_view);
            hnViewOne = (ImageView) itemView.findViewById(R.id.hn_view1);
            hnCheck = (ImageView) itemView.findViewById(R.id.hn_package_check);
            hnDelete = (ImageView) itemView.findViewById(R.id.hn_delete);
            hnCover = (ImageView) itemView.findViewById(R.id.shop_package_icon);
        }
    }

    /**
     * No header holder is created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

}

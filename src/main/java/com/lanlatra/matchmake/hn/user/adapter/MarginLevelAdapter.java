/*
 * Feeds a list of margin levels into a list widget, one row per level showing its icon, its level
 * label, its price and, for levels above the current one, an upgrade prompt with the sum still
 * owed. The caller passes the current balance and level through the two setters, and getView reads
 * both for every row it draws. While drawing, getView also records in icon the icon of the most
 * recently drawn row whose level is at or below the current level, which getIcon returns.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.math.BigDecimal;
import java.util.List;

public class MarginLevelAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MarginLevelItem> marginLevelItems;
    private BigDecimal depositBalance;
    private double depositLevle;
    private String icon;

    public MarginLevelAdapter(Context context, List<MarginLevelItem> data) {
        this.mContext = context;
        this.marginLevelItems = data;
    }


    @Override
    public int getCount() {
        return marginLevelItems.size();
    }

    @Override
    public Object getItem(int position) {
        return marginLevelItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row arrives with its holder stored as the tag. Without one, a new row is
        // inflated and a holder is bound and attached, so the views are found only once per row.
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_margin_level, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(marginLevelItems.get(position).getIcon()), viewHolder.iconTV,
                R.mipmap.defeat);
        viewHolder.tipTV.setText("升级BV" + marginLevelItems.get(position).getLevel());
        viewHolder.priceTV.setText("￥" + marginLevelItems.get(position).getAmount());
        // The owed sum is the level's amount minus depositBalance, computed through
        // CommonUtils.sub for every row, even rows where the text is hidden below, so the balance
        // should be set before the list draws.
        viewHolder.payTV.setText("再补缴" + CommonUtils.sub(marginLevelItems.get(position).getAmount(), depositBalance) + "即可升级");
        viewHolder.levelTV.setText("BV" + marginLevelItems.get(position).getLevel());

        // Levels at or below the current one hide both upgrade texts; with depositLevle 2.0,
        // levels 1 and 2 hide them and level 3 shows them. Both branches set visibility because a
        // recycled row keeps the state of the item it showed before.
        if (marginLevelItems.get(position).getLevel() <= depositLevle) {
            viewHolder.tipTV.setVisibility(View.GONE);
            viewHolder.payTV.setVisibility(View.GONE);
            // Each qualifying row overwrites this as it is drawn, so the value depends on which
            // rows have been drawn and in what order; it stays null until one such row is drawn.
            icon = marginLevelItems.get(position).getIcon();
        } else {
            viewHolder.tipTV.setVisibility(View.VISIBLE);
            viewHolder.payTV.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setDepositBalance(BigDecimal depositBalance) {
        this.depositBalance = depositBalance;
    }

    public void setDepositLevle(double depositLevle) {
        this.depositLevle = depositLevle;
    }

    public String getIcon() {
        return icon;
    }


    class ViewHolder {
        @BindView(R.id.iml_iv_icon)
        ImageView iconTV;
        @BindView(R.id.iml_tv_level)
        TextView levelTV;
        @BindView(R.id.iml_upgrade_tip)
        TextView tipTV;
        @BindView(R.id.iml_price)
        TextView priceTV;
        @BindView(R.id.iml_extra_pay)
        TextView payTV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

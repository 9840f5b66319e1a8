/*
 * Feeds a list widget one row per bank card from a list supplied by the caller, showing a masked
 * card number, the bank name, the bank icon and a default marker. getView reuses rows handed back
 * by the list and keeps each row's ViewHolder in its tag, so views are looked up only once per
 * inflated row. The list is held by reference, so changes to it show only after the caller
 * notifies the adapter.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import java.util.List;

public class BankAdapter extends BaseAdapter {

    private final Context mContext;

    private final List<BankItem> bankItems;


    public BankAdapter(Context mContext, List<BankItem> bankItems) {
        this.mContext = mContext;
        this.bankItems = bankItems;
    }

    @Override
    public int getCount() {
        return bankItems.size();
    }

    @Override
    public Object getItem(int position) {
        return bankItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_bank_card, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the last four characters are shown: for the card number 6222021234567890 (16
        // characters), substring(12) yields 7890. A number that is null, empty or four characters
        // or fewer leaves the text empty.
        String text = "";
        if (!TextUtils.isEmpty(bankItems.get(position).getBankCardNo()) && bankItems.get(position).getBankCardNo().length() > 4) {
            text = "尾号" + bankItems.get(position).getBankCardNo().substring(bankItems.get(position).getBankCardNo().length() - 4) + "  储蓄卡";
        }

        viewHolder.mCarNumTV.setText(text);
        viewHolder.mNameTV.setText(bankItems.get(position).getOpenBankName());

        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(bankItems.get(position).getOpenBankIcon()), viewHolder.mIconIV, R.mipmap.defeat);

        // Visibility is set in both branches because a recycled row may still carry the state of
        // the card it showed before.
        if (bankItems.get(position).isDefault()) {
            viewHolder.mIsDefaultTV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIsDefaultTV.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.ibc_iv_icon)
        ImageView mIconIV;
        @BindView(R.id.ibc_tv_name)
        TextView mNameTV;
        @BindView(R.id.ibc_tv_is_default)
        TextView mIsDefaultTV;
        @BindView(R.id.ibc_card_num)
        TextView mCarNumTV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

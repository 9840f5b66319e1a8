/*
 * Adapts a caller-owned list of ChildInfoItem to cards inflated from item_child_fate_card. Each
 * card's four child views are reused through a holder kept in the view's tag. getView builds one
 * summary line from age, education, marriage and company, skipping empty parts. The caller changes
 * the list and then calls notifyDataSetChanged, which redraws and reports the new first item.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.List;

/**
 * The stack of children's fate cards (FateCardFragment's swipe view): one card a child, with the
 * portrait, name, age, education, marriage, unit and description. The list is the caller's; on
 * each change the OnDataChangedListener hears which card is now on top.
 */
public class CardAdapter extends BaseAdapter {

    /**
     * Told the card on top after each change of the list.
     */
    public interface OnDataChangedListener {
        void first(ChildInfoItem data);
    }

    private final Context mContext;
    private final List<ChildInfoItem> cardList;
    private OnDataChangedListener onDataChangedListener;

    public CardAdapter(Context context, List<ChildInfoItem> cardList) {
        this.mContext = context;
        this.cardList = cardList;
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Fires after the base notification, and only for a non-empty list, so an emptied stack
        // reports nothing rather than null.
        if (onDataChangedListener != null && !cardList.isEmpty()) {
            onDataChangedListener.first(cardList.get(0));
        }
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    @Override
    public Object getItem(int position) {
        return cardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when a card is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so findViewById runs only on
        // first inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_fate_card, parent, false);
            holder = new ViewHolder();
            holder.mPortraitIV = (ImageView) convertView.findViewById(R.id.icfc_iv_portrait);
            holder.mNameTV = (TextView) convertView.findViewById(R.id.icfc_tv_name);
            holder.mInfoTV = (TextView) convertView.findViewById(R.id.icfc_tv_info);
            holder.mDescTV = (TextView) convertView.findViewById(R.id.icfc_tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChildInfoItem item = cardList.get(position);
        // The stored portrait path is turned into a full address first, and R.mipmap.defeat is
        // passed as the fallback image.
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(item.getPortraitUrl()), holder.mPortraitIV, R.mipmap.defeat);
        holder.mNameTV.setText(item.getName());
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(item.getAge())) {
            // An age of "28" becomes "28岁" at the front of the line.
            info.append(item.getAge()).append("岁");
        }
        // ChooseBaseInfoUtil turns the education code into its label, and an empty label is
        // skipped.
        appendPart(info, ChooseBaseInfoUtil.getStr(item.getEdu(), "edu"));
        // Only "1" (未婚 in the marriageHistory code list) reads as unmarried, as on the card sent
        // in chat.
        appendPart(info, "1".equals(item.getMarriageHistory()) ? "未婚" : "已婚");
        appendPart(info, item.getCompanyName());
        holder.mInfoTV.setText(info.toString());
        holder.mDescTV.setText(item.getChildrenDesc());
        return convertView;
    }

    /**
     * A separator goes only between parts. Age "28", education "本科", unmarried and a company name
     * give "28岁 | 本科 | 未婚 | " plus the name, while null or empty parts leave no gap.
     */
    private static void appendPart(StringBuilder sb, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(" | ");
        }
        sb.append(part);
    }

    static class ViewHolder {
        ImageView mPortraitIV;
        TextView mNameTV;
        TextView mInfoTV;
        TextView mDescTV;
    }
}

package com.lanlatra.matchmake.hn.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

import java.util.List;

/**
 * List adapter for the account statement: one row a month, with the month as its title and one
 * ExpenseCalendarLinearLayout for each of its lines.
 */
public class ExpenseCalendarAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<BillItem> billItems;

    public ExpenseCalendarAdapter(Context context, List<BillItem> billItems) {
        this.mContext = context;
        this.billItems = billItems;
    }

    @Override
    public int getCount() {
        return billItems.size();
    }

    @Override
    public Object getItem(int position) {
        return billItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expense_month, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mMonthTV = (TextView) convertView.findViewById(R.id.iem_tv_month);
            viewHolder.mDetailLL = (LinearLayout) convertView.findViewById(R.id.iem_ll_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BillItem billItem = billItems.get(position);
        viewHolder.mMonthTV.setText(billItem.getMonth());
        viewHolder.mDetailLL.removeAllViews();
        if (billItem.getDetailList() != null) {
            for (ExpenseCalendarItem expenseCalendarItem : billItem.getDetailList()) {
                viewHolder.mDetailLL.addView(new ExpenseCalendarLinearLayout(mContext, expenseCalendarItem));
            }
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mMonthTV;
        LinearLayout mDetailLL;
    }
}

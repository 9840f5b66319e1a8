/*
 * Builds one row view for an expense entry. The constructor inflates the row layout into this
 * LinearLayout and fills its two text views from the item once, so later changes to the item do
 * not appear.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

public class ExpenseCalendarLinearLayout extends LinearLayout {

    private final Context mContext;

    private ExpenseCalendarItem expenseCalendarItem;

    TextView mNameTV;
    TextView mMoneyTV;

    public ExpenseCalendarLinearLayout(Context context, ExpenseCalendarItem expenseCalendarItem) {
        super(context);
        this.mContext = context;
        this.expenseCalendarItem = expenseCalendarItem;

        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated content to this layout, and the returned
        // view is this layout itself.
        View view = inflater.inflate(R.layout.item_expense_calendar, this);

        mNameTV = (TextView) view.findViewById(R.id.iec_tv_name);
        mMoneyTV = (TextView) view.findViewById(R.id.iec_tv_money);

        mNameTV.setText(expenseCalendarItem.getType());
        mMoneyTV.setText(expenseCalendarItem.getAmount());
    }
}

/*
 * A ListView adapter over the personal package list that MyPayActivity fills. It renders each
 * package as its period and promotion price, a struck-through original price and an open or renew
 * button. Rows are reused through a holder stored in the view tag. The button label follows the
 * flag set by setBtnText, and a tap hands the package at that position to the registered
 * OnViewClickListener.
 */
package com.lanlatra.matchmake.pay;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.pay.PersonMeal;

import java.util.List;

public class MyPayAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private OnViewClickListener onItemClickListener;
    /**
     * The caller's list is read directly, so changes show only after the adapter is notified.
     */
    private final List<PersonMeal> personMealList;

    /**
     * When true every button shows the renewal label; MyPayActivity sets it for members.
     */
    private boolean isChangeText;

    public void setBtnText(boolean notContinue) {
        isChangeText = notContinue;
    }

    public MyPayAdapter(Context context,
                              List<PersonMeal> personMealList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.personMealList = personMealList;
    }

    @Override
    public int getCount() {
        return personMealList.size();
    }

    @Override
    public Object getItem(int position) {
        return personMealList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A reused row already carries its holder in the tag, so only fresh rows are inflated and
        // bound.
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_personal_vip, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        if (isChangeText) {
            holder.mOpenBTN.setText("续费");
        } else {
            holder.mOpenBTN.setText("开通");
        }

        holder.mContentTV.setText(personMealList.get(position).getServiceCycle() + "个月" + personMealList.get(position).getPromotionPrice() + "元");
        String content = holder.mContentTV.getText().toString();
        SpannableString ss = new SpannableString(content);
        // The span runs from the first occurrence of the promotion price to the last character,
        // exclusive. For a 3-month package at 30, the text 3个月30元 gives start 3 and end 5, so only
        // 30 is coloured and 元 is not.
        int start = content.indexOf(personMealList.get(position).getPromotionPrice());
        int end = content.length() - 1;
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_main_color)), start,
                end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mContentTV.setText(ss);
        holder.mPriceTV.setText("￥" + personMealList.get(position).getOriginalPrice());
        // Strike-through is added to the paint's existing flags.
        holder.mPriceTV.getPaint().setFlags(holder.mPriceTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A new listener is set on every bind, so a reused button reports the package at its
        // current position.
        holder.mOpenBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onOpenClick(personMealList.get(position));
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.ipv_tv_content)
        TextView mContentTV;
        @BindView(R.id.ipv_tv_price)
        TextView mPriceTV;
        @BindView(R.id.ipv_btn_open)
        Button mOpenBTN;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    public interface OnViewClickListener  {
        void onOpenClick(PersonMeal item);
    }


    public OnViewClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

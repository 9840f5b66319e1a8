/*
 * Renders a list of CompanyMeal items as selectable cards showing service cycle, icon, name, user
 * limit and price. Tapping a card stores its layout position in layoutPosition and rebinds every
 * row, so only that card gets the red background. The registered OnItemCompanyClickListener is
 * then notified. A struck-through original price appears next to the promotion price only when the
 * item carries a countdown value. getTimetoString formats a count of seconds as days, hours,
 * minutes and seconds.
 */
package com.lanlatra.matchmake.pay;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.pay.CompanyMeal;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.ArrayList;

public class NewCompanyDetailAdapter extends UltimateViewAdapter<NewCompanyDetailAdapter.ViewHolder> {
    private OnItemCompanyClickListener mListenerCompany;
    private String imageurl = "";
    private Context context;
    /**
     * May be null when the one-argument constructor is used; getAdapterItemCount then reports 0
     * and onBindViewHolder does nothing.
     */
    private ArrayList<CompanyMeal> data;
    private View.OnClickListener clickListener;
    /**
     * Index of the selected card; -1 matches no row, so every card starts grey.
     */
    public int layoutPosition = -1;


    public NewCompanyDetailAdapter(Context context) {
        this.context = context;
    }

    public NewCompanyDetailAdapter(Context context, ArrayList<CompanyMeal> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemCompanyClickListener li) {
        this.mListenerCompany = li;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ArrayList<CompanyMeal> getData() {
        return data;
    }

    public void setData(ArrayList<CompanyMeal> data) {
        this.data = data;
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.companyvip_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Header hooks do nothing here: no header holder is created, and every row gets header id 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (data != null) {
            final CompanyMeal companymeal = data.get(position);

            holder.companytime.setText("服务周期：" + companymeal.getServiceCycle() + "个月");
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(companymeal.getIcon()),
                    holder.textsilvericon, R.drawable.ic_picture_loading);
            holder.companymealname.setText(companymeal.getName());
            holder.companymealdescription.setText("(可供" + companymeal.getNumLimit() + "人使用)");

            // A recycled row may still hold a CountDownTimer in its tag from an earlier bind; it
            // is detached first, then finished and cancelled before the row shows new data.
            if (holder.view.getTag() != null) {
                CountDownTimer countDownTimer = (CountDownTimer) holder.view.getTag();
                holder.view.setTag(null);
                countDownTimer.onFinish();
                countDownTimer.cancel();
            }

            // The click captures this bind's position and item; notifyDataSetChanged rebinds every
            // row so the previously selected card turns grey and the new one red, and then the
            // listener receives the item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    layoutPosition = holder.getLayoutPosition();
                    notifyDataSetChanged();
                    if (mListenerCompany != null) {
                        mListenerCompany.onItemClick(position, companymeal);
                    }
                }
            });


            if (position == layoutPosition) {
                holder.companyVip.setBackgroundResource(R.drawable.shape_vip_buy_red);
            } else {
                holder.companyVip.setBackgroundResource(R.drawable.shape_vip_buy_gary);
            }

            // A non-empty secondCountDown marks a promotion: the original price is shown struck
            // through with the promotion price beside it. Otherwise only the original price
            // appears, in the discount field.
            if (companymeal.getSecondCountDown() != null && !companymeal.getSecondCountDown().equals("")) {
                holder.price1.setVisibility(View.VISIBLE);
                holder.price1.setText("￥" + companymeal.getOriginalPrice());
                holder.discountprice1.setText("￥" + companymeal.getPromotionPrice());
                // The strike-through flag is OR'd onto the existing paint flags, so the other
                // flags stay set.
                holder.price1.getPaint().setFlags(holder.price1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.price1.setVisibility(View.GONE);
                holder.discountprice1.setText("￥" + companymeal.getOriginalPrice());
            }

        }
    }

    /**
     * Formats a duration in seconds as 天/时/分/秒, with days unpadded and the other parts padded to
     * two digits. For example 90061 gives 1 day; the remainder 3661 gives 1 hour; the remainder 61
     * gives 1 minute and 1 second, so the result is "1天01时01分01秒". Zero or negative input yields
     * "00天00时00分00秒".
     */
    public String getTimetoString(long time) {
        StringBuilder strings = new StringBuilder();
        if (time / 60 / 60 / 24 > 0) {
            strings.append(time / 60 / 60 / 24 + "天");
        } else {
            strings.append("00天");
        }
        // Each step removes the unit just printed with a modulus, so the next division sees only
        // the remainder.
        time = time % (60 * 60 * 24);
        if (time / 60 / 60 > 0) {
            if (time / 60 / 60 > 9) {
                strings.append(time / 60 / 60 + "时");
            } else {
                strings.append("0" + time / 60 / 60 + "时");
            }
        } else {
            strings.append("00时");
        }
        time = time % (60 * 60);
        if (time / 60 > 0) {

            if (time / 60 > 9) {
                strings.append(time / 60 + "分");
            } else {
                strings.append("0" + time / 60 + "分");
            }
        } else {
            strings.append("00分");
        }
        time = time % (60);
        if (time > 0) {

            if (time > 9) {
                strings.append(time + "秒");
            } else {
                strings.append("0" + time + "秒");
            }
        } else {
            strings.append("00秒");
        }
        return strings.toString();
    }


    /**
     * Holds each card's views, looked up once per inflated row; companyVip is the card background
     * that selection toggles.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView price1, discountprice1, companymealdescription,companyviptext;
        private LinearLayout company_item_line;
        private ImageView image, textsilvericon;
        private TextView discounttime, totalk, companytime, companymealname,companyclick;
        private final RelativeLayout companyVip;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            price1 = (TextView) view.findViewById(R.id.price1);
            discountprice1 = (TextView) view.findViewById(R.id.discountprice1);
            companymealdescription = (TextView) view.findViewById(R.id.companymealdescription);
            company_item_line = (LinearLayout) view.findViewById(R.id.company_item_line);
            image = (ImageView) view.findViewById(R.id.companyvipimage2);
            textsilvericon = (ImageView) view.findViewById(R.id.textsilvericon);
            companytime = (TextView) view.findViewById(R.id.companytime);
            companymealname = (TextView) view.findViewById(R.id.companymealname);
            companyviptext = (TextView) view.findViewById(R.id.companyviptext);
            companyVip = (RelativeLayout) view.findViewById(R.id.companyvip_ver);
        }
    }

    /**
     * Receives the tapped position and its CompanyMeal after the selection has been updated.
     */
    public interface OnItemCompanyClickListener {
        void onItemClick(int position, CompanyMeal item);
    }
}

/*
 * Lists company package offers. Each row shows a service cycle, icon, name, user limit and price.
 * A row with a promotion countdown shows the original price struck through beside the promotion
 * price. It also starts a CountDownTimer that is kept as the row view's tag. The attach, detach
 * and bind callbacks find the timer through that tag to stop, restart or discard it. Only the last
 * row adds a footer: an image from imageurl, the consult and more-choices links, and the caller's
 * click listener.
 */
package com.lanlatra.matchmake.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.pay.CompanyMeal;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class CompanyDetailAdapter extends UltimateViewAdapter<CompanyDetailAdapter.ViewHolder> {

    /**
     * Stays null when the one-argument constructor is used; item count is then 0 and binding does
     * nothing.
     */
    private ArrayList<CompanyMeal> data;
    private Context context;
    /**
     * Used only when the last row is bound. Setting it refreshes nothing until that row is bound
     * again.
     */
    private String imageurl = "";
    /**
     * Attached to companyclick on the last row only, and cleared from all other rows.
     */
    private View.OnClickListener clickListener;

    public CompanyDetailAdapter(Context context) {
        this.context = context;
    }

    public CompanyDetailAdapter(Context context, ArrayList<CompanyMeal> data) {
        this.context = context;
        this.data = data;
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

    /**
     * Does not notify the adapter; the caller must trigger a refresh itself.
     */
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


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView textsilvericon, image;
        private TextView price1, discountprice1, companytime, discounttime, companyclick, totalk, companymealname, companymealdescription,companyviptext;
        private LinearLayout company_item_line;
        private final TextView clickspecial;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            price1 = (TextView) view.findViewById(R.id.price1);
            discountprice1 = (TextView) view.findViewById(R.id.discountprice1);
            totalk = (TextView) view.findViewById(R.id.totalk);
            companymealdescription = (TextView) view.findViewById(R.id.companymealdescription);
            company_item_line = (LinearLayout) view.findViewById(R.id.company_item_line);
            image = (ImageView) view.findViewById(R.id.companyvipimage2);
            textsilvericon = (ImageView) view.findViewById(R.id.textsilvericon);
            companytime = (TextView) view.findViewById(R.id.companytime);
            companymealname = (TextView) view.findViewById(R.id.companymealname);
            companyviptext = (TextView) view.findViewById(R.id.companyviptext);
            clickspecial = (TextView) view.findViewById(R.id.clickspecial);
            companyclick = (TextView) view.findViewById(R.id.companyclick);
        }
    }

    @Override
    public int getAdapterItemCount() {

        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // The view tag holds the row's timer, if it has one.
        super.onViewDetachedFromWindow(holder);
        // A row off screen does not keep its timer running.
        if (holder.view.getTag() != null) {
            ((CountDownTimer) holder.view.getTag()).cancel();
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // CountDownTimer.start runs the full original duration again, so a reattached row restarts
        // its countdown rather than resuming it.
        if (holder.view.getTag() != null) {
            CountDownTimer countDownTimer = (CountDownTimer) holder.view.getTag();
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (data != null) {
            // There is no range check; this relies on position being below data.size().
            final CompanyMeal companymeal = data.get(position);
            //设置服务时间
            holder.companytime.setText("服务周期：" + companymeal.getServiceCycle() + "个月");
            //设置图片
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(companymeal.getIcon()), holder.textsilvericon, R.drawable.ic_picture_loading);
            holder.companymealname.setText(companymeal.getName());
            holder.companymealdescription.setText("(可供" + companymeal.getNumLimit() + "人使用)");
            // A recycled holder may still carry the previous item's timer. Clearing the tag first
            // and then cancelling stops that countdown from following the new item.
            if (holder.view.getTag() != null) {
                CountDownTimer countDownTimer = (CountDownTimer) holder.view.getTag();
                holder.view.setTag(null);
                countDownTimer.onFinish();
                countDownTimer.cancel();
            }
            // Set on every row but visible only on the last one.
            holder.clickspecial.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MoreVipChoiceActivity.class));
                }
            });
            //判断是否需要打折
            if (companymeal.getSecondCountDown() == null || companymeal.getSecondCountDown().equals("")) {
                holder.price1.setVisibility(View.INVISIBLE);
                holder.discountprice1.setText("￥" + companymeal.getOriginalPrice());
            } else {
                holder.price1.setVisibility(View.VISIBLE);
                holder.price1.setText("￥" + companymeal.getOriginalPrice());
                holder.discountprice1.setText("￥" + companymeal.getPromotionPrice());
                // OR-ing keeps the paint's existing flags and adds strike-through.
                holder.price1.getPaint().setFlags(holder.price1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The countdown is parsed as seconds and ticks once a second; "90" gives 90000 ms
                // and 90 ticks. A non-numeric value makes Long.valueOf throw.
                CountDownTimer countDownTimer = new CountDownTimer(Long.valueOf(companymeal.getSecondCountDown()) * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                    }
                };
                countDownTimer.start();
                // Stored so that detach, attach and a later rebind can reach this timer.
                holder.view.setTag(countDownTimer);
            }

            //如果到了最后一个就设置图片 和 设置按钮
            if (position == data.size() - 1) {
                holder.totalk.setVisibility(View.VISIBLE);
                holder.company_item_line.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.VISIBLE);
                // Uses the screen width with the pair 930 and 1037, the same values
                // CompanyOwnVipActivity passes for its image.
                CommonUtils.setImageViewHeightFromWidth(holder.image, UIUtil.getScreenWidth(context), 930, 1037);
                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(imageurl), holder.image, R.drawable.ic_picture_loading);
                holder.companyclick.setOnClickListener(clickListener);
                holder.companyviptext.setVisibility(View.VISIBLE);
                holder.clickspecial.setVisibility(View.VISIBLE);
            } else {
                holder.totalk.setVisibility(View.GONE);
                holder.company_item_line.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
                // Clears any listener left from when this holder showed the last row.
                holder.companyclick.setOnClickListener(null);
                holder.companyviptext.setVisibility(View.GONE);
                holder.clickspecial.setVisibility(View.GONE);
            }
            // Attached on every row, though totalk is visible only on the last.
            holder.totalk.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, CompanyPayConsultActivity.class));
                }
            });
        }
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds. Hours, minutes and seconds
     * are zero-padded to two digits, while days are written unpadded, or as "00" when zero. For
     * example, 93784 gives 1 day, remainder 7384 gives 02 hours, 184 gives 03 minutes, and 4
     * seconds remain.
     */
    public String getTimetoString(long time) {

        StringBuilder strings = new StringBuilder();
        if (time / (24 * 60 * 60) > 0) {
            strings.append(time / (24 * 60 * 60) + "天");
        } else {
            strings.append("00天");
        }
        // The remainder after whole days is used for hours and is reduced again for minutes and
        // seconds.
        long hourtime = (time % (24 * 60 * 60));
        if (hourtime / (60 * 60) > 0) {
            if (hourtime / (60 * 60) > 9) {
                strings.append(hourtime / (60 * 60) + "时");
            } else {
                strings.append("0" + hourtime / (60 * 60) + "时");
            }
        } else {
            strings.append("00时");
        }
        long minutestime = (hourtime % (60 * 60));
        if (minutestime / (60) > 0) {
            if (minutestime / (60) > 9) {
                strings.append(minutestime / 60 + "分");
            } else {
                strings.append("0" + minutestime / 60 + "分");
            }
        } else {
            strings.append("00分");
        }
        long secondtime = (minutestime % 60);
        if (secondtime > 0) {
            if (secondtime > 9) {
                strings.append(secondtime + "秒");
            } else {
                strings.append("0" + secondtime + "秒");
            }

        } else {
            strings.append("00秒");
        }

        return strings.toString();
    }
}

/*
 * Binds a list of user orders into RecyclerView rows. Each row shows the package name, service
 * period, prices, creation time and a status area that either counts down to payment closing,
 * reads as a completed trade or reads as closed. Adapter positions run one ahead of list indexes,
 * so every bind and every callback subtracts one. A running CountDownTimer is kept as the row
 * view's tag, so a recycled row can stop it before binding the next order, and each tick writes
 * the remaining seconds back into the order so a rebind resumes from there.
 */
package com.lanlatra.matchmake.pay;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.pay.UserOrderVo;

import java.util.ArrayList;

public class MyOrderAdapter extends UltimateViewAdapter<MyOrderAdapter.ViewHolder> {


    private Context context;

    /**
     * Orders are indexed from 0 while bound positions start at 1; setData only replaces the
     * reference, so refreshing the rows is left to the caller.
     */
    private ArrayList<UserOrderVo> data;

    /**
     * Receives cancel, delete and pay taps as list indexes; while it is null the row buttons do
     * nothing.
     */
    MyOrderClickListenser myOrderClickListenser;


    public MyOrderAdapter(Context context, ArrayList<UserOrderVo> data) {
        this.context = context;
        this.data = data;
    }


    public MyOrderClickListenser getMyOrderClickListenser() {
        return myOrderClickListenser;
    }

    public void setMyOrderClickListenser(MyOrderClickListenser myOrderClickListenser) {
        this.myOrderClickListenser = myOrderClickListenser;
    }

    public ArrayList<UserOrderVo> getData() {
        return data;
    }

    public void setData(ArrayList<UserOrderVo> data) {
        this.data = data;
    }

    @Override
    public MyOrderAdapter.ViewHolder getViewHolder(View view) {
        return new MyOrderAdapter.ViewHolder(view);
    }

    @Override
    public MyOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myorderitem, parent, false);
        return new MyOrderAdapter.ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // Returns 0 for both a null and an empty list, so no order row is requested before data is
        // set.
        return data == null || data.size() == 0 ? 0 : data.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final MyOrderAdapter.ViewHolder holder, final int position) {
        // Position 0 and anything past the list size bind nothing; for example, position 3 shows
        // data.get(2).
        if (position <= 0 || position > data.size()) {
            return;
        }
        final UserOrderVo userOrderVo = data.get(position - 1);
        holder.ordertype.setText(userOrderVo.getPersonalPackageName());

        // A positive month count is shown in months, otherwise the day count is used, so a package
        // with 0 months and 7 days reads as 7 days.
        if (userOrderVo.getPersonalPackageServiceCycle() > 0) {
            holder.ordertime.setText("服务周期：" + userOrderVo.getPersonalPackageServiceCycle() + "个月");
        } else {
            holder.ordertime.setText("服务周期：" + userOrderVo.getPersonalPackageServiceDay() + "天");
        }

        holder.orderprice.setText("原价：￥" + userOrderVo.getPersonalPackageOriginalPrice());

        // Expects createTime as year-month-day, a space, then a time; the third dash-separated
        // part is split again on the space into day and time, and a value without two dashes and
        // that space throws ArrayIndexOutOfBoundsException.
        String[] strings = userOrderVo.getCreateTime().split("-");
        String year = strings[0];
        String month = strings[1];
        String day = strings[2].split(" ")[0];
        String time = strings[2].split(" ")[1];
        holder.ordercreatetime.setText("订单创建时间：" + year + "年" + month + "月" + day + "日" + time);

        holder.orderorigionprice.setText("￥" + userOrderVo.getFinalPrice());


        // The branch is chosen at tap time from the order's current fields, and onTick keeps
        // lowering secondCountDown, so the same button switches from cancel to delete once 1
        // second or less remains.
        holder.cancelorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOrderClickListenser != null) {
                    if (userOrderVo.getOrderStatus() == 0 && userOrderVo.getSecondCountDown() > 1) {
                        myOrderClickListenser.clickCancel(position - 1);
                    } else {
                        myOrderClickListenser.clickDelete(position - 1);
                    }
                }
            }
        });


        // Stops the timer left by the order this recycled row showed before. The tag is cleared
        // before onFinish runs, so onFinish's tag check fails and it neither rewrites this row's
        // views nor zeroes the old order's countdown; cancel then stops further ticks.
        if (holder.view.getTag() != null) {
            CountDownTimer countDownTimer = (CountDownTimer) holder.view.getTag();
            holder.view.setTag(null);
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }

        // The pay button is reset to hidden with no listener, so a recycled row shows it only when
        // the countdown branch turns it on again.
        holder.okorder.setVisibility(View.GONE);
        holder.okorder.setOnClickListener(null);

        // Status 1 or 3 shows as a completed trade. Status 0 with more than 1 s left shows the
        // countdown. Status 2, or any countdown of 1 or less, shows as closed.
        if (userOrderVo.getOrderStatus() == 1 || userOrderVo.getOrderStatus() == 3) {
            holder.cancelorder.setText("删除订单");
            holder.orderdelay.setText("交易成功");
            holder.orderdelaytext.setVisibility(View.GONE);
        } else if (userOrderVo.getOrderStatus() == 0 && userOrderVo.getSecondCountDown() > 1) {
            holder.cancelorder.setText("取消订单");
            holder.orderdelaytext.setVisibility(View.VISIBLE);

            // The duration is the stored remaining seconds times 1000, with a tick each second;
            // for example, 90 seconds left gives a 90000 ms timer whose ticks display the
            // remaining time through getTimetoString, starting near 01分30秒.
            CountDownTimer countDownTimer = new CountDownTimer(userOrderVo.getSecondCountDown() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (holder.orderdelay != null) {
                        // Saving the remaining seconds into the order lets a later rebind restart
                        // the countdown from where it stood rather than from the first value.
                        userOrderVo.setSecondCountDown((int) (millisUntilFinished / 1000));
                        holder.orderdelay.setText(getTimetoString(millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    // Acts only while the row still holds a timer tag, which the rebind path
                    // clears before it calls onFinish by hand.
                    if (holder.orderdelay != null && holder.view.getTag() != null) {
                        userOrderVo.setSecondCountDown(0);
                        holder.orderdelay.setText("交易关闭");
                        holder.cancelorder.setText("删除订单");
                        holder.okorder.setVisibility(View.GONE);
                        holder.orderdelaytext.setVisibility(View.GONE);
                    }
                }
            };
            countDownTimer.start();
            // Stored after start so the next bind of this view can find and stop it.
            holder.view.setTag(countDownTimer);

            holder.okorder.setVisibility(View.VISIBLE);
            holder.okorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOrderClickListenser != null) {
                        myOrderClickListenser.clickPay(position - 1);
                    }
                }
            });
        } else if (userOrderVo.getOrderStatus() == 2 || userOrderVo.getSecondCountDown() <= 1) {
            holder.orderdelay.setText("交易关闭");
            holder.cancelorder.setText("删除订单");
            holder.orderdelaytext.setVisibility(View.GONE);
        }

    }


    /**
     * Formats seconds as zero-padded minutes and seconds. 125 gives 02分05秒, 600 gives 10分00秒 and 0
     * gives 00分00秒; minutes are not capped, so 6000 gives 100分00秒.
     */
    public String getTimetoString(long time) {
        StringBuilder strings = new StringBuilder();

        if (time / 60 > 0) {
            if (time / 60 > 9) {
                strings.append(time / 60 + "分");
            } else {
                strings.append("0" + time / 60 + "分");
            }
        } else {
            strings.append("00分");
        }

        if (time % 60 > 0) {
            if (time % 60 > 9) {
                strings.append(time % 60 + "秒");
            } else {
                strings.append("0" + time % 60 + "秒");
            }
        } else {
            strings.append("00秒");
        }

        return strings.toString();
    }

    /**
     * Looks up each row widget once when the row is created and keeps the root in view so its tag
     * can carry the row's countdown timer.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private ImageView ordericon;
        private TextView ordertype;
        private TextView ordertime;
        private TextView orderprice;
        private TextView orderdelay;
        private TextView ordercreatetime;
        private TextView orderorigionprice;
        private TextView cancelorder;
        private TextView okorder;
        private TextView orderdelaytext;


        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;

            ordericon = (ImageView) view.findViewById(R.id.ordericon);
            ordertype = (TextView) view.findViewById(R.id.ordertype);
            ordertime = (TextView) view.findViewById(R.id.ordertime);
            orderprice = (TextView) view.findViewById(R.id.orderprice);
            orderdelay = (TextView) view.findViewById(R.id.orderdelay);
            ordercreatetime = (TextView) view.findViewById(R.id.ordercreatetime);
            orderorigionprice = (TextView) view.findViewById(R.id.orderorigionprice);
            cancelorder = (TextView) view.findViewById(R.id.cancelorder);
            okorder = (TextView) view.findViewById(R.id.okorder);
            orderdelaytext = (TextView) view.findViewById(R.id.orderdelaytext);

        }
    }


    /**
     * Each method receives the list index, already one less than the adapter position.
     */
    public interface MyOrderClickListenser {
        void clickCancel(int position);

        void clickDelete(int position);

        void clickPay(int position);


    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

}

/*
 * Feeds a list of HnPackageInfo packages into rows of the hn_diacount_package layout. Each row
 * shows a title, an owner name and two images, plus a struck-out original price and the current
 * price, both rounded to two decimals. The adapter reads rows straight from the list it was
 * handed. A row tap goes to the optional setOnClickListen callback with the row position and its
 * package. The header hooks are stubbed: every header id is 0, no header holder is made and header
 * binding does nothing.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

class DiscountRecycleView extends UltimateViewAdapter<DiscountRecycleView.MyViewHolder> {
    private ArrayList<HnPackageInfo> data = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list itself, not a copy, so changes made to it show once the adapter is
     * notified.
     */
    public DiscountRecycleView(Context context, ArrayList data) {
        this.context = context;
        this.data = data;
    }

    public interface setOnClickListen {
        void onCLick(int position, HnPackageInfo data);
    }

    /**
     * Optional; while it is null, row taps are ignored.
     */
    private setOnClickListen listen;

    public setOnClickListen getListen() {
        return listen;
    }

    public void setListen(setOnClickListen listen) {
        this.listen = listen;
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false so the RecyclerView adds the row itself, while the
        // parent's layout params still apply to it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.hn_diacount_package, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public int getAdapterItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final HnPackageInfo hnPackageInfo = data.get(position);
        holder.discountOneTitle.setText(hnPackageInfo.getPackageName());
        holder.hnNameOne.setText(hnPackageInfo.getRealName());
        BigDecimal originalPrice = new BigDecimal(hnPackageInfo.getPackagePrice());
        // Rounds half up to two places for display, e.g. 19.9 becomes 19.90 and 5 becomes 5.00.
        // String concatenation then prints that plain form.
        originalPrice = originalPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal nowPrice = new BigDecimal(hnPackageInfo.getPreparePrice());
        nowPrice = nowPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        holder.orignalPriceOne.setText(originalPrice + "");//原价
        // setFlags adds the strike-through flag to the paint's existing flags. It is
        // set on every bind, so recycled rows keep it.
        holder.orignalPriceOne.getPaint().setFlags(holder.orignalPriceOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
        holder.nowPriceOne.setText(nowPrice + "");//现价
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(hnPackageInfo.getPortraitUrl()), holder.hnIconOne, R.drawable.h_pic2);
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnPackageInfo.getPackageCover()), holder.discountOneIcon, R.drawable.h_pic2);
        // A new listener replaces the previous one on each bind and captures the position and
        // package as of this bind. It reads listen only at click time, so a callback set after
        // binding still gets taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listen != null) {
                    listen.onCLick(position, hnPackageInfo);
                }
            }
        });
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Its six view fields are filled by ButterKnife.bind through
     * DiscountRecycleView$MyViewHolder_ViewBinding. They stay non-private and non-final so that
     * class can assign and clear them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.discount_one_icon)
        ImageView discountOneIcon;//优惠套餐图片
        @BindView(R.id.discount_one_title)
        TextView discountOneTitle;//优惠套餐标题
        @BindView(R.id.now_price_one)
        TextView nowPriceOne;//套餐现价
        @BindView(R.id.orignal_price_one)
        TextView orignalPriceOne;//套餐原价
        @BindView(R.id.hn_icon_one)
        ImageView hnIconOne;//所属红娘头像
        @BindView(R.id.hn_name_one)
        TextView hnNameOne;//所属红娘名字

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows HnHomeInfo entries as grid cells, each half the screen wide. A cell shows a name,
 * recommendation text, a portrait sized from the screen width, and zero to five star icons. The
 * two-argument onCreateViewHolder inflates cells from gridview_item_recom_hongniang. ButterKnife
 * fills starLL and nameLL, and the ViewHolder constructor finds the other views by id. Bind first
 * sizes the portrait, then loads the image and sets the stars, then installs the tap handler. That
 * handler reports the position and entry to the optional setOnItemClickListenr.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.HnHomeInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class HnRecGridViewAdapter extends UltimateViewAdapter<HnRecGridViewAdapter.ViewHolder>{
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private ArrayList<HnHomeInfo> data = new ArrayList<>();
    private Context mContext;
    private View mHeaderView;
    private setOnItemClickListenr mListenr;

    public setOnItemClickListenr getmListenr() {
        return mListenr;
    }

    public void setmListenr(setOnItemClickListenr mListenr) {
        this.mListenr = mListenr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Replaces the list reference without copying it or notifying anyone, so rows refresh only
     * after the caller notifies the adapter.
     */
    public void setDate(ArrayList data) {
        this.data = data;
    }

    public HnRecGridViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.gridview_item_recom_hongniang,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getAdapterItemCount() {
        return data.size();
    }

    @Override
    public long generateHeaderId(int position) {

        return  0;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HnHomeInfo hnHomeInfo = data.get(position);
        holder.name.setText(hnHomeInfo.getRealName());
        holder.resaon.setText(hnHomeInfo.getRecommend());
        // Item width is half the screen minus two side paddings, e.g. on a 1080px screen with 32px
        // padding, itemwidth = 540 - 64 = 476.
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        int itemwidth = UIUtil.getScreenWidth(mContext) / 2 - padding * 2;
        // Multiplying before dividing keeps integer precision: 476 * 279 / 229 = 579. Adding the
        // 10dp gap (30px if dip2px gives 30) makes 609 the cell height.
        int height = (itemwidth * 93 * 3) / 229 + UIUtil.dip2px(mContext, 10);

        // measure(0, 0) passes an UNSPECIFIED spec, so each bar reports its wrap-content height
        // before the cell is laid out. Without it, getMeasuredHeight can still be 0 on a fresh
        // cell.
        holder.starLL.measure(0, 0);
        holder.nameLL.measure(0, 0);

        // 头像高度 = 条目高度减去星级栏、名字栏和边距
        height = height
                - holder.starLL.getMeasuredHeight()
                - holder.nameLL.getMeasuredHeight()
                - UIUtil.dip2px(mContext, 30);
        // LinearLayout.LayoutParams assumes the portrait's parent is a LinearLayout. The portrait
        // fills the width and takes the computed height, which is set again on every bind because
        // the bar heights are measured per cell.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        holder.hongniangIcon.setLayoutParams(lParams);

        int layoutHeigth = (itemwidth * 93 * 3) / 229
                + UIUtil.dip2px(mContext, 10)
                + UIUtil.dip2px(mContext, 4);

        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnHomeInfo.getPortraitUrl()), holder.hongniangIcon, R.drawable.em_default_face);
        // Star n shows the first n icons, counted from onstart, and hides the rest. Each branch
        // sets all five icons because the cell may be recycled from one with a different count. A
        // value outside 0 to 5 matches no branch and leaves the icons as the recycled cell had
        // them.
        if (4 == hnHomeInfo.getStar()) {
            holder.fivestart.setVisibility(View.GONE);
            holder.fourstart.setVisibility(View.VISIBLE);
            holder.threestart.setVisibility(View.VISIBLE);
            holder.twostart.setVisibility(View.VISIBLE);
            holder.onstart.setVisibility(View.VISIBLE);
        }
        if (3 == hnHomeInfo.getStar()) {
            holder.fivestart.setVisibility(View.GONE);
            holder.fourstart.setVisibility(View.GONE);
            holder.threestart.setVisibility(View.VISIBLE);
            holder.twostart.setVisibility(View.VISIBLE);
            holder.onstart.setVisibility(View.VISIBLE);
        }
        if (2 == hnHomeInfo.getStar()) {
            holder.fivestart.setVisibility(View.GONE);
            holder.fourstart.setVisibility(View.GONE);
            holder.threestart.setVisibility(View.GONE);
            holder.twostart.setVisibility(View.VISIBLE);
            holder.onstart.setVisibility(View.VISIBLE);
        }
        if (1 == hnHomeInfo.getStar()) {
            holder.fivestart.setVisibility(View.GONE);
            holder.fourstart.setVisibility(View.GONE);
            holder.threestart.setVisibility(View.GONE);
            holder.twostart.setVisibility(View.GONE);
            holder.onstart.setVisibility(View.VISIBLE);
        }
        if (0 == hnHomeInfo.getStar()) {
            holder.fivestart.setVisibility(View.GONE);
            holder.fourstart.setVisibility(View.GONE);
            holder.threestart.setVisibility(View.GONE);
            holder.twostart.setVisibility(View.GONE);
            holder.onstart.setVisibility(View.GONE);
        }
        if (5 == hnHomeInfo.getStar()) {
            holder.fivestart.setVisibility(View.VISIBLE);
            holder.fourstart.setVisibility(View.VISIBLE);
            holder.threestart.setVisibility(View.VISIBLE);
            holder.twostart.setVisibility(View.VISIBLE);
            holder.onstart.setVisibility(View.VISIBLE);
        }
        // Captures the bind-time position and entry. mListenr is read on click, so a listener set
        // after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mListenr != null) {
                    mListenr.onItemClick(position,hnHomeInfo);
                }

            }
        });
    }



    /**
     * Callback for cell taps, given the cell position and its HnHomeInfo.
     */
    public interface setOnItemClickListenr {
        void onItemClick(int position, HnHomeInfo data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. starLL and nameLL
     * are assigned by HnRecGridViewAdapter$ViewHolder_ViewBinding during ButterKnife.bind, and the
     * remaining views are found by id right after.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.girh_ll_star)
        LinearLayout starLL;
        @BindView(R.id.girh_ll_name)
        LinearLayout nameLL;
        private TextView name;
        private TextView resaon;
        private final ImageView hongniangIcon;
        private final ImageView onstart;
        private final ImageView twostart;
        private final ImageView threestart;
        private final ImageView fourstart;
        private final ImageView fivestart;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            name = (TextView) itemView.findViewById(R.id.hongniang_name);
            resaon = (TextView) itemView.findViewById(R.id.hongniang_reason);
            hongniangIcon = (ImageView) itemView.findViewById(R.id.hongniang_icon);
            onstart = (ImageView) itemView.findViewById(R.id.onestart);
            twostart = (ImageView) itemView.findViewById(R.id.twostart);
            threestart = (ImageView) itemView.findViewById(R.id.threestart);
            fourstart = (ImageView) itemView.findViewById(R.id.fourstart);
            fivestart = (ImageView) itemView.findViewById(R.id.fivestart);
        }
    }
}

/*
 * Lists reward payment records, with an optional header view above the records and an optional
 * footer view below them. Each record row shows the amount, the time and a payment-channel label,
 * and hides its top divider on the first record. setData appends, so a refresh needs clearData
 * first, while repeated setData calls grow the list page by page. Record positions are found by
 * subtracting the header count. On a grid, the header and footer are made to span the whole row.
 */
package com.lanlatra.matchmake.hn.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.GetUserRewardRecordResponse;

import java.util.ArrayList;
import java.util.List;

public class MineRewardAdapter extends RecyclerView.Adapter<MineRewardAdapter.ViewHolder> {


    public static final int HEAD = 1;
    public static final int NORMAL = 2;
    public static final int FOOT = 3;

    private OnItemOnclickListener onItemOnclick;

    private List<GetUserRewardRecordResponse.RewardRecordBean> datas = new ArrayList<>();
    private Context mContext;

    private View headView;
    private View footView;
    private String mCurrentTabType;

    public MineRewardAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends to the existing records. Example: two calls of 10 items each leave 20. The argument
     * must be non-null.
     */
    public void setData(List<GetUserRewardRecordResponse.RewardRecordBean> data) {
        this.datas.addAll(data);
        notifyDataSetChanged();

    }


    public void clearData() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    public void setmCurrentTabType(String mCurrentTabType) {
        this.mCurrentTabType = mCurrentTabType;
    }

    public List<GetUserRewardRecordResponse.RewardRecordBean> getData() {
        return datas;
    }


    public void addHeadView(View headView) {
        this.headView = headView;
    }

    /**
     * Keeps only one footer, and a later call replaces it; no notification is sent.
     */
    public void addFootView(View footView) {
        this.footView = footView;
    }

    public int getHeadViewCount() {
        return headView == null ? 0 : 1;
    }

    public int getFootViewCount() {
        return footView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 10 records with both a header and a footer gives 12 positions.
        return datas.size() + getHeadViewCount() + getFootViewCount();
    }



    @Override
    public int getItemViewType(int position) {
        // Example: with a header and 10 records, position 0 is HEAD, positions 1 to 10 are NORMAL
        // and position 11 is FOOT.
        return position < getHeadViewCount() ? HEAD : (position >= (datas.size() + getHeadViewCount()) ? FOOT : NORMAL);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder;
        if (viewType == HEAD) {
            holder = new ViewHolder(headView);
        } else if (viewType == FOOT) {
            holder = new ViewHolder(footView);
        } else {
            // Inflating without a parent means the layout attributes on the item's root element
            // are not applied.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mine_reward_list_item, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == HEAD) {

        } else if (getItemViewType(position) == FOOT) {

        } else {
            final int newPosition = position - getHeadViewCount();

            // The first record gets no divider above it, so dividers only separate neighbouring
            // rows; both branches are needed because holders are reused.
            if (newPosition == 0) {
                holder.top_line.setVisibility(View.GONE);
            } else {
                holder.top_line.setVisibility(View.VISIBLE);
            }

            GetUserRewardRecordResponse.RewardRecordBean item = datas.get(newPosition);
            holder.reward_amount_tv.setText(item.getPayAmount());
            holder.reward_date.setText(item.getCreateTime());
            // Only "alipay" and "wx" set a label. Any other channel value clears reward_type.
            if (item.getPayChannel().equals("alipay")) {
                holder.reward_type.setText("支付宝支付");
            } else if (item.getPayChannel().equals("wx")) {
                holder.reward_type.setText("微信支付");
            } else {
                holder.reward_type.setText("");
            }

            // Reports the record index, without the header, to the listener, which must already be
            // set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemOnclick.onItem(v, newPosition);
                }
            });
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Header and footer types fill the whole row; records keep the previous lookup's span, or
        // 1 if there was none.
        onAttachedToRecyclerView(recyclerView, new SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                return viewType == HEAD || viewType == FOOT ? layoutManager.getSpanCount() : (oldLookup != null ? oldLookup.getSpanSize(position) : 1);
            }
        });
    }

    /**
     * Does nothing unless the layout manager is a GridLayoutManager. The old lookup is captured
     * before it is replaced so the new one can delegate to it.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView, final SpanSizeCallback callback) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reward_amount_tv)
        TextView reward_amount_tv;
        @BindView(R.id.reward_date)
        TextView reward_date;
        @BindView(R.id.reward_type)
        TextView reward_type;
        @BindView(R.id.top_line)
        View top_line;

        public ViewHolder(View itemView) {
            super(itemView);
            // The header and footer views do not come from the record layout, so required-view
            // binding is skipped for them and their fields stay null.
            if (itemView != headView && itemView != footView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }


    public void setOnItemClick(OnItemOnclickListener itemClickListener) {
        this.onItemOnclick = itemClickListener;
    }

    public interface OnItemOnclickListener {
        void onItem(View view, int pos);
    }

    /**
     * Pads all four sides of each item by mSpace, so adjacent items end up 2 * mSpace apart.
     * Position 0, which is the header when one is set, gets no padding.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        public SpaceItemDecoration(Context context, int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();


            if (pos == itemCount || pos == 0) {
                return;
            } else {
                outRect.left = mSpace;
                outRect.right = mSpace;
                outRect.bottom = mSpace;
                outRect.top = mSpace;
            }
        }
    }

    /**
     * Given the grid, the lookup it had before and a position, returns how many spans that
     * position takes; onAttachedToRecyclerView here uses it.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);

    }

}

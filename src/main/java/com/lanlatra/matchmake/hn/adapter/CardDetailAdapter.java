/*
 * Shows a grid of square portrait thumbnails from a list of resource beans, optionally after one
 * full-row header view. When the hn-item flag is set and there is data, at most three pictures are
 * shown, followed by one extra cell that shows the full list size. getItemCount stores the
 * picture-cell count in mDataSize, and onBindViewHolder compares against that stored value to tell
 * the count cell from picture cells. When attached to a grid, the span lookup is wrapped so the
 * header spans the whole row. Clicks report the position with the header offset removed.
 */
package com.lanlatra.matchmake.hn.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.TopicListAdapter;
import com.lanlatra.matchmake.common.bean.hn.RecommendHnResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardDetailAdapter extends RecyclerView.Adapter<CardDetailAdapter.ViewHolder> {


    public static final int HEAD = 1;
    public static final int NORMAL = 2;
    public static final int FOOT = 3;

    /**
     * Must be set before any item can be clicked, because the click handler calls it with no null
     * check.
     */
    private OnItemOnclickListener onItemOnclick;

    /**
     * Owned by the adapter: setData copies into it and getData returns this same list.
     */
    private List<RecommendHnResponse.HnResourceBean> datas = new ArrayList<>();
    private Context mContext;

    private View headView;

    private boolean mIsHnItem;
    /**
     * Number of picture cells, written as a side effect of getItemCount and read during binding.
     */
    private int mDataSize;

    public CardDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the contents rather than appending; the argument must be non-null because addAll is
     * called on it.
     */
    public void setData(List<RecommendHnResponse.HnResourceBean> data) {
        this.datas.clear();
        this.datas.addAll(data);
        notifyDataSetChanged();
    }


    public void clearData() {
        this.datas.clear();
        notifyDataSetChanged();

    }

    public int getmDataSize() {
        return mDataSize;
    }


    /**
     * Returns the live list, so changes made through it are not followed by any change
     * notification.
     */
    public List<RecommendHnResponse.HnResourceBean> getData() {
        return datas;
    }


    /**
     * Keeps only one header, and a later call replaces it; no notification is sent, so it should
     * be set before items are laid out.
     */
    public void addHeadView(View headView) {
        this.headView = headView;
    }

    public int getHeadViewCount() {
        return headView == null ? 0 : 1;
    }


    @Override
    public int getItemCount() {
        // Worked example: with the flag set, 5 beans and a header, mDataSize is 3 and count is 1,
        // giving 3 + 1 + 1 = 5. Without the flag, 5 beans and no header give 5. With the flag set
        // and an empty list, only the header remains.
        int count = 0;
        if (mIsHnItem && datas.size() > 0) {
            // at most three pictures plus one trailing cell showing the total count
            count = 1;
            if (datas.size() > 3) {
                mDataSize = 3;
            } else {
                mDataSize = datas.size();
            }
        } else {
            mDataSize = datas.size();
        }
        return mDataSize + getHeadViewCount() + count;
    }


    @Override
    public int getItemViewType(int position) {
        // Only HEAD or NORMAL is returned; the count cell is a NORMAL item, so FOOT never comes
        // from this adapter.
        return position < getHeadViewCount() ? HEAD : NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder;
        if (viewType == HEAD) {
            holder = new ViewHolder(headView);
        } else {
            // Inflating without a parent means the layout attributes on the item's root element
            // are not applied.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_card_detail_item, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == HEAD) {

        } else {
            // Index into the data with the header removed. Example: with a header and mDataSize 3,
            // position 4 gives 3, which equals mDataSize and so selects the count cell.
            final int newPosition = position - getHeadViewCount();
            // Without the flag, mDataSize equals datas.size(), so a valid index never reaches it
            // and every cell is a picture.
            if (newPosition == mDataSize) {
                holder.hn_resource_ll.setVisibility(View.VISIBLE);
                holder.card_iv.setVisibility(View.GONE);
                // Shows the full list size, not the three pictures shown. The same holder can be
                // reused for either kind of cell, so both branches set visibility.
                holder.resource_num_tv.setText(datas.size() + "");
            } else {
                holder.hn_resource_ll.setVisibility(View.GONE);
                holder.card_iv.setVisibility(View.VISIBLE);
                RecommendHnResponse.HnResourceBean item = datas.get(newPosition);
                // Every cell uses the same square side, and the image URL requests a picture of
                // exactly that size.
                int imgWidth = getImgWidth(mContext);
                int imgHeight = imgWidth;
                String url = WebAddressAdapter.toRoundCornerSquarePicUrl(item.getPortraitUrl(), imgWidth, imgHeight);
                // The cast requires card_iv's parent in the item layout to be a RelativeLayout.
                RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) holder.card_iv.getLayoutParams();
                lf.width = imgWidth;
                lf.height = imgHeight;
                CommonUtils.displayImage(url, holder.card_iv, R.drawable.ic_picture_loading);
            }

            // A new listener is made on each bind so that it captures this bind's index; the count
            // cell reports mDataSize.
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
        // Header and footer types fill the whole row; other cells keep whatever span the previous
        // lookup gave, or 1 if there was none.
        onAttachedToRecyclerView(recyclerView, new TopicListAdapter.SpanSizeCallback() {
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView, final TopicListAdapter.SpanSizeCallback callback) {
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

    /**
     * Used for both the header and item rows; for the header, the bound fields stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_iv)
        ImageView card_iv;
        @BindView(R.id.resource_num_tv)
        TextView resource_num_tv;
        @BindView(R.id.hn_resource_ll)
        LinearLayout hn_resource_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            // The header view does not come from the item layout, so required-view binding is
            // skipped for it.
            if (itemView != headView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public boolean ismIsHnItem() {
        return mIsHnItem;
    }

    /**
     * Changes what getItemCount returns, but sends no notification.
     */
    public void setmIsHnItem(boolean mIsHnItem) {
        this.mIsHnItem = mIsHnItem;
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
     * position takes.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);

    }

    // three pictures per row after subtracting the horizontal margins
    public static int getImgWidth(Context mContext) {
        // The three subtracted margins are taken from the screen width, and the rest is split
        // three ways and truncated. Example: a 1080 screen with margins of 210, 120 and 120 gives
        // (1080 - 450) / 3 = 210.
        return (int) ((CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 70) - CommonUtils.dip2px(mContext, 40) - CommonUtils.dip2px(mContext, 40)) / 3.0F);
    }
}

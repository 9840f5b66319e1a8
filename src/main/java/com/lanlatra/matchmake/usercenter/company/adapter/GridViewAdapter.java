/*
 * Adapter for a RecyclerView grid that shows one cell per entry of img_text, with the icon from
 * imgs at the same index, plus an optional header view at position 0. Setting a header shifts
 * every count and position by one: both item counts add one, getItemViewType reports TYPE_HEADER
 * for position 0, and getRealPosition subtracts one so the arrays and the click callback get
 * zero-based data indexes. When it is attached to a GridLayoutManager, it makes the header span
 * the whole row.
 */
package com.lanlatra.matchmake.usercenter.company.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;

public class GridViewAdapter extends UltimateViewAdapter<GridViewAdapter.ViewHolder> {

    /**
     * Labels, one per data cell; its length sets the number of data cells, and imgs is read with
     * the same indexes.
     */
    public String[] img_text;

    public int[] imgs;

    private Context mContext;

    /**
     * When non-null, the header takes position 0 and every data cell moves down one position.
     */
    private View mHeaderView = null;

    /**
     * Gets the data index of a tapped cell, not its adapter position.
     */
    private GridViewAdapter.OnItemClickListener mListener;

    /**
     * 设置条目点击事件
     *
     * @param li 条目点击事件监听对象
     */
    public void setOnItemClickListener(GridViewAdapter.OnItemClickListener li) {
        mListener = li;
    }

    /**
     * 点击事件,点击条目回调通过position。这里的position是getRealPosition。
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final int TYPE_HEADER = 0;  // notice:use 0 if you have Header

    public static final int TYPE_NORMAL = 1;

    /**
     * Reports an insertion at position 0 because that is where the header now sits.
     */
    public void setHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public GridViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public GridViewAdapter(Context mContext, String[] img_text, int[] imgs) {
        this.mContext = mContext;
        this.img_text = img_text;
        this.imgs = imgs;
    }

    public void setImageTxt(String[] img_text) {
        this.img_text = img_text;
    }

    public void setImgs(int[] imgs) {
        this.imgs = imgs;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV;
        ImageView iconIV;

        public ViewHolder(View itemView) {
            super(itemView);

            // The header view comes from the caller, so no child lookups are done for it and its
            // nameTV and iconIV stay null.
            if (itemView == mHeaderView)
                return;
            nameTV = (TextView) itemView.findViewById(R.id.igs_tv_name);
            iconIV = (ImageView) itemView.findViewById(R.id.igs_iv_logo);
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh ;
        // A header holder is made only when a header exists; otherwise type 0 falls through to a
        // normal cell.
        if(mHeaderView != null && viewType == TYPE_HEADER){
            vh = new ViewHolder(mHeaderView);
        }else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_square, parent, false);
            vh = new ViewHolder(v);
        }
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        // Example: 6 labels with a header gives 7 items, and 6 without one.
        return mHeaderView == null ? img_text.length : img_text.length + 1;
    }

    @Override
    public int getItemCount() {
        return mHeaderView == null ? img_text.length : img_text.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while one is set; every other position is a normal cell.
        return mHeaderView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public long generateHeaderId(int position) {
        return position;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the holder's layout position and then removes the header offset, e.g. layout
        // position 3 with a header gives data index 2.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position -1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header rows have no data to bind and no lookup views.
        int type = getItemViewType(position);
        if(type == TYPE_HEADER){
            return;
        }
        // Final so that the click listener keeps the data index computed at bind time.
        final int po = getRealPosition(holder);
        holder.iconIV.setImageResource(imgs[po]);
        holder.nameTV.setText(img_text[po]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(po);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 4 the header fills all 4 columns and each data
                    // cell takes 1.
                    return (getItemViewType(position) == TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}

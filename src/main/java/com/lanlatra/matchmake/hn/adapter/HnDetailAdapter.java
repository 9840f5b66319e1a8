/*
 * Lays out a resource grid whose adapter positions run as an optional head, an optional navigation
 * row, one cell per resource, and an optional foot. getTopCount is the offset between adapter
 * positions and data indexes. getItemViewType, onBindViewHolder and the span lookup all work from
 * that layout. setData appends pages and clearData empties the list. The item listener receives
 * the data index, not the adapter position.
 */
package com.lanlatra.matchmake.hn.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.RecommendHnResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a matchmaker's resources on HnDetailActivity: the header (the matchmaker), the
 * navigation bar (girls / boys) and then one picture cell a resource, with an optional footer
 * (loading). Header, navigation and footer span the whole row. Pages are appended by setData.
 */
public class HnDetailAdapter extends RecyclerView.Adapter<HnDetailAdapter.ViewHolder> {

    /**
     * NORMAL is the only type bound with data; the other three show views supplied by the caller.
     */
    public static final int HEAD = 1;
    public static final int NAVIGATION = 2;
    public static final int NORMAL = 3;
    public static final int FOOT = 4;

    private final Context mContext;
    private final List<RecommendHnResponse.HnResourceBean> datas = new ArrayList<>();
    /**
     * The supplied views are wrapped as they are, not inflated, so each holder of that type holds
     * the same instance.
     */
    private View headView;
    private View navigationView;
    private View footView;
    private OnItemOnclickListener onItemOnclick;

    public HnDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends a page of resources; clearData starts over.
     */
    public void setData(List<RecommendHnResponse.HnResourceBean> data) {
        // A null page changes nothing but still triggers a full refresh.
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; positions given to the listener index into it.
     */
    public List<RecommendHnResponse.HnResourceBean> getData() {
        // Because the list itself is returned, changes made by a caller need a notify call to
        // show.
        return datas;
    }

    /**
     * Like the other add methods, this only stores the view and sends no notify, so item counts
     * change without the list being told.
     */
    public void addHeadView(View headView) {
        this.headView = headView;
    }

    public void addNavigationView(View navigationView) {
        this.navigationView = navigationView;
    }

    public void addFootView(View footView) {
        this.footView = footView;
    }

    private int getTopCount() {
        // Returns 0, 1 or 2, the number of rows before the first resource.
        return (headView == null ? 0 : 1) + (navigationView == null ? 0 : 1);
    }

    @Override
    public int getItemCount() {
        // For example, with head, navigation, 10 resources and a foot, the count is 2 + 10 + 1 =
        // 13.
        return getTopCount() + datas.size() + (footView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (headView != null && position == 0) {
            return HEAD;
        }
        // The navigation row is the last top row: position 1 when a head exists, 0 when it does
        // not.
        if (navigationView != null && position == getTopCount() - 1) {
            return NAVIGATION;
        }
        // With no top rows and no data, the foot is at position 0 and is still found here, because
        // the head and navigation checks fail first.
        if (footView != null && position == getItemCount() - 1) {
            return FOOT;
        }
        return NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD:
                return new ViewHolder(headView, false);
            case NAVIGATION:
                return new ViewHolder(navigationView, false);
            case FOOT:
                return new ViewHolder(footView, false);
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_card_detail_item, parent, false);
                return new ViewHolder(view, true);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) != NORMAL) {
            return;
        }
        // For example, with head and navigation both set, adapter position 2 maps to data index 0.
        final int newPosition = position - getTopCount();
        RecommendHnResponse.HnResourceBean item = datas.get(newPosition);
        // The cell layout's resource block is hidden on every bind, so only the picture shows.
        holder.hn_resource_ll.setVisibility(View.GONE);
        holder.card_iv.setVisibility(View.VISIBLE);
        // Two square cells a row.
        int imgWidth = CommonUtils.getScreenWidth(mContext) / 2;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.card_iv.getLayoutParams();
        lp.width = imgWidth;
        lp.height = imgWidth;
        // The image URL asks for a rounded square of exactly the cell size.
        CommonUtils.displayImage(WebAddressAdapter.toRoundCornerSquarePicUrl(item.getPortraitUrl(), imgWidth, imgWidth),
                holder.card_iv, R.drawable.ic_picture_loading);
        // The listener field is read at click time, so setOnItemClick may come after binding; the
        // data index is fixed at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOnclick != null) {
                    onItemOnclick.onItem(v, newPosition);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Full-width rows only work under a GridLayoutManager; under other managers no span lookup
        // is installed.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Head, navigation and foot take every span, and resource cells take one each.
                    return getItemViewType(position) == NORMAL ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    public void setOnItemClick(OnItemOnclickListener itemClickListener) {
        this.onItemOnclick = itemClickListener;
    }

    public interface OnItemOnclickListener {
        void onItem(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView card_iv;
        TextView resource_num_tv;
        LinearLayout hn_resource_ll;

        ViewHolder(View itemView, boolean isCell) {
            super(itemView);
            // Holders that are not cells keep null fields; only NORMAL rows, the only ones bound,
            // use them.
            if (isCell) {
                card_iv = (ImageView) itemView.findViewById(R.id.card_iv);
                resource_num_tv = (TextView) itemView.findViewById(R.id.resource_num_tv);
                hn_resource_ll = (LinearLayout) itemView.findViewById(R.id.hn_resource_ll);
            }
        }
    }
}

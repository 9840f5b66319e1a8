/*
 * Feeds a RecyclerView with recommended matchmaker entries, with an optional single header view
 * and an optional single footer view. Adapter positions run header, then data rows, then footer,
 * and binding subtracts the header count to turn a position into a list index. Each data row shows
 * a name, a signature and a circular avatar. When an entry has resources, the row also shows a
 * horizontal nested list driven by a new CardDetailAdapter, whose clicks open either a resource
 * page or the matchmaker's detail page. When the adapter is attached to a grid layout, the header
 * and footer span the full row.
 */
package com.lanlatra.matchmake.hn.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.RecommendHnResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.hn.HnResourceActivity;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseForHnAdapter extends RecyclerView.Adapter<AdvertiseForHnAdapter.ViewHolder> {
    public static final int HEAD = 1;
    public static final int NORMAL = 2;
    public static final int FOOT = 3;
    /**
     * addHeadView and addFootView do not call notifyDataSetChanged, so the counts and types change
     * only on the next notify. Each view is a single instance used as its holder's root.
     */
    private View headView;
    private View footView;
    /**
     * setData appends to this list, so callers run clearData first to replace the contents rather
     * than extend them.
     */
    private List<RecommendHnResponse.RecommondHnBean> datas = new ArrayList<>();
    private Context mContext;
    private String mCurrentTabType;
    private OnItemOnclickListener onItemOnclick;

    public AdvertiseForHnAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends, for example two pages of 10 entries give 20 data rows.
     */
    public void setData(List<RecommendHnResponse.RecommondHnBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void setmCurrentTabType(String currentTabType) {
        this.mCurrentTabType = currentTabType;
    }

    /**
     * Returns the internal list itself, so changes made through it are not followed by a notify.
     */
    public List<RecommendHnResponse.RecommondHnBean> getData() {
        return datas;
    }

    public void addHeadView(View view) {
        headView = view;

    }

    public void addFootView(View view) {
        footView = view;
    }

    public int getHeadViewCount() {
        return headView == null ? 0 : 1;
    }

    public int getFootViewCount() {
        return footView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // For example, 5 entries with both a header and a footer give 7 positions.
        return datas.size() + getHeadViewCount() + getFootViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header and 5 entries, position 0 is HEAD, positions 1 to 5 are NORMAL, and
        // position 6 is FOOT.
        int type = NORMAL;     //2代表普通的Item   1表示HeaderView   3表示FooterView
        if (position < getHeadViewCount()) {
            type = HEAD;
        } else if (position >= getHeadViewCount() + datas.size()) {
            type = FOOT;
        }
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder;
        // Header and footer holders wrap the stored views instead of inflating a row layout.
        if (viewType == HEAD) {
            viewHolder = new ViewHolder(headView);
        } else if (viewType == FOOT) {
            viewHolder = new ViewHolder(footView);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_advertise_list_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //如果是HeaderView或者FooterView就直接返回
        if (getItemViewType(position) == HEAD) {
            return;
        }
        if (getItemViewType(position) == FOOT) {
            return;
        }
        // With a header, position 1 maps to index 0. The first entry hides its top separator line,
        // and every later entry shows it.
        final int newPosition = position - getHeadViewCount();
        if (newPosition == 0) {
            holder.top_line.setVisibility(View.GONE);
        } else {
            holder.top_line.setVisibility(View.VISIBLE);
        }
        final RecommendHnResponse.RecommondHnBean hnBean = datas.get(newPosition);

        if ((hnBean.getResourceList() != null) && hnBean.getResourceList().size() > 0) {
            holder.card_item_rcv.setVisibility(View.VISIBLE);
            // The nested list's height is set to the image width that
            // CardDetailAdapter.getImgWidth returns.
            int height = CardDetailAdapter.getImgWidth(mContext);
            holder.card_item_rcv.getLayoutParams().height = height;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.card_item_rcv.setLayoutManager(linearLayoutManager);
            // A new inner adapter and layout manager are created on every bind, so a recycled
            // holder never keeps the previous entry's resources.
            final CardDetailAdapter mCardDetailAdapter = new CardDetailAdapter(mContext);
            mCardDetailAdapter.setmIsHnItem(true);
            mCardDetailAdapter.setData(hnBean.getResourceList());
            holder.card_item_rcv.setAdapter(mCardDetailAdapter);
            //设置监听事件
            mCardDetailAdapter.setOnItemClick(new CardDetailAdapter.OnItemOnclickListener() {
                @Override
                public void onItem(View view, int position) {
                    // An inner position below getmDataSize() opens that resource by its id, and
                    // any position at or past it opens the matchmaker's detail page. Both calls
                    // cast mContext to Activity, so the adapter needs an Activity context.
                    if (position < mCardDetailAdapter.getmDataSize()) {
                        String resId = mCardDetailAdapter.getData().get(position).getId();
                        HnResourceActivity.lunchToHnResourceAcitivty((Activity)mContext, resId);
                    } else {
                        HnDetailActivity.lunchToHnDetailActivity((Activity) mContext, hnBean.getUserId());
                    }
                }
            });
        } else {
            // Entries with a null or empty resource list hide the nested list.
            holder.card_item_rcv.setVisibility(View.GONE);
        }

        holder.name_item_tv.setText(hnBean.getRealName());
        holder.title_item_tv.setText(hnBean.getSignature());
        // The avatar URL is requested at the ImageView's layout width in pixels.
        int width = holder.dynamic_icon.getLayoutParams().width;
        String icon_url = WebAddressAdapter.toCirclePicUrl(hnBean.getPortraitUrl(), width);
        CommonUtils.displayImage(icon_url, holder.dynamic_icon, R.mipmap.head);
        holder.dynamic_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HnDetailActivity.lunchToHnDetailActivity(mContext, hnBean.getUserId());
            }
        });
        // The listener receives the list index rather than the adapter position, so it can index
        // getData() directly. setOnItemClick must be called before any row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemOnclick.onItem(v, newPosition);
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Header and footer take the whole span count. Other positions use the lookup the grid had
        // before, or 1 if there was none.
        onAttachedToRecyclerView(recyclerView, new SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                if (viewType == HEAD|| viewType == AdvertiseForHnAdapter.FOOT) {
                    return layoutManager.getSpanCount();
                }
                return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
            }
        });
    }

    /**
     * Only a GridLayoutManager is changed; other layout managers are left as they are. The old
     * lookup is read before it is replaced, so the callback delegates to it and not to the new
     * wrapper.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView, final SpanSizeCallback callback) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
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

    public void setOnItemClick(OnItemOnclickListener itemClickListener) {
        onItemOnclick = itemClickListener;

    }

    public interface OnItemOnclickListener {
        void onItem(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_line)
        View top_line;
        @BindView(R.id.card_item_rcv)
        RecyclerView card_item_rcv;
        @BindView(R.id.name_item_tv)
        TextView name_item_tv;
        @BindView(R.id.title_item_tv)
        TextView title_item_tv;
        @BindView(R.id.dynamic_icon)
        ImageView dynamic_icon;


        /**
         * Header and footer views lack the row ids, so binding is skipped and their fields stay
         * null; this is why onBindViewHolder returns early for those types.
         */
        public ViewHolder(View view) {
            super(view);
            if (view == headView) {
                return;
            }
            if (view == footView) {
                return;
            }
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets the caller decide a grid span per position, given the layout manager and the lookup
     * that was there before.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /**
     * Adds mSpace on all four sides of each item, apart from the item at adapter position 0.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        public SpaceItemDecoration(Context context, int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            int mItemCount = parent.getAdapter().getItemCount();
            // Position 0 gets no offset, so no space is added around the first item.
            if (pos == mItemCount || pos == 0) {
                return;
            }

            outRect.top = mSpace;
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
        }
    }

}

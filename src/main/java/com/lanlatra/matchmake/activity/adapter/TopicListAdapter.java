/*
 * Shows a list of topics in a RecyclerView, with at most one header view before them and at most
 * one footer view after them. Adapter positions map to data indices by subtracting the header
 * count, and getItemViewType decides which of the three kinds a position is; onCreateViewHolder,
 * onBindViewHolder, the grid span lookup and SpaceItemDecoration all rely on that mapping. Topic
 * rows are sized from the screen width, and clicks report the topic index through the listener set
 * by setOnItemClick.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.dynamic.Topic;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    private Context mContext;
    private List<Topic> datas = new ArrayList<>();
    private OnItemOnclickListener onItemOnclick;
    private String mCurrentTabType;

    public TopicListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends rather than replaces, so a refresh that should replace the list calls clearData
     * first; the whole list is then redrawn.
     */
    public void setData(List<Topic> data) {
        this.datas.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void setmCurrentTabType(String currentTabType) {
        mCurrentTabType = currentTabType;
    }

    /**
     * Returns the adapter's own list, so changes made through it are not notified to the
     * RecyclerView.
     */
    public List<Topic> getData() {
        return datas;
    }

    private View headView;
    private View footView;

    public static final int HEAD = 1;
    public static final int NORMAL = 2;
    public static final int FOOT = 3;

    /**
     * Only stores the view and notifies nothing, yet once set it shifts every topic one position
     * down and adds one to getItemCount.
     */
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
        return datas.size() + getHeadViewCount() + getFootViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadViewCount()) {
            return HEAD;
        } else if (position >= datas.size() + getHeadViewCount()) {
            return FOOT;
        } else {
            return NORMAL;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ViewHolder holder;
        if (type == HEAD) {
            holder = new ViewHolder(headView);
        } else if (type == FOOT) {
            holder = new ViewHolder(footView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_topic_list_item, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_img)
        ImageView topic_img;
        @BindView(R.id.topic_title)
        TextView topic_title;
        @BindView(R.id.topic_content)
        TextView topic_content;
        @BindView(R.id.topic_hot)
        TextView topic_hot;
        @BindView(R.id.content_rl)
        RelativeLayout content_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Header and footer views lack the row ids, so binding them would throw; their fields
            // stay null, which onBindViewHolder allows by returning early for those types. As an
            // inner class, the holder can read the adapter's headView and footView for this check.
            if ((itemView == headView) || itemView == footView) {
                return;
            }
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if ((getItemViewType(position) == HEAD) || (getItemViewType(position) == FOOT)) {
            return;
        } else {
            // Turns the adapter position into a topic index; with a header, position 1 reads
            // datas.get(0).
            final int newPosition = position - getHeadViewCount();
            final Topic item = datas.get(newPosition);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.content_rl.getLayoutParams();
            // Only the last topic gets a 10dp bottom margin; the others get 0 at the bottom, so
            // consecutive cards are separated only by the next card's 10dp top margin.
            if (newPosition == datas.size() - 1) {
                lp.setMargins((int) CommonUtils.dip2px(mContext, 10),
                        (int) CommonUtils.dip2px(mContext, 10),
                        (int) CommonUtils.dip2px(mContext, 10),
                        (int) CommonUtils.dip2px(mContext, 10));
            } else {
                lp.setMargins((int) CommonUtils.dip2px(mContext, 10),
                        (int) CommonUtils.dip2px(mContext, 10),
                        (int) CommonUtils.dip2px(mContext, 10), 0);
            }
            int screenWidth = UIUtil.getScreenWidth(mContext);
            int imgWidth = (int) (screenWidth * 0.4);//屏幕宽度的0.4倍
            int imgHeight = (int) (imgWidth * 0.6F);//高度为宽度的0.6倍
            // On a 1080px-wide screen the image is 432px wide and (int)(432 * 0.6) = 259px high;
            // the same size is requested in the picture URL and set on the ImageView below.
            String url = WebAddressAdapter.toPicUrl(item.getLogoUrl(), imgWidth, imgHeight);
            RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) holder.topic_img.getLayoutParams();
            lf.width = imgWidth;
            lf.height = imgHeight;
            CommonUtils.displayRoundConerImage(url, holder.topic_img, R.drawable.ic_picture_loading);
            holder.topic_title.setText("#" + item.getName() + "#");
            holder.topic_content.setText(item.getContent());
            holder.topic_hot.setText("热度" + item.getTimelineCount());
            // A new listener is set on each bind and captures newPosition, so the callback
            // receives the topic index, not the adapter position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemOnclick.onItem(v, newPosition);
                }
            });
        }
    }


    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Header and footer fill a whole grid row; topics keep the span the grid's previous lookup
        // gave, or 1 if it had none. In a 2-column grid a header spans 2.
        onAttachedToRecyclerView(recyclerView, new SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                if ((viewType == HEAD) || (viewType == FOOT)) {
                    return layoutManager.getSpanCount();
                } else if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    /**
     * Acts only when the RecyclerView already has a GridLayoutManager at attach time; other layout
     * managers are left untouched. The previous lookup is captured before being replaced so the
     * callback can defer to it.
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

    /**
     * 设置recyclerView间距的类
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        public SpaceItemDecoration(Context mContext, int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            // With no footer, itemCount - 0 equals itemCount, which no child position reaches, so
            // only position 0 is skipped.
            int itemCount = parent.getAdapter().getItemCount();
            // Position 0, the header slot when a header is set, and the footer get no spacing.
            if ((pos == itemCount - getFootViewCount()) || (pos == 0)) {
                return;
            }
            // Every other item gets mSpace on all four sides, so two neighbouring items end up 2 *
            // mSpace apart.
            outRect.top = mSpace;
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
        }
    }


    public interface OnItemOnclickListener {
        void onItem(View view, int position);
    }

    public void setOnItemClick(OnItemOnclickListener ItemClick) {
        this.onItemOnclick = ItemClick;
    }

}

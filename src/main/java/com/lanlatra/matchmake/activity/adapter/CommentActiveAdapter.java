/*
 * Shows an activity's comments in a RecyclerView, followed by one hidden footer row whose binding
 * drives paging. getItemCount reports the comments plus one, and getItemViewType marks only the
 * last position as the footer. Binding that footer calls OnLoadMoreListener.onLoadMore when paging
 * is enabled, so reaching the end requests more. Comment rows show the avatar, name, content and
 * time. When the viewer is the creator, they also show a toggle to set or cancel featured status.
 * Taps are passed to an OnViewClickListener.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CommentActiveItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.List;

/**
 * 活动评论
 */

public class CommentActiveAdapter extends RecyclerView.Adapter<CommentActiveAdapter.ViewHolder> {
    /**
     * View type codes for the footer and comment rows; they only need to differ from each other.
     */
    private static final int LOAD_MORE = 289;
    private static final int NORMAL = 290;
    private final List<CommentActiveItem> commentActiveItems;
    private final Context mContext;
    /**
     * Set by the caller through setCreater and read on each bind, so changing it only affects rows
     * already on screen after a refresh.
     */
    private boolean isCreater = false;
    /**
     * The paging gate: while it is false the footer still binds, but no load is requested.
     */
    private boolean isEnableLoadMore;

    public CommentActiveAdapter(Context context, List<CommentActiveItem> commentActiveItems) {
        mContext = context;
        this.commentActiveItems = commentActiveItems;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private OnLoadMoreListener onLoadMoreListener;

    public boolean isEnableLoadMore() {
        return isEnableLoadMore;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        isEnableLoadMore = enableLoadMore;
    }

    /**
     * The most recently inflated footer view. The ViewHolder constructor compares against it so
     * the comment-row ids are never looked up in the footer layout.
     */
    private View footView = null;

    @Override
    public CommentActiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == LOAD_MORE) {

            // Assigned before the ViewHolder is built, because the holder's constructor reads
            // footView.
            footView = LayoutInflater.from(mContext).inflate(R.layout.parise_text, parent, false);

            view = footView;
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_active, parent, false);

        }
        return new CommentActiveAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 comments getItemCount is 4, so positions 0 to 2 are comments and 3 is the footer.
        // With no comments, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return LOAD_MORE;
        } else {
            return NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(final CommentActiveAdapter.ViewHolder holder, final int position) {
        if (getItemViewType(position) == LOAD_MORE) {
            // The footer stays invisible and acts only as a trigger. Every time it is bound, a
            // load is requested if a listener is set and paging is enabled.
            holder.itemView.setVisibility(View.GONE);
            if (onLoadMoreListener != null && isEnableLoadMore) {
                onLoadMoreListener.onLoadMore();
            }
            // Returns before indexing commentActiveItems, because the footer position equals the
            // list size and has no item behind it.
            return;
        }
        final CommentActiveItem commentActiveItem = commentActiveItems.get(position);
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(commentActiveItem.getPortraitUrl()), holder.mHeadIV, R.mipmap.head);
        holder.mNameTV.setText(commentActiveItem.getNickname());
        holder.mContentTV.setText(commentActiveItem.getCommentContent());
        // Only the creator sees the featured toggle; for other viewers it is hidden on every bind.
        if (isCreater) {
            holder.mCheckTV.setVisibility(View.VISIBLE);
            // An item already featured (isIsCareChose true) shows the cancel label with selected
            // false. An unfeatured item shows the set label with selected true.
            if (commentActiveItem.isIsCareChose()) {
                holder.mCheckTV.setSelected(false);
                holder.mCheckTV.setText("取消精选");
            } else {
                holder.mCheckTV.setSelected(true);
                holder.mCheckTV.setText("设为精选");
            }
        } else {
            holder.mCheckTV.setVisibility(View.GONE);
        }
        holder.mTimeTV.setText(commentActiveItem.getCommentTime());

        //取消 设为精选
        holder.mCheckTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.onCheckClick(position, commentActiveItem);
                }

            }
        });
        //头像
        holder.mHeadIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.onHeadClick(position, commentActiveItem);
                }
            }
        });
        holder.mNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.onHeadClick(position, commentActiveItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, which is always present even when there are no
        // comments.
        return commentActiveItems.size() + 1;
    }

    public void setCreater(boolean creater) {
        isCreater = creater;
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    private OnViewClickListener onViewClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ica_iv_head)
        ImageView mHeadIV;
        @BindView(R.id.ica_tv_name)
        TextView mNameTV;
        @BindView(R.id.ica_tv_content)
        TextView mContentTV;
        @BindView(R.id.ica_tv_time)
        TextView mTimeTV;
        @BindView(R.id.ica_tv_check)
        TextView mCheckTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Footer holders skip ButterKnife.bind, which leaves their view fields null; only
            // comment-row holders can have those fields read.
            if (itemView != footView)
                ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickListener {
        void onCheckClick(int position, CommentActiveItem commentActiveItem);

        void onHeadClick(int position, CommentActiveItem commentActiveItem);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}

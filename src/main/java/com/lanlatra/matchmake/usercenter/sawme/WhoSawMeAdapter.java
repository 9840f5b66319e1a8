/*
 * Shows each UserSeeMeInfo of a shared list as a grid cell with a formatted visit time and an
 * avatar, and passes cell taps to an OnItemClick listener. Two flags, isVIPUser and isNeedUnLock,
 * choose the avatar. For a non-VIP user who still needs to unlock, real portraits are replaced by
 * placeholder images; otherwise the circle-cropped portrait is loaded. The flags are read only
 * during binding, so their setters must be called before the adapter is notified of a change. When
 * the adapter is attached to a RecyclerView that uses a GridLayoutManager, it wraps the existing
 * span lookup so that view types 1 and 2 fill a whole row.
 */
package com.lanlatra.matchmake.usercenter.sawme;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.user.UserSeeMeInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.util.List;

/**
 * 谁看了我
 *
 */
public class WhoSawMeAdapter extends UltimateViewAdapter<WhoSawMeAdapter.ViewHolder> {

    /**
     * Returns how many grid columns the item at a position takes; oldLookup is the lookup that was
     * installed before this adapter replaced it, and it may be null.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /**
     * Receives the adapter position and the bound entry when a cell is tapped.
     */
    public interface OnItemClick {
        void onItemClick(int postion, UserSeeMeInfo infoitem);
    }

    private Context mContext;
    /**
     * Holds the caller's list reference, so changes the caller makes to that list appear on the
     * next notify call without passing in a new list.
     */
    protected List<UserSeeMeInfo> data;
    private int avatarDia;

    private static final boolean DEBUG = true;
    private static final String TAG = WhoSawMeAdapter.class.getSimpleName();

    public WhoSawMeAdapter(Context context, List<UserSeeMeInfo> data) {
        mContext = context;
        this.data = data;
        // Avatar diameter, converted once from 43 dp to pixels and passed to the URL helper so the
        // requested circle image matches the cell size.
        avatarDia = UIUtil.dip2px(mContext, 43.0F);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_who_saw_me, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public int getAdapterItemCount() {
        if (DEBUG) {
            Logs.v(TAG, "--- getAdapterItemCount");
        }
        // A null list counts as zero items.
        return data == null ? 0 : data.size();
    }

    private static final int NONVIP_SIZE_LIMIT = 8;     // 非VIP用户可见的数量8个

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions outside the list bind nothing and leave the holder as it was.
        if (position >= 0 && position < data.size()) {
            final UserSeeMeInfo item = data.get(position);
            final String headUrl = item.getPortraitUrl();
            // The time text is set first and is replaced by the "more" string only in the locked
            // case below.
            String time = CommonUtils.dateToChina(item.getSeeMeTime());
            holder.mNameTextView.setText(time);
            // Locked case: with 9 entries, positions 0 to 7 get the dot placeholder and position 8
            // gets the "more" image and label. The portrait URL is never loaded in this branch.
            if (!isVIPUser && isNeedUnLock) {        // 非VIP logo
                if (position < NONVIP_SIZE_LIMIT) {
                    holder.mAvatarImageView.setImageResource(R.mipmap.n5_dot);
                } else {
                    holder.mAvatarImageView.setImageResource(R.mipmap.n5_more);
                    holder.mNameTextView.setText(R.string.more);
                }
            } else {      // VIP
                // An empty portrait URL falls back to the default head image instead of requesting
                // a circle image.
                if (!TextUtils.isEmpty(headUrl)) {
                    CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(headUrl, avatarDia), holder.mAvatarImageView, R.mipmap.head_t);
                } else {
                    holder.mAvatarImageView.setImageResource(R.mipmap.head_t);
                }
            }
            // view 设置
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position, item);
                    }
                }
            });
        }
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
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holders, int postion) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mAvatarImageView;
        public TextView mNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarImageView = (ImageView) itemView.findViewById(R.id.avatar);
            mNameTextView = (TextView) itemView.findViewById(R.id.name);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        onAttachedToRecyclerView(recyclerView, new SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                // view types 1 and 2 span the whole row
                switch (viewType) {
                    case 1:
                        return layoutManager.getSpanCount();
                    case 2:
                        return layoutManager.getSpanCount();
                    default:
                        // Other view types keep the span size from the previous lookup, or one
                        // column when there was no previous lookup.
                        return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
                }
            }
        });
    }

    /**
     * Does nothing unless the layout manager is a GridLayoutManager. The original lookup is
     * captured before it is replaced so the callback can delegate to it.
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

    private OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public boolean isVIPUser() {
        return isVIPUser;
    }

    public void setVIPUser(boolean VIPUser) {
        isVIPUser = VIPUser;
    }

    public boolean isNeedUnLock() {
        return isNeedUnLock;
    }

    public void setNeedUnLock(boolean needUnLock) {
        isNeedUnLock = needUnLock;
    }

    /**
     * Together with the next field, these defaults make a new adapter show the locked placeholders
     * until the fragment copies in the server's flags.
     */
    private boolean isVIPUser = false;
    private boolean isNeedUnLock = true;
}

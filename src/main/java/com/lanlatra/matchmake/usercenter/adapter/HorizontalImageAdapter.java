/*
 * Feeds a horizontal RecyclerView of pictures, drawing each list element (a UserPicListItem or a
 * plain URL string) as a rounded square. Unless isHn is set, it appends one trailing tile that
 * shows an upload or invite icon. The list is held by reference, so a removal through the delete
 * icon changes the caller's list and is followed by a full refresh. isSelf, isHn, uploadPic and
 * long-click support are read on each bind, so they should be set before binding, and taps go out
 * through OnItemClickListener.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.bean.UserPicListItem;
import java.util.List;

public class HorizontalImageAdapter extends UltimateViewAdapter<HorizontalImageAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Shared with the caller. Only UserPicListItem and String elements get an image set when
     * drawn.
     */
    private final List<? extends Object> userPicListItems;
    OnItemClickListener onItemClickListener;
    private boolean isSelf;
    /**
     * Placeholder resource for the trailing tile; 0 means the tile shows the upload or invite
     * icon, chosen by isSelf.
     */
    private int uploadPic = 0;
    private boolean isHn;
    private boolean isCanLongClick = false;


    public HorizontalImageAdapter(Context context, List<? extends Object> list) {

        mContext = context;
        userPicListItems = list;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void isSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public void isHn(boolean isHn) {
        this.isHn = isHn;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Example: three pictures give 3 when isHn is true and 4 otherwise, in which case position 3
     * is the trailing tile.
     */
    @Override
    public int getAdapterItemCount() {
        if (isHn) {
            return userPicListItems.size();
        } else {
            return userPicListItems.size() + 1;
        }
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions above 9 are left untouched, so at most ten cells (indices 0 to 9) get content
        // and listeners.
        if (position <= 9) {
            // Only the trailing tile's position equals the size. Example: with nine pictures the
            // tile falls on position 9, fails the next check and is hidden, which caps the grid at
            // nine pictures.
            if (position == userPicListItems.size()) {
                if (position < 9) {
                    holder.photo.setVisibility(View.VISIBLE);
                    if (uploadPic != 0) {
                        // An empty URL leaves the resource as the only thing shown.
                        CommonUtils.displayImage("", holder.photo, uploadPic);
                    } else {
                        if (isSelf) {
                            CommonUtils.displayImage("", holder.photo, R.mipmap.y_upload);
                        } else {
                            CommonUtils.displayImage("", holder.photo, R.mipmap.w_invite);
                        }
                    }
                } else {
                    holder.photo.setVisibility(View.GONE);
                }

            } else {
                holder.photo.setVisibility(View.VISIBLE);
                if (userPicListItems.get(position) instanceof UserPicListItem) {
                    final UserPicListItem userPicListItem = (UserPicListItem) userPicListItems.get(position);
                    // 98 dp converted to pixels and rounded, used as both width and height of the
                    // requested picture; R.mipmap.defeat is the fallback.
                    int width = Math.round(CommonUtils.dip2px(mContext, 98));
                    CommonUtils.displayImage(WebAddressAdapter.toRoundCornerSquarePicUrl(userPicListItem.getPicUrl()
                            , width, width), holder.photo, R.mipmap.defeat);
                } else if (userPicListItems.get(position) instanceof String) {
                    int width = Math.round(CommonUtils.dip2px(mContext, 98));
                    CommonUtils.displayImage(WebAddressAdapter.toRoundCornerSquarePicUrl((String) userPicListItems.get(position)
                            , width, width), holder.photo, R.mipmap.defeat);
                }
            }

            // Holders are recycled, so both branches set the delete icon and long-click state; the
            // tile never gets them.
            if (isCanLongClick && position != userPicListItems.size()) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // position is the value captured at bind time; the full refresh after a
                        // removal rebinds every cell, which renews it.
                        if (position != userPicListItems.size()) {
                            if (holder.griddelete.getVisibility() == View.VISIBLE) {
                                holder.griddelete.setVisibility(View.INVISIBLE);
                            } else {
                                holder.griddelete.setVisibility(View.VISIBLE);
                            }
                        }

                        return true;
                    }
                });
                holder.griddelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores a position that is no longer inside the list, for example after
                        // the list shrank.
                        if (position >= 0 && position < userPicListItems.size()) {
                            holder.griddelete.setVisibility(View.INVISIBLE);
                            // Removes from the shared list; notifyDataSetChanged then rebinds
                            // everything, so later pictures shift down by one.
                            userPicListItems.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                holder.griddelete.setVisibility(View.INVISIBLE);
                holder.itemView.setOnLongClickListener(null);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the adapter position, which for the tile equals the list size,
                        // so listeners can tell the tile apart from pictures.
                        onItemClickListener.click(position);
                    }

                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public int getUploadPic() {
        return uploadPic;
    }

    public void setUploadPic(int uploadPic) {
        this.uploadPic = uploadPic;
    }

    public boolean isCanLongClick() {
        return isCanLongClick;
    }

    public void setCanLongClick(boolean canLongClick) {
        isCanLongClick = canLongClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ip_iv_photo)
        ImageView photo;
        @BindView(R.id.delete_photo)
        ImageView griddelete;

        public ViewHolder(View view) {
            super(view);
            // Fills photo and griddelete through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Picture indices run from 0 to size minus 1; the tile reports size.
     */
    public interface OnItemClickListener {
        void click(int position);
    }
}

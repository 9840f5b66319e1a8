/*
 * Lists key/value rows of a user's basic information in a RecyclerView, with each BasicItem
 * filling one row's name and value text views.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.usercenter.item.BasicItem;

import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference; the row count and contents follow this list, so the caller must call a
     * notify method before changes appear.
     */
    private final List<BasicItem> basicItems;
    private boolean isUser;

    public UserInfoAdapter(Context mContext, List<BasicItem> basicItems) {
        this.mContext = mContext;
        this.basicItems = basicItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_basic_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BasicItem basicItem = basicItems.get(position);
        holder.mNameTV.setText(basicItem.getKey());
        holder.mValueTV.setText(basicItem.getValue());
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return basicItems.size();
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ib_name)
        TextView mNameTV;
        @BindView(R.id.ib_value)
        TextView mValueTV;

        public ViewHolder(View view) {
            super(view);
            // Fills mNameTV and mValueTV through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists key/value rows from a list of BasicItem, with each row showing the item's key and value in
 * two text views. Inflated rows are reused through a ViewHolder stored in the view's tag. The list
 * passed in is kept as given, so changes made to it show up after notifyDataSetChanged.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.usercenter.item.BasicItem;

import java.util.List;

public class HnUserInfoAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final List<BasicItem> basicItems;

    public HnUserInfoAdapter(Context context, List<BasicItem> basicItems) {
        this.mContext = context;
        this.basicItems = basicItems;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return basicItems.size();
    }

    @Override
    public Object getItem(int position) {
        return basicItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BasicItem basicItem = basicItems.get(position);
        ViewHolder viewHolder;
        // A row is inflated and bound only when no recycled view is supplied. A recycled view
        // already carries its holder in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_basic, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mNameTV.setText(basicItem.getKey());
        viewHolder.mValueTV.setText(basicItem.getValue());

        return convertView;
    }

    /**
     * Binds a row's name and value views once, when the row is first inflated.
     */
    public class ViewHolder {
        @BindView(R.id.ib_name)
        TextView mNameTV;
        @BindView(R.id.ib_value)
        TextView mValueTV;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

}

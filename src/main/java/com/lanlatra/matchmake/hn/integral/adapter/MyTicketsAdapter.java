/*
 * Lists the user's tickets in an AdapterView, one row per entry with its name and a type-dependent
 * icon. getView inflates item_my_ticket only when no view is recycled. It then binds a ViewHolder
 * and keeps it in the view's tag, so later calls reuse the bound fields. The list is used as
 * given, so the count follows whatever the caller's list holds at each call.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.hn.integral.item.ExchangeMallItem;

import java.util.List;

/**
 * 描述 : 我的卡券Adapter
 */
public class MyTicketsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ExchangeMallItem> exchangeMallItems;

    public MyTicketsAdapter(Context mContext, List<ExchangeMallItem> exchangeMallItems) {
        this.mContext = mContext;
        this.exchangeMallItems = exchangeMallItems;
    }

    @Override
    public int getCount() {
        return exchangeMallItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Looked up before the view is prepared, so a position past the end of the list throws
        // here.
        ExchangeMallItem exchangeMallItem = exchangeMallItems.get(position);
        ViewHolder viewHolder ;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against the parent without attaching to it, so the row's layout parameters
            // are built for the parent's type.
            convertView = inflater.inflate(R.layout.item_my_ticket, parent,
                    false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Recycled rows carry the holder stored when they were first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTitleTV.setText(exchangeMallItem.getName());

        // Only types 201–203 set an icon. Any other type has the recycled view's background
        // cleared.
        switch (exchangeMallItem.getType()) {

            case 201:
                viewHolder.mIconIV.setBackgroundResource(R.mipmap.n5_integraloneup);
                break;

            case 202:
                viewHolder.mIconIV.setBackgroundResource(R.mipmap.n5_chat);
                break;

            case 203:
                viewHolder.mIconIV.setBackgroundResource(R.mipmap.n5_lock);
                break;

            default:
                viewHolder.mIconIV.setBackgroundResource(0);
                break;
        }
        return convertView;
    }

    /**
     * Bound through MyTicketsAdapter$ViewHolder_ViewBinding, which requires both IDs in the row
     * layout.
     */
    public class ViewHolder {
        @BindView(R.id.imt_icon)
        ImageView mIconIV;
        @BindView(R.id.imt_tv_title)
        TextView mTitleTV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

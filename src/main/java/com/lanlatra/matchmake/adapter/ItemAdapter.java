package com.lanlatra.matchmake.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.item.Item;
import com.lanlatra.matchmake.itemview.ItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists Items of the oldest screens. Each row is inflated from its item's getItemLayoutId(); the
 * row's root is an ItemView, which finds its views once and is then given the item, its position
 * and the click listener. Rows are reused only for items of the same layout.
 */
public class ItemAdapter extends BaseAdapter {

    /** Hears clicks on a view inside a row. */
    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<Item> mItems = new ArrayList<Item>();
    private final List<Integer> mLayoutIds = new ArrayList<Integer>();
    private OnViewClickListener onViewClickListener;

    public ItemAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    /** Replaces the rows with these items. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setItems(List items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends the items after the present rows. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addItems(List items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Inserts one item at the position (0 to getCount()). */
    public void addItem(int position, Item item) {
        if (item == null) {
            return;
        }
        mItems.add(Math.max(0, Math.min(position, mItems.size())), item);
        notifyDataSetChanged();
    }

    public void remove(Item item) {
        mItems.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /** Lets go of the rows and the listener when the screen closes. */
    public void shutDown() {
        mItems.clear();
        onViewClickListener = null;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Item getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int layoutIndex(int layoutId) {
        int index = mLayoutIds.indexOf(layoutId);
        if (index < 0) {
            mLayoutIds.add(layoutId);
            index = mLayoutIds.size() - 1;
        }
        return index;
    }

    @Override
    public int getViewTypeCount() {
        return 20;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutIndex(getItem(position).getItemLayoutId()) % 20;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = getItem(position);
        View view = convertView;
        if (view == null || !Integer.valueOf(item.getItemLayoutId()).equals(view.getTag(R.id.item_adapter_layout_id))) {
            view = mInflater.inflate(item.getItemLayoutId(), parent, false);
            view.setTag(R.id.item_adapter_layout_id, item.getItemLayoutId());
            if (view instanceof ItemView) {
                ((ItemView) view).findViewsByIds();
            }
        }
        if (view instanceof ItemView) {
            ((ItemView) view).setObject(item, position, onViewClickListener);
        }
        return view;
    }

    /**
     * Gives a list inside a scrolling page the height of all its rows and dividers, so that it
     * shows whole.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth()
                : mContext.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}

/*
 * Builds and immediately shows an AlertDialog holding a ListView of the given strings, one row per
 * entry. Tapping a row passes the row view and its position to the ItemClickListener and then
 * dismisses the dialog. Because the constructor already calls show, the listener should be set
 * right after construction, before the user can tap.
 */
package com.lanlatra.matchmake.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

import java.util.ArrayList;

public class ListDialog {
    private final Context context;
    private final AlertDialog dialog;
    private final ListView list;
    /**
     * Must be set before a row is tapped, since the item click handler calls it without a null
     * check.
     */
    private ItemClickListener mLisener;
    private final ListViewAdapter scrolladapter;

    public interface ItemClickListener {
        /**
         * Item的监听点击事件
         */
        void onClick(View v, int pos);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mLisener = listener;
    }

    public ListDialog(Context ctx, ArrayList<String> data) {
        context = ctx;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.pop_list, null);
        dialog = new AlertDialog.Builder(context).setView(layout).create();
        list = layout.findViewById(R.id.list);
        scrolladapter = new ListViewAdapter(context, data);
        list.setAdapter(scrolladapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is the index into data; for example, tapping the third row passes 2.
                mLisener.onClick(view, i);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adapts the string list to rows. getItemId returns the position itself, so ids run from 0 to
     * size minus 1 and match the indexes in data.
     */
    private class ListViewAdapter extends BaseAdapter {
        private final ArrayList<String> data;
        private final Context context;

        public ListViewAdapter(Context context, ArrayList<String> data) {

            this.context = context;
            this.data = data;

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = LayoutInflater.from(context);

            // Each call inflates a row view with no parent, and its item_text shows the string at
            // position i.
            View v = inflater.inflate(R.layout.scrolllist_item, null);
            TextView textView = v.findViewById(R.id.item_text);
            textView.setText(data.get(i));
            return v;
        }

    }

}

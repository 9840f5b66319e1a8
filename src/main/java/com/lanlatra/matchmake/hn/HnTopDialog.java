package com.lanlatra.matchmake.hn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * Drop-down list shown under a title (the sex filter of the resource list, the year of the
 * reward detail). A tap on an entry reports its position and text and closes the list.
 */
public class HnTopDialog extends PopupWindow {

    /**
     * Receives the tapped entry's position and text.
     */
    public interface OnDlgItemOnClickListener {
        void onDlgItemOnClick(int position, String itemStr);
    }

    /**
     * Drop-down style; both callers use 1 (a list as wide as the screen).
     */
    private final int type;

    public HnTopDialog(Context context, int type, final ArrayList<String> items, final OnDlgItemOnClickListener listener) {
        super(context);
        this.type = type;
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.onDlgItemOnClick(position, items.get(position));
                }
            }
        });
        setContentView(listView);
        setWidth(type == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    public int getType() {
        return type;
    }
}

/*
 * Builds a bottom sheet entirely in code: a white vertical layout with a title line, a ListView of
 * the item strings and a cancel line. It sits in a dialog window stretched to full width and
 * pinned to the bottom. The shorter constructors supply the default cancel text, and the List
 * constructor first copies the list to an array. A row tap dismisses the dialog and then reports
 * the position with its string; the cancel line only dismisses.
 */
package com.lanlatra.matchmake.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A bottom list of choices with an optional title and a cancel line. Tapping a choice closes the
 * dialog and tells the listener its position and text.
 */
public class MyListViewDialog extends Dialog {

    public interface OnDlgItemOnClickListener {
        void onDlgItemOnClick(int position, String itemStr);
    }

    public MyListViewDialog(Context context, String title, String[] items, OnDlgItemOnClickListener listener) {
        this(context, title, "取消", items, listener);
    }

    public MyListViewDialog(Context context, String title, java.util.List<String> items,
                            OnDlgItemOnClickListener listener) {
        // Copies the list into an array, so later changes to the list do not reach the dialog; a
        // null list throws here.
        this(context, title, "取消", items.toArray(new String[0]), listener);
    }

    public MyListViewDialog(Context context, String title, String cancelText, final String[] items,
                            final OnDlgItemOnClickListener listener) {
        super(context);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Math.round(14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleTV = new TextView(context);
        titleTV.setText(title);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setPadding(pad, pad, pad, pad);
        titleTV.setTextColor(Color.GRAY);
        // An empty or null title hides the line and frees its space.
        titleTV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleTV);

        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    // The position indexes the same array the adapter shows, so items[position] is
                    // the tapped row's text.
                    listener.onDlgItemOnClick(position, items[position]);
                }
            }
        });
        root.addView(listView);

        TextView cancel = new TextView(context);
        // An empty or null cancel text falls back to 取消.
        cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame, so the white layout
            // fills the window's width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

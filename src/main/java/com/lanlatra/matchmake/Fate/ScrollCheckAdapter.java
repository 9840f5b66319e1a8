/*
 * Backs a wheel-style picker list of strings, with two blank padding rows above and two below the
 * data, so the first and last entries can reach the middle of a five-row window. firstVisable
 * marks the top row of that window, and getView sizes and colours rows according to their offset
 * from it: 11, 14, 20, 14, 11 sp, with the centre row in red.
 */
package com.lanlatra.matchmake.Fate;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

import java.util.ArrayList;

public class ScrollCheckAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> data;
    /**
     * The adapter position of the top row in the five-row window; it must be updated through
     * setFirstVisable before the list redraws.
     */
    private int firstVisable=0;

    public ScrollCheckAdapter(Context context, ArrayList<String> data) {

        this.context = context;
        this.data = data;

    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public int getFirstVisable() {
        return firstVisable;
    }

    public void setFirstVisable(int firstVisable) {
        this.firstVisable = firstVisable;
    }

    @Override
    public int getCount() {
        // For example, 5 strings give 9 rows: positions 0, 1, 7 and 8 are padding, and positions 2
        // to 6 show data[0] to data[4].
        return data.size() + 4;
    }

    @Override
    public Object getItem(int position) {
        // Padding positions return null, so callers must handle a null item.
        if (position < 2 || position >= data.size() + 2)
            return null;
        return data.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // two empty padding rows at the top and at the bottom
        if (position == 0 || position == 1 || position == data.size() + 2 || position == data.size() + 3) {
            // Padding rows always inflate a new view and ignore convertView, so they never show
            // recycled text.
            convertView = LayoutInflater.from(context).inflate(R.layout.scrolllist_item, null);
        }

       else {
            // Rows outside the window are inflated fresh, so no enlarged or red style is carried
            // over from a recycled view.
            if (position < firstVisable || position > firstVisable + 4)
                convertView = null;
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.scrolllist_item, null);

                TextView text = (TextView) convertView.findViewById(R.id.item_text);
                text.setText(data.get(position - 2));
                LinearLayout.LayoutParams line = (LinearLayout.LayoutParams) text.getLayoutParams();
                line.gravity = Gravity.CENTER;
                text.setLayoutParams(line);
            // Only offsets 0 to 4 from firstVisable are styled, and offset 2 is the selected
            // centre row.
            if (position == firstVisable+0) {
                text.setTextSize(11);
                text.setTextColor(context.getResources().getColor(R.color.active_black));

            }
            if(position == firstVisable+1) {
                    text.setTextSize(14);
                text.setTextColor(context.getResources().getColor(R.color.active_black));


                }
            if(position == firstVisable+2) {
                            text.setTextSize(20);
                text.setTextColor(context.getResources().getColor(R.color.tag_red));

                        }
            else if(position == firstVisable+3) {
                            text.setTextSize(14);
                text.setTextColor(context.getResources().getColor(R.color.active_black));

                        }
                   else if(position == firstVisable+4) {
                            text.setTextSize(11);
                text.setTextColor(context.getResources().getColor(R.color.active_black));

                        }


        }

        return convertView;
    }
}

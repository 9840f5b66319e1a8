package com.lanlatra.matchmake.view.pickerview;

import android.content.Context;
import android.util.AttributeSet;

import com.renneza.widget.pickerview.adapter.WheelAdapter;
import com.renneza.widget.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items that show their own text (for example the divisions of an area).
 */
public class PickerView<T extends PickerView.PickerItem> extends WheelView {

    /** An item of the wheel: the text it shows. */
    public interface PickerItem {
        String getText();
    }

    private final List<T> mItems = new ArrayList<T>();

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return mItems.size();
            }

            @Override
            public String getItem(int index) {
                return index >= 0 && index < mItems.size() ? mItems.get(index).getText() : "";
            }

            @Override
            public int indexOf(String o) {
                for (int i = 0; i < mItems.size(); i++) {
                    if (mItems.get(i).getText().equals(o)) {
                        return i;
                    }
                }
                return -1;
            }
        });
        setCurrentItem(0);
    }

    /** The item at the centre of the wheel, or null without items. */
    public T getSelectedItem() {
        return mItems.isEmpty() ? null : mItems.get(getCurrentItem());
    }
}

/*
 * Restyles the text field inside a NumberPicker. Each addView overload first adds the child
 * through NumberPicker as usual, then passes it to setNumberPickerView. The styling is therefore
 * applied whichever overload attaches the EditText, and children of other types are left alone.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.lanlatra.matchmake.R;

public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet set) {
        super(context, set);
    }

    public MyNumberPicker(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public void addView(View view) {
        super.addView(view);
        setNumberPickerView(view);
    }

    @Override
    public void addView(View view, int index) {
        super.addView(view, index);
        setNumberPickerView(view);
    }

    @Override
    public void addView(View view, int width, int height) {
        super.addView(view, width, height);
        setNumberPickerView(view);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        super.addView(view, params);
        setNumberPickerView(view);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);
        setNumberPickerView(view);
    }

    /**
     * 用于设置NumberPicker控件文本显示的样式
     *
     * @param view NumberPicker子view
     */
    public void setNumberPickerView(View view) {
        // setTextSize(float) takes sp, so the text is 18 sp, and the color comes from the red_text
        // resource.
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(view.getContext().getResources().getColor(R.color.red_text));
            ((EditText) view).setTextSize(18);
        }
    }
}

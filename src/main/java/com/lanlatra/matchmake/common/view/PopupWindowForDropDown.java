package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup that drops down under a filter bar and closes on an outside tap.
 */
public class PopupWindowForDropDown extends PopupWindow {

    public PopupWindowForDropDown(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}

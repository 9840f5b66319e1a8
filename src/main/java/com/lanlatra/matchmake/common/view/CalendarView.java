package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sign-in calendar under the name the check-in screen uses.
 */
public class CalendarView extends com.lanlatra.matchmake.view.CalendarView {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

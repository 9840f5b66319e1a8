package com.lanlatra.matchmake.common.view;

import android.view.View;

/**
 * The bottom popup under the name the old screens use.
 */
public class BottomDialog extends com.lanlatra.matchmake.view.BottomDialog {

    public BottomDialog(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}

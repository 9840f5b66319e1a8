package com.easemob.chatuidemo.richeditor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rich text editor of the older activity pages: the app's editor (view.RichEditor) under the
 * name their layouts and screens use.
 */
public class RichEditor extends com.lanlatra.matchmake.view.RichEditor {

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

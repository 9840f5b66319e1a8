package com.lanlatra.matchmake.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The comment line of the new comment dialog. layout_dynamic_comment_primary_menu serves the old
 * screens' menu (common.widget) too, so this one is that menu under the new generation's name.
 */
public class DynamicCommentPrimaryMenu extends com.lanlatra.matchmake.common.widget.DynamicCommentPrimaryMenu {

    public DynamicCommentPrimaryMenu(Context context) {
        super(context);
    }

    public DynamicCommentPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

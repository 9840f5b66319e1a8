/*
 * A dialog in a dedicated theme that spans the full screen width and is pinned to the bottom. Its
 * height is a fraction of the screen height, chosen at construction and applied only when the int
 * overload of setContentView is called.
 */
package com.lanlatra.matchmake.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;

public class BottomFullWidthDialog extends Dialog {
    private Context context;
    private float heightPercentage;

    public BottomFullWidthDialog(Context context, float heightPercentage) {
        this(context, heightPercentage, R.style.BottomFullWidthDialog);
    }

    /**
     * The theme is fixed by the public constructor, so callers choose only the height fraction.
     */
    private BottomFullWidthDialog(Context context, float heightPercentage, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.heightPercentage = heightPercentage;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            layoutParams.width = metrics.widthPixels;
            // The fraction is multiplied by the screen height and truncated, so 0.5 on a
            // 1920-pixel screen gives 960. A fraction of 0 or less gives no positive height, so
            // the dialog falls back to wrapping its content.
            int height = (int) (metrics.heightPixels * heightPercentage);
            layoutParams.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

}

package greendroid.util;

import android.content.Context;

/**
 * Measures of the greendroid widgets.
 */
public class Util {

    /** dp to pixels (not rounded). */
    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}

/*
 * Measures, caches and supplies the soft keyboard height, and wraps keyboard show and hide calls
 * and character filters for EditText input. calculateHeight hooks a layout listener onto an
 * activity's decor view. The listener watches the visible frame shrink, saves the derived height
 * to SharedPreferences and detaches itself. getSoftKeyBoardHeight then reads memory, then
 * preferences, then falls back to a screen fraction. rootView, layoutListener and
 * rootViewVisibleHeight are static and shared by every call, so only one decor view is watched at
 * a time.
 */
package com.lanlatra.matchmake.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanlatra.matchmake.ZYApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoftKeyBoardUtil {
    /**
     * Holds the measured height under soft_key_board_height so it survives process restarts;
     * opened from the application instance when the class loads.
     */
    private static SharedPreferences preferences = ZYApp.getInstance().getSharedPreferences("ilive_ui_params", Context.MODE_PRIVATE);
    /**
     * Zero means not yet known, here and in the persisted value; any non-zero value ends further
     * measurement.
     */
    private static int softKeyBoardHeight;
    private static InputMethodManager imm;
    static {
        imm = (InputMethodManager) ZYApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static View rootView;   //activity的根视图
    private static int rootViewVisibleHeight;   //纪录根视图的显示高度
    /**
     * Kept so releaseRootView can remove exactly the instance that was registered on rootView.
     */
    private static ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private static void releaseRootView() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        rootView = null;
        layoutListener = null;
    }
    public static void calculateHeight(Activity context) {
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once a height is known, whether measured here or loaded by
                // getSoftKeyBoardHeight, the next layout pass just unregisters.
                if (softKeyBoardHeight != 0) {
                    releaseRootView();
                    return;
                }
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first pass only records a baseline. The field is static and never cleared,
                // so later calls compare against the baseline of the first measured window.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Accepts a shrink only between a third and a half of getScreenHeightPx().
                // Example: 2400 px, baseline 2300, visible 1300 gives a shrink of 1000, which is
                // above 800 and below 1200, so it counts. A 300 px shrink is ignored and watching
                // continues.
                if (rootViewVisibleHeight - visibleHeight > DisplayUtils.getScreenHeightPx() / 3 && rootViewVisibleHeight - visibleHeight < DisplayUtils.getScreenHeightPx() / 2) {
                    // Subtracts the navigation bar, e.g. 1000 - 120 = 880. It is saved with apply,
                    // which writes asynchronously, and then the listener detaches.
                    softKeyBoardHeight = rootViewVisibleHeight - visibleHeight - ScreenUtil.getNavigationBarHeight();
                    preferences.edit().putInt("soft_key_board_height", softKeyBoardHeight).apply();
                    releaseRootView();
                }
            }
        };
        // Drops a listener left by an earlier call so only this activity's decor view is observed.
        releaseRootView();
        rootView = context.getWindow().getDecorView();
        layoutListener = globalLayoutListener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // If the decor view detaches before a height was measured, the listener is dropped; the
        // identity check keeps a newer view from a later call registered.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (rootView == v) {
                    releaseRootView();
                }
            }
        });
    }

    /**
     * Returns the in-memory value, else loads and caches the persisted one, else estimates two
     * fifths of the display height, e.g. 2400 * 2 / 5 = 960. The estimate is not cached, so
     * preferences are read again until a real height is saved.
     */
    public static int getSoftKeyBoardHeight() {
        if (softKeyBoardHeight != 0) {
            return softKeyBoardHeight;
        }
        softKeyBoardHeight = preferences.getInt("soft_key_board_height", 0);
        if (softKeyBoardHeight == 0) {
            return getScreenSize()[1] * 2 / 5;
        }
        return softKeyBoardHeight;
    }

    public static int[] getScreenSize() {
        int[] size = new int[2];
        DisplayMetrics dm = ZYApp.getInstance().getResources().getDisplayMetrics();
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }

    /**
     * Reports on every layout pass, not only on changes, and the listener is never removed. Root
     * height minus visible frame height above 500 px counts as open: 2400 - 1500 = 900 calls
     * onSoftKeyboardOpened(900), while a 100 px gap calls onSoftKeyboardClosed.
     */
    public static void SoftKeyboardStateHelper(final View activityRootView, final SoftKeyboardStateListener listener) {
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                boolean isOpen = heightDiff > 500;
                if (isOpen) {
                    listener.onSoftKeyboardOpened(heightDiff);
                } else {
                    listener.onSoftKeyboardClosed();
                }
            }
        });
    }
    public interface SoftKeyboardStateListener {
        public void onSoftKeyboardOpened(int keyboardHeightInPx);
        public void onSoftKeyboardClosed();
    }
    /**
     * 打开软键盘
     *
     * @param content 输入框
     */
    public static void show(final EditText content) {
        // Makes the field focusable, then after 100 ms on the view's queue requests focus and
        // shows the keyboard. If no input method service is returned, nothing happens.
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    content.requestFocus();
                    imm.showSoftInput(content, 0);
                }
            }
        }, 100);
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
     */
    public static void hideKeyBoard(EditText et) {
        imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public static void hideKeyBoard(IBinder binder) {
        imm.hideSoftInputFromWindow(binder, 0);
    }

    /**
     * Replaces any filters already on the field with the emoji filter plus a limit of 6 UTF-16
     * chars.
     */
    public static void setProhibitEmoji(EditText etContent) {
        etContent.setFilters(new InputFilter[]{getInputFilterProhibitEmoji(),
                new InputFilter.LengthFilter(6)});

    }


    public static InputFilter getInputFilterProhibitEmoji() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();
                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (!getIsEmoji(codePoint)) {
                        buffer.append(codePoint);
                    }else {
                        ToastUtils.toast("不支持输入表情字符");
                        // Also skips the following char, so a surrogate pair, the form most emoji
                        // take, is removed whole with one toast.
                        i++;
                    }
                }
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(buffer);
                    try {
                        // Spans are copied with source offsets into a buffer that may be shorter;
                        // a failure is printed and the text is returned without them.
                        TextUtils.copySpansFrom((Spanned) source, start, end, null,
                                sp, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return sp;
                } else {
                    return buffer;
                }
            }
        };
    }
    /**
     * Keeps only chars that getIsSpecialChar accepts and drops the rest silently, e.g. typing "a
     * b!" inserts "ab".
     */
    public static InputFilter getInputFilterProhibitSpecialChar() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();
                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (!getIsSpecialChar(String.valueOf(codePoint))) {
                        buffer.append(codePoint);
                    }
                }
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(buffer);
                    try {
                        TextUtils.copySpansFrom((Spanned) source, start, end, null,
                                sp, 0);
                    } catch (Exception e) {
                    }
                    return sp;
                } else {
                    return buffer;
                }
            }
        };
    }

    /**
     * True when cs holds any char outside ASCII letters, digits and the 4E00–9FA5 CJK range. An
     * empty sequence matches the star and gives false. The pattern is compiled again on each call.
     */
    public static boolean getIsSpecialChar(CharSequence cs){
        // 只能输入汉字和字母数字，不包括空格
        String regEx = "^[A-Za-z0-9\\u4e00-\\u9fa5]*$" ;
        // 编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(cs);
        return !matcher.matches();
    }

    /**
     * 是否是Emoji
     * @param codePoint 比较的单个字符
     * @return
     */
    public static boolean getIsEmoji(char codePoint) {
        // True for chars outside the listed ranges: controls other than NUL, tab, LF and CR, the
        // surrogate units 0xD800–0xDFFF, and 0xFFFE–0xFFFF. A char never exceeds 0xFFFF, so
        // characters above that are caught only through their surrogate halves.
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}

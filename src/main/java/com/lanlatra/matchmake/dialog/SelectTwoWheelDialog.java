/*
 * Generic two-wheel picker in which the left and right wheels show independent lists of T. The
 * lists, title and OnDialogSelect2Listener are supplied together through show(List, List, String,
 * listener). Each adapter reads its own field directly, so the lists assigned there become the
 * wheel contents. Confirm passes the item under each wheel's current position to the listener;
 * unlike the job picker, moving one wheel does not change the other.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogSelectAgeBinding;
import com.lanlatra.matchmake.ui.listener.OnDialogSelect2Listener;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.ResourceUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

public class SelectTwoWheelDialog<T> extends BaseDialog<DialogSelectAgeBinding> {

    private List<T> leftWheelList = new ArrayList<>();
    private List<T> rightWheelList = new ArrayList<>();
    private WheelAdapter<String> leftWheelAdapter, rightWheelAdapter;
    private OnDialogSelect2Listener<T> listener;


    public SelectTwoWheelDialog(Context context) {
        super(context, R.style.DialogStyleFromButton);

        initWV(dataBinding.wvMinAge);
        initWV(dataBinding.wvMaxAge);

        WheelView wvMinAge = dataBinding.wvMinAge;
        leftWheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return leftWheelList.size();
            }

            // Strings are displayed as they are, BaseInfro items by name and anything else as "0";
            // the right adapter applies the same rule.
            @Override
            public String getItem(int index) {
                T t = leftWheelList.get(index);
                if (t instanceof String) {
                    return (String) t;
                } else if (t instanceof BaseInfro) {
                    return ((BaseInfro) t).getName();
                } else {
                    return "0";
                }
            }

            @Override
            public int indexOf(String o) {
                return 20;
            }
        };
        wvMinAge.setAdapter(leftWheelAdapter);

        WheelView wvMaxAge = dataBinding.wvMaxAge;
        rightWheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return rightWheelList.size();
            }

            @Override
            public String getItem(int index) {
                T t = rightWheelList.get(index);
                if (t instanceof String) {
                    return (String) t;
                } else if (t instanceof BaseInfro) {
                    return ((BaseInfro) t).getName();
                } else {
                    return "0";
                }
            }

            @Override
            public int indexOf(String o) {
                return 20;
            }
        };
        wvMaxAge.setAdapter(rightWheelAdapter);


        // The listener is called without a null check, so confirm relies on the four-argument show
        // having run first. Each index is looked up in its own list, e.g. left position 2 and
        // right position 0 give leftWheelList.get(2) and rightWheelList.get(0).
        dataBinding.tvSure.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                listener.sureClick(leftWheelList.get(dataBinding.wvMinAge.getCurrentItem()), rightWheelList.get(dataBinding.wvMaxAge.getCurrentItem()));
                dismiss();
            }
        });

    }

    /**
     * Styles the wheel with red divider and centre text, text size 18, five non-cyclic visible
     * rows and 2.5 line spacing.
     */
    private void initWV(WheelView wv) {
        wv.setDividerColor(ResourceUtils.getResources().getColor(R.color.red_text));
        wv.setDividerWidth(DisplayUtils.dip2px(1));
        wv.setTextColorCenter(ResourceUtils.getResources().getColor(R.color.red_text));
        wv.setTextSize(18);
        wv.setCyclic(false);
        wv.setItemsVisibleCount(5);
        wv.setLineSpacingMultiplier(2.5f);

    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_select_age;
    }


    /**
     * Stores both list references and the listener, sets the title, then shows the dialog. Wheel
     * positions are not reset here, so a reused dialog keeps its previous indices into the new
     * lists.
     */
    public void show(List<T> leftWheelList, List<T> rightWheelList, String title, OnDialogSelect2Listener<T> listener) {
        this.leftWheelList = leftWheelList;
        this.rightWheelList = rightWheelList;
        dataBinding.tvTitle.setText(title);
        this.listener = listener;
        show();
    }

    /**
     * Attributes are set before super.show() so the dialog is docked at the bottom, spans the full
     * screen width and wraps its content height.
     */
    @Override
    public void show() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //层应该显示的位置
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = DisplayUtils.getScreenWidthPx();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //去除弹窗和屏幕边界的间距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 设置内容栏在对话框中的布局参数
        getWindow().setAttributes(layoutParams);
        super.show();
    }

}

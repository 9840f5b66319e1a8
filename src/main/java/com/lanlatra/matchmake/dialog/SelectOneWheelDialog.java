/*
 * Reusable single-wheel picker for a list of T. The caller passes a title, the items and an
 * OnDialogSelectListener to show(String, List, listener). The adapter renders each item as text,
 * and confirm hands back the item under the wheel's current position. Each such call replaces the
 * list and listener fields, so one instance can be shown again with different data.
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
import com.lanlatra.matchmake.databinding.DialogSelectOneWheelBinding;
import com.lanlatra.matchmake.ui.listener.OnDialogSelectListener;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.ResourceUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

public class SelectOneWheelDialog<T> extends BaseDialog<DialogSelectOneWheelBinding> {

    /**
     * The list starts empty, so the wheel has no rows until show(String, List, listener) stores
     * the caller's list here; that assigns the reference and makes no copy.
     */
    private List<T> list = new ArrayList<>();
    private WheelAdapter<String> wheelAdapter;
    private OnDialogSelectListener<T> listener;

    public SelectOneWheelDialog(Context context) {
        super(context, R.style.DialogStyleFromButton);

        initWV(dataBinding.wv1);

        WheelView wv1 = dataBinding.wv1;
        wheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            // Strings are shown as they are and BaseInfro items by name; any other type is shown
            // as "0".
            @Override
            public String getItem(int index) {
                T t = list.get(index);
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
        wv1.setAdapter(wheelAdapter);


        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });

        dataBinding.tvSure.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Without a listener, the click only dismisses. Any exception from the lookup or
                // the callback, such as an index error on an empty list, is printed, and the
                // dialog still closes.
                if (listener != null) {
                    try {
                        listener.sureClick(list.get(dataBinding.wv1.getCurrentItem()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                dismiss();
            }
        });

    }

    /**
     * This changes only the title text, and show(String, List, listener) later overwrites it.
     */
    public void setTitle(String str) {
        dataBinding.tvTitle.setText(str);
    }

    /**
     * Same wheel styling as the other pickers: red divider and centre text, size 18, five
     * non-cyclic rows, 2.5 spacing and faded outer rows.
     */
    private void initWV(WheelView wv) {
        wv.setDividerColor(ResourceUtils.getResources().getColor(R.color.red_text));
        wv.setDividerWidth(DisplayUtils.dip2px(1));
        wv.setTextColorCenter(ResourceUtils.getResources().getColor(R.color.red_text));
        wv.setTextSize(18);
        wv.setCyclic(false);
        wv.setItemsVisibleCount(5);
        wv.setLineSpacingMultiplier(2.5f);
        wv.setAlphaGradient(true);
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_select_one_wheel;
    }


    /**
     * The data and listener are set before show(). Afterwards the wheel is redrawn and moved to
     * item 0, so each showing starts at the first entry instead of the previous index.
     */
    public void show(String title, List<T> data, OnDialogSelectListener<T> listener) {
        this.list = data;
        this.listener = listener;
        dataBinding.tvTitle.setText(title);
        show();

        dataBinding.wv1.invalidate();
        dataBinding.wv1.setCurrentItem(0);
    }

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

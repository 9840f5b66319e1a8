/*
 * Bottom-sheet picker for a height range. Two wheels share one list: a "不限" entry followed by 140
 * to 220. Each wheel's selection listener stores its string in minHeight or naxHeight, and the
 * confirm button checks the pair and passes it to the subclass's sureClick. Both fields start as
 * "0", so a wheel the user never scrolls reports "0". Cancel only dismisses, and show() pins the
 * window to the bottom edge at full screen width before displaying it.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogSelectAgeBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.ResourceUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectHeightDialog extends BaseDialog<DialogSelectAgeBinding> {

    /**
     * Index 0 is the "不限" entry and index i (1 to 81) holds height 139 + i, so index 1 is "140"
     * and index 81 is "220"; both adapters read this same list.
     */
    private List<String> wheelList = new ArrayList<>();
    private WheelAdapter<String> wheelMinHeightAdapter, wheelMaxHeightAdapter;
    /**
     * These hold the current wheel selections as strings; only the selection listeners set them,
     * and the confirm handler rewrites "不限" to "0" in place.
     */
    private String minHeight, naxHeight;


    public SelectHeightDialog(Context context) {
        super(context, R.style.DialogStyleFromButton);
        wheelList.add("不限");
        for (int i = 140; i <= 220; i++) {
            wheelList.add(i + "");
        }

        minHeight = "0";
        naxHeight = "0";

        // Both wheels get identical styling before their adapters are attached.
        initWV(dataBinding.wvMinAge);
        initWV(dataBinding.wvMaxAge);

        WheelView wvMinAge = dataBinding.wvMinAge;
        wheelMinHeightAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return wheelList.size();
            }

            @Override
            public String getItem(int index) {
                return wheelList.get(index);
            }

            @Override
            public int indexOf(String o) {
                return 20;
            }
        };
        wvMinAge.setAdapter(wheelMinHeightAdapter);
        // The field changes only when this wheel reports a selection, so until then it keeps its
        // initial "0".
        dataBinding.wvMinAge.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                Logs.d("身高 小=", wheelList.get(index));
                minHeight = wheelList.get(index);
            }
        });

        WheelView wvMaxAge = dataBinding.wvMaxAge;
        wheelMaxHeightAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return wheelList.size();
            }

            @Override
            public String getItem(int index) {
                return wheelList.get(index);
            }

            @Override
            public int indexOf(String o) {
                return 20;
            }
        };
        wvMaxAge.setAdapter(wheelMaxHeightAdapter);
        dataBinding.wvMaxAge.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Logs.d("身高 大=", wheelList.get(index));
                naxHeight = wheelList.get(index);
            }
        });


        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });

        dataBinding.tvSure.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Logs.d("身高 最终= 小：", minHeight + "  大：" + naxHeight);

                // Both "不限" picks are mapped to "0" first, so Integer.valueOf below only sees
                // digit strings.
                if (TextUtils.equals(minHeight, "不限")) {
                    minHeight = "0";
                }
                if (TextUtils.equals(naxHeight, "不限")) {
                    naxHeight = "0";
                }
                // A max below the min is rejected unless the max is "0", which comes from "不限" or
                // an untouched wheel. Min 170 with max "不限" gives 0 < 170 and max equal to "0", so
                // sureClick("170", "0") runs. Min 170 with max 160 shows the toast and the dialog
                // stays open. Equal values go through the else branch.
                if (Integer.valueOf(naxHeight) < Integer.valueOf(minHeight)) {
                    if (naxHeight.equals("0")) {
                        sureClick(minHeight, naxHeight);
                        dismiss();
                    } else {
                        ToastUtils.showToast("最高身高不得小于最低身高");
                    }
                } else {
                    sureClick(minHeight, naxHeight);
                    dismiss();
                }


            }
        });
        dataBinding.tvTitle.setText("身高");

    }

    /**
     * Applies the shared wheel look: red divider and centre text, text size 18, non-cyclic
     * scrolling, five visible rows, 2.5 line spacing and an alpha gradient on the outer rows.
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
        return R.layout.dialog_select_age;
    }

    /**
     * Window attributes are set before super.show() so the dialog appears docked at the bottom,
     * spans the screen width and wraps its content height.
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


    /**
     * Receives the confirmed pair as digit strings, where "0" marks an open side; min "不限" with
     * max 180 arrives as ("0", "180").
     */
    public abstract void sureClick(String minHeight, String maxHeight);
}

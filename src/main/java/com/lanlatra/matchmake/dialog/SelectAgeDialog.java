/*
 * Bottom-sheet age range picker with two wheels, for minimum and maximum, both backed by the same
 * list: "不限" followed by 18 to 79. Each wheel's listener stores the chosen text in minAge or
 * maxAge, and both start as "0". Confirm maps "不限" to "0", checks that the maximum is not below
 * the minimum unless it is "0", then calls the abstract sureClick and dismisses. If the check
 * fails, it shows a toast and the dialog stays open.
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

public abstract class SelectAgeDialog extends BaseDialog<DialogSelectAgeBinding> {

    /**
     * 63 entries: index 0 is "不限", index 1 is "18", index 62 is "79".
     */
    private List<String> wheelList = new ArrayList<>();

    private WheelAdapter<String> wheelMinAgeAdapter;
    private WheelAdapter<String> wheelMaxAgeAdapter;

    private String minAge;
    private String maxAge;

    /**
     * Receives decimal strings where "0" means no bound on that side.
     */
    public abstract void sureClick(String minAge, String maxAge);

    public SelectAgeDialog(Context context) {
        super(context, R.style.DialogStyleFromButton);

        wheelList.add("不限");
        for (int i = 18; i <= 79; i++) {
            wheelList.add(i + "");
        }
        // Confirming without moving either wheel yields ("0", "0").
        minAge = "0";
        maxAge = "0";

        // Styling is applied before the adapters are attached.
        initWV(dataBinding.wvMinAge);
        initWV(dataBinding.wvMaxAge);

        {
            WheelView wheelView = dataBinding.wvMinAge;
            // The adapter reads wheelList on each call, so both wheels show the same 63 entries.
            wheelMinAgeAdapter = new WheelAdapter<String>() {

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
            wheelView.setAdapter(wheelMinAgeAdapter);
            dataBinding.wvMinAge.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    Logs.d("身高", wheelList.get(index));
                    // Stores the entry text, e.g. index 3 gives "20".
                    minAge = wheelList.get(index);
                }
            });
        }

        {
            WheelView wheelView = dataBinding.wvMaxAge;
            wheelMaxAgeAdapter = new WheelAdapter<String>() {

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
            wheelView.setAdapter(wheelMaxAgeAdapter);
            dataBinding.wvMaxAge.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // The maximum wheel only records its text; all checks wait for confirm.
                    maxAge = wheelList.get(index);
                }
            });
        }

        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });
        dataBinding.tvSure.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The mapping is written back into the field, so a second confirm already sees
                // "0".
                if (TextUtils.equals(minAge, "不限")) {
                    minAge = "0";
                }
                if (TextUtils.equals(maxAge, "不限")) {
                    maxAge = "0";
                }
                // Example: min "30", max "25" triggers the toast; min "30", max "0" is accepted as
                // 30 and up; min "0", max "25" passes because 25 >= 0.
                if (Integer.valueOf(maxAge) < Integer.valueOf(minAge)) {
                    if (maxAge.equals("0")) {//0表示不限，不限可以比较   20~不限正常
                        sureClick(minAge, maxAge);
                        dismiss();
                    } else {
                        // The dialog stays open and both values are kept, so the user can adjust
                        // one wheel and confirm again.
                        ToastUtils.showToast("最大年龄不得小于最小年龄");
                    }
                } else {
                    sureClick(minAge, maxAge);
                    dismiss();
                }
            }
        });
        dataBinding.tvTitle.setText("年龄");
    }

    /**
     * Shared styling for both wheels; non-cyclic means scrolling stops at "不限" and "79" instead of
     * wrapping, with five rows visible.
     */
    private void initWV(WheelView wheelView) {
        wheelView.setDividerColor(ResourceUtils.getResources().getColor(R.color.red_text));
        wheelView.setDividerWidth(DisplayUtils.dip2px(1f));
        wheelView.setTextColorCenter(ResourceUtils.getResources().getColor(R.color.red_text));
        wheelView.setTextSize(18f);
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(5);//显示的item条数
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setAlphaGradient(true);
    }

    @Override
    public void show() {
        // Bottom-anchored and full width with content height; padding is cleared so the sheet
        // reaches both screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DisplayUtils.getScreenWidthPx();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_select_age;
    }
}

/*
 * Two-level job picker. The left wheel lists first-level entries from BoxUtil's getFirstJob, and
 * the right wheel lists the second-level entries for the selected left item, fetched by its code
 * on every left selection. Both adapters read the shared wheelList and secondList fields directly,
 * so refilling a list and redrawing its wheel is enough to update it. Confirm hands the two
 * selected BaseInfro objects to the subclass's sureClick; cancel just dismisses.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogSelectAgeBinding;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.ResourceUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择职业-单选
 */
public abstract class SelectJobDialog extends BaseDialog<DialogSelectAgeBinding> {

    /**
     * This holds the list exactly as getFirstJob returns it, and the constructor adds to that same
     * list when it prepends a "不限" entry.
     */
    private List<BaseInfro> wheelList = BoxUtil.getInstance().getFirstJob();
    private List<BaseInfro> secondList = new ArrayList<>();

    private WheelAdapter<String> firstJobAdapter, secondJobAdapter;

    /**
     * With isShowNo false, a "不限" entry with code "0" is prepended to both lists, so the right
     * wheel starts with only that entry. With true, the right wheel is preloaded with the
     * second-level entries of the first left item, or left empty when the left list is empty.
     */
    public SelectJobDialog(Context context, boolean isShowNo) {
        super(context, R.style.DialogStyleFromButton);


        if (!isShowNo) {
            wheelList.add(0, new BaseInfro("不限", "0"));
            secondList.add(0, new BaseInfro("不限", "0"));
        } else {
            if (wheelList.size() > 0) {
                secondList.addAll(BoxUtil.getInstance().getSecondJob(wheelList.get(0).getCode()));
            }
        }

        initWV(dataBinding.wvMinAge);
        initWV(dataBinding.wvMaxAge);

        WheelView wvMinAge = dataBinding.wvMinAge;
        firstJobAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return wheelList.size();
            }

            @Override
            public String getItem(int index) {
                return wheelList.get(index).getName();
            }

            @Override
            public int indexOf(String o) {
                return 20;
            }
        };
        wvMinAge.setAdapter(firstJobAdapter);
        dataBinding.wvMinAge.setOnItemSelectedListener(new OnItemSelectedListener() {

            // The right list is cleared and the right wheel is moved to index 0 before refilling,
            // so its position starts at the top of the new list.
            @Override
            public void onItemSelected(int index) {
                secondList.clear();
                dataBinding.wvMaxAge.setCurrentItem(0);
                if (wheelList.size() > 0) {
                    // When index 0 is the "不限" entry, the right wheel gets that same object
                    // instead of a lookup by code; any other index loads entries by the selected
                    // item's code.
                    if (index == 0 && wheelList.get(0).getName().equals("不限")) {
                        secondList.add(wheelList.get(0));
                    } else {
                        secondList.addAll(BoxUtil.getInstance().getSecondJob(wheelList.get(index).getCode()));

                    }
                    // Redraws the right wheel; its adapter already reads secondList, so no new
                    // adapter is needed.
                    dataBinding.wvMaxAge.invalidate();

                    Logs.d("职业", wheelList.get(index).getName() + ":" + wheelList.get(index).getCode());
                }
            }
        });

        WheelView wvMaxAge = dataBinding.wvMaxAge;
        secondJobAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return secondList.size();
            }

            @Override
            public String getItem(int index) {
                return secondList.get(index).getName();
            }

            @Override
            public int indexOf(String o) {
                return 20;
            }
        };
        wvMaxAge.setAdapter(secondJobAdapter);


        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });

        dataBinding.tvSure.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Nothing is confirmed while the right wheel has no entries.
                if (secondList.isEmpty()) {
                    return;
                }
                // Both indices come from the wheels' current positions, so the pair matches what
                // is on screen. After "不限" is picked on the left, both arguments may be the same
                // object.
                sureClick(wheelList.get(dataBinding.wvMinAge.getCurrentItem()), secondList.get(dataBinding.wvMaxAge.getCurrentItem()));
                dismiss();
            }
        });
        dataBinding.tvTitle.setText("职业");
    }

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
     * Receives the left and right BaseInfro picks; with isShowNo false, either may be a "不限" entry
     * whose code is "0".
     */
    public abstract void sureClick(BaseInfro job1, BaseInfro job2);
}

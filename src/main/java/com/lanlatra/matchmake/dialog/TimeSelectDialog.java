/*
 * Bottom-anchored, full-width date picker dialog. The constructor sets the picker's start date
 * (now when sc is null) and an optional end date, makes cancel dismiss, and hands the OK button
 * entirely to the caller's listener, so nothing is read or dismissed on OK here. The chosen value
 * is read later through getTime. getTime(int) also stores the picked Calendar as the start or end
 * value, which getsCalendar and geteCalendar then return.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogTimeSelectBinding;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.Calendar;

/**
 * 时间选择弹窗
 */
public class TimeSelectDialog extends BaseDialog<DialogTimeSelectBinding> {

    private Calendar sCalendar;
    private Calendar eCalendar;

    public TimeSelectDialog(Context context, Calendar sc, Calendar ec, OnClickViewListener onClickViewListener) {
        super(context, R.style.DialogStyle);

        if (sc == null) {
            Calendar calendar = Calendar.getInstance();
            dataBinding.datePickerView.setStartDate(calendar);
        } else {
            dataBinding.datePickerView.setStartDate(sc);
        }
        // When ec is null no end date is set, and the picker keeps whatever end bound it has by
        // default.
        if (ec != null) {
            dataBinding.datePickerView.setEndDate(ec);
        }

        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });
        dataBinding.tvOk.setOnClickListener(onClickViewListener);


    }

    public String getTime(int type) {
        Calendar calendar = dataBinding.datePickerView.getSelectedDate();
        // Any type other than 1 counts as the end, so 0 or 2 both fill eCalendar; the stored
        // object is the one the picker returned.
        if (type == 1) {//起始
            sCalendar = calendar;
        } else {
            eCalendar = calendar;
        }

        // Same selection, but formatted by DateUtils.dateMonthTime instead of the fixed pattern
        // used by getTime().
        return DateUtils.dateMonthTime(calendar.getTime());
    }

    public String getTime() {
        Calendar calendar = dataBinding.datePickerView.getSelectedDate();
        return DateUtils.getDateToString(calendar.getTime().getTime(), "yyyy-MM-dd HH:mm");
    }

    /**
     * Null until getTime(1) has run; geteCalendar likewise stays null until getTime is called with
     * any other type.
     */
    public Calendar getsCalendar() {
        return sCalendar;
    }

    public Calendar geteCalendar() {
        return eCalendar;
    }

    @Override
    public void show() {
        /*
         * 基本上，用于设置 dialog 尺寸/外观 主要的类有两个，分别是 android.view.Window 和 android.view.LayoutParams:
         * 1、Window 指 dialog 容器本身，getWindow 方法可以获得这个对象；2、LayoutParams
         * 指可见内容的大小和形状，到底多大多小，到底是撑满容器，还是仅仅容纳可见内容，由它决定。
         */
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DisplayUtils.getScreenWidthPx();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_time_select;
    }

}

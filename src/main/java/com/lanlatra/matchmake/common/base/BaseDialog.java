package com.lanlatra.matchmake.common.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * @Classname: BaseDialog
 * @Description: 数据绑定弹框基类，子类给出布局，构造时即完成绑定
 */
public abstract class BaseDialog<VD extends ViewDataBinding> extends Dialog {

    public VD dataBinding;

    public BaseDialog(Context context) {
        super(context);
        initBinding();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initBinding();
    }

    private void initBinding() {
        // The binding exists before the subclass constructor body runs, so subclasses may use
        // dataBinding right after super(...).
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutResId(), null, false);
        setContentView(dataBinding.getRoot());
    }

    public abstract int layoutResId();
}

/*
 * Shows a confirmation dialog whose reward_tv button closes it. The constructor inflates the
 * layout, binds that click through ButterKnife, then narrows the window to 80% of screen width.
 */
package com.lanlatra.matchmake.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.renneza.util.UIUtil;

public class RewardSuccessDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public RewardSuccessDialog(Context context) {
        this(context, R.style.MyDialog);
        mContext = context;
    }

    public RewardSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = getLayoutInflater().inflate(R.layout.dialog_reward_success_layout, null);
        setContentView(view);
        // bind must follow setContentView, because the binding searches the window's decor view
        // for reward_tv and throws if it is absent.
        ButterKnife.bind(this);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //获取对话框当前的参数值
        p.width = (int) (UIUtil.getScreenWidth(context) * 0.8); //宽度为屏幕的80%
        getWindow().setAttributes(p);
    }

    @OnClick(R.id.reward_tv)
    void reward() {
        cancel();
    }

    @Override
    public void onClick(View v) {
    }
}

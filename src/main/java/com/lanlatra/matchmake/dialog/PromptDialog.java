/*
 * Centered notice dialog whose title text, taken from the layout, gets two clickable, highlighted
 * character ranges. One range opens AgreementActivity and the other opens a web page through
 * BaseWeb. The left button uses the caller's listener directly; the right button calls the
 * caller's listener and then the optional OnButtonClickListener given to
 * show(OnButtonClickListener). deleteOauth swaps all three texts for an unbind confirmation.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogPromptBinding;
import com.lanlatra.matchmake.ui.mine.setup.AgreementActivity;
import com.lanlatra.matchmake.ui.workbench.BaseWeb;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * 使用说明提醒弹框
 */
public class PromptDialog extends BaseDialog<DialogPromptBinding> {
    /**
     * Set only by show(OnButtonClickListener) and stays null until then; a later plain show()
     * keeps whatever was set before.
     */
    OnButtonClickListener clickListener;

    public PromptDialog(Context context, OnClickViewListener leftListener,OnClickViewListener rightListener) {
        super(context, R.style.DialogStyle);
        // Spans are placed on a copy of the inflated title text; setSpan throws
        // IndexOutOfBoundsException if that text is shorter than 61 characters.
        SpannableStringBuilder spanStr = new SpannableStringBuilder(dataBinding.tvTitle.getText().toString());
        // Span end offsets are exclusive, so this range covers characters 44 through 51.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转使用协议文章
                Intent intent = new Intent(context, AgreementActivity.class);
                context.startActivity(intent);
            }
        },44,52,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#fff40035")),44,52,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转隐私政策
                BaseWeb.startActivity(context, "http://manager.example:8080/app-api/html/privacy.html",
                       "隐私政策","", true);
            }
        },53,61,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#fff40035")),53,61,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        dataBinding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());//使文字内容可以点击
        // The spans take effect only once this built text replaces the plain title.
        dataBinding.tvTitle.setText(spanStr);
        dataBinding.tvLeft.setOnClickListener(leftListener);
        dataBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks are optional and run in this order; neither one closes the dialog
                // here.
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
                if (clickListener != null) {
                    clickListener.onRightClick();
                }
            }
        });

    }

    public void show(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
        show();
    }

    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Uses 4/5 of the screen width, e.g. 1080 * 4 / 5 = 864 px, multiplied before dividing.
        params.width = DisplayUtils.getScreenWidthPx() * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        super.show();
    }

    /**
     * 删除授权显示的界面
     */
    public PromptDialog deleteOauth() {
        // Returns this for chaining, e.g. new PromptDialog(...).deleteOauth().show(). The plain
        // title replaces the spanned one, so the two link ranges are gone.
        dataBinding.tvLeft.setText("取消");
        dataBinding.tvRight.setText("确定");
        dataBinding.tvTitle.setText("确定解除绑定吗？");
        return this;
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_prompt;
    }

    public interface OnButtonClickListener {
        void onRightClick();
    }
}

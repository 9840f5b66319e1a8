/*
 * A password field with a lock icon on the left and an eye icon on the right. Lifting a finger
 * over the right icon switches between plain and masked text and swaps the eye picture to match.
 * The three drawables are loaded at construction, sized in init, and reused by onTouchEvent on
 * each toggle.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanlatra.matchmake.R;

public class EyeEditText extends AppCompatEditText {
    /**
     * The toggle branch in onTouchEvent reads this, so the first tap reveals the text regardless
     * of how the layout started it.
     */
    private boolean flag = false; // 设置眼睛的状态，true：眼睛睁开状态，false：眼睛闭合状态
    //右边眼睛状态
    Drawable eye_Yes = getResources().getDrawable(R.mipmap.eye_yes); // 眼睛睁开图片的drawable
    Drawable eye_no = getResources().getDrawable(R.mipmap.eye_no); // 眼睛闭合图片的drawable
    //左边密码图标
    Drawable mima= getResources().getDrawable(R.mipmap.mima); // 密码图标的drawable
    public EyeEditText(Context context) {
        super(context);
        init(context);
    }

    public EyeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public EyeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);init(context);
    }
    // 做一些初始化操作
    private void init(Context context) {
        // setCompoundDrawables draws with the bounds as set, so each drawable must be sized once
        // before any toggle.
        eye_Yes.setBounds(0, 0, eye_Yes.getMinimumWidth(), eye_Yes.getMinimumHeight()); // 必须设置图片大小，否则不显示
        mima.setBounds(0, 0, mima.getMinimumWidth(), mima.getMinimumHeight()); // 必须设置图片大小，否则不显示
        eye_no.setBounds(0, 0, eye_no.getMinimumWidth(), eye_no.getMinimumHeight());
    }
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    // 触摸事件，主要是点击区域的控制和处理
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand drawable; if the layout sets none, taps never toggle.
        Drawable drawable = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the strip under the right icon counts: width 600, right padding 20 and a 40 px
            // icon accept x > 540.
            if (drawable != null
                    && event.getX() > getWidth() - getPaddingRight() - drawable.getIntrinsicWidth()) {
                if (!flag) {
                    setCompoundDrawables(mima, null, eye_Yes, null);
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    flag = true;
                } else {
                    setCompoundDrawables(mima, null, eye_no, null);
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flag = false;
                }
            }
        }
        // Always passes the event on, so cursor placement and focus still work.
        return super.onTouchEvent(event);
    }
}

/*
 * A settings row with a check box whose state only code sets. initAttr reads the toggle attribute,
 * initView inflates the toggle layout into the stub, hides mMoreImageView and shows that state,
 * and setChecked keeps mToggle and the box in step.
 */
package com.renneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renneza.R;
import com.lanlatra.matchmake.utils.Logs;

public class SetItemToggleView extends SetItemView {
    private static final String TAG = SetItemToggleView.class.getSimpleName();
    private static final boolean DEBUG = true;
    private CheckBox mToggleCheckBox;
    private boolean mToggle;

    public SetItemToggleView(Context context) {
        super(context);
    }

    public SetItemToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttr(AttributeSet attrs) {
        super.initAttr(attrs);
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.SetItemView);
        //resolve isChecked
        mToggle = ta.getBoolean(R.styleable.SetItemView_toggle, true);

        ta.recycle();
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        ViewStub viewStub = (ViewStub) findViewById(R.id.stub_import);
        viewStub.setLayoutResource(R.layout.item_toggle);
        viewStub.inflate();
        mMoreImageView.setVisibility(GONE);
        mToggleCheckBox = (CheckBox) findViewById(R.id.chkBox_toggle);
        mToggleCheckBox.setClickable(false);//覆盖掉选择事件，禁止自动设置选中状态
        mToggleCheckBox.setChecked(mToggle);
        // The listener only logs; it fires on setChecked calls, since taps no longer change the
        // box.
        mToggleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logs.v(TAG, "--- onCheckedChanged :" + isChecked);
            }
        });
    }

    public void setChecked(boolean checked) {
        mToggle = checked;
        mToggleCheckBox.setChecked(mToggle);
    }

    /**
     * Reads the cached flag. The box mirrors it because the box is not clickable and only this
     * class sets its state.
     */
    public boolean isChecked() {
        return mToggle;
    }

    /**
     * Swaps the check box's button image for the given drawable resource; the checked state is
     * kept.
     */
    public void setToggle(int resId) {
        mToggleCheckBox.setButtonDrawable(resId);
    }
}

/*
 * A settings row whose description is an editable, multi-line text field. initAttr reads the
 * description text, colour and size from the SetItemView styleable. initView inflates the
 * edit-text layout into the row's stub, hides mMoreImageView and copies those values into the
 * EditText. The setters then keep the cached fields and the EditText in step.
 */
package com.renneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewStub;
import android.widget.EditText;

import com.renneza.R;

public class DesItemEdtView extends SetItemView {
    private static final String TAG = DesItemEdtView.class.getSimpleName();
    private static final boolean DEBUG = true;
    private EditText mDescriptionTextView;
    private String mDescription = "";
    private int mDescriptionColor = 0xff404040;
    private float mDescriptionSize = -1f;

    public DesItemEdtView(Context context) {
        super(context);
    }

    public DesItemEdtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttr(AttributeSet attrs) {
        super.initAttr(attrs);
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.SetItemView);
        //resolve description text, color and size
        mDescription = ta.getString(R.styleable.SetItemView_description);
        mDescriptionColor = ta.getColor(R.styleable.SetItemView_description_color, 0xff404040);
        // -1 means no size was given. getDimension already returns pixels, which is why initView
        // sets the size in COMPLEX_UNIT_PX and skips it when the value is not positive, leaving
        // the layout's own size.
        mDescriptionSize = ta.getDimension(R.styleable.SetItemView_description_size, -1f);

        // Returns the TypedArray to the system, so it must not be read after this.
        ta.recycle();
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // The row blocks focus to its children, but the EditText must take focus for typing.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        ViewStub viewStub = (ViewStub) findViewById(R.id.stub_under_import);
        viewStub.setLayoutResource(R.layout.item_edit_text);
        // A ViewStub leaves the hierarchy once inflated, so this method can run only once per
        // view.
        viewStub.inflate();
        mMoreImageView.setVisibility(GONE);
        mDescriptionTextView = (EditText) findViewById(R.id.edtTxt_content);
        mDescriptionTextView.setGravity(Gravity.LEFT | Gravity.TOP);
        mDescriptionTextView.setTextColor(mDescriptionColor);
        if (mDescriptionSize > 0)
            mDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDescriptionSize);
        mDescriptionTextView.setSingleLine(false);
        mDescriptionTextView.setText(mDescription);
        mDescriptionTextView.setEnabled(true);
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description;
        mDescriptionTextView.setText(description);
    }

    /**
     * Returns the last value from the attributes or setDescription; text typed into the field
     * since then is not copied back here.
     */
    public String getDescription() {
        return mDescription;
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
        mDescriptionTextView.setTextColor(mDescriptionColor);
    }

}

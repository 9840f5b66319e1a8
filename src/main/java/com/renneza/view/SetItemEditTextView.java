/*
 * A settings row with a single editable text field. initAttr reads the description and its colour,
 * turning a missing description into an empty string. initView inflates the edit-text layout into
 * the stub_import stub, hides mMoreImageView and loads the EditText. The setters update the cached
 * field and the EditText together.
 */
package com.renneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.EditText;

import com.renneza.R;

public class SetItemEditTextView extends SetItemView {
    private static final String TAG = SetItemEditTextView.class.getSimpleName();
    private static final boolean DEBUG = true;
    private EditText mDescriptionTextView;
    private String mDescription;
    private int mDescriptionColor = 0xff404040;

    public SetItemEditTextView(Context context) {
        super(context);
        mDescription = "";
        // setDescriptionColor dereferences mDescriptionTextView, so this call depends on initView
        // having already filled it in.
        setDescriptionColor(mDescriptionColor);
    }

    public SetItemEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttr(AttributeSet attrs) {
        super.initAttr(attrs);
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.SetItemView);
        //resolve description text and color
        mDescription = ta.getString(R.styleable.SetItemView_description);
        if (mDescription == null) mDescription = "";
        mDescriptionColor = ta.getColor(R.styleable.SetItemView_description_color, 0xff404040);

        ta.recycle();
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // The row blocks focus to its children, but the EditText must take focus for typing.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        ViewStub viewStub = (ViewStub) findViewById(R.id.stub_import);
        viewStub.setLayoutResource(R.layout.item_edittext);
        // ViewStub inflation works only once, so initView must run only once per view.
        viewStub.inflate();
        mMoreImageView.setVisibility(GONE);
        mDescriptionTextView = (EditText) findViewById(R.id.txtView_content);
        mDescriptionTextView.setTextColor(mDescriptionColor);
        mDescriptionTextView.setText(mDescription);
        mDescriptionTextView.setEnabled(true);
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description;
        mDescriptionTextView.setText(description);
    }

    /**
     * Gives the attribute value or the last setDescription argument; what the user types is not
     * copied back into mDescription.
     */
    public String getDescription() {
        return mDescription;
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
        mDescriptionTextView.setTextColor(mDescriptionColor);
    }

}

/*
 * A settings row showing a read-only, multi-line description. initAttr reads its text, colour and
 * size from the SetItemView styleable, and initView inflates the text layout into the row's stub,
 * hides mMoreImageView and applies those values to the TextView. The description is a
 * CharSequence, so setDescription can pass styled text such as spans.
 */
package com.renneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewStub;
import android.widget.TextView;

import com.renneza.R;

public class DesItemTxtView extends SetItemView {
    private static final String TAG = DesItemTxtView.class.getSimpleName();
    private static final boolean DEBUG = true;
    private TextView mDescriptionTextView;
    private CharSequence mDescription = "";
    private int mDescriptionColor = 0xff404040;
    private float mDescriptionSize = -1f;

    public DesItemTxtView(Context context) {
        super(context);
    }

    public DesItemTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttr(AttributeSet attrs) {
        super.initAttr(attrs);
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.SetItemView);
        //resolve description text, color and size
        mDescription = ta.getString(R.styleable.SetItemView_description);
        mDescriptionColor = ta.getColor(R.styleable.SetItemView_description_color, 0xff404040);
        // A positive size is applied in pixels in initView; -1 means the layout's own size is
        // kept.
        mDescriptionSize = ta.getDimension(R.styleable.SetItemView_description_size, -1f);

        ta.recycle();
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // This is the same stub as in DesItemEdtView, filled here with a TextView layout; inflate
        // works only once, so initView must not run twice.
        ViewStub viewStub = (ViewStub) findViewById(R.id.stub_under_import);
        viewStub.setLayoutResource(R.layout.item_text);
        viewStub.inflate();
        mMoreImageView.setVisibility(GONE);
        mDescriptionTextView = (TextView) findViewById(R.id.txtView_content);
        mDescriptionTextView.setGravity(Gravity.LEFT | Gravity.TOP);
        mDescriptionTextView.setTextColor(mDescriptionColor);
        if (mDescriptionSize > 0)
            mDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDescriptionSize);
        mDescriptionTextView.setSingleLine(false);
        mDescriptionTextView.setText(mDescription);
        invalidate();
    }

    /**
     * setDescription and setDescriptionColor dereference mDescriptionTextView, so they only work
     * after initView has run.
     */
    public void setDescription(CharSequence description) {
        mDescription = description;
        mDescriptionTextView.setText(description);
    }

    public CharSequence getDescription() {
        return mDescription;
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
        mDescriptionTextView.setTextColor(mDescriptionColor);
    }

}

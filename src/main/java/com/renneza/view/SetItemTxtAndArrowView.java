/*
 * A settings row showing a read-only description in the item_text_with_arrow layout. initAttr
 * reads the description text and colour, and initView inflates that layout into the stub, hides
 * mMoreImageView and shows the text. The setters update the cached field and the TextView
 * together.
 */
package com.renneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.TextView;

import com.renneza.R;

public class SetItemTxtAndArrowView extends SetItemView {
    private static final String TAG = SetItemTxtView.class.getSimpleName();
    private static final boolean DEBUG = true;
    private TextView mDescriptionTextView;
    private CharSequence mDescription;
    private int mDescriptionColor = 0xff404040;

    public SetItemTxtAndArrowView(Context context) {
        super(context);
        // Replaces a missing description with an empty one so getDescription does not return null;
        // the colour call after it needs initView to have filled mDescriptionTextView.
        if (mDescription == null) mDescription = "";
        mDescriptionTextView.setTextColor(mDescriptionColor);
    }

    public SetItemTxtAndArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mDescription == null) mDescription = "";
    }

    @Override
    protected void initAttr(AttributeSet attrs) {
        super.initAttr(attrs);
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.SetItemView);
        //resolve description text and color
        mDescription = ta.getString(R.styleable.SetItemView_description);
        // Falls back to the field's initial colour value when no colour attribute is given.
        mDescriptionColor = ta.getColor(R.styleable.SetItemView_description_color, 0xff404040);

        ta.recycle();
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        ViewStub viewStub = (ViewStub) findViewById(R.id.stub_import);
        viewStub.setLayoutResource(R.layout.item_text_with_arrow);
        // A ViewStub can be inflated only once, so initView must run once per view.
        viewStub.inflate();
        mMoreImageView.setVisibility(GONE);
        mDescriptionTextView = (TextView) findViewById(R.id.txtView_content);
        mDescriptionTextView.setTextColor(mDescriptionColor);
        mDescriptionTextView.setText(mDescription);
        invalidate();
    }

    public void setDescription(CharSequence description) {
        mDescription = description;
        mDescriptionTextView.setText(description);
    }

    /**
     * Returns the cached value, which setDescription keeps equal to what the TextView shows.
     */
    public CharSequence getDescription() {
        return mDescription;
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
        mDescriptionTextView.setTextColor(mDescriptionColor);
    }

}

package com.renneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewStub;
import android.widget.TextView;

import com.renneza.R;

/**
 * Setting row with a one-line description on the right, inflated into stub_import; the more
 * icon stays as the base row shows it.
 */
public class SetItemTxtView extends SetItemView {

	// No initialisers: initAttr and initView run inside the base constructor, before field
	// initialisers would run, and the values they set must stay.
	private String mDescription;
	private int mDescriptionColor;
	private float mDescriptionSize;

	private TextView mDescriptionTextView;

	public SetItemTxtView(Context context) {
		super(context);
	}

	public SetItemTxtView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initAttr(AttributeSet attrs) {
		super.initAttr(attrs);
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SetItemView);
		mDescription = ta.getString(R.styleable.SetItemView_description);
		mDescriptionColor = ta.getColor(R.styleable.SetItemView_description_color, 0xff404040);
		mDescriptionSize = ta.getDimension(R.styleable.SetItemView_description_size, -1);
		ta.recycle();
	}

	protected void initView(Context context) {
		super.initView(context);
		ViewStub viewStub = (ViewStub) findViewById(R.id.stub_import);
		viewStub.setLayoutResource(R.layout.item_text);
		viewStub.inflate();
		mDescriptionTextView = (TextView) findViewById(R.id.txtView_content);
		mDescriptionTextView.setTextColor(mDescriptionColor);
		mDescriptionTextView.setText(mDescription);
		if (mDescriptionSize > 0) {
			mDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDescriptionSize);
		}
		mDescriptionTextView.setGravity(Gravity.RIGHT);
		invalidate();
	}

	public void setDescription(String description) {
		mDescription = description;
		mDescriptionTextView.setText(description);
	}

	public String getDescription() {
		return mDescription;
	}
}

/*
 * Adds a description text to the settings row that SetItemView builds, aligned right or left. The
 * base constructor calls the overridden initAttr and then initView. So the description attributes
 * are read, and the item_text layout is inflated into the row's stub, before this class's own
 * constructor body runs. The more arrow is hidden, and setDescription later swaps the text and
 * shows placeholder values in grey.
 */
package com.renneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.renneza.R;

public class SetItemTxtViewHint extends SetItemView {
	private static final String TAG = SetItemTxtViewHint.class.getSimpleName();
	private static final boolean DEBUG = true;

	private String mDescription;
	private int mDescriptionColor;
	private float mDescriptionSize = -1;

	private TextView mDescriptionTextView;
	private boolean mIsDescriptionInLeft = false;


	public SetItemTxtViewHint(Context context) {
		super(context);
		mDescription = "";
		mDescriptionColor = 0xff404040;
		// The text view was built inside the base constructor while mDescriptionColor still held
		// 0, so the default color is applied here once the field has been set.
		if (mDescriptionTextView != null) {
			mDescriptionTextView.setTextColor(mDescriptionColor);
		}
	}

	public SetItemTxtViewHint(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initAttr(AttributeSet attrs) {
		super.initAttr(attrs);
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SetItemView);
		mDescription = ta.getString(R.styleable.SetItemView_description);
		if (mDescription == null) mDescription = "";
		mDescriptionColor = ta.getColor(R.styleable.SetItemView_description_color, 0xff404040);
		// getDimension returns pixels, and -1 means unset; initView applies a positive value with
		// COMPLEX_UNIT_PX.
		mDescriptionSize = ta.getDimension(R.styleable.SetItemView_description_size, -1);
		mIsDescriptionInLeft = ta.getBoolean(R.styleable.SetItemView_description_left, false);
		ta.recycle();
	}

	protected void initView(Context context) {
		super.initView(context);
		// 初始化描述
		ViewStub viewStub = (ViewStub) findViewById(R.id.stub_import);
		// The stub is part of item_set, so this must come after super.initView. Inflating replaces
		// the stub, so this can run only once per view.
		viewStub.setLayoutResource(R.layout.item_text);
		viewStub.inflate();
		mMoreImageView.setVisibility(View.GONE);
		mDescriptionTextView = (TextView) findViewById(R.id.txtView_content);
		mDescriptionTextView.setTextColor(mDescriptionColor);
		mDescriptionTextView.setText(mDescription);
		if (mDescriptionSize > 0) {
			mDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDescriptionSize);
		}
		if (mIsDescriptionInLeft) {
			mDescriptionTextView.setGravity(Gravity.LEFT);
		} else {
			mDescriptionTextView.setGravity(Gravity.RIGHT);
		}
		invalidate();
	}

	public void setDescription(String description) {
		mDescription = description;
		mDescriptionTextView.setText(description);
		// The "tap to select" and "not selected" placeholders, alone or as a dash-joined pair, are
		// drawn in light grey. Any other text, including null, gets mDescriptionColor.
		if ("点击选择".equals(mDescription) || "未选择".equals(mDescription)
				|| "未选择-未选择".equals(mDescription) || "点击选择-点击选择".equals(mDescription)) {
			mDescriptionTextView.setTextColor(Color.parseColor("#CCCCCC"));
		} else {
			mDescriptionTextView.setTextColor(mDescriptionColor);
		}
	}

	public String getDescription() {
		return mDescription;
	}

	/**
	 * 设置描述文字的颜色
	 * 
	 * @param color
	 *            color数值
	 */
	public void setDescriptionColor(int color) {
		// The color is only stored: the visible text keeps its current color until the next
		// setDescription call.
		this.mDescriptionColor = color;
	}


	/**
	 * 设置文字靠左
	 * 
	 * @param mIsDescriptionInLeft
	 *            是否靠左
	 */
	public void setmIsDescriptionInLeft(boolean mIsDescriptionInLeft) {
		this.mIsDescriptionInLeft = mIsDescriptionInLeft;
		if (mIsDescriptionInLeft) {
			mDescriptionTextView.setGravity(Gravity.LEFT);
		} else {
			mDescriptionTextView.setGravity(Gravity.RIGHT);
		}
	}

}

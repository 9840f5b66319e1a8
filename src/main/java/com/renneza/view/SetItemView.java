/*
 * Builds a tappable settings row from the item_set layout, made of an optional left icon, a title,
 * an optional left label, a right arrow and a bottom divider. The attribute constructor first
 * reads the XML values into fields with initAttr, and then initView inflates the layout and
 * applies them, so initView depends on initAttr having run. The one-argument constructor skips
 * initAttr and uses the field defaults. Subclasses override both hooks and use the protected
 * views, while the public setters change the built views afterwards.
 */
package com.renneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renneza.R;
import com.lanlatra.matchmake.utils.Logs;

public class SetItemView extends LinearLayout {
	private static final String TAG = SetItemView.class.getSimpleName();
	private static final boolean DEBUG = true;

	private RelativeLayout mItemLayout;
	protected ImageView mIconImageView;
	protected ImageView mMoreImageView;
	protected TextView mTitleTextView;
	protected TextView mTitleLeftTextView;
	private android.graphics.drawable.Drawable drawableleft;
	private Drawable mMoreDrawable;
	private String mTitle;
	private View mDivider;
	private Context mContext;

	// 是否显示底部横线的属性
	private boolean mIsShowBottomDivider = true;
	// 是否可用
	private boolean mEnable = true;
	private int mTitleColor = 0xff404040;
	private float mTitleSize = -1;
	private int mTitleWidth = -1;

	private boolean mTitleLeftIsShow;

	public SetItemView(Context context) {
		super(context);
		mContext = context;
		// No attributes are read here, so mTitle stays null and every other field keeps its
		// default.
		initView(context);
	}

	public SetItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initAttr(attrs);
		initView(context);
	}

	protected void initView(Context context) {
		this.setOrientation(LinearLayout.VERTICAL);
		// An enabled row is clickable itself. A disabled row is neither clickable nor enabled, and
		// its title is also disabled further down.
		if (mEnable) {
			this.setClickable(true);
			// The whole row takes focus and presses, and its child views never take focus. The
			// EditText rows let their children take it again.
			this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
			this.setEnabled(true);
		} else {
			this.setClickable(false);
			this.setEnabled(false);
		}

		// A background given in XML has already been set by the LinearLayout constructor and is
		// kept; only rows without one are given white.
		if (getBackground() == null) {
			this.setBackgroundColor(Color.WHITE);
		}
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches item_set to the row and returns the row itself,
		// so v.findViewById searches the row's children.
		View v = inflater.inflate(R.layout.item_set, this);
		mItemLayout = (RelativeLayout) v.findViewById(R.id.layout_item);
		// 初始化控件
		mIconImageView = (ImageView) v.findViewById(R.id.img_icon);
		mMoreImageView = (ImageView) v.findViewById(R.id.img_more);
		mTitleTextView = (TextView) v.findViewById(R.id.txtView_title);
		mTitleLeftTextView = (TextView) v.findViewById(R.id.img_txt);
		mDivider = v.findViewById(R.id.view_divider);

		mTitleTextView.setText(mTitle);
		mTitleTextView.setTextColor(mTitleColor);

		if (mTitleLeftIsShow) {
			mTitleLeftTextView.setVisibility(View.VISIBLE);
		} else {
			mTitleLeftTextView.setVisibility(View.GONE);
		}

		if (mTitleSize > 0) {
			mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
		}

		if (mTitleWidth > 0) {
			// Replaces the title's layout width in pixels before the row is first laid out.
			mTitleTextView.getLayoutParams().width = mTitleWidth;
		}

		if (drawableleft != null) {
			DisplayMetrics metric = new DisplayMetrics();
			WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			mWm.getDefaultDisplay().getMetrics(metric);
			// Converts 16dp to pixels, for example 32 px at density 2.0, to use as the gap between
			// the icon and the title.
			int imgRightPadding = (int) (16 * metric.density);
			mIconImageView.setImageDrawable(drawableleft);
			mIconImageView.setPadding(0, 0, imgRightPadding, 0);
		}
		if (mMoreDrawable != null) {
			mMoreImageView.setImageDrawable(mMoreDrawable);
		}
		if (!mEnable) {
			mTitleTextView.setEnabled(false);
		}
		if (mIsShowBottomDivider) {
			mDivider.setVisibility(View.VISIBLE);
		} else {
			mDivider.setVisibility(View.GONE);
		}
	}

	protected void initAttr(AttributeSet attrs) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SetItemView);
		mTitle = ta.getString(R.styleable.SetItemView_title);
		mMoreDrawable = ta.getDrawable(R.styleable.SetItemView_more_img);
		mEnable = ta.getBoolean(R.styleable.SetItemView_enable, true);

		mTitleLeftIsShow = ta.getBoolean(R.styleable.SetItemView_title_left_is_show, false);

		drawableleft = ta.getDrawable(R.styleable.SetItemView_drawable_left_icon);
		mTitleColor = ta.getColor(R.styleable.SetItemView_title_color, 0xff404040);
		// A value of -1 for size or width means the layout's own value is kept. The size comes as
		// float pixels, and the width is rounded to whole pixels.
		mTitleSize = ta.getDimension(R.styleable.SetItemView_title_size, -1);
		mTitleWidth = ta.getDimensionPixelSize(R.styleable.SetItemView_title_width, -1);
		mIsShowBottomDivider = ta.getBoolean(R.styleable.SetItemView_bottom_divider_show, true);
		ta.recycle();

		if (DEBUG) {
			Logs.d(TAG, "---- mTitleSize " + mTitleSize);
		}
	}

	/**
	 * 设置文字
	 * 
	 * @param title
	 *            字符串
	 */
	public void setTitle(String title) {
		this.mTitle = title;
		mTitleTextView.setText(mTitle);
	}

	/**
	 * 设置文本的颜色
	 * 
	 * @param color
	 *            color数值
	 */
	public void setTitleColor(int color) {
		this.mTitleColor = color;
		mTitleTextView.setTextColor(mTitleColor);
	}


	/**
	 * 设置左侧提示图标
	 * 
	 * @param drawable
	 *            图标，为null时去掉右侧间距
	 */
	public void setDrawableleft(android.graphics.drawable.Drawable drawable) {
		this.drawableleft = drawable;

		// A null drawable clears the icon, and the else branch also removes the right padding so
		// no empty gap is left before the title.
		mIconImageView.setImageDrawable(drawableleft);
		if (drawableleft != null) {
			DisplayMetrics metric = new DisplayMetrics();
			WindowManager mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			mWm.getDefaultDisplay().getMetrics(metric);
			int imgRightPadding = (int) (16 * metric.density);
			mIconImageView.setPadding(0, 0, imgRightPadding, 0);
		}else{
			mIconImageView.setPadding(0, 0, 0, 0);
		}
	}


	/**
	 * 设置右侧图标的资源id
	 * 
	 * @param resId
	 *            图片id
	 */
	public void setMoreImgRes(int resId) {
		// mMoreImageView is null only before initView has inflated the layout.
		if (mMoreImageView != null) {
			mMoreImageView.setImageResource(resId);
		}
	}

}

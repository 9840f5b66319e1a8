/*
 * Grid view with the same blank-area tap detection as CustomGridView: a 250 ms timer and a
 * 100-pixel drift limit on a blank-point down event decide whether the up event calls the
 * listener. It also measures itself tall enough to show every row, with no scrolling of its own.
 * On a valid up event the listener is called without isClick being cleared first.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class CustomNoScrollGridView extends GridView {

	/**
	 * Clears isClick 250 ms after a blank-area down event, so a slow press is not reported as a
	 * tap.
	 */
	Runnable mTimerForUpEvent = new Runnable() {
		public void run() {
			if (isClick)
				isClick = false;
		}
	};

	public interface OnTouchBlankPositionListener {
		void onTouchClick();
	}

	private OnTouchBlankPositionListener mTouchBlankPosListener;
	private boolean isClick;
	private float mTouchX;
	private float mTouchY;
	private float moveX;
	private float moveY;

	public CustomNoScrollGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomNoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomNoScrollGridView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mTouchBlankPosListener == null) {
			return super.onTouchEvent(event);
		} else if (!isEnabled()) {
			// A disabled view that is clickable still consumes the touch
			// events, it just doesn't respond to them.
			return isClickable() || isLongClickable();
		}

		int action = event.getActionMasked();
		float x = event.getX();
		float y = event.getY();

		// pointToPosition returns -1 when the point is not over any item, and only those touches
		// are tracked.
		if (pointToPosition((int) x, (int) y) == -1) {
			switch (action) {

			case MotionEvent.ACTION_DOWN:
				isClick = true;
				mTouchX = x;
				mTouchY = y;
				postDelayed(mTimerForUpEvent, 250);
				break;
			case MotionEvent.ACTION_UP:

				moveX = (int) event.getX();
				moveY = (int) event.getY();

				// On an up event beyond 100 pixels of drift, the timer is removed but isClick is
				// left as it was, and the listener is not called.
				if (Math.abs(moveX - mTouchX) > 100
						|| Math.abs(moveY - mTouchY) > 100) {
					removeCallbacks(mTimerForUpEvent);
					break;
				}

				removeCallbacks(mTimerForUpEvent);
				// isClick is not reset here, so it keeps its value until the next down, move past
				// the limit, cancel or timer run.
				if (isClick)
					mTouchBlankPosListener.onTouchClick();
				return super.onTouchEvent(event);

			case MotionEvent.ACTION_MOVE:

				moveX = (int) event.getX();
				moveY = (int) event.getY();
				if (Math.abs(moveX - mTouchX) > 100
						|| Math.abs(moveY - mTouchY) > 100) {

					isClick = false;
					removeCallbacks(mTimerForUpEvent);
					break;
				}

				break;
			case MotionEvent.ACTION_CANCEL:
				isClick = false;
				removeCallbacks(mTimerForUpEvent);
				break;
			}
		}

		return super.onTouchEvent(event);
	}

	public void setOnTouchBlankPositionListener(
			OnTouchBlankPositionListener listener) {
		mTouchBlankPosListener = listener;
	}

	/**
	 * Gives GridView an AT_MOST height large enough for every row, so it lays out all its rows at
	 * full height, for example inside a scrolling parent. The size is shifted right by two because
	 * MeasureSpec keeps the mode in the top two bits of the int.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}

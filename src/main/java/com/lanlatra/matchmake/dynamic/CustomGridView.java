/*
 * Grid view that reports a short tap on its empty area, where no item lies under the finger, to an
 * OnTouchBlankPositionListener. A down event on a blank point arms isClick and posts a 250 ms
 * timer that disarms it, so a long hold is not reported. Moving more than 100 pixels on either
 * axis disarms it too. Without a listener, touch handling falls straight through to GridView.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class CustomGridView extends GridView {

	/**
	 * Runs 250 ms after a blank-area down event and clears isClick, so a later up event no longer
	 * counts as a tap.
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

	public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomGridView(Context context) {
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

		// Only touches whose current point is outside every item are tracked; touches on items go
		// straight to GridView.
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

				// A drift over 100 pixels on either axis cancels the tap. For example, a down at
				// x=10 and an up at x=150 differ by 140, so nothing is reported.
				if (Math.abs(moveX - mTouchX) > 100
						|| Math.abs(moveY - mTouchY) > 100) {
					isClick = false;
					removeCallbacks(mTimerForUpEvent);
					break;
				}

				removeCallbacks(mTimerForUpEvent);

				if (isClick) {
					// isClick is cleared before the listener runs, so the same gesture can report
					// at most once.
					isClick = false;
					mTouchBlankPosListener.onTouchClick();
				}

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

}

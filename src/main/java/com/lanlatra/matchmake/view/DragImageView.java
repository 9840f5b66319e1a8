/*
 * Pans and zooms the image through its own matrix. On the first touch the view switches to MATRIX
 * scale type, starting from the image's current matrix, so scale 1 is the fitted look. From then
 * on pinch gestures change scale, clamped to 1 through MAX_SCALE around the view center.
 * One-finger moves pan only while zoomed and are clamped by the screen size the host sets. A touch
 * that neither zooms nor moves 10 pixels counts as a click. The fields lastX/lastY, startDistance
 * and zooming carry gesture state between events.
 */
package com.lanlatra.matchmake.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A picture viewer: one finger moves the picture, two fingers zoom it (between the fitted size
 * and four times that). The screen size set by the host bounds the picture's travel.
 */
public class DragImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private Activity mActivity;
    private int screenW;
    private int screenH;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private float startDistance;
    /**
     * Total zoom relative to the fitted image, kept equal to the scale applied to mMatrix.
     */
    private float scale = 1f;
    private boolean zooming;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public void setScreen_W(int screenW) {
        this.screenW = screenW;
    }

    public void setScreen_H(int screenH) {
        this.screenH = screenH;
    }

    public float getScale() {
        return scale;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                downX = lastX;
                downY = lastY;
                zooming = false;
                // The switch happens only once; copying the current matrix first keeps the picture
                // from jumping.
                if (getScaleType() != ScaleType.MATRIX) {
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(mMatrix);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    startDistance = distance(event);
                    // Fingers closer than 10 pixels do not start a zoom, which also keeps the
                    // factor's divisor away from zero.
                    zooming = startDistance > 10f;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2) {
                    float d = distance(event);
                    float factor = d / startDistance;
                    // The clamped result sets the factor actually applied: at scale 3.5, fingers
                    // spreading from 100 to 200 give 7, clamped to 4, so the factor becomes 4 /
                    // 3.5 ≈ 1.14.
                    float next = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                    factor = next / scale;
                    scale = next;
                    // Storing the new distance makes the next move's factor relative to this one.
                    startDistance = d;
                    mMatrix.postScale(factor, factor, getWidth() / 2f, getHeight() / 2f);
                    setImageMatrix(mMatrix);
                } else if (!zooming && scale > 1f) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    // Allowed travel grows with the zoom: with screenW 1080 and scale 2, x
                    // translation may range from -1080 to 0; a size left at 0 falls back to the
                    // view's own size.
                    float limitW = (screenW > 0 ? screenW : getWidth()) * (scale - 1);
                    float limitH = (screenH > 0 ? screenH : getHeight()) * (scale - 1);
                    float[] values = new float[9];
                    mMatrix.getValues(values);
                    // Clamps the resulting translation into range and applies only the difference
                    // from the current one.
                    float tx = Math.max(-limitW, Math.min(0, values[Matrix.MTRANS_X] + dx)) - values[Matrix.MTRANS_X];
                    float ty = Math.max(-limitH, Math.min(0, values[Matrix.MTRANS_Y] + dy)) - values[Matrix.MTRANS_Y];
                    mMatrix.postTranslate(tx, ty);
                    setImageMatrix(mMatrix);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!zooming && Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
                    performClick();
                }
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zooming = false;
                // After a finger lifts, panning continues from the other pointer's position,
                // avoiding a jump on the next move.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Returning true keeps receiving the rest of every gesture, so the view always takes its
        // own touches.
        return true;
    }
}

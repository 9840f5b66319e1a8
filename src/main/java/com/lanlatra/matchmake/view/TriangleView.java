/*
 * Draws a filled triangle in a fixed shape measured in dp, in a color taken from an XML attribute
 * or a default. init builds the paint and the path once, and onDraw only fills that path, so the
 * shape does not change with the view's size.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.utils.DisplayUtils;

/**
 * 重新绘制三角形.
 */
public class TriangleView extends View {
    private Paint paint;
    private Rect rect;
    private Path path;

    public TriangleView(Context context) {
        super(context);
        init(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The color falls back to the blackcc1 resource both when no attributes are given and when the
     * attribute at index 0 is absent.
     */
    public void init(Context context, AttributeSet attrs) {
        int color = getResources().getColor(R.color.blackcc1);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
            color = ta.getColor(0, getResources().getColor(R.color.blackcc1));
            ta.recycle();
        }
        paint = new Paint();
        paint.setAlpha(204);
        paint.setColor(color);
        paint.setAntiAlias(true);

        rect = new Rect();
        path = new Path();
        // The three points (0, 10dp), (30dp, 0) and (28dp, 10dp) form a triangle whose corner
        // points up and right. Close joins the last point back to the first.
        path.moveTo(0, DisplayUtils.dip2px(10.0F));
        path.lineTo(DisplayUtils.dip2px(30.0F), 0);
        path.lineTo(DisplayUtils.dip2px(28.0F), DisplayUtils.dip2px(10.0F));
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is drawn at fixed offsets from the view's top-left corner, so the view needs at
        // least 30dp by 10dp to show the whole shape.
        canvas.drawPath(path, paint);
    }
}

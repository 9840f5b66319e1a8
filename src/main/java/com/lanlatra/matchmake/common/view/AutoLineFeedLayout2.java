/*
 * Lays out children from left to right and wraps to a new row when the next child would go past
 * the right padding edge. onMeasure measures each child unconstrained and records each child's
 * top-left corner in listX and listY, and the number of rows in lineCount. onLayout then places
 * each child from those lists, so it depends on onMeasure having run for the same set of children.
 * When the view is inflated from XML, padding and spacing come from the AutoLineFeedLayout
 * styleable. setMaxLine can shrink the view to its first row.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.matchmake.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行布局
 */
public class AutoLineFeedLayout2 extends ViewGroup {
    private static final boolean DEBUG = false;
    private static final String TAG = "AutoLineFeedLayout";
    /*left padding*/
    private int paddingLeft = 10;
    /*right padding*/
    private int paddingRight = 10;
    /*top padding*/
    private int paddingTop = 10;
    /*bottom padding*/
    private int paddingBottom = 10;
    /*水平间距*/
    private int horizontalSpace = 10;
    /*垂直间距*/
    private int verticalSpace = 5;
    /*span child to max line*/
    private int maxLine = -1;
    /*rows found by the last onMeasure*/
    private int lineCount = 1;
    /*每个child水平方向上的偏移量*/
    private List<Integer> listX;
    /*每个child垂直方向上的偏移量*/
    private List<Integer> listY;

    /**
     * The code-only constructor keeps the default paddings and spacings and only creates the
     * offset lists; the XML constructors create the lists in init.
     */
    public AutoLineFeedLayout2(Context context) {
        super(context);
        listX =new ArrayList<Integer>();
        listY =new ArrayList<Integer>();
    }

    public AutoLineFeedLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AutoLineFeedLayout2(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs,defStyle);
        init(attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int width = getWidth();//需要onLayout结束后才能获取到
        Log.i("AutoLineFeedLayout","宽度 :"+width);
        int paddingLeft = this.paddingLeft;
        for(int i=0;i<count;i++){
            View view = getChildAt(i);
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            // Reads the offsets by child index, so the lists from the last onMeasure must hold one
            // entry for each current child.
            int arrOffsetX = listX.get(i);
            int arrOffsetY = listY.get(i);
            // A positive maxLine below the row count keeps only the children whose top equals the first child's top.
            // Later rows become GONE, which matches the reduced height set in onMeasure.
            if(maxLine>0 && maxLine<lineCount){
                if(arrOffsetY>listY.get(0)){//hide lines after the first
                    view.setVisibility(View.GONE);
                }else{
                    view.setVisibility(View.VISIBLE);
                    view.layout(arrOffsetX, arrOffsetY, arrOffsetX+measuredWidth, arrOffsetY + measuredHeight);
                }
            }else{
                    // With no limit, or a limit at or above the row count, every child is made
                    // visible and placed. This also brings back any child that an earlier, smaller
                    // limit had hidden.
                    view.setVisibility(View.VISIBLE);
                    view.layout(arrOffsetX, arrOffsetY, arrOffsetX+measuredWidth, arrOffsetY + measuredHeight);
            }
        }
    }

    /**
     * Wraps rows greedily. Example: width 300, paddings 10, horizontalSpace 10, three children 120
     * wide. They start at x=10 and x=140; the third would end at 390 > 290, so it moves to x=10 on
     * the next row. A new row's top advances by verticalSpace plus the height of the tallest child
     * in the previous row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        //获取控件宽度
        int width = measureWidth(widthMeasureSpec);
        Log.i("AutoLineFeedLayout","宽度 :"+width);
        int offsetX =paddingLeft;
        int offsety =0+paddingTop;
        //初始化行数
        int line = 1;
        int lineHeight = 0;
        listX.clear();
        listY.clear();
        for(int i=0;i<count;i++){
            Log.v(TAG,"----");
            View view = getChildAt(i);
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so each child reports the size it
            // wants, regardless of this layout's width.
            view.measure(0, 0);
            int widthRoot =view.getMeasuredWidth();
            int heightRoot =view.getMeasuredHeight();
            Log.v(TAG,"childWidth :"+widthRoot+" childHeight :"+heightRoot);

            // right is compared with width minus paddingRight. Because of the offsetX >
            // paddingLeft guard, the first child of a row never wraps, even when it alone is wider
            // than the row.
            int right = offsetX+widthRoot;
            //超过单行画不下了且不在行首,换行就要考虑行间距了
            if(right>width-paddingRight && offsetX>paddingLeft){
                //换行
                offsetX =paddingLeft;
                //新的一行垂直方向要加上行间距+上一行最高元素高度
                offsety=offsety+verticalSpace+lineHeight;
                // Reset so that the next row's height is taken only from that row's own children.
                lineHeight=0;
                line++;
            }
            Log.d(TAG,"measure child :"+offsetX+", "+offsety+", "+right+", "+ (offsety+heightRoot));
            //save current child offset point
            listX.add(offsetX);
            listY.add(offsety);
            // The tallest child so far in the current row sets how far down the next row's top
            // will move.
            lineHeight=Math.max(lineHeight,heightRoot);
            //水平offset 加上宽度，再加上水平方向上2个child之间的间距
            offsetX =offsetX +widthRoot+horizontalSpace;
        }
        // Kept for onLayout, which compares it with maxLine to decide whether to hide later rows.
        lineCount = line;
        // The height comes from the last child only: the last row's top, plus that child's height,
        // plus paddingBottom. Example: paddingTop 10, a first row whose tallest child is 60, and
        // verticalSpace 5 put the second row's top at 75; a last child 40 high then gives 75 + 40
        // + 10 = 125. With no children, getChildAt(-1) returns null and childHeight stays 0.
        View view = getChildAt(count-1);
        int childHeight = 0;
        if(view!=null){
            childHeight = view.getMeasuredHeight();
        }
        if(maxLine>0){
            // When the rows exceed maxLine, the height ends after the first row: listY.get(0)
            // (which is paddingTop) plus the last child's height plus paddingBottom. This matches
            // onLayout hiding every later row.
            if(maxLine<line){//exceed max line
                setMeasuredDimension(measureWidth(widthMeasureSpec), listY.get(0)+childHeight+paddingBottom);
            }else{
                setMeasuredDimension(measureWidth(widthMeasureSpec), offsety+childHeight+paddingBottom);
            }
        }else{
            setMeasuredDimension(measureWidth(widthMeasureSpec), offsety+childHeight+paddingBottom);
        }
    }

    /**
     * 计算测量宽度
     * @param widthMeasureSpec
     * @return
     */
    private int measureWidth (int widthMeasureSpec){
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);// 默认模式
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthResult = 400;// 上级没有给，则给一个默认值
        // AT_MOST is handled like EXACTLY, so the layout always takes the full width it is
        // offered, not only the width its rows need. Only UNSPECIFIED keeps the 400-pixel default.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:// 上级给出最大值的时候
                widthResult = widthSize;
                break;
            case MeasureSpec.EXACTLY:// 上级给值
                // 测量后的最终值就是宽
                widthResult = widthSize;
                break;
        }
        return widthResult;
    }

    /**
     * Goes through only the attributes actually set in XML, using getIndexCount and getIndex. Each
     * is matched to a field by a hard-coded index, so the switch depends on the attribute order in
     * the AutoLineFeedLayout styleable. Index 0 and anything above 6 are ignored, and dimensions
     * are cut to int by the cast.
     */
    private void init(AttributeSet attrs){
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.AutoLineFeedLayout);
        final int indexCount = obtainStyledAttributes.getIndexCount();
        int index;
        float value;
        for(int i=0;i<indexCount;i++){
            index = obtainStyledAttributes.getIndex(i);
            switch (index){
                case 1:// paddingLeft
                    value = obtainStyledAttributes.getDimension(index,0);
                    paddingLeft = (int) value;
                    break;
                case 2:// paddingRight
                    value = obtainStyledAttributes.getDimension(index,0);
                    paddingRight = (int) value;
                    break;
                case 3:// paddingTop
                    value = obtainStyledAttributes.getDimension(index,0);
                    paddingTop = (int) value;
                    break;
                case 4:// paddingBottom
                    value = obtainStyledAttributes.getDimension(index,0);
                    paddingBottom = (int) value;
                    break;
                case 5:// verticalSpace
                    value = obtainStyledAttributes.getDimension(index,0);
                    verticalSpace = (int) value;
                    break;
                case 6:// horizontalSpace
                    value = obtainStyledAttributes.getDimension(index,0);
                    horizontalSpace = (int) value;
                    break;
            }
        }
        // recycle must follow the last read from the TypedArray. The offset lists are created here
        // because the XML constructors create them nowhere else.
        obtainStyledAttributes.recycle();
        listX =new ArrayList<Integer>();
        listY =new ArrayList<Integer>();
    }

	public int getMaxLine() {
		return maxLine;
	}

	/**
	 * Only stores the value and does not request a new layout, so the limit takes effect on the
	 * next measure and layout pass. A value of 0 or less means no limit.
	 */
	public void setMaxLine(int maxLine) {
		this.maxLine = maxLine;
	}
}

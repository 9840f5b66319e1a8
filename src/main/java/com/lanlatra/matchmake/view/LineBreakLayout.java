/*
 * Lays out label chips in rows that wrap from left to right. Callers hand in a list of strings
 * through init or setLabels. Each string is inflated into an item view whose tv_label TextView
 * shows it, and that TextView is kept in textViewList at the same index as its child. onMeasure
 * estimates how many rows the chips need in order to set the height, and onLayout places the
 * chips, starting a new row when the next one would pass the width. With an OnRowListener set,
 * both cap the chips at three rows and tell the listener where the cut fell.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class LineBreakLayout extends ViewGroup {

    private static final String TAG = "LineBreakLayout";

    /**
     * Holds the very list object passed to setLabels, not a copy, and getLabels returns that same
     * object.
     */
    private List<String> lables = new ArrayList<>();
    private List<String> lableSelected = new ArrayList<>();
    /**
     * Runs parallel to the children: entry i is the TextView inside child i, which removeLabel and
     * setLableSelected rely on.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private boolean isInit = false;
    private int LEFT_RIGHT_SPACE;//左右间距
    private int ROW_SPACE;//换行间距
    private int layoutId;//布局资源id
    private int defLayoutId;//最后一个item使用的布局,为0时不单独指定

    private OnRowListener onRowListener;
    private OnClickListener onClickListener;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their index in the LineBreakLayout styleable, and each spacing
        // falls back to 10 px when it is not given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineBreakLayout);
        LEFT_RIGHT_SPACE = a.getDimensionPixelSize(0, 10);
        ROW_SPACE = a.getDimensionPixelSize(1, 10);
        a.recycle();
        Logs.v(TAG, "ROW_SPACE=" + ROW_SPACE + "   LEFT_RIGHT_SPACE=" + LEFT_RIGHT_SPACE);
        layoutId = R.layout.item_label;
    }

    public void init(List<String> lables) {
        init(layoutId, lables);
    }

    public void init(int layoutId, List<String> lables) {
        this.layoutId = layoutId;
        isInit = true;
        setLabels(lables, layoutId);
    }

    /**
     * defLayoutId stays set afterwards, so later setLabels calls also give the last label this
     * layout.
     */
    public void init(int layoutId, int defLayoutId, List<String> lables) {
        this.defLayoutId = defLayoutId;
        init(layoutId, lables);
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * 设置标签,并且删除其他的标签,使用设置时的xml中的item
     *
     * @param lables
     */
    public void setLabels(List<String> lables) {
        setLabels(lables, layoutId);
    }

    /**
     * 设置标签,并且删除其他的标签,使用自定义的item布局,此布局必须要有一个id为tv_label的TextView
     *
     * @param layoutId
     * @param lables
     */
    public void setLabels(List<String> lables, int layoutId) {
        this.lables = lables;
        // Clearing the TextView list together with the children keeps the two in step.
        textViewList.clear();
        removeAllViews();
        if (lables != null && lables.size() > 0) {
            for (int i = 0; i < lables.size(); i++) {
                // For example, with three labels and defLayoutId set, labels 0 and 1 use layoutId
                // and label 2 uses defLayoutId.
                if (defLayoutId != 0 && i == lables.size() - 1) {
                    addLabel(lables.get(i), defLayoutId);
                } else {
                    addLabel(lables.get(i), layoutId);
                }
            }
        }
    }

    /**
     * 添加标签,使用当前set时的布局
     *
     * @param lable 标签名字
     */
    public void addLabel(final String lable) {
        addLabel(lable, layoutId);
    }

    /**
     * 添加标签,此item布局中必须要有一个id为tv_label的TextView
     *
     * @param lable
     */
    public void addLabel(final String lable, int layoutId) {
        // Inflating with no parent drops the item root's layout params, so addView gives the item
        // the default wrap_content params.
        View itemView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        TextView tvLabel = itemView.findViewById(R.id.tv_label);//必须要有一个这个id的TextView,用于显示字符串
        tvLabel.setText(lable);
        // A label already in lableSelected starts out selected, so a selection set before the
        // labels carries over.
        tvLabel.setSelected(lableSelected.contains(lable));
        itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // The position is the chip's place among the children at click time, which also
                // counts a chip that addLabel added without it being in lables.
                onClickListener.onClick(v, indexOfChild(v), lable);
            }
        });
        textViewList.add(tvLabel);
        addView(itemView);
        invalidate();
    }

    /**
     * 删除一个标签
     *
     * @param lable
     */
    public void removeLabel(String lable) {
        // The chip is found by its text, as addLabel may show a label that lables does not hold
        // (or no longer holds, when it is the caller's list).
        for (int i = 0; i < textViewList.size(); i++) {
            if (lable.equals(textViewList.get(i).getText().toString())) {
                // Index i is valid for the child too, because textViewList and the children grow
                // and shrink together.
                removeViewAt(i);
                textViewList.remove(i);
                lables.remove(lable);
                invalidate();
                return;
            }
        }
    }

    /**
     * Only redraws; it does not re-measure or re-lay out the chips.
     */
    public void notifyDataChanged() {
        invalidate();
    }

    public List<String> getSelectedLabels() {
        return lableSelected;
    }

    /**
     * 根据字符串标签设置选择
     *
     * @param filterSelected
     */
    public void setLableSelected(List<String> filterSelected) {
        // The list is kept by reference and getSelectedLabels returns it, and tapping a chip does
        // not change it here.
        lableSelected = filterSelected;
        for (int i = 0; i < textViewList.size(); i++) {
            if (filterSelected.contains(textViewList.get(i).getText().toString())) {
                textViewList.get(i).setSelected(true);
            } else {
                textViewList.get(i).setSelected(false);
            }
        }
    }

    public List<String> getLabels() {
        return lables;
    }

    public List<TextView> getTextViewList() {
        return textViewList;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, since both paths below read their measured widths.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //用于自己定义大小的测量模式
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int heightUsed = MeasureSpec.getSize(heightMeasureSpec);
        int widthUsed = MeasureSpec.getSize(widthMeasureSpec);

        // An exact height is used as given; otherwise the height is worked out from the row count.
        // The width is always the spec size.
        if (mode != MeasureSpec.EXACTLY) {
            int childCount = getChildCount();
            if (childCount > 0) {
                // For example, a width of 500 leaves 480 for the first row, while later rows get
                // 500 minus the spacing.
                int remainWidth = widthUsed - 20;//第一行预留20像素
                int startIndex = 0;
                int row = 1;
                for (int i = startIndex; i < childCount; i++) {
                    View itemView = getChildAt(i);
                    int childWidth = itemView.getMeasuredWidth();
                    if (remainWidth >= childWidth)//如果剩余的宽度小于子View的宽度则换行
                    {
                        remainWidth -= childWidth;
                    } else {
                        row++;
                        // For example, with width 500, spacing 10 and three chips each 200 wide,
                        // the remaining width goes 480, 270, 60. The third chip does not fit, so
                        // row becomes 2 and the remaining width becomes 500-10-200, then 280 after
                        // the next line. The height is then two chip heights plus one ROW_SPACE.
                        remainWidth = widthUsed - LEFT_RIGHT_SPACE - childWidth;
                    }
                    remainWidth -= LEFT_RIGHT_SPACE;
                    if (null != onRowListener) {
                        // With a row listener set, the count stops at three rows, which caps the
                        // height to match what onLayout places.
                        if (row == 3) {
                            break;
                        }
                    }
                }
                // Every row is taken to be as tall as the first child.
                heightUsed = getChildAt(0).getMeasuredHeight() * row + ROW_SPACE * (row - 1);
            } else {
                heightUsed = 0;
            }
        }

        setMeasuredDimension(widthUsed, heightUsed);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // layoutR is the right edge of the current chip, and row counts from 0 here, unlike in
        // onMeasure.
        int layoutR = 0;
        int layoutB = 0;
        int row = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            layoutR += viewWidth;
            layoutB = (row + 1) * viewHeight + row * ROW_SPACE;
            // For example, with width 300, spacing 10 and chips 100 wide, the first two chips end
            // at 100 and 210. The third would end at 320, which is more than 290, so it starts row
            // 1 at 0..100.
            if (layoutR > (r - l - LEFT_RIGHT_SPACE))//如果剩余的宽度小于子View的宽度则换行
            {
                layoutR = viewWidth;
                row++;
                if (null != onRowListener) {
                    if (row == 3) {
                        // Row 3 is the fourth row, so chip i is the first that would not show. It
                        // and the chips after it are not laid out in this pass, and the final
                        // onRow call is skipped.
                        onRowListener.onRow(row, i);
                        return;
                    }
                }
                layoutB = (row + 1) * viewHeight + row * ROW_SPACE;
            }
            view.layout(layoutR - viewWidth, layoutB - viewHeight, layoutR, layoutB);
            layoutR += LEFT_RIGHT_SPACE;
        }
        if (onRowListener != null) {
            // When every chip fits, this reports the last row index (0-based) with hideIndex 0.
            onRowListener.onRow(row, 0);
        }
    }

    public void setOnRowListener(OnRowListener onRowListener1) {
        onRowListener = onRowListener1;
    }

    /**
     * Overloads View.setOnClickListener with the inner OnClickListener type; it sets the per-chip
     * callback, not a click listener on the layout itself.
     */
    public void setOnClickListener(OnClickListener onClickListener1) {
        onClickListener = onClickListener1;
    }

    public interface OnRowListener {
        /**
         * 这个监听器用来告诉Activity行数和哪个子View应该在哪行之后隐藏
         *
         * @param row       一共有几行
         * @param hideIndex 第几个子View之后应该隐藏
         */
        void onRow(int row, int hideIndex);
    }

    public interface OnClickListener {
        /**
         * index is the chip's position among the children, and tag is its label text.
         */
        void onClick(View view, int index, String tag);
    }
}

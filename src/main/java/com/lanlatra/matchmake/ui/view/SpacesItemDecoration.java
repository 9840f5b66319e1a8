/*
 * Spaces the items of a grid with count columns: each item gets space above and below, and
 * horizontal gaps inside the grid but none at the outer left and right edges.
 */
package com.lanlatra.matchmake.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.matchmake.utils.DisplayUtils;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int count;

    public SpacesItemDecoration(int column, float space) {
        this.count = column;
        this.space = DisplayUtils.dip2px(space);
    }

    /**
     * The column is the adapter position modulo count, so count must not be 0. With 3 columns,
     * position 4 is column 1 and gets space on both sides, while position 5 is column 2 and gets
     * space only on the left.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 判断是否第一列
        if (parent.getChildAdapterPosition(view) % count == 0) {
            outRect.left = 0;
            outRect.right = space;
        }

        // 判断是否最后一列
        else if (parent.getChildAdapterPosition(view) % count == count - 1) {
            outRect.left = space;
            outRect.right = 0;
        }
        // 其他情况
        else {
            outRect.left = space;
            outRect.right = space;
        }
        outRect.top = space;
        outRect.bottom = space;
    }
}

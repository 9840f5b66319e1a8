/*
 * Shows a picker dialog with one or two wheel-style lists of strings and reports the chosen rows
 * through a ClickScrollListenser. The constructor inflates the layout once and wires the OK and
 * cancel buttons; the showDialog overloads then fill the lists and open the dialog. The same
 * object listens to both lists' scrolling. When a list stops, it snaps to a whole row and
 * re-styles five visible rows so the middle one stands out. The OK button reports each list's
 * first visible position, while scrolling list1 alone reports its snapped position as it happens.
 */
package com.lanlatra.matchmake.Fate;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

/**
 * 滑动查看所有
 *
 */
public class ScrollCheckView implements AbsListView.OnScrollListener {
    private ListView list1;
    public ClickScrollListenser getClickScrollListenser() {
        return clickScrollListenser;
    }

    public void setClickScrollListenser(ClickScrollListenser clickScrollListenser) {
        this.clickScrollListenser = clickScrollListenser;
    }

    /**
     * Second wheel list, made visible only by the two-list showDialog overloads; refreshData
     * replaces its contents.
     */
    private ListView list2;
    private ClickScrollListenser clickScrollListenser;
    private Context context;
    private AlertDialog dialog;
    /**
     * Adapters are created on the first show that needs them and then reused through setData;
     * scrolladapter2 stays null until a two-list dialog has been shown.
     */
    private ScrollCheckAdapter scrolladapter1, scrolladapter2;
    TextView mTitleTextView;//dialog 头部
    public ScrollCheckView(Context context) {
        super();
        this.context = context;
        View view = (LayoutInflater.from(context)).inflate(R.layout.scrolllist, null);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        mTitleTextView = (TextView) view.findViewById(R.id.txtView_title);
        this.list1 = (ListView) view.findViewById(R.id.list1);
        this.list2 = (ListView) view.findViewById(R.id.list2);
        (view.findViewById(R.id.scrollcheckok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both first visible positions are passed even when list2 is hidden, so
                // single-list callers should ignore position2.
                if (clickScrollListenser != null)
                    clickScrollListenser.clickOK(list1.getFirstVisiblePosition(), list2.getFirstVisiblePosition());
                // The dialog closes after the callback runs, whether or not a listener is set.
                dismiss();
            }
        });
        (view.findViewById(R.id.scrollcheckcancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickScrollListenser != null)
                    clickScrollListenser.clickCancel();
                dismiss();
            }
        });
        // One listener serves both lists, so the scroll callbacks tell them apart only by the view
        // argument.
        this.list1.setOnScrollListener(this);
        this.list2.setOnScrollListener(this);
        this.list1.setVerticalScrollBarEnabled(false);
        this.list2.setVerticalScrollBarEnabled(false);
    }

    public void showDialog(ArrayList<String> list1s, int position) {
        this.list1.setVisibility(View.VISIBLE);
        // list2 is hidden explicitly so that a dialog reused after a two-list show comes back with
        // one list.
        this.list2.setVisibility(View.GONE);
        if (scrolladapter1 == null) {
            scrolladapter1 = new ScrollCheckAdapter(context, list1s);
            list1.setAdapter(scrolladapter1);
        } else {
            scrolladapter1.setData(list1s);
        }
        // A negative position falls back to row 0; the same value goes to the adapter's
        // setFirstVisable and to setSelection, which puts that row at the top.
        if (position >= 0) {
            scrolladapter1.setFirstVisable(position);
            list1.setSelection(position);
        } else {
            scrolladapter1.setFirstVisable(0);
            list1.setSelection(0);
        }
        dialog.show();
    }

    /**
     * 设置头部
     */
    public void setTitle(String title ) {
        if (TextUtils.isEmpty(title)) {
            mTitleTextView.setVisibility(View.GONE);
        } else {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(title);
        }
    }
    public void setTitle(int titleRes) {
        // A resource id of 0 or below hides the header instead of calling setText with it.
        if (titleRes <= 0) {
            mTitleTextView.setVisibility(View.GONE);
        } else {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(titleRes);
        }
    }
    public interface ClickScrollListenser {
        public void clickOK(int position1, int position2);

        public void clickCancel();

        /**
         * Called only for list1, each time it comes to rest, with the row it snapped to.
         */
        public void scrollOverListenser(int position);
    }

    /**
     * 只有一个listview
     *
     * @param list
     */
    public void showDialog(ArrayList<String> list) {
        this.showDialog(list, 0);
    }

    /**
     * 两个listview
     *
     * @param list1s
     * @param list2s
     */
    public void showDialog(ArrayList<String> list1s, ArrayList<String> list2s, int position1, int position2) {
        this.list1.setVisibility(View.VISIBLE);
        this.list2.setVisibility(View.VISIBLE);
        if (scrolladapter1 == null) {
            scrolladapter1 = new ScrollCheckAdapter(context, list1s);
            list1.setAdapter(scrolladapter1);
        } else {
            scrolladapter1.setData(list1s);
        }
        if (scrolladapter2 == null) {
            scrolladapter2 = new ScrollCheckAdapter(context, list2s);
            list2.setAdapter(scrolladapter2);
        } else {
            scrolladapter2.setData(list2s);
        }
        // Each list clamps its own position independently, so (-1, 3) selects row 0 in list1 and
        // row 3 in list2.
        if (position1 >= 0) {
            scrolladapter1.setFirstVisable(position1);
            list1.setSelection(position1);
        } else {
            scrolladapter1.setFirstVisable(0);
            list1.setSelection(0);
        }
        if (position2 >= 0) {
            scrolladapter2.setFirstVisable(position2);
            list2.setSelection(position2);
        } else {
            scrolladapter2.setFirstVisable(0);
            list2.setSelection(0);
        }
        dialog.show();
    }

    public void showDialog(ArrayList<String> list1s, ArrayList<String> list2s) {
        this.showDialog(list1s, list2s, 0, 0);
    }

    public void showDialog(StringAndPosition stringAndPosition) {
        this.showDialog(stringAndPosition.getStrings(), stringAndPosition.getPosition());
    }

    public void showDialog(StringAndPosition stringAndPosition1, StringAndPosition stringAndPosition2) {
        this.showDialog(stringAndPosition1.getStrings(), stringAndPosition2.getStrings(), stringAndPosition1.getPosition(), stringAndPosition2.getPosition());
    }

    public void refreshData(ArrayList<String> list2s) {
        try {
            if (list2s == null) {
                // The exception is caught a few lines below, so a null list only prints a stack
                // trace and changes nothing.
                throw new Exception("没有塞入数据源");
            } else {
                // Does nothing until a two-list dialog has created scrolladapter2.
                if (scrolladapter2 != null) {
                    scrolladapter2.setData(list2s);
                    scrolladapter2.notifyDataSetChanged();
                    // The list scrolls back to the top, but the adapter's first-visible marker is
                    // not reset here.
                    list2.setSelection(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        // Guarded so that calling dismiss on a closed dialog, as both buttons may, is harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 0 is SCROLL_STATE_IDLE, so snapping happens only once a fling or drag has ended.
        if (scrollState == 0) {
            int upposition = 0;
            double density = UIUtil.getDensity(context);
            View vTop = view.getChildAt(0);
            int bottomOfView = vTop.getBottom();
            // The threshold is 20dp in pixels: at density 3 it is 60px, so a top row whose bottom
            // edge is at 45px counts as mostly scrolled off.
            if (bottomOfView > density * 20) {
                upposition = view.getFirstVisiblePosition();
                view.setSelection(upposition);
                setTextStyle(view, 0);

            } else {
                // The top row is mostly hidden, so the list snaps forward to the next row.
                upposition = view.getFirstVisiblePosition() + 1;
                view.setSelection(upposition);
                // A sixth child means a partly visible extra row is on screen, so the styled block
                // of five starts one child later.
                if (view.getChildAt(5) != null) {
                    setTextStyle(view, 1);
                } else {
                    setTextStyle(view, 0);
                }
            }
            if (view.equals(list1) && clickScrollListenser != null) {
                clickScrollListenser.scrollOverListenser(upposition);
            }

        }

    }

    /**
     * 设置滑动到哪一行时的几行的样式
     *
     * @param view
     */
    private void setTextStyle(AbsListView view, int position) {
        if (view.getChildAt(position) != null) {
            ((TextView) view.getChildAt(position).findViewById(R.id.item_text)).setTextSize(11);
            ((TextView) view.getChildAt(position).findViewById(R.id.item_text)).setTextColor(context.getResources().getColor(R.color.active_black));
        }
        if (view.getChildAt(position + 1) != null) {
            ((TextView) view.getChildAt(position + 1).findViewById(R.id.item_text)).setTextSize(14);
            ((TextView) view.getChildAt(position + 1).findViewById(R.id.item_text)).setTextColor(context.getResources().getColor(R.color.active_black));
        }
        if (view.getChildAt(position + 2) != null) {
            ((TextView) view.getChildAt(position + 2).findViewById(R.id.item_text)).setTextSize(20);
            ((TextView) view.getChildAt(position + 2).findViewById(R.id.item_text)).setTextColor(context.getResources().getColor(R.color.tag_red));
        }
        if (view.getChildAt(position + 3) != null) {
            ((TextView) view.getChildAt(position + 3).findViewById(R.id.item_text)).setTextSize(14);
            ((TextView) view.getChildAt(position + 3).findViewById(R.id.item_text)).setTextColor(context.getResources().getColor(R.color.active_black));
        }
        if (view.getChildAt(position + 4) != null) {
            ((TextView) view.getChildAt(position + 4).findViewById(R.id.item_text)).setTextColor(context.getResources().getColor(R.color.active_black));
            ((TextView) view.getChildAt(position + 4).findViewById(R.id.item_text)).setTextSize(11);
        }


    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // While the list moves, the same half-row rule re-styles the rows on every scroll event
        // without snapping.
        if (view.getChildAt(0) != null) {
            double density = UIUtil.getDensity(context);
            View vTop = view.getChildAt(0);
            int bottomOfView = vTop.getBottom();
            if (bottomOfView > density * 20) {
                setTextStyle(view, 0);
            } else {
                if (view.getChildAt(5) != null) {
                    setTextStyle(view, 1);
                } else {
                    setTextStyle(view, 0);
                }

            }
        }
    }

    /**
     * A non-static inner class, so an instance must be created through an existing ScrollCheckView
     * (view.new StringAndPosition()). Until its setters are called it holds a null list and
     * position 0, and both are passed straight to showDialog.
     */
    public class StringAndPosition {
        private int Position;
        private ArrayList<String> Strings;

        public int getPosition() {
            return Position;
        }

        public void setPosition(int position) {
            Position = position;
        }

        public ArrayList<String> getStrings() {
            return Strings;
        }

        public void setStrings(ArrayList<String> strings) {
            Strings = strings;
        }
    }


}

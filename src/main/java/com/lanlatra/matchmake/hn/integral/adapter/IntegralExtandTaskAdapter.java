/*
 * Supplies rows for an AdapterView that lists IntegralTaskItem.outlineActiveTaskMap entries. Each
 * row shows the entry's name and score, an optional task title, and a finished or to-do label.
 * getView reuses a convertView when one is passed and keeps its ViewHolder in the view's tag, so
 * each row view is inflated and bound only once.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.hn.integral.item.IntegralTaskItem;

import java.util.List;

public class IntegralExtandTaskAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<IntegralTaskItem.outlineActiveTaskMap> pointDetailItems;

    public IntegralExtandTaskAdapter(Context context, List<IntegralTaskItem.outlineActiveTaskMap> data) {
        mContext = context;
        pointDetailItems = data;
    }

    @Override
    public int getCount() {
        return pointDetailItems.size();
    }

    /**
     * Returns null, and getItemId returns 0, for every position, so entry data can only be reached
     * through the list passed to the constructor.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // 判断是否缓存
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_integral_extand_task, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final IntegralTaskItem.outlineActiveTaskMap pointDetailItem = pointDetailItems.get(position);
        // Joins the name and score with two spaces: a name X with score 5 gives "X  积分+5".
        viewHolder.mContentTV.setText(pointDetailItem.getActiveName() + "  积分+" +
                pointDetailItem.getTaskScore());
        // The title view is set to GONE when the task name is null or empty, so it takes up no
        // space.
        if (!TextUtils.isEmpty(pointDetailItem.getTaskName())) {
            viewHolder.mTitleTV.setText(pointDetailItem.getTaskName());
            viewHolder.mTitleTV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTitleTV.setVisibility(View.GONE);
        }

        // Only an IsFinishTask value of exactly 1 counts as done, which shows 已完成 with the view
        // unselected. Every other value shows 去完成 with the selected state on.
        if (1 == pointDetailItem.getIsFinishTask()) {
            viewHolder.mActionTV.setText("已完成");
            viewHolder.mActionTV.setSelected(false);
        } else {
            viewHolder.mActionTV.setText("去完成");
            viewHolder.mActionTV.setSelected(true);
        }

        return view;
    }

    class ViewHolder {
        @BindView(R.id.iit_tv_txt)
        TextView mContentTV;
        @BindView(R.id.iit_tv_title)
        TextView mTitleTV;
        @BindView(R.id.iit_tv_btn)
        TextView mActionTV;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of points tasks in a RecyclerView, with an optional header view and an optional
 * footer view around it. Adapter positions run header (0 or 1), then the task list, then footer (0
 * or 1). getItemViewType derives the row kind from these counts, and onBindViewHolder subtracts
 * the header count to index the list. Each task row's action button text, style and click target
 * come from its task type and finish flag. All clicks go to one OnItemClickListener with the list
 * index, header excluded, and in a grid the header and footer span the full row.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.PersonalRecycleAdapter;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.hn.integral.item.IntegralTaskItem;
import com.renneza.util.UIUtil;

import java.util.List;

/**
 * 描述 : 积分任务Adapter
 */
public class IntegralTaskAdapter extends RecyclerView.Adapter<IntegralTaskAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder,
     * onBindViewHolder and the span lookup.
     */
    public static final int HEAD = 1;
    public static final int NORMAL = 2;
    public static final int FOOT = 3;
    private final Context mContext;
    private final List<IntegralTaskItem> integralTaskItems;
    /**
     * Header and footer are single View instances handed to holders as they are; null means
     * absent.
     */
    private View headView;
    private View footView;
    private OnItemClickListener onItemClickListener;
    private PersonalRecycleAdapter.OnItemOnclickListener onItemOnclick;

    public IntegralTaskAdapter(Context mContext, List<IntegralTaskItem> itegralTaskItems) {
        this.mContext = mContext;
        this.integralTaskItems = itegralTaskItems;
    }

    /**
     * Replaces any earlier header and sends no change notification, so the position counts shift
     * only when the RecyclerView next asks for them.
     */
    public void addHeadView(View headView) {
        this.headView = headView;
    }

    public void addFootView(View footTaskView) {
        this.footView = footTaskView;
    }

    public int getHeadViewCount() {
        return headView == null ? 0 : 1;
    }

    public int getFootViewCount() {
        return footView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 5 tasks with both a header and a footer give 7 positions.
        return integralTaskItems.size() + getHeadViewCount() + getFootViewCount();
    }

    @Override
    public int getItemViewType(int position) {

        // With a header and 5 tasks, position 0 is HEAD, 1 to 5 are NORMAL and 6 is FOOT because 6
        // >= 5 + 1. Without a footer, no position reaches that bound.
        if (position < getHeadViewCount())
            return HEAD;
        else if (position >= integralTaskItems.size() + getHeadViewCount())
            return FOOT;
        else
            return NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if (viewType == HEAD) {
            // The holder wraps the same header View instance, and its constructor skips view
            // binding for it.
            holder = new ViewHolder(headView);
        } else if (viewType == FOOT) {
            holder = new ViewHolder(footView);
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_task, null);
            holder = new ViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Header and footer holders have no bound fields, so there is nothing to fill.
        if (getItemViewType(position) == HEAD || getItemViewType(position) == FOOT) {
            return;
        }
        // Index into integralTaskItems: with a header, position 1 maps to task 0. This is also the
        // index that every listener call reports.
        final int newPosition = position - getHeadViewCount();
        final IntegralTaskItem integralTaskItem = integralTaskItems.get(newPosition);
        holder.mTitleTV.setText(integralTaskItem.getTaskName());
        holder.mIntegralTV.setText("积分+" + integralTaskItem.getTaskScore() + "\n" + integralTaskItem.getTaskDesc());
        // Holders are recycled, so the action button's colours, background, padding and every
        // visibility are reset here. The switch then changes only what a task type needs.
        holder.mActionTV.setTextColor(mContext.getResources().getColorStateList(R.color.selector_theme_gray));
        holder.mActionTV.setBackgroundResource(R.drawable.selector_btn_theme_gray);
        holder.mActionTV.setPadding(UIUtil.dip2px(mContext, 5), UIUtil.dip2px(mContext, 5), UIUtil.dip2px(mContext, 5), UIUtil.dip2px(mContext, 5));
        holder.mActionTV.setVisibility(View.GONE);
        holder.recyclerView.setVisibility(View.GONE);
        holder.mTitleTV.setVisibility(View.VISIBLE);
        holder.mIntegralTV.setVisibility(View.VISIBLE);

        // Default action click: it reports onItemClick only while the finish flag is not 1. Cases
        // 108 to 112 replace this listener.
        holder.mActionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IntegralTaskAdapter.this.onItemClickListener != null && 1 != integralTaskItem.getIsFinishTask()) {
                    IntegralTaskAdapter.this.onItemClickListener.onItemClick(newPosition);
                }
            }
        });

        // Task types not listed keep the defaults above, with the action button and the nested
        // list hidden.
        switch (integralTaskItem.getTaskType()) {

            // Sign-in task: finish flag 1 shows the signed-in label unselected, and any other flag
            // shows the sign-in label selected, which the selector drawables style differently.
            case 101:
                holder.mActionTV.setVisibility(View.VISIBLE);
                if (1 == integralTaskItem.getIsFinishTask()) {
                    holder.mActionTV.setText("已签到");
                    holder.mActionTV.setSelected(false);
                } else {
                    holder.mActionTV.setText("签到");
                    holder.mActionTV.setSelected(true);
                }
                break;


            // Ordinary tasks: finish flag 1 shows a done label unselected, and any other flag
            // shows a go-complete label selected.
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 114:
                holder.mActionTV.setVisibility(View.VISIBLE);
                if (1 == integralTaskItem.getIsFinishTask()) {
                    holder.mActionTV.setText("已完成");
                    holder.mActionTV.setSelected(false);
                } else {
                    holder.mActionTV.setText("去完成");
                    holder.mActionTV.setSelected(true);
                }
                break;
            // Three states: flag 1 shows a claim button with a red background and white text,
            // overriding the selector styling. Flag 0 shows go-complete, and any other flag hides
            // the button.
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
                if (1 == integralTaskItem.getIsFinishTask()) {
                    holder.mActionTV.setText("领取");
                    holder.mActionTV.setVisibility(View.VISIBLE);
                    holder.mActionTV.setBackgroundResource(R.drawable.shape_round_corner_red_bg);
                    holder.mActionTV.setTextColor(mContext.getResources().getColor(R.color.bg_color_white));
                } else if (integralTaskItem.getIsFinishTask() == 0) {
                    holder.mActionTV.setText("去完成");
                    holder.mActionTV.setSelected(true);
                    holder.mActionTV.setVisibility(View.VISIBLE);
                } else {
                    holder.mActionTV.setVisibility(View.GONE);
                }

                // Replaces the default listener, so the button reports onBTNClick in every state
                // without checking the finish flag.
                holder.mActionTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IntegralTaskAdapter.this.onItemClickListener != null) {
                            IntegralTaskAdapter.this.onItemClickListener.onBTNClick(newPosition);
                        }
                    }
                });
                break;

            // With no child entries the row behaves like an ordinary task, and the break inside
            // the if leaves the switch.
            case 113:
                if (integralTaskItem.getOutlineActiveTaskMapList().size() < 1) {
                    if (1 == integralTaskItem.getIsFinishTask()) {
                        holder.mActionTV.setText("已完成");
                        holder.mActionTV.setSelected(false);
                    } else {
                        holder.mActionTV.setText("去完成");
                        holder.mActionTV.setSelected(true);
                    }
                    holder.mActionTV.setVisibility(View.VISIBLE);
                    holder.mTitleTV.setVisibility(View.VISIBLE);
                    holder.recyclerView.setVisibility(View.GONE);
                    break;
                }
                // With child entries, the title and action button are hidden, mIntegralTV shows
                // only the description, and the children fill the nested list.
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.mActionTV.setVisibility(View.GONE);
                holder.mTitleTV.setVisibility(View.GONE);
                // The task name is written into the first child entry, which changes the shared
                // item, while the row's own title stays hidden.
                integralTaskItem.getOutlineActiveTaskMapList().get(0).setTaskName(integralTaskItem.getTaskName());
                holder.mIntegralTV.setVisibility(View.VISIBLE);
                holder.mIntegralTV.setText(integralTaskItem.getTaskDesc());
                // A new child adapter is built on every bind of this row.
                IntegralExtandTaskAdapter integralDetailAdapter = new IntegralExtandTaskAdapter(mContext,
                        integralTaskItem.getOutlineActiveTaskMapList());
                holder.recyclerView.setAdapter(integralDetailAdapter);
                holder.recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reports the parent task index together with the tapped child's outline
                        // active ID.
                        IntegralTaskAdapter.this.onItemClickListener.onChildItemClick(newPosition,
                                integralTaskItem.getOutlineActiveTaskMapList().get(position).getOutlineActiveId());
                    }
                });
                break;

        }

        // The task picture path goes through WebAddressAdapter.toPicUrl before loading into
        // mIconIV, for every task row whatever its type.
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(integralTaskItem.getTaskPic()), holder.mIconIV, R.mipmap.defeat);

        // Row taps follow the same rule as the default action click: finished tasks (flag 1)
        // report nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IntegralTaskAdapter.this.onItemClickListener != null && 1 != integralTaskItem.getIsFinishTask()) {
                    IntegralTaskAdapter.this.onItemClickListener.onItemClick(newPosition);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Example: with a span count of 3, the header and footer take 3 spans, and task rows keep
        // whatever the previous lookup gave, or 1 if there was none.
        onAttachedToRecyclerView(recyclerView, new PersonalRecycleAdapter.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);

                return viewType == HEAD || viewType == FOOT ? layoutManager.getSpanCount()
                        : oldLookup != null ? oldLookup.getSpanSize(position) : 1;
            }
        });
    }

    /**
     * Does nothing unless the layout manager is a GridLayoutManager.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView, final PersonalRecycleAdapter.SpanSizeCallback callback) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Captured before the new lookup is installed, so the callback can still defer to it
            // for task rows.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * Not static, so the constructor can compare its view against the adapter's header and footer
     * views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iit_iv_icon)
        ImageView mIconIV;
        @BindView(R.id.iit_tv_title)
        TextView mTitleTV;
        @BindView(R.id.iit_tv_integral)
        TextView mIntegralTV;
        @BindView(R.id.iit_tv_action)
        TextView mActionTV;
        @BindView(R.id.iit_recycleview)
        NoScrollListView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Header and footer views lack the row IDs, so binding them would fail on the required
            // lookups; their fields stay null.
            if (itemView == headView || itemView == footView)
                return;
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Positions passed here are indexes into the task list, header excluded. onItemClick comes
     * from unfinished rows and default buttons, onBTNClick from types 108 to 112, and
     * onChildItemClick from the child entries of type 113.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

        void onBTNClick(int position);

        void onChildItemClick(int position,String id);
    }
}

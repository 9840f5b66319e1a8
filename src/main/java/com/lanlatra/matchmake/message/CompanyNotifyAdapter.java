/*
 * Builds each notice card in code as a vertical LinearLayout of three TextViews, and the holder
 * reads them back by child index: 0 is the title, 1 the time, 2 the content. Holders for views the
 * library supplies, such as the load-more footer and header, are made with isItem false, so their
 * text views stay null. onBindViewHolder uses that null to skip them. setData swaps the list
 * without notifying the adapter, so the caller must trigger the redraw.
 */
package com.lanlatra.matchmake.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.common.bean.message.Notice;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's notices, one card each: title, time and text; the list's load-more footer comes
 * after them.
 */
public class CompanyNotifyAdapter extends UltimateViewAdapter<CompanyNotifyAdapter.NoticeHolder> {
    private final Context context;
    private List<Notice> data;

    public CompanyNotifyAdapter(Context context, List<Notice> data) {
        this.context = context;
        // A null list becomes an empty one so that size() can be called without a check.
        this.data = data == null ? new ArrayList<Notice>() : data;
    }

    public void setData(List<Notice> data) {
        this.data = data;
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        TextView content;

        /**
         * With isItem false the three fields stay null, which marks the holder as something other
         * than a notice card.
         */
        NoticeHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                LinearLayout layout = (LinearLayout) itemView;
                title = (TextView) layout.getChildAt(0);
                time = (TextView) layout.getChildAt(1);
                content = (TextView) layout.getChildAt(2);
            }
        }
    }

    @Override
    public NoticeHolder getViewHolder(View view) {
        // Used for views the library creates itself; such a holder has no text views.
        return new NoticeHolder(view, false);
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 12 dp to pixels: a density of 2.0 gives 24 px on each side, and 1.5 gives 18 px
        // because the cast truncates.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(new TextView(context));
        layout.addView(new TextView(context));
        layout.addView(new TextView(context));
        return new NoticeHolder(layout, true);
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        // Positions past the end of the list, such as the footer, and holders without text views
        // are left unbound.
        if (position >= data.size() || holder.title == null) {
            return;
        }
        Notice notice = data.get(position);
        holder.title.setText(notice.getTitle());
        holder.time.setText(notice.getCreateTime());
        holder.content.setText(notice.getContent());
    }

    @Override
    public int getAdapterItemCount() {
        return data.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position gets the same -1, and onBindHeaderViewHolder does nothing.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header holder wraps an empty plain View.
        return new NoticeHolder(new View(context), false);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}

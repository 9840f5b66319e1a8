/*
 * Wraps the people-list adapter so that each row's delete icon reports that row's UserInfoItem to
 * a listener the owner registers. Binding runs the parent's binding first. It then captures the
 * item at that position for the click handler. The owning screen decides what deleting means.
 */
package com.lanlatra.matchmake.message.group;

import android.content.Context;
import android.view.View;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.message.adapter.PeopleCareAdapter;
import com.lanlatra.matchmake.utils.Logs;

import java.util.List;

/**
 * 当前登录用户认识的人或者谁认识我的adapter
 */
public class DelCarePeopleAdapter extends PeopleCareAdapter {
    private static final boolean DEBUG = true;
    /**
     * Logs are tagged with the parent adapter's simple name, so this subclass's output appears
     * under that tag.
     */
    private static final String TAG = PeopleCareAdapter.class.getSimpleName();


    public DelCarePeopleAdapter(Context context, int resource, List<UserInfoItem> data) {
        super(context, resource, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (DEBUG) {
            Logs.v(TAG, "--- onBindViewHolder :" + position);
        }
        super.onBindViewHolder(holder, position);
        // Captured as final so the click handler keeps the item bound at this moment, even after
        // the row is recycled.
        final UserInfoItem item = data.get(position);

        // Only rows whose holder has a delete image get a click handler; other layouts bind as in
        // the parent.
        if (holder.delImageView != null) {
            holder.delImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives the click; with none set, the click does nothing.
                    if (onDelClickListener != null) {
                        onDelClickListener.onDelClick(item);
                    }
                }
            });
        }


    }

    public OnDelClickListener onDelClickListener;

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    public interface OnDelClickListener {
        void onDelClick(UserInfoItem item);
    }
}

/*
 * Sets TopicListActivity's refresh layout and list fields by looking up their ids, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. unbind
 * nulls the target first, so a second call throws.
 */
package com.lanlatra.matchmake.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in its message.
    target.topicSrl = Utils.findRequiredViewAsType(source, R.id.topic_refresh, "field 'topicSrl'", SwipeRefreshLayout.class);
    target.topicRcv = Utils.findRequiredViewAsType(source, R.id.topic_rv, "field 'topicRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicSrl = null;
    target.topicRcv = null;
  }
}

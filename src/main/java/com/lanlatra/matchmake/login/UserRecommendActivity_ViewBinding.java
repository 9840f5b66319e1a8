/*
 * Binds the four views of UserRecommendActivity by resource id and clears them again on unbind.
 * The one-argument constructor looks them up under the window's decor view.
 */
package com.lanlatra.matchmake.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class UserRecommendActivity_ViewBinding implements Unbinder {
  private UserRecommendActivity target;

  @UiThread
  public UserRecommendActivity_ViewBinding(UserRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRecommendActivity_ViewBinding(UserRecommendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and names the
    // field in its message.
    target.userRecommendRv = Utils.findRequiredViewAsType(source, R.id.user_recommend_rv, "field 'userRecommendRv'", RecyclerView.class);
    target.userRecommendBtn = Utils.findRequiredViewAsType(source, R.id.user_recommend_btn, "field 'userRecommendBtn'", Button.class);
    target.userRecommendTv = Utils.findRequiredViewAsType(source, R.id.ignore_tv, "field 'userRecommendTv'", TextView.class);
    target.top_title = Utils.findRequiredView(source, R.id.top_title, "field 'top_title'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendActivity target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRecommendRv = null;
    target.userRecommendBtn = null;
    target.userRecommendTv = null;
    target.top_title = null;
  }
}

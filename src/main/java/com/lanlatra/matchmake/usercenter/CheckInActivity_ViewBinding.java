/*
 * Binds CheckInActivity's view fields to views found by id and clears them again. The constructor
 * looks up each required view under the given root and casts it to the field's type, and unbind
 * nulls the same fields and drops the target.
 */
package com.lanlatra.matchmake.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.CalendarView;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if a view is missing or of another type, so the layout
    // must contain all five ids.
    target.mCheckDaysTextView = Utils.findRequiredViewAsType(source, R.id.txtView_check_days, "field 'mCheckDaysTextView'", TextView.class);
    target.mGetVipPromptTextView = Utils.findRequiredViewAsType(source, R.id.txtView_get_vip_prompt, "field 'mGetVipPromptTextView'", TextView.class);
    target.mCurrentDayTextView = Utils.findRequiredViewAsType(source, R.id.txtView_current_day, "field 'mCurrentDayTextView'", TextView.class);
    target.mRuleTextView = Utils.findRequiredViewAsType(source, R.id.txtView_rule, "field 'mRuleTextView'", TextView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar_check, "field 'calendar'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    // A second unbind fails, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckDaysTextView = null;
    target.mGetVipPromptTextView = null;
    target.mCurrentDayTextView = null;
    target.mRuleTextView = null;
    target.calendar = null;
  }
}

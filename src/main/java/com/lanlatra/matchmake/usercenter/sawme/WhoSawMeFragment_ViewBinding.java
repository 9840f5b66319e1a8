/*
 * Connects the views of an inflated layout to WhoSawMeFragment's annotated fields and routes taps
 * on the unlock text to toUnlock; unbind then clears the fields and the click listener.
 */
package com.lanlatra.matchmake.usercenter.sawme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class WhoSawMeFragment_ViewBinding implements Unbinder {
  private WhoSawMeFragment target;

  private View unlockView;

  @UiThread
  public WhoSawMeFragment_ViewBinding(final WhoSawMeFragment target, View source) {
    this.target = target;

    View view;
    target.mPromptTextView = Utils.findRequiredViewAsType(source, R.id.txtView_prompt, "field 'mPromptTextView'", TextView.class);
    // A single lookup serves both the mUnlockTextView field and the click handler; the view is
    // kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.txtView_unlock, "field 'mUnlockTextView' and method 'toUnlock'");
    target.mUnlockTextView = Utils.castView(view, R.id.txtView_unlock, "field 'mUnlockTextView'", TextView.class);
    unlockView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of taps calls toUnlock
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUnlock();
      }
    });
    target.pubRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'pubRecyclerview'", UltimateRecyclerView.class);
    target.mPromptSubTextView = Utils.findRequiredViewAsType(source, R.id.txtView_prompt_sub_title, "field 'mPromptSubTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoSawMeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromptTextView = null;
    target.mUnlockTextView = null;
    target.pubRecyclerview = null;
    target.mPromptSubTextView = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    unlockView.setOnClickListener(null);
    unlockView = null;
  }
}

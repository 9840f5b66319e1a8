/*
 * Looks up HnEditStrActivity's title label and edit box in a view tree and assigns them to its
 * fields. unbind sets both fields back to null.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnEditStrActivity_ViewBinding implements Unbinder {
  private HnEditStrActivity target;

  @UiThread
  public HnEditStrActivity_ViewBinding(HnEditStrActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnEditStrActivity_ViewBinding(HnEditStrActivity target, View source) {
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.editstr_title, "field 'mTitleTV'", TextView.class);
    target.mStrET = Utils.findRequiredViewAsType(source, R.id.aes_et_str, "field 'mStrET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnEditStrActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mStrET = null;
  }
}

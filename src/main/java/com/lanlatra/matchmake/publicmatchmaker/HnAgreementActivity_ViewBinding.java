/*
 * Binds the agreement screen's web view, checkbox and submit button from a view tree, and sends
 * the button's clicks to the activity's onClick. unbind clears these references again.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnAgreementActivity_ViewBinding implements Unbinder {
  private HnAgreementActivity target;

  private View mCompleteBTNView;

  @UiThread
  public HnAgreementActivity_ViewBinding(HnAgreementActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnAgreementActivity_ViewBinding(final HnAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.haa_tv_content, "field 'webview'", WebView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.haa_cb_check, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.haa_btn_compele, "field 'mCompleteBTN' and method 'onClick'");
    target.mCompleteBTN = Utils.castView(view, R.id.haa_btn_compele, "field 'mCompleteBTN'", Button.class);
    mCompleteBTNView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnAgreementActivity target = this.target;
    // A second unbind fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.checkBox = null;
    target.mCompleteBTN = null;

    // The click listener is removed so the button no longer holds a reference to the activity.
    mCompleteBTNView.setOnClickListener(null);
    mCompleteBTNView = null;
  }
}

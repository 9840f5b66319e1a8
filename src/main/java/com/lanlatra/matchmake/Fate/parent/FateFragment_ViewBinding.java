/*
 * Binds FateFragment's two page radio buttons, its pager, filter label and menu icon, and wires
 * the buttons' check changes and the two clicks to the fragment's handlers. The constructor finds
 * each view as required and stores the views with listeners in this object's fields. unbind nulls
 * the fragment's fields and then detaches each listener from those stored views.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.IndexViewPager;

public class FateFragment_ViewBinding implements Unbinder {
  private FateFragment target;

  /**
   * These fields hold the four views with listeners, so unbind can detach them after the
   * fragment's own fields are cleared.
   */
  private View view2131691139;

  private View view2131691140;

  private View view2131691144;

  private View view2131691143;

  @UiThread
  public FateFragment_ViewBinding(final FateFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails during binding.
    view = Utils.findRequiredView(source, R.id.btn_fragment_1, "field 'mPage1Button' and method 'checkFragment1'");
    target.mPage1Button = Utils.castView(view, R.id.btn_fragment_1, "field 'mPage1Button'", RadioButton.class);
    view2131691139 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam converts the callback's CompoundButton argument to the RadioButton that
        // checkFragment1 declares, and fails during the callback if the view is another kind of
        // button.
        target.checkFragment1(Utils.castParam(p0, "onCheckedChanged", 0, "checkFragment1", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_2, "field 'mPage2Button' and method 'checkFragment2'");
    target.mPage2Button = Utils.castView(view, R.id.btn_fragment_2, "field 'mPage2Button'", RadioButton.class);
    view2131691140 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkFragment2(Utils.castParam(p0, "onCheckedChanged", 0, "checkFragment2", 0, RadioButton.class));
      }
    });
    // The pager needs no listener here; FateFragment adds its own page-change listener in
    // initView.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_container, "field 'mViewPager'", IndexViewPager.class);
    view = Utils.findRequiredView(source, R.id.txtView_filter, "field 'mFilterTextView' and method 'toFilter'");
    target.mFilterTextView = Utils.castView(view, R.id.txtView_filter, "field 'mFilterTextView'", TextView.class);
    view2131691144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'mMemuImageView' and method 'toChildInfo'");
    target.mMemuImageView = Utils.castView(view, R.id.img_menu, "field 'mMemuImageView'", ImageView.class);
    view2131691143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChildInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FateFragment target = this.target;
    // A second unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPage1Button = null;
    target.mPage2Button = null;
    target.mViewPager = null;
    target.mFilterTextView = null;
    target.mMemuImageView = null;

    ((CompoundButton) view2131691139).setOnCheckedChangeListener(null);
    view2131691139 = null;
    ((CompoundButton) view2131691140).setOnCheckedChangeListener(null);
    view2131691140 = null;
    // Removing the click listeners stops these views from holding the fragment through the
    // captured target.
    view2131691144.setOnClickListener(null);
    view2131691144 = null;
    view2131691143.setOnClickListener(null);
    view2131691143 = null;
  }
}

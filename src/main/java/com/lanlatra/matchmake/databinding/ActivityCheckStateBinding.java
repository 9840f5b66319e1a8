/*
 * Holds twelve views of R.layout.activity_check_state: two TitleBars, two MySwitchView switches,
 * two ConstraintLayouts, two LinearLayouts and four TextViews. It also provides static factories
 * that inflate that layout or wrap a view already inflated from it. All factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_check_state. The
 * ones without a component pass DataBindingUtil.getDefaultComponent(). The public fields are final
 * and set once by the protected constructor, which a concrete subclass calls with views found in
 * the inflated tree.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.view.MySwitchView;
import com.lanlatra.matchmake.view.TitleBar;

public abstract class ActivityCheckStateBinding extends ViewDataBinding {
  /**
   * button and button1 are typed as TextView, so only TextView methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView button1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  /**
   * Two instances of the app's MySwitchView, told apart only by field name.
   */
  @NonNull
  public final MySwitchView switchViewList;

  @NonNull
  public final MySwitchView switchViewName;

  /**
   * Two separate TitleBar references, each assigned from its own constructor parameter.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TitleBar titleBar1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameters follow lexicographic field-name order. Several share a type, such as the two
   * TitleBars, the two switches and the four TextViews, so a subclass that swaps a pair still
   * compiles but fills the wrong fields.
   */
  protected ActivityCheckStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, TextView button1, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, LinearLayout linear1, LinearLayout linear2,
      MySwitchView switchViewList, MySwitchView switchViewName, TitleBar titleBar,
      TitleBar titleBar1, TextView tvDate, TextView tvMessage) {
    // Calls the base constructor first; each final field below must then be assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button1 = button1;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.switchViewList = switchViewList;
    this.switchViewName = switchViewName;
    this.titleBar = titleBar;
    this.titleBar1 = titleBar1;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityCheckStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckStateBinding>inflateInternal(inflater, R.layout.activity_check_state, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCheckStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout parameters until it is added to a container.
    return ViewDataBinding.<ActivityCheckStateBinding>inflateInternal(inflater, R.layout.activity_check_state, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_check_state rather than inflating a new
   * one.
   */
  public static ActivityCheckStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns the base binding type.
    return (ActivityCheckStateBinding)bind(component, view, R.layout.activity_check_state);
  }
}

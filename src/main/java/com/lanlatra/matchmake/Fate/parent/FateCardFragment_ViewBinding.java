/*
 * Binds the card fragment's swipe-card view, filter rows, text labels and action buttons from an
 * inflated layout onto FateCardFragment fields, and routes their clicks to the fragment's handler
 * methods. The constructor does all the lookups and listener wiring at once, and unbind undoes
 * both. Views that have a click handler are also kept in this object's own fields, because unbind
 * needs them to detach the listeners after the fragment's fields are cleared. Each instance binds
 * one fragment, and unbind must be called at most once.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.lanlatra.matchmake.R;

public class FateCardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  private FateCardFragment target;

  /**
   * Each field like this holds a view that got a click listener, so unbind can detach that
   * listener even if the fragment's field for the same view is null or was never set.
   */
  private View view2131691148;

  private View view2131691162;

  private View view2131691171;

  private View view2131691172;

  private View view2131691149;

  private View view2131691150;

  private View view2131691153;

  private View view2131691156;

  private View view2131691159;

  private View view2131691163;

  private View view2131691166;

  @UiThread
  public FateCardFragment_ViewBinding(final FateCardFragment target, View source) {
    this.target = target;

    View view;
    target.mCardsView = Utils.findRequiredViewAsType(source, R.id.view_cards, "field 'mCardsView'", SwipeFlingAdapterView.class);
    view = Utils.findRequiredView(source, R.id.layout_filters, "field 'mFilter1View' and method 'fileter1Layout'");
    target.mFilter1View = view;
    view2131691148 = view;
    // Each anonymous listener captures target, so the fragment stays reachable from the view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileter1Layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filters2, "field 'mFilter2View' and method 'fileter1Layout2'");
    target.mFilter2View = view;
    view2131691162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileter1Layout2();
      }
    });
    target.mAgeTextView = Utils.findRequiredViewAsType(source, R.id.txtView_filter_age, "field 'mAgeTextView'", TextView.class);
    target.mGenderTextView = Utils.findRequiredViewAsType(source, R.id.txtView_filter_gender, "field 'mGenderTextView'", TextView.class);
    target.mCompanyTypeTextView = Utils.findRequiredViewAsType(source, R.id.txtView_filter_company_type, "field 'mCompanyTypeTextView'", TextView.class);
    target.mTextViewMarryStatus = Utils.findRequiredViewAsType(source, R.id.txtView_filter_marry_status, "field 'mTextViewMarryStatus'", TextView.class);
    target.mFilterEduTextView = Utils.findRequiredViewAsType(source, R.id.txtView_filter_edu, "field 'mFilterEduTextView'", TextView.class);
    target.mFilterLocationTextView = Utils.findRequiredViewAsType(source, R.id.txtView_filter_location, "field 'mFilterLocationTextView'", TextView.class);
    // The view is found once and used twice: cast to CheckBox for the field, and given a plain
    // click listener, so like() runs on every click whether the box ends up checked or unchecked.
    view = Utils.findRequiredView(source, R.id.check_like, "field 'mLikeImageView' and method 'like'");
    target.mLikeImageView = Utils.castView(view, R.id.check_like, "field 'mLikeImageView'", CheckBox.class);
    view2131691171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'mMenuLayout'", LinearLayout.class);
    target.mNodataTextView = Utils.findRequiredViewAsType(source, R.id.txtView_nodata, "field 'mNodataTextView'", TextView.class);
    // Only the click handler is bound here; the fragment gets no field for this view, so this
    // object's field is the only reference to it.
    view = Utils.findRequiredView(source, R.id.img_send_msg, "method 'toChat'");
    view2131691172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChat();
      }
    });
    // The seven views from here to the end of the constructor bind only click handlers, one filter
    // action each, with no fragment field.
    view = Utils.findRequiredView(source, R.id.layout_filter, "method 'filter'");
    view2131691149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter_age, "method 'filterAge'");
    view2131691150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter_gender, "method 'filterGender'");
    view2131691153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter_company_type, "method 'filterCompanyType'");
    view2131691156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterCompanyType();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter_marry_status, "method 'filterMarryStatus'");
    view2131691159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterMarryStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter_edu, "method 'filterEdu'");
    view2131691163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterEdu();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter_location, "method 'filterLocation'");
    view2131691166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a second unbind call
    // throw on the check below rather than clear twice.
    FateCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its references to views that belong to a layout
    // no longer in use.
    target.mCardsView = null;
    target.mFilter1View = null;
    target.mFilter2View = null;
    target.mAgeTextView = null;
    target.mGenderTextView = null;
    target.mCompanyTypeTextView = null;
    target.mTextViewMarryStatus = null;
    target.mFilterEduTextView = null;
    target.mFilterLocationTextView = null;
    target.mLikeImageView = null;
    target.mMenuLayout = null;
    target.mNodataTextView = null;

    // Detaching each listener breaks the link from view back to fragment, and nulling the field
    // releases the view from this object.
    view2131691148.setOnClickListener(null);
    view2131691148 = null;
    view2131691162.setOnClickListener(null);
    view2131691162 = null;
    view2131691171.setOnClickListener(null);
    view2131691171 = null;
    view2131691172.setOnClickListener(null);
    view2131691172 = null;
    view2131691149.setOnClickListener(null);
    view2131691149 = null;
    view2131691150.setOnClickListener(null);
    view2131691150 = null;
    view2131691153.setOnClickListener(null);
    view2131691153 = null;
    view2131691156.setOnClickListener(null);
    view2131691156 = null;
    view2131691159.setOnClickListener(null);
    view2131691159 = null;
    view2131691163.setOnClickListener(null);
    view2131691163 = null;
    view2131691166.setOnClickListener(null);
    view2131691166 = null;
  }
}

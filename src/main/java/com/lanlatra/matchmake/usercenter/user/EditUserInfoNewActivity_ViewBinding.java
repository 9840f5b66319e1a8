/*
 * Wires an edit-profile screen's widgets into the activity's fields and routes taps on 32 views to
 * the activity's single OnClick method, then tears all of that down again. The constructor looks
 * up each id in one source view tree. It casts the 35 field views to their declared types. It
 * attaches one debounced listener per clickable view and keeps that view in a private field.
 * unbind reads those kept views to detach the listeners and nulls every field the constructor set,
 * so it only works after a constructor has returned, and only once. An id missing from the tree
 * makes the constructor throw before any later binding happens.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renneza.view.SetItemTxtViewHint;
import com.lanlatra.matchmake.R;

/**
 * Binds EditUserInfoNewActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class EditUserInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor always sets it and unbind clears it first, so a null
   * here means unbind has already run.
   */
  private EditUserInfoNewActivity target;

  /**
   * Each of these holds one clickable view, named after the numeric id it was found by. There is
   * one field per OnClick binding. They are read only by unbind, which needs the exact view to
   * detach its listener after the shared local variable has moved on.
   */
  private View view2131689887;
  private View view2131689888;
  private View view2131689889;
  private View view2131689890;
  private View view2131689891;
  private View view2131689892;
  private View view2131689893;
  private View view2131689894;
  private View view2131689895;
  private View view2131689850;
  private View view2131689898;
  private View view2131689899;
  private View view2131689666;
  private View view2131689900;
  private View view2131689901;
  private View view2131689903;
  private View view2131689902;
  private View view2131689904;
  private View view2131689906;
  private View view2131689905;
  private View view2131689907;
  private View view2131689908;
  private View view2131689909;
  private View view2131689910;
  private View view2131689911;
  private View view2131689912;
  private View view2131689920;
  private View view2131689915;
  private View view2131689916;
  private View view2131689917;
  private View view2131689918;
  private View view2131689919;

  /**
   * Activity entry point: the search root is the whole window's decor view. Every bound id must
   * already be in the window, so the content view has to be set before this runs, or the first
   * lookup throws. Must be called on the UI thread.
   */
  @UiThread
  public EditUserInfoNewActivity_ViewBinding(EditUserInfoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread because it reads views and sets listeners. target is final because every
   * anonymous listener below captures it, and that capture is why unbind must remove the
   * listeners: otherwise each view keeps a reference to the activity.
   */
  @UiThread
  public EditUserInfoNewActivity_ViewBinding(final EditUserInfoNewActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is looked up into it, copied into its own
    // field, then given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the field description if the
    // id is absent or the view is not of the given class. A layout change that drops or retypes
    // one of these views therefore fails here, at bind time, rather than later as a null or
    // wrongly typed field.
    target.mAgeSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_age, "field 'mAgeSTV'", SetItemTxtViewHint.class);
    target.mBirthDaySTV = Utils.findRequiredViewAsType(source, R.id.setItemView_birthday, "field 'mBirthDaySTV'", SetItemTxtViewHint.class);
    target.mBloodSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_blood_type, "field 'mBloodSTV'", SetItemTxtViewHint.class);
    target.mBookSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_favorite_book, "field 'mBookSTV'", SetItemTxtViewHint.class);
    target.mCarSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_car_status, "field 'mCarSTV'", SetItemTxtViewHint.class);
    target.mCompanyTypeSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_unit_type, "field 'mCompanyTypeSTV'", SetItemTxtViewHint.class);
    target.mConstellationSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_constellation, "field 'mConstellationSTV'", SetItemTxtViewHint.class);
    target.mCookingSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_cooking, "field 'mCookingSTV'", SetItemTxtViewHint.class);
    target.mCriteriaCarSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_criteria_car_status, "field 'mCriteriaCarSTV'", SetItemTxtViewHint.class);
    target.mCriteriaHouseSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_criteria_house_status, "field 'mCriteriaHouseSTV'", SetItemTxtViewHint.class);
    target.mCriteriaIncomeSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_criteria_income, "field 'mCriteriaIncomeSTV'", SetItemTxtViewHint.class);
    target.mDrinkingSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_is_drinking, "field 'mDrinkingSTV'", SetItemTxtViewHint.class);
    // mEduSTV is bound to the criteria education row, while mEducationSTV on the next line is
    // bound to the user's own education row; the shorter name is the criteria one.
    target.mEduSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_criteria_education, "field 'mEduSTV'", SetItemTxtViewHint.class);
    target.mEducationSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_education, "field 'mEducationSTV'", SetItemTxtViewHint.class);
    target.mEmotionSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_emotional_situation, "field 'mEmotionSTV'", SetItemTxtViewHint.class);
    // mHeightSTV and mHieghtSTV are separate fields on separate ids: the user's own height row and
    // the criteria height row. Swapping them would move data between the two rows.
    target.mHeightSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_hight, "field 'mHeightSTV'", SetItemTxtViewHint.class);
    target.mHieghtSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_criteria_hight, "field 'mHieghtSTV'", SetItemTxtViewHint.class);
    target.mHometownSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_hometown, "field 'mHometownSTV'", SetItemTxtViewHint.class);
    target.mHouseSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_house_status, "field 'mHouseSTV'", SetItemTxtViewHint.class);
    // Typed SetItemTxtViewHint like its neighbours despite the TV suffix; the cast checks the
    // class, not the name.
    target.mIdCardTV = Utils.findRequiredViewAsType(source, R.id.setItemView_id_card, "field 'mIdCardTV'", SetItemTxtViewHint.class);
    target.mIncomeSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_income, "field 'mIncomeSTV'", SetItemTxtViewHint.class);
    target.mJobSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_job, "field 'mJobSTV'", SetItemTxtViewHint.class);
    // mLocationSTV takes the criteria location row and mLocationTV the user's own location row,
    // the reverse of what the suffixes might suggest.
    target.mLocationSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_criteria_location, "field 'mLocationSTV'", SetItemTxtViewHint.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.setItemView_location, "field 'mLocationTV'", SetItemTxtViewHint.class);
    target.mMaritalSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_marital_status, "field 'mMaritalSTV'", SetItemTxtViewHint.class);
    target.mMarrySTV = Utils.findRequiredViewAsType(source, R.id.setItemView_criteria_marital_status, "field 'mMarrySTV'", SetItemTxtViewHint.class);
    target.mMovieSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_favorite_movie, "field 'mMovieSTV'", SetItemTxtViewHint.class);
    target.mNationSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_nation, "field 'mNationSTV'", SetItemTxtViewHint.class);
    // Nickname and weight are the only EditText fields in this block. The cast fails at bind time
    // if the layout puts any other widget class at either id.
    target.mNickNameET = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'mNickNameET'", EditText.class);
    target.mSexSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_sex, "field 'mSexSTV'", SetItemTxtViewHint.class);
    target.mSmokingSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_is_smoking, "field 'mSmokingSTV'", SetItemTxtViewHint.class);
    target.mSportSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_favorite_sport, "field 'mSportSTV'", SetItemTxtViewHint.class);
    target.mWeightET = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'mWeightET'", EditText.class);
    target.mZodiacSTV = Utils.findRequiredViewAsType(source, R.id.setItemView_zodiac, "field 'mZodiacSTV'", SetItemTxtViewHint.class);
    // Typed as plain View, so any widget at this id passes the cast; only its presence is checked.
    target.view = Utils.findRequiredViewAsType(source, R.id.aeui_include_head, "field 'view'", View.class);
    // The literal number is passed as the view id. The description names only the method, so a
    // missing view here is reported as a failed OnClick binding, not as a particular field.
    view = Utils.findRequiredView(source, 2131689887, "method 'OnClick'");
    // Kept so unbind can clear this exact view's listener, since the local variable is overwritten
    // by the next lookup.
    view2131689887 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click,
    // the flag stays off until a task it posts to the main thread re-enables it, so a second quick
    // tap on any debounced view in that gap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the clicked view is passed on. The one OnClick method has to tell all 32 sources
        // apart from that view alone, because the listener carries nothing else.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689888, "method 'OnClick'");
    view2131689888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689889, "method 'OnClick'");
    view2131689889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689890, "method 'OnClick'");
    view2131689890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689891, "method 'OnClick'");
    view2131689891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689892, "method 'OnClick'");
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689893, "method 'OnClick'");
    view2131689893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689894, "method 'OnClick'");
    view2131689894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689895, "method 'OnClick'");
    view2131689895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The ids are not bound in ascending order. The sequence matters only for which missing view
    // is reported, because the first failing lookup throws and skips every binding after it.
    view = Utils.findRequiredView(source, 2131689850, "method 'OnClick'");
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689898, "method 'OnClick'");
    view2131689898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689899, "method 'OnClick'");
    view2131689899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689666, "method 'OnClick'");
    view2131689666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689900, "method 'OnClick'");
    view2131689900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689901, "method 'OnClick'");
    view2131689901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689903, "method 'OnClick'");
    view2131689903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689902, "method 'OnClick'");
    view2131689902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689904, "method 'OnClick'");
    view2131689904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689906, "method 'OnClick'");
    view2131689906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689905, "method 'OnClick'");
    view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689907, "method 'OnClick'");
    view2131689907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689908, "method 'OnClick'");
    view2131689908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689909, "method 'OnClick'");
    view2131689909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689910, "method 'OnClick'");
    view2131689910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689911, "method 'OnClick'");
    view2131689911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689912, "method 'OnClick'");
    view2131689912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // If a lookup like this throws, the listeners already attached above stay on their views.
    // Construction never completes, so no binding object exists whose unbind could remove them.
    view = Utils.findRequiredView(source, 2131689920, "method 'OnClick'");
    view2131689920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689915, "method 'OnClick'");
    view2131689915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689916, "method 'OnClick'");
    view2131689916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689917, "method 'OnClick'");
    view2131689917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689918, "method 'OnClick'");
    view2131689918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last clickable view; once this returns, every field and listener is in place and unbind may
    // be called.
    view = Utils.findRequiredView(source, 2131689919, "method 'OnClick'");
    view2131689919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears every field and listener the constructor set. CallSuper means a subclass overriding
   * this must still call it. A second call throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled at once while the rest of the method still
    // reaches the activity.
    EditUserInfoNewActivity target = this.target;
    // The field is null only after an earlier unbind, because the constructor always sets it, so
    // this catches a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any cleanup, so a later call hits the guard above even if this one stops
    // part-way.
    this.target = null;

    // After this block, activity code that reads these fields gets null, so nothing in the
    // activity may touch them once unbind has run.
    target.mAgeSTV = null;
    target.mBirthDaySTV = null;
    target.mBloodSTV = null;
    target.mBookSTV = null;
    target.mCarSTV = null;
    target.mCompanyTypeSTV = null;
    target.mConstellationSTV = null;
    target.mCookingSTV = null;
    target.mCriteriaCarSTV = null;
    target.mCriteriaHouseSTV = null;
    target.mCriteriaIncomeSTV = null;
    target.mDrinkingSTV = null;
    target.mEduSTV = null;
    target.mEducationSTV = null;
    target.mEmotionSTV = null;
    target.mHeightSTV = null;
    target.mHieghtSTV = null;
    target.mHometownSTV = null;
    target.mHouseSTV = null;
    target.mIdCardTV = null;
    target.mIncomeSTV = null;
    target.mJobSTV = null;
    target.mLocationSTV = null;
    target.mLocationTV = null;
    target.mMaritalSTV = null;
    target.mMarrySTV = null;
    target.mMovieSTV = null;
    target.mNationSTV = null;
    target.mNickNameET = null;
    target.mSexSTV = null;
    target.mSmokingSTV = null;
    target.mSportSTV = null;
    target.mWeightET = null;
    target.mZodiacSTV = null;
    target.view = null;

    // Removing the listener drops the anonymous object that captured the activity, so a view that
    // outlives the activity no longer holds it. Nulling the field then leaves this binding holding
    // no view either.
    view2131689887.setOnClickListener(null);
    view2131689887 = null;
    view2131689888.setOnClickListener(null);
    view2131689888 = null;
    view2131689889.setOnClickListener(null);
    view2131689889 = null;
    view2131689890.setOnClickListener(null);
    view2131689890 = null;
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131689893.setOnClickListener(null);
    view2131689893 = null;
    view2131689894.setOnClickListener(null);
    view2131689894 = null;
    view2131689895.setOnClickListener(null);
    view2131689895 = null;
    // Listeners are detached in the same order they were attached. The order has no effect, but
    // each kept view needs its pair of lines here, or it keeps its listener and the activity it
    // references.
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
    view2131689898.setOnClickListener(null);
    view2131689898 = null;
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131689900.setOnClickListener(null);
    view2131689900 = null;
    view2131689901.setOnClickListener(null);
    view2131689901 = null;
    view2131689903.setOnClickListener(null);
    view2131689903 = null;
    view2131689902.setOnClickListener(null);
    view2131689902 = null;
    view2131689904.setOnClickListener(null);
    view2131689904 = null;
    view2131689906.setOnClickListener(null);
    view2131689906 = null;
    view2131689905.setOnClickListener(null);
    view2131689905 = null;
    view2131689907.setOnClickListener(null);
    view2131689907 = null;
    view2131689908.setOnClickListener(null);
    view2131689908 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;
    view2131689910.setOnClickListener(null);
    view2131689910 = null;
    view2131689911.setOnClickListener(null);
    view2131689911 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
    view2131689920.setOnClickListener(null);
    view2131689920 = null;
    view2131689915.setOnClickListener(null);
    view2131689915 = null;
    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view2131689917.setOnClickListener(null);
    view2131689917 = null;
    view2131689918.setOnClickListener(null);
    view2131689918 = null;
    view2131689919.setOnClickListener(null);
    // With this last view released, the binding holds neither the activity nor any of its views.
    view2131689919 = null;
  }
}

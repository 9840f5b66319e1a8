/*
 * Types the activity_edit_person_data layout. Fifteen views with ids are exposed as public final
 * fields: two tab strips, two view pagers, two LineBreakLayout areas, a progress bar with two
 * percentage texts and the album views. The subclass maps the views and passes them to the
 * constructor in parameter order. The static inflate and bind methods either inflate this one
 * layout or attach to a view tree already inflated from it. No variables are declared, so the
 * binding carries no data of its own.
 */
package com.lanlatra.matchmake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

/**
 * Holds the views of activity_edit_person_data that the screens reach by id.
 */
public abstract class ActivityEditPersonDataBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.lanlatra.matchmake.view.LineBreakLayout lblInterest;
  @NonNull
  public final com.lanlatra.matchmake.view.LineBreakLayout lblMyLabel;
  @NonNull
  public final android.widget.LinearLayout llPhotoAlbum;
  @NonNull
  public final android.widget.ProgressBar pbPersent;
  @NonNull
  public final android.widget.ImageView rivHead;
  @NonNull
  public final android.widget.RelativeLayout rlChoosePic;
  /**
   * stabInfo and stabInterest share a type, as do vpInfo and vpInterest and the four TextViews, so
   * only the argument order in the subclass keeps each field on its own view.
   */
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout stabInfo;
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout stabInterest;
  @NonNull
  public final com.lanlatra.matchmake.view.TitleBar titleBar2;
  @NonNull
  public final android.widget.TextView tvAlbumCount;
  @NonNull
  public final android.widget.TextView tvCompletePercent;
  @NonNull
  public final android.widget.TextView tvPercentSecond;
  @NonNull
  public final android.widget.TextView tvSign;
  @NonNull
  public final androidx.viewpager.widget.ViewPager vpInfo;
  @NonNull
  public final androidx.viewpager.widget.ViewPager vpInterest;

  /**
   * Parameters follow the field names in alphabetical order. The subclass passes bindings[2] for
   * lblInterest and bindings[1] for lblMyLabel, for example, because those are their mapped slots.
   */
  protected ActivityEditPersonDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanlatra.matchmake.view.LineBreakLayout lblInterest,
      com.lanlatra.matchmake.view.LineBreakLayout lblMyLabel,
      android.widget.LinearLayout llPhotoAlbum,
      android.widget.ProgressBar pbPersent,
      android.widget.ImageView rivHead,
      android.widget.RelativeLayout rlChoosePic,
      com.flyco.tablayout.SlidingTabLayout stabInfo,
      com.flyco.tablayout.SlidingTabLayout stabInterest,
      com.lanlatra.matchmake.view.TitleBar titleBar2,
      android.widget.TextView tvAlbumCount,
      android.widget.TextView tvCompletePercent,
      android.widget.TextView tvPercentSecond,
      android.widget.TextView tvSign,
      androidx.viewpager.widget.ViewPager vpInfo,
      androidx.viewpager.widget.ViewPager vpInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblInterest = lblInterest;
    this.lblMyLabel = lblMyLabel;
    this.llPhotoAlbum = llPhotoAlbum;
    this.pbPersent = pbPersent;
    this.rivHead = rivHead;
    this.rlChoosePic = rlChoosePic;
    this.stabInfo = stabInfo;
    this.stabInterest = stabInterest;
    this.titleBar2 = titleBar2;
    this.tvAlbumCount = tvAlbumCount;
    this.tvCompletePercent = tvCompletePercent;
    this.tvPercentSecond = tvPercentSecond;
    this.tvSign = tvSign;
    this.vpInfo = vpInfo;
    this.vpInterest = vpInterest;
  }

  @NonNull
  public static ActivityEditPersonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditPersonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_edit_person_data and returns the binding made for it, attaching it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityEditPersonDataBinding>inflateInternal(inflater, R.layout.activity_edit_person_data, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityEditPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditPersonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityEditPersonDataBinding>inflateInternal(inflater, R.layout.activity_edit_person_data, null, false, component);
  }
  public static ActivityEditPersonDataBinding bind(@NonNull View view) {
    // Attaches to an existing view tree using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityEditPersonDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_edit_person_data layout inflated with data binding.
    return (ActivityEditPersonDataBinding)bind(component, view, R.layout.activity_edit_person_data);
  }
}

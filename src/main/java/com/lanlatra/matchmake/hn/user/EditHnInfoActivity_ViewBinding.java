/*
 * Binds an EditHnInfoActivity's views to its fields and sends clicks on the head image, sex and
 * location views to the activity's Onclick method. The constructor looks up each view under a root
 * view and casts it. It keeps the three clickable views in fields so that unbind can detach their
 * listeners later. unbind works once per binding: it clears target, so a second call throws.
 */
package com.lanlatra.matchmake.hn.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class EditHnInfoActivity_ViewBinding implements Unbinder {
  private EditHnInfoActivity target;

  private View view2131689871;

  private View view2131689875;

  private View view2131689876;

  @UiThread
  public EditHnInfoActivity_ViewBinding(EditHnInfoActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHnInfoActivity_ViewBinding(final EditHnInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and it puts the description
    // string into the error message.
    view = Utils.findRequiredView(source, R.id.aehi_iv_head, "field 'mHeadIV' and method 'Onclick'");
    target.mHeadIV = Utils.castView(view, R.id.aehi_iv_head, "field 'mHeadIV'", ImageView.class);
    view2131689871 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // These three edit fields get no listener and so have no entry to clear in unbind apart from
    // nulling the field.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.aehi_et_shop_name, "field 'mNameTV'", EditText.class);
    target.mHnNameTV = Utils.findRequiredViewAsType(source, R.id.aehi_et_hn_name, "field 'mHnNameTV'", EditText.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.aehi_et_phone, "field 'mPhoneTV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aehi_tv_sex, "field 'mSexTV' and method 'Onclick'");
    target.mSexTV = Utils.castView(view, R.id.aehi_tv_sex, "field 'mSexTV'", TextView.class);
    view2131689875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aehi_tv_location, "field 'mLocationTV' and method 'Onclick'");
    target.mLocationTV = Utils.castView(view, R.id.aehi_tv_location, "field 'mLocationTV'", TextView.class);
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHnInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later unbind call fail at the check above
    // instead of running twice.
    this.target = null;

    target.mHeadIV = null;
    target.mNameTV = null;
    target.mHnNameTV = null;
    target.mPhoneTV = null;
    target.mSexTV = null;
    target.mLocationTV = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // activity.
    view2131689871.setOnClickListener(null);
    view2131689871 = null;
    view2131689875.setOnClickListener(null);
    view2131689875 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;
  }
}

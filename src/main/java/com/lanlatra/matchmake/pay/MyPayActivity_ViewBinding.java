/*
 * Assigns MyPayActivity's seven annotated view fields by looking up each id in a source view and
 * checking its type, then clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as the source.
 */
package com.lanlatra.matchmake.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollListView;

public class MyPayActivity_ViewBinding implements Unbinder {
  private MyPayActivity target;

  @UiThread
  public MyPayActivity_ViewBinding(MyPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayActivity_ViewBinding(MyPayActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is missing from the source or
    // the view has another type.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.amv_tv_name, "field 'mNameTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.amv_tv_time, "field 'mTimeTV'", TextView.class);
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.amv_iv_head, "field 'mHeadIV'", ImageView.class);
    target.mStatusIV = Utils.findRequiredViewAsType(source, R.id.amv_iv_status, "field 'mStatusIV'", ImageView.class);
    target.mVipIV = Utils.findRequiredViewAsType(source, R.id.amv_iv_vip, "field 'mVipIV'", ImageView.class);
    target.mChangeTV = Utils.findRequiredViewAsType(source, R.id.amv_tv_change, "field 'mChangeTV'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.amv_listview, "field 'listView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mTimeTV = null;
    target.mHeadIV = null;
    target.mStatusIV = null;
    target.mVipIV = null;
    target.mChangeTV = null;
    target.listView = null;
  }
}

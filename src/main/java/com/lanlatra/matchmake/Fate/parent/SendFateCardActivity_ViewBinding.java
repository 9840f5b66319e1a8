/*
 * Copies nine views of SendFateCardActivity into its annotated fields and sets them back to null
 * on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails with a message
 * naming the field when an id is missing or has the wrong view type.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class SendFateCardActivity_ViewBinding implements Unbinder {
  private SendFateCardActivity target;

  @UiThread
  public SendFateCardActivity_ViewBinding(SendFateCardActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set, as
    // initView does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFateCardActivity_ViewBinding(SendFateCardActivity target, View source) {
    // Keeping the target lets unbind later null these same fields.
    this.target = target;

    target.myCollectIcon = Utils.findRequiredViewAsType(source, R.id.my_collect_icon, "field 'myCollectIcon'", ImageView.class);
    target.myCollectName = Utils.findRequiredViewAsType(source, R.id.my_collect_name, "field 'myCollectName'", TextView.class);
    target.myCollectSex = Utils.findRequiredViewAsType(source, R.id.my_collect_sex, "field 'myCollectSex'", ImageView.class);
    target.myCollectAge = Utils.findRequiredViewAsType(source, R.id.my_collect_age, "field 'myCollectAge'", TextView.class);
    target.myCollectMarry = Utils.findRequiredViewAsType(source, R.id.my_collect_marry, "field 'myCollectMarry'", TextView.class);
    target.myCollectDegree = Utils.findRequiredViewAsType(source, R.id.my_collect_degree, "field 'myCollectDegree'", TextView.class);
    target.myCollectCompanyName = Utils.findRequiredViewAsType(source, R.id.my_collect_company_name, "field 'myCollectCompanyName'", TextView.class);
    target.myCollectCompany = Utils.findRequiredViewAsType(source, R.id.my_collect_company, "field 'myCollectCompany'", TextView.class);
    target.myCollectCity = Utils.findRequiredViewAsType(source, R.id.my_collect_city, "field 'myCollectCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFateCardActivity target = this.target;
    // A binding can be cleared only once. target is set to null before the fields, so a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectIcon = null;
    target.myCollectName = null;
    target.myCollectSex = null;
    target.myCollectAge = null;
    target.myCollectMarry = null;
    target.myCollectDegree = null;
    target.myCollectCompanyName = null;
    target.myCollectCompany = null;
    target.myCollectCity = null;
  }
}

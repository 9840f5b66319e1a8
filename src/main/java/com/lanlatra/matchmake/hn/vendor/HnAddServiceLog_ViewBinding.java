/*
 * Looks up the nine view fields of HnAddServiceLog by id and assigns them, then clears them again
 * on unbind. ButterKnife.bind(this) in the activity's initView reaches this class, and the
 * activity uses these fields right after that call.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class HnAddServiceLog_ViewBinding implements Unbinder {
  private HnAddServiceLog target;

  @UiThread
  public HnAddServiceLog_ViewBinding(HnAddServiceLog target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // initView does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnAddServiceLog_ViewBinding(HnAddServiceLog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // is used in that error message.
    target.hnSetVendorContactName = Utils.findRequiredViewAsType(source, R.id.hn_set_vendor_contact_name, "field 'hnSetVendorContactName'", TextView.class);
    target.platfromMoney = Utils.findRequiredViewAsType(source, R.id.platfrom_money, "field 'platfromMoney'", TextView.class);
    target.hnSeeTime = Utils.findRequiredViewAsType(source, R.id.hn_see_time, "field 'hnSeeTime'", TextView.class);
    target.hnSeeLocate = Utils.findRequiredViewAsType(source, R.id.hn_see_locate, "field 'hnSeeLocate'", EditText.class);
    target.hnSeeFriends = Utils.findRequiredViewAsType(source, R.id.hn_see_friends, "field 'hnSeeFriends'", EditText.class);
    target.seeLocateTvNum = Utils.findRequiredViewAsType(source, R.id.see_locate_tv_num, "field 'seeLocateTvNum'", TextView.class);
    target.seeFriendsTvNum = Utils.findRequiredViewAsType(source, R.id.see_friends_tv_num, "field 'seeFriendsTvNum'", TextView.class);
    target.hnPercent = Utils.findRequiredViewAsType(source, R.id.hn_percent, "field 'hnPercent'", TextView.class);
    target.hnIntrouce = Utils.findRequiredViewAsType(source, R.id.hn_introuce, "field 'hnIntrouce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnAddServiceLog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; any later use of them in the
    // activity would see null.
    target.hnSetVendorContactName = null;
    target.platfromMoney = null;
    target.hnSeeTime = null;
    target.hnSeeLocate = null;
    target.hnSeeFriends = null;
    target.seeLocateTvNum = null;
    target.seeFriendsTvNum = null;
    target.hnPercent = null;
    target.hnIntrouce = null;
  }
}

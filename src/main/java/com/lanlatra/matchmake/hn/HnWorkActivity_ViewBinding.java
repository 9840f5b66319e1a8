/*
 * Binds four views of the work activity into its fields, with no click handling, and clears them
 * again on a single unbind.
 */
package com.lanlatra.matchmake.hn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easemob.easeui.widget.EaseChatInputMenu;
import com.lanlatra.matchmake.R;

public class HnWorkActivity_ViewBinding implements Unbinder {
  private HnWorkActivity target;

  @UiThread
  public HnWorkActivity_ViewBinding(HnWorkActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HnWorkActivity_ViewBinding(HnWorkActivity target, View source) {
    this.target = target;

    target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.txt_unread_msg_number, "field 'unreadLabel'", TextView.class);
    target.mUnreadDynamicNum = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_unread_msg_number, "field 'mUnreadDynamicNum'", TextView.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    // Bound as a plain View with no cast, so any view type may carry this id.
    target.mBottomMenuRadioGroup = Utils.findRequiredView(source, R.id.layout_bottom_menu, "field 'mBottomMenuRadioGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HnWorkActivity target = this.target;
    // A second unbind throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadLabel = null;
    target.mUnreadDynamicNum = null;
    target.inputMenu = null;
    target.mBottomMenuRadioGroup = null;
  }
}

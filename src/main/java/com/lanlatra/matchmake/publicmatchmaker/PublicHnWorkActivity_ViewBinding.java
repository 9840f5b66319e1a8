/*
 * Finds five views of PublicHnWorkActivity by id: two unread-count TextViews, the chat input menu,
 * and two menu layouts looked up without a type check. It assigns them to the activity's fields,
 * and unbind sets every one of these fields back to null.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easemob.easeui.widget.EaseChatInputMenu;
import com.lanlatra.matchmake.R;

public class PublicHnWorkActivity_ViewBinding implements Unbinder {
  private PublicHnWorkActivity target;

  @UiThread
  public PublicHnWorkActivity_ViewBinding(PublicHnWorkActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicHnWorkActivity_ViewBinding(PublicHnWorkActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view has the wrong type.
    target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.txt_unread_msg_number, "field 'unreadLabel'", TextView.class);
    target.mUnreadDynamicNum = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_unread_msg_number, "field 'mUnreadDynamicNum'", TextView.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    // findRequiredView only checks that the view exists, not its class.
    target.mBottomMenuRadioGroup = Utils.findRequiredView(source, R.id.layout_bottom_menu, "field 'mBottomMenuRadioGroup'");
    target.mWorkRadioGroup = Utils.findRequiredView(source, R.id.layout_work_menu, "field 'mWorkRadioGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicHnWorkActivity target = this.target;
    // Throws on a second unbind, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadLabel = null;
    target.mUnreadDynamicNum = null;
    target.inputMenu = null;
    target.mBottomMenuRadioGroup = null;
    target.mWorkRadioGroup = null;
  }
}

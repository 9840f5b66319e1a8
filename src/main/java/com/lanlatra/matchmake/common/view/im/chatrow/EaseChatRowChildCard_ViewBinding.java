/*
 * Generated ButterKnife binding that sets an EaseChatRowChildCard's location, gender, tags and
 * company view fields from ids in a view tree and nulls them on unbind.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class EaseChatRowChildCard_ViewBinding implements Unbinder {
  private EaseChatRowChildCard target;

  @UiThread
  public EaseChatRowChildCard_ViewBinding(EaseChatRowChildCard target) {
    // Uses the row itself as the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public EaseChatRowChildCard_ViewBinding(EaseChatRowChildCard target, View source) {
    this.target = target;

    // Any missing or mistyped view throws, with the field name in the message, so both row layouts
    // need all four ids.
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.txtView_location, "field 'locationTextView'", TextView.class);
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'genderImageView'", ImageView.class);
    target.tagsTextView = Utils.findRequiredViewAsType(source, R.id.txtView_tags, "field 'tagsTextView'", TextView.class);
    target.companyTextView = Utils.findRequiredViewAsType(source, R.id.txtView_company, "field 'companyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatRowChildCard target = this.target;
    // Only the first unbind succeeds, because it nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTextView = null;
    target.genderImageView = null;
    target.tagsTextView = null;
    target.companyTextView = null;
  }
}

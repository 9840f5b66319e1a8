/*
 * Generated ButterKnife binding that fills five view fields of an EaseChatRow2ShareChild from
 * resource ids in a given view tree and nulls them again on unbind. Each instance binds once and
 * can be unbound once.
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

public class EaseChatRow2ShareChild_ViewBinding implements Unbinder {
  private EaseChatRow2ShareChild target;

  @UiThread
  public EaseChatRow2ShareChild_ViewBinding(EaseChatRow2ShareChild target) {
    // With no separate source, the target itself is the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public EaseChatRow2ShareChild_ViewBinding(EaseChatRow2ShareChild target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.txtView_location, "field 'locationTextView'", TextView.class);
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'genderImageView'", ImageView.class);
    target.tagsTextView = Utils.findRequiredViewAsType(source, R.id.txtView_tags, "field 'tagsTextView'", TextView.class);
    target.companyTextView = Utils.findRequiredViewAsType(source, R.id.txtView_company, "field 'companyTextView'", TextView.class);
    target.sendTextView = Utils.findRequiredViewAsType(source, R.id.txtView_send, "field 'sendTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatRow2ShareChild target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTextView = null;
    target.genderImageView = null;
    target.tagsTextView = null;
    target.companyTextView = null;
    target.sendTextView = null;
  }
}

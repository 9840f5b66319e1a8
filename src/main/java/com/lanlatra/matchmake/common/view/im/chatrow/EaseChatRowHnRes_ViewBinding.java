/*
 * Wires the chat row's location, gender, tags, education, company-type and company views into an
 * EaseChatRowHnRes, and clears them again. The constructor fills each field from the source view
 * by id. unbind() nulls them and refuses to run twice.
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

public class EaseChatRowHnRes_ViewBinding implements Unbinder {
  private EaseChatRowHnRes target;

  @UiThread
  public EaseChatRowHnRes_ViewBinding(EaseChatRowHnRes target) {
    // Uses the row itself as the view tree to search, for rows whose views are inflated into
    // themselves.
    this(target, target);
  }

  @UiThread
  public EaseChatRowHnRes_ViewBinding(EaseChatRowHnRes target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type, and
    // names the field in the message.
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.txtView_location, "field 'locationTextView'", TextView.class);
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'genderImageView'", ImageView.class);
    target.tagsTextView = Utils.findRequiredViewAsType(source, R.id.txtView_tags, "field 'tagsTextView'", TextView.class);
    target.eduTextView = Utils.findRequiredViewAsType(source, R.id.txtView_edu, "field 'eduTextView'", TextView.class);
    target.companyTypeTextView = Utils.findRequiredViewAsType(source, R.id.txtView_company_type, "field 'companyTypeTextView'", TextView.class);
    target.companyTextView = Utils.findRequiredViewAsType(source, R.id.txtView_company, "field 'companyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatRowHnRes target = this.target;
    // The target reference is the only state. Once it is cleared, a second unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields so this binding stops pointing at the row even
    // though the row keeps its own fields until the lines below.
    this.target = null;

    target.locationTextView = null;
    target.genderImageView = null;
    target.tagsTextView = null;
    target.eduTextView = null;
    target.companyTypeTextView = null;
    target.companyTextView = null;
  }
}

/*
 * Butter Knife binding for SearchHolder. It fills the holder's four view fields from the given
 * source view, and unbind later clears them. Each lookup fails at bind time if its view id is
 * missing from the source layout.
 */
package com.lanlatra.matchmake.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;

public class SearchJokeActivity$SearchHolder_ViewBinding implements Unbinder {
  private SearchJokeActivity.SearchHolder target;

  @UiThread
  public SearchJokeActivity$SearchHolder_ViewBinding(SearchJokeActivity.SearchHolder target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view is not of the given class, so a
    // layout mismatch fails right here.
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.edtTxt_search_content, "field 'mSearchEditText'", EditText.class);
    target.mClearImageView = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'mClearImageView'", ImageView.class);
    target.mSearchingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_search, "field 'mSearchingProgressBar'", ProgressBar.class);
    // The field names and the view ids are paired exactly as written here and in SearchHolder's
    // annotations.
    target.mSearchImageView = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'mSearchImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchJokeActivity.SearchHolder target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mClearImageView = null;
    target.mSearchingProgressBar = null;
    target.mSearchImageView = null;
  }
}

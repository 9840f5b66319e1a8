/*
 * Binds a user profile screen: 20 widgets go into the activity's fields, and 16 views send taps to
 * its OnClick with the tapped view. Three of the four CheckBoxes and both Buttons are looked up
 * once and used for both a field and a listener. The constructor does every lookup in order and
 * throws on the first absent or mistyped id. unbind reverses everything, first the fields and then
 * the listeners, and may run only once.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.R;

/**
 * Binds UserInfoActivity's views and click handlers from its @BindView/@OnClick annotations, and undoes them in unbind.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; null means the bindings are already
   * cleared.
   */
  private UserInfoActivity target;

  /**
   * One field per clickable view. unbind needs these even for the views also stored on the
   * activity, because it nulls the activity's fields before it detaches listeners.
   */
  private View viewAucCbCriteria;
  private View viewAucCbBasicInfo;
  private View viewAucCbRecord;
  private View viewFocus;
  private View viewSendMessage;
  private View viewAuiLlTags;
  private View viewIuhLlDynamic;
  private View viewAucLlCriteria;
  private View viewAucLlBasicInfo;
  private View viewAucLlRecord;
  private View viewAucIvHead;
  private View viewAucTvCompany;
  private View viewAucLlSign;
  private View viewHorizontalScrollView;
  private View viewIuhLlActive;
  private View viewToolbarRight;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set,
    // and this must run on the UI thread.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every listener below captures it; unbind has to remove those listeners
   * to release the activity from the views.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Typed as plain View, so only the presence of these ids is checked, not their widget class.
    target.bottomTopView = Utils.findRequiredViewAsType(source, R.id.bottom_top_view, "field 'bottomTopView'", View.class);
    target.topBottomView = Utils.findRequiredViewAsType(source, R.id.top_bottom_view, "field 'topBottomView'", View.class);
    target.topBundleFl = Utils.findRequiredViewAsType(source, R.id.top_bundle_fl, "field 'topBundleFl'", FrameLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.auc_include_head, "field 'head'", View.class);
    // One lookup serves both roles. The description names the field and the method, so a missing
    // id reports both. castView then checks that this same view is a CheckBox before storing it.
    view = Utils.findRequiredView(source, R.id.auc_cb_criteria, "field 'mCriteriaCB' and method 'OnClick'");
    target.mCriteriaCB = Utils.castView(view, R.id.auc_cb_criteria, "field 'mCriteriaCB'", CheckBox.class);
    // Kept apart from mCriteriaCB because unbind nulls that field before it reaches the listeners
    // and still needs this view.
    viewAucCbCriteria = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mCriteriaListView = Utils.findRequiredViewAsType(source, R.id.auc_listview_criteria, "field 'mCriteriaListView'", RecyclerView.class);
    target.mCriterialTV = Utils.findRequiredViewAsType(source, R.id.auc_tv_criteria, "field 'mCriterialTV'", TextView.class);
    target.mCompanyLL = Utils.findRequiredViewAsType(source, R.id.auc_ll_company, "field 'mCompanyLL'", LinearLayout.class);
    // A CheckBox like the three beside it, but it gets no listener, so taps on it never reach
    // OnClick through this binding.
    target.mCompanyCB = Utils.findRequiredViewAsType(source, R.id.aui_cb_company, "field 'mCompanyCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.auc_cb_basic_info, "field 'mBasicInfoCB' and method 'OnClick'");
    target.mBasicInfoCB = Utils.castView(view, R.id.auc_cb_basic_info, "field 'mBasicInfoCB'", CheckBox.class);
    viewAucCbBasicInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mBasicInfoListView = Utils.findRequiredViewAsType(source, R.id.auc_listview_basic_info, "field 'mBasicInfoListView'", RecyclerView.class);
    target.mBasicTV = Utils.findRequiredViewAsType(source, R.id.auc_tv_basic, "field 'mBasicTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.ib_company_value, "field 'mCompanyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auc_cb_record, "field 'mRecordCB' and method 'OnClick'");
    target.mRecordCB = Utils.castView(view, R.id.auc_cb_record, "field 'mRecordCB'", CheckBox.class);
    viewAucCbRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Checked against the app's NoScroll view classes, so the layout must use those classes, or
    // subclasses of them, at these ids or binding fails.
    target.mRecordListView = Utils.findRequiredViewAsType(source, R.id.auc_listview_record, "field 'mRecordListView'", NoScrollRecyclerView.class);
    target.mRecordTV = Utils.findRequiredViewAsType(source, R.id.auc_tv_record, "field 'mRecordTV'", TextView.class);
    target.mHobbyListView = Utils.findRequiredViewAsType(source, R.id.auc_listview_hobby, "field 'mHobbyListView'", NoScrollListView.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.aui_ll_bottom, "field 'mBottomLL'", LinearLayout.class);
    // Same combined field-and-click lookup as the CheckBoxes, with the cast checking for a Button.
    view = Utils.findRequiredView(source, R.id.focus, "field 'mFocusBTN' and method 'OnClick'");
    target.mFocusBTN = Utils.castView(view, R.id.focus, "field 'mFocusBTN'", Button.class);
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message, "field 'mMessageBTN' and method 'OnClick'");
    target.mMessageBTN = Utils.castView(view, R.id.send_message, "field 'mMessageBTN'", Button.class);
    viewSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the views get listeners only. The activity keeps no field for them, so OnClick
    // can identify them only from the view it is handed.
    view = Utils.findRequiredView(source, R.id.aui_ll_tags, "method 'OnClick'");
    viewAuiLlTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iuh_ll_dynamic, "method 'OnClick'");
    viewIuhLlDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auc_ll_criteria, "method 'OnClick'");
    viewAucLlCriteria = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auc_ll_basic_info, "method 'OnClick'");
    viewAucLlBasicInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auc_ll_record, "method 'OnClick'");
    viewAucLlRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auc_iv_head, "method 'OnClick'");
    viewAucIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auc_tv_company, "method 'OnClick'");
    viewAucTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auc_ll_sign, "method 'OnClick'");
    viewAucLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontalScrollView, "method 'OnClick'");
    viewHorizontalScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iuh_ll_active, "method 'OnClick'");
    viewIuhLlActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last lookup. A failure in any earlier one stops before this, leaving the toolbar button
    // without a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'OnClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * CallSuper requires overriding subclasses to call this. It throws on a second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any cleanup, so a repeated call hits the guard even if this one stops
    // part-way.
    this.target = null;

    // After this block, activity code reading these fields gets null and must not run after
    // unbind.
    target.bottomTopView = null;
    target.topBottomView = null;
    target.topBundleFl = null;
    target.head = null;
    // Nulling the field does not detach the CheckBox's listener; that happens below through
    // viewAucCbCriteria, which is why both references exist.
    target.mCriteriaCB = null;
    target.mCriteriaListView = null;
    target.mCriterialTV = null;
    target.mCompanyLL = null;
    target.mCompanyCB = null;
    target.mBasicInfoCB = null;
    target.mBasicInfoListView = null;
    target.mBasicTV = null;
    target.mCompanyTV = null;
    target.mRecordCB = null;
    target.mRecordListView = null;
    target.mRecordTV = null;
    target.mHobbyListView = null;
    target.mBottomLL = null;
    target.mFocusBTN = null;
    target.mMessageBTN = null;

    // Removing each listener drops the captured activity from that view. The field is then nulled
    // so this binding holds no views.
    viewAucCbCriteria.setOnClickListener(null);
    viewAucCbCriteria = null;
    viewAucCbBasicInfo.setOnClickListener(null);
    viewAucCbBasicInfo = null;
    viewAucCbRecord.setOnClickListener(null);
    viewAucCbRecord = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewAuiLlTags.setOnClickListener(null);
    viewAuiLlTags = null;
    viewIuhLlDynamic.setOnClickListener(null);
    viewIuhLlDynamic = null;
    viewAucLlCriteria.setOnClickListener(null);
    viewAucLlCriteria = null;
    viewAucLlBasicInfo.setOnClickListener(null);
    viewAucLlBasicInfo = null;
    viewAucLlRecord.setOnClickListener(null);
    viewAucLlRecord = null;
    viewAucIvHead.setOnClickListener(null);
    viewAucIvHead = null;
    viewAucTvCompany.setOnClickListener(null);
    viewAucTvCompany = null;
    viewAucLlSign.setOnClickListener(null);
    viewAucLlSign = null;
    viewHorizontalScrollView.setOnClickListener(null);
    viewHorizontalScrollView = null;
    viewIuhLlActive.setOnClickListener(null);
    viewIuhLlActive = null;
    viewToolbarRight.setOnClickListener(null);
    // With the last view released, the binding holds neither the activity nor any of its views.
    viewToolbarRight = null;
  }
}

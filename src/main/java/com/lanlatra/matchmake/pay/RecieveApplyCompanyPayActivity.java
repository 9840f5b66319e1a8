/*
 * Shows a payment invite in which a member asks a company to pay for them, and lets the receiver
 * agree or refuse while it is still pending. The invite id from the launching intent and the HTTP
 * proxy are set up in initVar, and bindView uses both to load the invite. The loaded response
 * fills the profile card and the prompt, then updateState picks between the agree/refuse buttons
 * and a status label. The response object is shared: onClick reads it to open the profile and
 * edits its state after a refusal, so it must be loaded before any of those clicks can happen.
 */
package com.lanlatra.matchmake.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.pay.AgreeUserInvitePaymentRequest;
import com.lanlatra.matchmake.common.bean.pay.CancelUserInvitePaymentRequest;
import com.lanlatra.matchmake.common.bean.pay.GetUserInvitePaymentRequest;
import com.lanlatra.matchmake.common.bean.pay.GetUserInvitePaymentResponse;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

/**
 * Screen for one incoming pay invite; it is its own click listener for the profile card and both
 * action buttons.
 */
public class RecieveApplyCompanyPayActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * Intent extra key for the invite id string; if it is absent, mId is null and is sent as-is in
     * the load and cancel requests.
     */
    public static final String INTENT_DATA_ID = "intent_data_id";

    private HttpProxy mHttpProxy;
    /**
     * Null until the load request answers; the profile and button listeners are only attached
     * after a successful load, which keeps onClick and updateState from dereferencing it while
     * null.
     */
    private GetUserInvitePaymentResponse mGetUserInvitePaymentResponse;
    /**
     * Built lazily on the first refusal and reused; the token is set once at creation, while the
     * invite id is set again on every tap.
     */
    private CancelUserInvitePaymentRequest mCancelUserInvitePaymentRequest;
    private AgreeUserInvitePaymentRequest agreeUserInvitePaymentRequest;

    private View mActionMenu;
    private TextView mStatusTextView;
    private TextView mCompanyPromptTextView;
    private View mYseButton;
    private View mNoButton;
    private String mId;
    private View profileView;
    /**
     * This activity, kept for resource lookups (drawables, colors) in setUserLabel.
     */
    private Context context;

    @Override
    public void initView() {
        // Inflates the layout and caches the views that the load callback and updateState change
        // later.
        setContentView(R.layout.activity_recieve_apply_company_pay);
        setTitle(R.string.company_member_invite_company_pay);
        context = this;
        profileView = findViewById(R.id.layout_profile);
        mActionMenu = findViewById(R.id.layout_action);
        mStatusTextView = (TextView) findViewById(R.id.txtView_prompt);
        mYseButton = findViewById(R.id.btn_agree);
        mNoButton = findViewById(R.id.btn_disagree);
        mCompanyPromptTextView = (TextView) findViewById(R.id.txtView_company_prompt);
        // The arrow inside the profile card is hidden on this screen.
        findViewById(R.id.img_right_arrow).setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        // Loads the invite with the current user token and the id from initVar, so initVar must
        // have run first or mId and mHttpProxy are still null.
        GetUserInvitePaymentRequest getUserInvitePaymentRequest = new GetUserInvitePaymentRequest();
        getUserInvitePaymentRequest.setUserToken(BaseInfo.getUserToken());
        getUserInvitePaymentRequest.setUserInvitePaymentId(mId);
        mHttpProxy.post(getUserInvitePaymentRequest, new HttpProxy.OnResponse<GetUserInvitePaymentResponse>() {
            @Override
            public void onResponse(GetUserInvitePaymentResponse result) {
                // Stored before the result check; on failure the screen finishes, so the stored
                // value is only used further when the load succeeded.
                mGetUserInvitePaymentResponse = result;
                if (result.isResultOk()) {
                    setUserLabel(result.getMap(), (ImageView) profileView.findViewById(R.id.child_icon),
                            (TextView) profileView.findViewById(R.id.dynamic_name),
                            (TextView) profileView.findViewById(R.id.dynamic_company),
                            (TextView) profileView.findViewById(R.id.dynamic_age),
                            (TextView) profileView.findViewById(R.id.dynamic_edu),
                            (TextView) profileView.findViewById(R.id.dynamic_industry),
                            (TextView) profileView.findViewById(R.id.dynamic_companytype), true);
                    // The card becomes clickable only now, because onClick needs the loaded map to
                    // get the user id.
                    profileView.setOnClickListener(RecieveApplyCompanyPayActivity.this);
                    // Prompt text built from the inviting company name, e.g. a company named X
                    // gives "希望单位X为成员缴费，是否前往了解？".
                    mCompanyPromptTextView.setText("希望单位" + result.getMap().getInviteCompanyName() + "为成员缴费，是否前往了解？");
                    updateState();
                } else {
                    CustomToast.showToast(RecieveApplyCompanyPayActivity.this, result.getMessageToPrompt());
                    // Without invite data there is nothing to show, so the server message is shown
                    // and the screen closes; network errors below do the same.
                    finish();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(RecieveApplyCompanyPayActivity.this, null);
                finish();
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra(INTENT_DATA_ID);
        // The null check keeps one proxy if initVar runs again.
        if (null == mHttpProxy)
            mHttpProxy = new HttpProxy(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_profile:
                Intent intent = new Intent(RecieveApplyCompanyPayActivity.this, UserInfoActivity.class);
                // The target screen gets the inviting user's id under the "toUserId" key.
                intent.putExtra("toUserId", mGetUserInvitePaymentResponse.getMap().getUserId());
                startActivity(intent);
                break;
            case R.id.btn_agree:
                //同意缴费
                Intent intent1 = new Intent(this, VipNewActivity.class);
                intent1.putExtra(VipNewActivity.isShowCompany, true);
                startActivity(intent1);

                break;
            case R.id.btn_disagree:
                //拒绝缴费
                // The invite is cancelled on the server; on success the screen shows it as refused.
                if (mCancelUserInvitePaymentRequest == null) {
                    mCancelUserInvitePaymentRequest = new CancelUserInvitePaymentRequest();
                    mCancelUserInvitePaymentRequest.setUserToken(BaseInfo.getUserToken());
                }
                // Reset on every tap, so the reused request always carries the id of the invite
                // being shown.
                mCancelUserInvitePaymentRequest.setUserInvitePaymentId(mId);
                mHttpProxy.post(mCancelUserInvitePaymentRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        if (result.isResultOk()) {
                            // Marks the invite refused locally instead of reloading; any state
                            // other than "0" or "1" makes updateState hide the buttons and show
                            // "已拒绝".
                            mGetUserInvitePaymentResponse.getMap().setState("2");
                            updateState();
                        } else {
                            // On a server-side refusal failure the buttons stay visible, so the
                            // user can try again.
                            CustomToast.showToast(RecieveApplyCompanyPayActivity.this, result.getMessageToPrompt());
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        CustomToast.showNetworkExceptionToast(RecieveApplyCompanyPayActivity.this, null);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the view from the invite state: "0" shows the action buttons and attaches their
     * listeners, "1" shows "已同意", and any other value, including null, shows "已拒绝". For example,
     * after a refusal sets "2", the action menu is hidden and the label reads "已拒绝".
     */
    private void updateState() {
        if ("0".equals(mGetUserInvitePaymentResponse.getMap().getState())) {
            mActionMenu.setVisibility(View.VISIBLE);
            mStatusTextView.setVisibility(View.GONE);
            mYseButton.setOnClickListener(this);
            mNoButton.setOnClickListener(this);
        } else {
            mActionMenu.setVisibility(View.GONE);
            mStatusTextView.setVisibility(View.VISIBLE);
            if ("1".equals(mGetUserInvitePaymentResponse.getMap().getState()))
                mStatusTextView.setText("已同意");
            else
                mStatusTextView.setText("已拒绝");
        }
    }


    /**
     * Fills the profile card from the user item: avatar, name, company with a badge, age with a
     * sex icon and color, education, and, only for certified companies, company type. isshow only
     * matters for uncertified companies, where it decides whether the "not certified" badge is
     * drawn.
     */
    public void setUserLabel(UserInfoItem userInfoItem, ImageView dynamic_icon, TextView dynamic_name, TextView dynamic_company, TextView dynamic_age, TextView dynamic_edu, TextView dynamic_industry, TextView dynamic_companytype, boolean isshow) {
        dynamic_company.setVisibility(View.VISIBLE);
        // The avatar's layout width is passed so the URL helper can request a circular picture of
        // that size.
        int width = dynamic_icon.getLayoutParams().width;
        String url = WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitUrl(),
                width);
        initAd(dynamic_icon, url,
                R.mipmap.head);
        dynamic_name.setText(userInfoItem.getNickname());
        Drawable drawable = null;
        dynamic_company.setText(userInfoItem
                .getCompanyName());
        // Uncertified company: the badge depends on isshow, and industry and company type are
        // hidden either way.
        if (!userInfoItem.getIsCompanyAuth()) {
            if (isshow) {
                drawable = context.
                        getResources().
                        getDrawable(
                                R.mipmap.auth_not);
                // Compound drawables need explicit bounds; here they are the drawable's own
                // minimum size.
                drawable.setBounds(0, 0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                dynamic_company
                        .setCompoundDrawables(
                                null,
                                null,
                                drawable,
                                null);
            } else {
                dynamic_company
                        .setCompoundDrawables(
                                null,
                                null,
                                null,
                                null);
            }
            dynamic_industry
                    .setVisibility(View.GONE);
            dynamic_companytype.setVisibility(View.GONE);
        } else {
            drawable = context.
                    getResources().
                    getDrawable(
                            R.mipmap.auth);
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            dynamic_company
                    .setCompoundDrawables(
                            null,
                            null,
                            drawable,
                            null);

            // Looks up the company type name by code in the local table of type "companyType",
            // before the code itself is checked.
            BaseInfro baseInfro = BaseDBManager
                    .getInstance()
                    .getBaseInfrosFromCodeAndtype(
                            userInfoItem.getCompanyType(),
                            "companyType");

            // The type label is shown only for a code that is non-null, non-empty, not "0" and
            // found in the table; otherwise the view keeps whatever visibility the layout gives
            // it.
            if (userInfoItem.getCompanyType() != null && !userInfoItem.getCompanyType().equals("") && !userInfoItem.getCompanyType().equals("0")) {
                if (baseInfro != null) {
                    dynamic_companytype.setVisibility(View.VISIBLE);
                    dynamic_companytype.setText(baseInfro
                            .getName());
                }
            }
        }
        dynamic_age.setVisibility(View.VISIBLE);
        // Sex 0 removes the icon and leaves the background unchanged; only nonzero values set a
        // background color.
        if (userInfoItem.getSex() == 0) {
            dynamic_age.setCompoundDrawables(
                    null, null, null, null);
        } else {
            if (userInfoItem.getSex() == 1) {
                drawable = context
                        .getResources()
                        .getDrawable(
                                R.mipmap.dynamic_male);
                dynamic_age
                        .setBackgroundColor(context
                                .getResources()
                                .getColor(
                                        R.color.dynamic_male));
            } else if (userInfoItem.getSex() == 2) {
                drawable = context
                        .getResources()
                        .getDrawable(
                                R.mipmap.dynamic_female);
                dynamic_age
                        .setBackgroundColor(context
                                .getResources()
                                .getColor(
                                        R.color.dynamic_female));
            } else {
                // A sex value other than 1 or 2 gets no icon but the neutral color.
                drawable = null;
                dynamic_age
                        .setBackgroundColor(context
                                .getResources()
                                .getColor(
                                        R.color.dynamic_nosex));
            }

            if (drawable != null)
                drawable.setBounds(0, 0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
            dynamic_age
                    .setCompoundDrawables(drawable,
                            null, null, null);
        }
        // Ages from 18 to 79 are shown with the "岁" suffix, e.g. 25 gives "25岁"; 17 or 80 gives
        // empty text.
        if (userInfoItem.getAge() >= 18 && userInfoItem.getAge() <= 79) {

            dynamic_age.setText(userInfoItem.getAge()
                    + "岁");
        } else {
            dynamic_age.setText("");
        }
        // Education follows the same rule as company type: a non-empty code other than "0" that is
        // found in the table of type "edu"; the lookup is repeated to read the name.
        if (userInfoItem.getEdu() != null && !userInfoItem.getEdu().equals("") && !userInfoItem.getEdu().equals("0")) {
            if (BaseDBManager
                    .getInstance()
                    .getBaseInfrosFromCodeAndtype(
                            userInfoItem.getEdu(),
                            "edu") != null) {
                dynamic_edu.setVisibility(View.VISIBLE);
                dynamic_edu.setText(BaseDBManager
                        .getInstance()
                        .getBaseInfrosFromCodeAndtype(
                                userInfoItem.getEdu(),
                                "edu").getName());
            }
        }
    }

    /**
     * Loads the image from url into the view, with the given resource id passed as the fallback
     * image.
     */
    public void initAd(ImageView image,
                       String url, int id) {
        CommonUtils.displayImage(url,
                image, id);
    }
}

/*
 * Lets the user look up another account by an 11-digit phone number, show it as a single result
 * card, and ask to bind it as a child account. A text watcher swaps two stacked search icons, so
 * the lookup can only start from the enabled icon, which shows once exactly 11 characters are
 * typed. The proxy and both request objects are created in initVar, so initVar must have run
 * before any click reaches onClick. onClick posts the lookup and passes the returned
 * ChildAccountInfo to fillChildAccountData. That method fills the ViewHolder and wires the bind
 * button to a confirm dialog whose "yes" posts the bind request, then sets RESULT_OK and finishes
 * on success.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.children.ChildAccountInfo;
import com.lanlatra.matchmake.common.bean.children.GetUserVoByPhoneRequest;
import com.lanlatra.matchmake.common.bean.children.GetUserVoByPhoneResponse;
import com.lanlatra.matchmake.common.bean.children.RelationChildrenByUserChildrenBaseIdRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomProgressDialog;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;

/**
 * Screen state lives in the fields below and is reused across searches; each new successful search
 * refills the same holder and rewires its listeners.
 */
public class ChildAccountSearchActivity extends ToolBarActivity implements View.OnClickListener {

    private static final String TAG = ChildAccountSearchActivity.class.getSimpleName();
    private static final boolean DEBUG = true;
    /**
     * Phone input; its trimmed text becomes the lookup phone when the enabled search icon is
     * tapped.
     */
    private EditText mPhoneNumEditTextView;
    private Button mFillButton;
    private HttpProxy mHttpProxy;
    private CustomProgressDialog mCustomProgressDialog;
    /**
     * Shown in place of mSearchImageView while the input is not 11 characters long; exactly one of
     * the two icons is visible at a time.
     */
    private ImageView mDisableSearchImageView;
    private ImageView mSearchImageView;
    /**
     * Wraps the single result card; it stays hidden or shown across searches and is only refilled,
     * never recreated.
     */
    private ViewHolder mHolder;
    /**
     * Built once with the user token; each search only overwrites its phone before posting.
     */
    private GetUserVoByPhoneRequest mGetUserVoByPhoneRequest;
    /**
     * Built once with the user token; only the target id is set, just before each bind post.
     */
    private RelationChildrenByUserChildrenBaseIdRequest mRelationChildrenByUserChildrenBaseIdRequest;
    /**
     * Cached confirm dialog for the current result; fillChildAccountData resets it to null so the
     * next tap builds one for the new result.
     */
    private Dialog mConfirmDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_child_account_search);
        setTitle(R.string.children_account_manage);
        mPhoneNumEditTextView = (EditText) findViewById(R.id.edtTxt_search_content);
        mSearchImageView = (ImageView) findViewById(R.id.img_search);
        mDisableSearchImageView = (ImageView) findViewById(R.id.img_search_disable);
        mFillButton = (Button) findViewById(R.id.btn_fill);
        mHolder = new ViewHolder(findViewById(R.id.layout_child_account));

        mSearchImageView.setOnClickListener(this);
        mFillButton.setOnClickListener(this);
        mDisableSearchImageView.setOnClickListener(this);
        mPhoneNumEditTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logs.v(TAG, "--- beforeTextChanged " + s + " start" + start + " count" + count
                        + " after" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logs.v(TAG, "--- onTextChanged " + s + " start" + start + " before" + before
                        + " count" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 文本框内容不是11位时，搜索按钮灰色不可用，否则正常显示
                Logs.v(TAG, "--- afterTextChanged " + s.toString());
                // Length counts the raw text before the trim done in onClick, so "13800001111" (11
                // chars) enables search while "1380000111" (10) or an empty field keeps the
                // disabled icon.
                if (TextUtils.isEmpty(s) || 11 != s.length()) {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, so the two
                    // icons swap in place.
                    mDisableSearchImageView.setVisibility(View.VISIBLE);
                    mSearchImageView.setVisibility(View.INVISIBLE);
                } else {
                    mDisableSearchImageView.setVisibility(View.INVISIBLE);
                    mSearchImageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void bindView() {
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        // The null check keeps a single proxy if initVar runs more than once.
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(this);
        }

        mGetUserVoByPhoneRequest = new GetUserVoByPhoneRequest();
        // The token is read once here, so every later lookup sends the token held at this point.
        mGetUserVoByPhoneRequest.setUserToken(BaseInfo.getUserToken());
        mRelationChildrenByUserChildrenBaseIdRequest = new RelationChildrenByUserChildrenBaseIdRequest();
        mRelationChildrenByUserChildrenBaseIdRequest.setUserToken(BaseInfo.getUserToken());
    }

    @Override
    public void onClick(View v) {
        // img_search_disable has no case here, so taps on the greyed icon do nothing.
        switch (v.getId()) {
            case R.id.img_search:
                // 调接口
                if (mCustomProgressDialog == null) {
                    // Created lazily on the first search and reused; it is not cancelable, so only
                    // the response callbacks below close it.
                    mCustomProgressDialog = new CustomProgressDialog(this);
                    mCustomProgressDialog.setMessage(getResources().getString(R.string.loading));
                    mCustomProgressDialog.setCanceledOnTouchOutside(false);
                    mCustomProgressDialog.setCancelable(false);
                }
                // Guard against calling show on an already visible dialog, for example after quick
                // repeated taps.
                if (!mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.show();
                }

                String searchContent = mPhoneNumEditTextView.getText().toString().trim();
                mGetUserVoByPhoneRequest.setPhone(searchContent);
                mHttpProxy.post(mGetUserVoByPhoneRequest, new HttpProxy.OnResponse<GetUserVoByPhoneResponse>() {
                        @Override
                        public void onResponse(GetUserVoByPhoneResponse result) {
                            // Both callbacks dismiss the progress dialog; without this the
                            // non-cancelable dialog would block the screen.
                            mCustomProgressDialog.dismiss();
                            // On success the card is shown before it is filled; on a server-side
                            // failure it is hidden so an earlier result does not stay on screen
                            // beside the prompt.
                            if (result.isResultOk()) {
                                mHolder.view.setVisibility(View.VISIBLE);
                                fillChildAccountData(mHolder, result.getUserInfo());
                            } else {
                                mHolder.view.setVisibility(View.GONE);
                                CustomToast.showToast(ChildAccountSearchActivity.this,
                                        result.getMessageToPrompt());
                            }
                        }

                        @Override
                        public void onErrorResponse(HttpResponse errorMsg) {
                            mCustomProgressDialog.dismiss();
                            // The card's visibility is left as it was, so a previous result stays
                            // visible after a network error.
                            CustomToast.showNetworkExceptionToast(ChildAccountSearchActivity.this, null);
                        }
                });

                break;
            case R.id.btn_fill:
                // Opens the child-creation screen with startActivity, not for a result, so nothing
                // here reacts when it closes.
                Intent intent = new Intent(ChildAccountSearchActivity.this, CreateChildActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Binds one lookup result into holder: name, age badge coloured by sex, education and company
     * labels from the base-data tables, avatar, a bind button whose look and action depend on the
     * relation state, and a card click that opens the matching detail screen.
     */
    private void fillChildAccountData(ViewHolder holder, final ChildAccountInfo userInfoItem) {
        holder.mNameTV.setText(userInfoItem.getNickname());

        holder.mAgeTV.setVisibility(View.VISIBLE);
        // Age text shows only for 18 to 79 inclusive; 17 or 80 gives an empty label, but the badge
        // stays visible and coloured.
        if (userInfoItem.getAge() >= 18 && userInfoItem.getAge() <= 79) {
            holder.mAgeTV.setText(userInfoItem.getAge() + "岁");
        } else {
            holder.mAgeTV.setText("");
        }
        Drawable sexDrawable = null;
        // Sex code 1 is male and 2 is female; any other value gets the neutral colour and no icon.
        if (userInfoItem.getSex() == 1) {
            sexDrawable = getResources().getDrawable(R.mipmap.dynamic_male);
            holder.mAgeTV.setBackgroundColor(getResources().getColor(R.color.dynamic_male));
        } else if (userInfoItem.getSex() == 2) {
            sexDrawable = getResources().getDrawable(R.mipmap.dynamic_female);
            holder.mAgeTV.setBackgroundColor(getResources().getColor(R.color.dynamic_female));
        } else {
            holder.mAgeTV.setBackgroundColor(getResources().getColor(R.color.dynamic_nosex));
        }
        if (sexDrawable != null) {
            // setCompoundDrawables draws using the bounds already set on the drawable, so they are
            // set to its intrinsic minimum size first.
            sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
        }
        // Passing a null drawable also clears an icon left from a previously shown result.
        holder.mAgeTV.setCompoundDrawables(sexDrawable, null, null, null);

        // Education shows only for a non-empty code other than "0" that the "edu" table resolves;
        // the table is queried twice, once to test and once to read the name.
        if (userInfoItem.getEdu() != null && !userInfoItem.getEdu().equals("") && !userInfoItem.getEdu().equals("0")
                && BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getEdu(), "edu") != null) {
            holder.mEduTV.setVisibility(View.VISIBLE);
            holder.mEduTV.setText(BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getEdu(), "edu").getName());
        } else {
            holder.mEduTV.setVisibility(View.GONE);
        }

        // Authenticated companies show the name with the auth icon on the right; otherwise the
        // name is cleared, the type hidden, and the not-authenticated icon shown.
        if (userInfoItem.getIsCompanyAuth()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.auth);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mCompanyNameTV.setText(userInfoItem.getCompanyName());
            holder.mCompanyNameTV.setCompoundDrawables(null, null, drawable, null);

            // The type is looked up first; the code checks below, together with a non-null lookup,
            // decide whether the type label shows.
            BaseInfro baseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getCompanyType(), "companyType");

            if (userInfoItem.getCompanyType() != null && !userInfoItem.getCompanyType().equals("") && !userInfoItem.getCompanyType().equals("0")
                    && baseInfro != null) {
                holder.mCompanyTypeTV.setVisibility(View.VISIBLE);
                holder.mCompanyTypeTV.setText(baseInfro.getName());
            } else {
                holder.mCompanyTypeTV.setVisibility(View.GONE);
            }
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.auth_not);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mCompanyNameTV.setText("");
            holder.mCompanyTypeTV.setVisibility(View.GONE);
            holder.mCompanyNameTV.setCompoundDrawables(null, null, drawable, null);

        }
        // Avatar is requested as a circle image at size 100, with R.mipmap.head as the
        // placeholder.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitUrl(), 100), holder.mHeadIV, R.mipmap.head);
        // The arrow and bottom line belong to the shared card layout and are hidden on this
        // standalone card.
        holder.mRightArrowImageView.setVisibility(View.GONE);
        holder.mSimpleInfoBottomLineView.setVisibility(View.GONE);
        // Relation state "0" means bind is offered, "1" shows waiting-for-confirmation, and
        // anything else, including null or "2", shows the bound label with no action.
        if ("0".equals(userInfoItem.getRelationState())) {
            holder.mBindButton.setText(R.string.bind_immediately);
            holder.mBindButton.setTextColor(getResources().getColor(R.color.txt_white));
            holder.mBindButton.setBackgroundResource(R.drawable.shape_round_corner_red_bg);

            // 确认框绑定的是当前搜索结果，重新搜索后需重建
            mConfirmDialog = null;
            // The listener captures userInfoItem, so the bind always targets the result shown when
            // this method ran.
            holder.mBindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built on the first tap for this result and reused on later taps until the
                    // next search resets the field.
                    if (mConfirmDialog == null) {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(ChildAccountSearchActivity.this);
                        builder.setMessage("为了方便核实，您的电话号码将作为信息发送给您的亲友，是否继续?").setCancelable(true).setNegativeButton("否",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The bind request is keyed by the result's user base id, not by
                                // the phone used to search.
                                mRelationChildrenByUserChildrenBaseIdRequest.setUserChildrenBaseId(userInfoItem.getUserBaseId());
                                mHttpProxy.post(mRelationChildrenByUserChildrenBaseIdRequest, new HttpProxy.OnResponse<RequestReponse>() {
                                    @Override
                                    public void onResponse(RequestReponse result) {
                                        if (result.isResultOk()) {
                                            CustomToast.showToast(ChildAccountSearchActivity.this,
                                                    R.string.action_success);
                                            // RESULT_OK tells the caller a binding was requested
                                            // so it can refresh; finish only schedules closing, so
                                            // the lines after it still run.
                                            setResult(RESULT_OK);
                                            finish();

                                            // 更新BaseInfo
                                            if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getIsParentAccount())) {
                                                BaseInfo.getInstance().getmUserInfo().setIsParentAccount("1");
                                            }

                                        } else {
                                            CustomToast.showToast(ChildAccountSearchActivity.this,
                                                    result.getMessageToPrompt());
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(HttpResponse errorMsg) {
                                        // The confirm dialog has already been dismissed, so a
                                        // network failure only shows a toast and the user must tap
                                        // bind again.
                                        CustomToast.showNetworkExceptionToast(ChildAccountSearchActivity.this, null);
                                    }
                                });
                            }
                        });

                        mConfirmDialog = builder.create();
                    }

                    if (!mConfirmDialog.isShowing()) {
                        mConfirmDialog.show();
                    }
                }
            });
        } else if ("1".equals(userInfoItem.getRelationState())) {
            holder.mBindButton.setBackgroundColor(Color.TRANSPARENT);
            holder.mBindButton.setText(R.string.waiting_confirm);
            holder.mBindButton.setTextColor(getResources().getColor(R.color.txt_body));
            // Clearing the listener stops a bind listener from an earlier result from firing on
            // this one.
            holder.mBindButton.setOnClickListener(null);

        } else {
            holder.mBindButton.setBackgroundColor(Color.TRANSPARENT);
            holder.mBindButton.setText(R.string.bound);
            holder.mBindButton.setTextColor(getResources().getColor(R.color.txt_body));
            holder.mBindButton.setOnClickListener(null);
        }

        // State "2" opens the editable child profile by children id; every other state opens the
        // public profile by user id, so an unknown state shows "bound" yet opens the public
        // profile.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if ("2".equals(userInfoItem.getRelationState())) {
                    intent = new Intent(ChildAccountSearchActivity.this, EditChildrenUserInfoActivity.class);
                    intent.putExtra("childrenId", userInfoItem.getUserChildrenId());
                    intent.putExtra("isEditable", true);
                } else {
                    intent = new Intent(ChildAccountSearchActivity.this, UserInfoActivity.class);
                    intent.putExtra("toUserId", userInfoItem.getUserId());
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Caches the card's child views once so each search result can be bound without repeated
     * lookups; it is used standalone, not inside a RecyclerView adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private ImageView mHeadIV;
        private TextView mNameTV, mAgeTV, mEduTV, mIndustryTV, mCompanyTypeTV, mCompanyNameTV;
        private ImageView mRightArrowImageView;
        private View mSimpleInfoBottomLineView;
        private TextView mBindButton;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mHeadIV = (ImageView) itemView.findViewById(R.id.ic_iv_head);
            mNameTV = (TextView) itemView.findViewById(R.id.ic_tv_name);
            mAgeTV = (TextView) itemView.findViewById(R.id.ic_tv_age);
            mEduTV = (TextView) itemView.findViewById(R.id.ic_tv_edu);
            mIndustryTV = (TextView) itemView.findViewById(R.id.ic_tv_industry);
            mCompanyTypeTV = (TextView) itemView.findViewById(R.id.ic_tv_companytype);
            mCompanyNameTV = (TextView) itemView.findViewById(R.id.ic_tv_company);
            mRightArrowImageView = (ImageView) itemView.findViewById(R.id.ic_iv_recommend);
            mSimpleInfoBottomLineView = itemView.findViewById(R.id.view_line);
            mBindButton = (TextView) findViewById(R.id.btn_bind);

        }
    }

}

/*
 * Shows the signed-in user's companies in two lists, approved ("regular") companies and companies
 * whose authentication is pending, and lets the user act on them. initVar prepares the list
 * request and the HttpProxy, initView wires the two RecyclerViews to adapters over this activity's
 * own ArrayLists, and bindView starts getData, which refills those lists from the server. Each
 * action (exit, set default, cancel an admin application, cancel a pending authentication, remind)
 * posts its own request. On success it updates the company fields cached in the BaseInfo
 * singleton's user info and calls getData again. The intent's type decides whether tapping an
 * approved company opens its detail page or returns its id to the caller.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.company.BowOutCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.BowOutCompanyResponse;
import com.lanlatra.matchmake.common.bean.company.CancelCompanyAuthRequest;
import com.lanlatra.matchmake.common.bean.company.GetUserCompanyListRequest;
import com.lanlatra.matchmake.common.bean.company.GetUserCompanyListResponse;
import com.lanlatra.matchmake.common.bean.company.RemindCompanyAuthRequest;
import com.lanlatra.matchmake.model.SetDefaultCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.SetDefaultCompanyResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.DefaultView;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.usercenter.company.CompanyDetailActivity;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;
import com.lanlatra.matchmake.bean.CompanyContent.CompanyItem;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class MyCompanyActivity extends ToolBarActivity implements View.OnClickListener {

    private static final String TAG = MyCompanyActivity.class.getSimpleName();

    private static final boolean DEBUG = true;

    private NoScrollRecyclerView mCompanyRecylerView;

    /**
     * Either TYPE_NORMAL or TYPE_CHOOSE, read from INTENT_DATA_TYPE in initVar. In TYPE_CHOOSE a
     * tap on an approved company finishes the activity with that company's id, and getData neither
     * fills nor shows the pending section.
     */
    private int type = TYPE_NORMAL;
    private DefaultView mDefaultView;

    /**
     * Passed by reference to the pending adapter in initView, so getData must change it in place
     * with clear and addAll and then notify the adapter; assigning a new list would leave the
     * adapter showing the old one.
     */
    private ArrayList<CompanyItem> mAuthingCompanyList = new ArrayList<>();

    /**
     * Backing list of the approved-company adapter, shared by reference the same way as
     * mAuthingCompanyList.
     */
    private ArrayList<CompanyItem> mCompanyList = new ArrayList<>();
    private HttpProxy mHttpProxy;

    private DefaultCompanyAdapter mAuthingCompanyItemAdapter;
    private NoScrollRecyclerView mAuthingRecylerView;
    /**
     * Created on the first reminder and reused afterwards; only the company id is rewritten before
     * each post.
     */
    private RemindCompanyAuthRequest mRemindCompanyAuthRequest;
    /**
     * Holds whichever confirmation dialog an exit handler in either listener built most recently;
     * a new one is created on every tap.
     */
    private Dialog mClearCacheDialog;
    /**
     * Built once on the first cancel-admin tap and reused; its OK button reads
     * toCancelAdminCompanyItem at click time, so that field must be set before the dialog is
     * shown.
     */
    private Dialog mCancelBeAdminDialog;
    private CompanyItem toCancelAdminCompanyItem;
    private TextView mAuthingTextView;
    private TextView mAuthedTextView;
    private GetUserCompanyListRequest mSerachCompanyRequest;
    /**
     * True when the intent carries COMPANY_AUTH_BACK; leaving the screen then opens MainActivity
     * before finishing instead of just finishing.
     */
    private boolean mCompanyAuth = false;
    private DefaultCompanyAdapter mAuthedCompanyItemAdapter;

    /** 普通状态 **/
    public static final int TYPE_NORMAL = 0;
    /** 选择状态 **/
    public static final int TYPE_CHOOSE = 1;
    /** 默认分页数量 **/
    private static final int pagePerSize = 12;
    private static final int REQUEST_CODE_ADD_COMPANY = 11;
    /**
     * Extra key under which the chosen company id is returned in TYPE_CHOOSE mode.
     */
    public static final String INTENT_DATA_RESULT_COMPANYID = "companyId";
    public static final String INTENT_DATA_TYPE = "intent_data_type";
    public static final String COMPANY_AUTH_BACK = "COMPANY_AUTH_BACK";

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_company);
        setTitle(R.string.mine_company);
        mCompanyAuth = getIntent().getBooleanExtra(COMPANY_AUTH_BACK, false);
        // The toolbar back action follows the same rule as onBackPressed, so both exits behave
        // alike.
        getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompanyAuth) {
                    Intent intent = new Intent(MyCompanyActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
            }
        });

        mAuthingTextView = (TextView) findViewById(R.id.txtView_authing_company);

        mAuthedTextView = (TextView) findViewById(R.id.txtView_authed_company);


        mDefaultView = (DefaultView) findViewById(R.id.default_view);
        // Empty-state text; getData makes this view visible only when both section headers end up
        // GONE.
        mDefaultView.setTxt("你还未进行单位认证，\n赶快去认证一下吧！", "");
        mDefaultView.setInfoColor(getResources().getColor(R.color.light_gray));

        mCompanyRecylerView = (NoScrollRecyclerView) findViewById(R.id.recyclerView_company);
        // 设置布局管理器
        mCompanyRecylerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // 设置适配器
        mAuthedCompanyItemAdapter = new DefaultCompanyAdapter(MyCompanyActivity.this);
        // The field list itself is handed over, which is why getData clears and refills it rather
        // than replacing it.
        mAuthedCompanyItemAdapter.setData(mCompanyList);
        mAuthedCompanyItemAdapter.setOnItemClickListener(onItemClickListener);
        mCompanyRecylerView.setAdapter(mAuthedCompanyItemAdapter);


        mAuthingRecylerView = (NoScrollRecyclerView) findViewById(R.id.recyclerView_company_authing);
        // 设置布局管理器
        mAuthingRecylerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // 设置适配器
        mAuthingCompanyItemAdapter = new DefaultCompanyAdapter(MyCompanyActivity.this);
        // Same shared-list arrangement for the pending section, with its own click listener.
        mAuthingCompanyItemAdapter.setData(mAuthingCompanyList);
        mAuthingCompanyItemAdapter.setOnItemClickListener(onAuthingItemClickListener);
        mAuthingRecylerView.setAdapter(mAuthingCompanyItemAdapter);

        // The only click this activity handles through its own onClick.
        findViewById(R.id.txtView_auth_new_company).setOnClickListener(this);
    }

    @Override
    public void bindView() {
        getData();
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(INTENT_DATA_TYPE, TYPE_NORMAL);

        // The request and its user token are created only once, so later calls to getData reuse
        // the same object.
        if (mSerachCompanyRequest == null) {
            mSerachCompanyRequest = new GetUserCompanyListRequest();
            mSerachCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        }


        if (null == mHttpProxy) {
            mHttpProxy = new HttpProxy(this);
        }
    }

    /**
     * Posts the company-list request and rebuilds both sections from the reply. It is called from
     * bindView and again after every successful action. getData depends on mHttpProxy and
     * mSerachCompanyRequest, which initVar creates, so initVar has to run first.
     */
    private synchronized void getData() {
        mHttpProxy.post(mSerachCompanyRequest, new HttpProxy.OnResponse<GetUserCompanyListResponse>() {
            @Override
            public void onResponse(GetUserCompanyListResponse result) {
                Logs.v(TAG, "---- onResponse " + result);

                    // A reply that is not ok only shows the server's message; the lists and the
                    // section visibility stay as they were.
                    if (!result.isResultOk()) {
                        CustomToast.showToast(MyCompanyActivity.this, result.getMessageToPrompt());
                    } else {
                        // Both lists are emptied before refilling, so repeated refreshes after
                        // actions do not duplicate entries.
                        mCompanyList.clear();
                        mAuthingCompanyList.clear();

                        // A null or empty approved list hides the header and the RecyclerView;
                        // otherwise both are shown and filled.
                        if (null != result.getRegularCompanyList() && result.getRegularCompanyList().size() > 0) {

                            mAuthedTextView.setVisibility(View.VISIBLE);
                            mCompanyRecylerView.setVisibility(View.VISIBLE);
                            mCompanyList.addAll(result.getRegularCompanyList());
                            mAuthedCompanyItemAdapter.notifyDataSetChanged();

                            // Looks for the first approved company with a non-empty id that is
                            // flagged as default. If its id differs from the cached companyId, the
                            // cached company fields are overwritten with fixed status values and
                            // this item's name and industry, and the department name is cleared.
                            // Example: cache holds "A" and the default item is "B", so the cache
                            // becomes "B". The break stops at the first default item even when it
                            // already matches.
                            for (CompanyItem companyItem : result.getRegularCompanyList()) {
                                if (!TextUtils.isEmpty(companyItem.getCompanyId())
                                        && companyItem.isDefaultCompany()) {
                                    //设置默认公司
                                    String currentCompanyId = BaseInfo.getInstance().getmUserInfo().getCompanyId();

                                    // equals is called on the item's id, which the isEmpty check
                                    // guarantees is non-null, so a null cached id simply compares
                                    // unequal and triggers the overwrite.
                                    if (!companyItem.getCompanyId().equals(currentCompanyId)) {
                                        BaseInfo.getInstance().getmUserInfo().setIsCompanyAuth(true);
                                        BaseInfo.getInstance().getmUserInfo().setIsCompanyAdmin(0);
                                        BaseInfo.getInstance().getmUserInfo().setCompanyAdminAuthStatus(0);
                                        BaseInfo.getInstance().getmUserInfo().setCompanyAuthStatus(2);

                                        BaseInfo.getInstance().getmUserInfo().setCompanyId(companyItem.getCompanyId());
                                        BaseInfo.getInstance().getmUserInfo().setCompanyName(companyItem.getCompanyName());
                                        BaseInfo.getInstance().getmUserInfo().setCompanyIndustry(companyItem.getIndustry());
                                        BaseInfo.getInstance().getmUserInfo().setDepartmentName("");
                                    }

                                    break;
                                }
                            }
                        } else {
                            mAuthedTextView.setVisibility(View.GONE);
                            mCompanyRecylerView.setVisibility(View.GONE);
                        }

                        // The pending section is only handled in TYPE_NORMAL; in TYPE_CHOOSE its
                        // list stays cleared and its visibility untouched.
                        if (type == TYPE_NORMAL) {

                            if (null == result.getAuthCompanyList() || result.getAuthCompanyList().isEmpty()) {
                                mAuthingTextView.setVisibility(View.GONE);
                                mAuthingRecylerView.setVisibility(View.GONE);
                            } else {
                                mAuthingTextView.setVisibility(View.VISIBLE);
                                mAuthingRecylerView.setVisibility(View.VISIBLE);
                                mAuthingCompanyList.addAll(result.getAuthCompanyList());
                                mAuthingCompanyItemAdapter.notifyDataSetChanged();
                            }

                            // The empty-state view appears only when both headers are GONE,
                            // meaning neither list had entries.
                            if (View.GONE == mAuthedTextView.getVisibility() && View.GONE == mAuthingTextView.getVisibility()) {
                                mDefaultView.setVisibility(View.VISIBLE);
                            }
                        }

                    }


            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // A transport failure shows the generic network toast and logs the status; the
                // displayed lists keep their previous contents.
                CustomToast.showNetworkExceptionToast(MyCompanyActivity.this,null);
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Handles taps on rows in the approved-company list.
     */
    private DefaultCompanyAdapter.OnItemClickListener onItemClickListener = new DefaultCompanyAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int postions, CompanyItem item) {
            if (type == TYPE_NORMAL) {
                toCompanyDetail(item);
            } else {
                Intent outIntent = new Intent();
                outIntent.putExtra(INTENT_DATA_RESULT_COMPANYID, item.getCompanyId());
                setResult(RESULT_OK, outIntent);
                finish();
            }
        }

        @Override
        public void onExitCompanyClickListener(int postions, final CompanyItem item) {
            // A fresh confirmation dialog is built on each exit tap, and the tapped item is
            // captured as a final parameter.
            ConfirmDialogHelper builder = new ConfirmDialogHelper(MyCompanyActivity.this);
            builder.setMessage("确定退出此单位吗?")
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // exitCompany runs only after the user confirms; cancelling just
                            // dismisses the dialog.
                            exitCompany(item);

                        }
                    });
            mClearCacheDialog = builder.create();
            if (!mClearCacheDialog.isShowing()) {
                mClearCacheDialog.show();
            }
        }


        @Override
        public void onSetDefaultCompany(int postions, CompanyItem item) {
            // Sends the request immediately, without a confirmation dialog.
            setDefaultCompany(item);
        }

        @Override
        public void onCancelToBeCompanyAdmin(int postions, CompanyItem item) {
            // Stored in a field because the reused dialog's OK handler cannot capture this call's
            // parameter.
            toCancelAdminCompanyItem = item;
            if (null == mCancelBeAdminDialog) {
                ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper(MyCompanyActivity.this);
                confirmDialogHelper.setMessage("要取消管理员申请吗？")
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the item from the most recent tap, not the one that was
                                // current when the dialog was first built.
                                cancelCompanyAuth(toCancelAdminCompanyItem);
                            }
                        });
                mCancelBeAdminDialog = confirmDialogHelper.create();
            }

            if (!mCancelBeAdminDialog.isShowing()) {
                mCancelBeAdminDialog.show();
            }
        }

        @Override
        public void onRemindClickListener(int postions, CompanyItem item) {

        }
    };

    /**
     * Handles taps on rows in the pending list; a plain tap always opens the detail page, whatever
     * the type is.
     */
    private DefaultCompanyAdapter.OnItemClickListener onAuthingItemClickListener = new DefaultCompanyAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int postions, CompanyItem item) {
            toCompanyDetail(item);
        }

        @Override
        public void onExitCompanyClickListener(int postions, final CompanyItem item) {
            // Uses the platform AlertDialog.Builder here, while the approved list uses
            // ConfirmDialogHelper; the result is also stored in mClearCacheDialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(MyCompanyActivity.this);
            builder.setMessage("确定取消单位认证吗?")
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // cancelAuthing is posted only after the user confirms.
                            cancelAuthing(item);

                        }
                    });
            mClearCacheDialog = builder.create();
            if (!mClearCacheDialog.isShowing()) {
                mClearCacheDialog.show();
            }
        }


        @Override
        public void onSetDefaultCompany(int postions, CompanyItem item) {

        }

        @Override
        public void onCancelToBeCompanyAdmin(int postions, CompanyItem item) {

        }

        @Override
        public void onRemindClickListener(int postions, CompanyItem ciTem) {
            // The reminder request is created lazily, and its token is set only at creation.
            if (null == mRemindCompanyAuthRequest) {
                mRemindCompanyAuthRequest = new RemindCompanyAuthRequest();
                mRemindCompanyAuthRequest.setUserToken(BaseInfo.getUserToken());

            }

            // The shared request gets the tapped company's id before every post, because the same
            // object serves all reminders.
            mRemindCompanyAuthRequest.setCompanyId(ciTem.getCompanyId());

            // Success only shows a toast; the lists are not refreshed after a reminder.
            mHttpProxy.post(mRemindCompanyAuthRequest, new HttpProxy.OnResponse<RequestReponse>() {
                @Override
                public void onResponse(RequestReponse result) {
                    if (result.isResultOk()) {
                        CustomToast.showToast(MyCompanyActivity.this, R.string.action_success);
                    } else {
                        CustomToast.showToast(MyCompanyActivity.this, result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    CustomToast.showNetworkExceptionToast(MyCompanyActivity.this,null);
                }
            });
        }
    };

    /**
     * 跳到单位详情
     *
     * @param companyItem1
     */
    private void toCompanyDetail(CompanyItem companyItem1) {
        // Passes the id under the literal key "companyId", which is the same text as
        // INTENT_DATA_RESULT_COMPANYID.
        Intent intent = new Intent(MyCompanyActivity.this, CompanyDetailActivity.class);
        intent.putExtra("companyId", companyItem1.getCompanyId());
        startActivity(intent);
    }

    /**
     * 设置默认单位
     *
     * @param companyItem1
     */
    private void setDefaultCompany(CompanyItem companyItem1) {
        // Asks the server to make this company the default. Success is detected by comparing
        // getResult with "ok", not through isResultOk. The returned user map then replaces the
        // cached company fields before the list is refreshed.
        SetDefaultCompanyRequest request = new SetDefaultCompanyRequest();
        request.setUserToken(BaseInfo.getInstance().getUserToken());
        request.setCompanyId(companyItem1.getCompanyId());

        mHttpProxy.post(request, new HttpProxy.OnResponse<SetDefaultCompanyResponse>() {
            @Override
            public void onResponse(SetDefaultCompanyResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    UserInfoItem newInfo = result.getUserMap();
                    if (null != newInfo) {
                        BaseInfo.getInstance().getmUserInfo().setIsCompanyAuth(newInfo.getIsCompanyAuth());
                        BaseInfo.getInstance().getmUserInfo().setIsCompanyAdmin(newInfo.getIsCompanyAdmin());


                        BaseInfo.getInstance().getmUserInfo().setCompanyId(newInfo.getCompanyId());
                        BaseInfo.getInstance().getmUserInfo().setCompanyName(newInfo.getCompanyName());
                        BaseInfo.getInstance().getmUserInfo().setCompanyIndustry(newInfo.getCompanyIndustry());
                        BaseInfo.getInstance().getmUserInfo().setDepartmentName(newInfo.getDepartmentName());
                        // The authentication status is set to a fixed 2 here instead of being
                        // copied from newInfo, as updateUserInfo would do.
                        BaseInfo.getInstance().getmUserInfo().setCompanyAuthStatus(2);
                        BaseInfo.getInstance().getmUserInfo().setCompanyAdminAuthStatus(newInfo.getCompanyAdminAuthStatus());
                    }
                    CustomToast.showToast(MyCompanyActivity.this, "已设为默认单位");
                    // The refresh runs after the cache already holds the new default id, so
                    // getData finds a match and skips its own overwrite. Example: default set to
                    // "B", cache becomes "B", and the loop sees "B" equal to "B" and breaks.
                    getData();
                } else {
                    CustomToast.showToast(MyCompanyActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
            	CustomToast.showNetworkExceptionToast(MyCompanyActivity.this, null);
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }


    /**
     * 取消管理员申请
     *
     * @param companyItem
     */
    private void cancelCompanyAuth(CompanyItem companyItem) {
        // Withdraws an admin application for an approved company. It sends the same request type
        // as cancelAuthing, with the auth type also set to "2".
        CancelCompanyAuthRequest request = new CancelCompanyAuthRequest();
        request.setUserToken(BaseInfo.getInstance().getUserToken());
        request.setCompanyId(companyItem.getCompanyId());
        request.setAuthType("2");

        mHttpProxy.post(request, new HttpProxy.OnResponse<SetDefaultCompanyResponse>() {
            @Override
            public void onResponse(SetDefaultCompanyResponse result) {
                Logs.v(TAG, "---- onResponse " + result);

                // On "ok" the list is re-requested and the cache is updated from the returned user
                // map; a null map leaves the cache untouched.
                if ("ok".equals(result.getResult())) {

                    getData();
                    UserInfoItem newInfo = result.getUserMap();
                    updateUserInfo(newInfo);

                    CustomToast.showToast(MyCompanyActivity.this, "已取消管理员申请");
                } else {
                    CustomToast.showToast(MyCompanyActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(MyCompanyActivity.this,null);
                Logs.v(TAG, "---- onErrorResponse " + errorMsg.statusCode + " " + errorMsg.getMessage());
            }
        });
    }

    /**
     * Withdraws a pending company authentication from the pending list, using the same request
     * class as cancelCompanyAuth but without an auth type.
     */
    private void cancelAuthing(CompanyItem companyItem) {
        CancelCompanyAuthRequest request = new CancelCompanyAuthRequest();
        request.setUserToken(BaseInfo.getInstance().getUserToken());
        request.setCompanyId(companyItem.getCompanyId());

        mHttpProxy.post(request, new HttpProxy.OnResponse<SetDefaultCompanyResponse>() {
            @Override
            public void onResponse(SetDefaultCompanyResponse result) {
                Logs.v(TAG, "---- onResponse " + result);

                if ("ok".equals(result.getResult())) {

                    getData();
                    UserInfoItem newInfo = result.getUserMap();
                    updateUserInfo(newInfo);

                    CustomToast.showToast(MyCompanyActivity.this, "已撤销此用户的单位认证");
                } else {
                    CustomToast.showToast(MyCompanyActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // This failure path shows a literal network-error toast instead of
                // showNetworkExceptionToast.
                CustomToast.showToast(MyCompanyActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorMsg.statusCode + " " + errorMsg.getMessage());
            }
        });
    }


    /**
     * 退出单位
     *
     * @param companyItem
     */
    private void exitCompany(CompanyItem companyItem) {
        // Leaves an approved company after the user confirms in the dialog.
        BowOutCompanyRequest mBowOutCompanyRequest = new BowOutCompanyRequest();
        mBowOutCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mBowOutCompanyRequest.setCompanyId(companyItem.getCompanyId());

        mHttpProxy.post(mBowOutCompanyRequest, new HttpProxy.OnResponse<BowOutCompanyResponse>() {
            @Override
            public void onResponse(BowOutCompanyResponse result) {
                Logs.v(TAG, "---- onResponse " + result);

                // Unlike the cancel flows, this checks isResultOk and updates the cached user info
                // before re-requesting the list.
                if (result.isResultOk()) {
                    UserInfoItem newInfo = result.getUserMap();
                    updateUserInfo(newInfo);

                    getData();
                    CustomToast.showToast(MyCompanyActivity.this, "已撤销此用户的单位认证");
                } else {
                    CustomToast.showToast(MyCompanyActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(MyCompanyActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorMsg.statusCode + " " + errorMsg.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the "authenticate new company" view is handled; any other id falls through to
        // default.
        switch (v.getId()) {
            case R.id.txtView_auth_new_company:
                // Opens the company search screen in register mode, with REQUEST_CODE_ADD_COMPANY
                // as the request code.
                Intent intent = new Intent(MyCompanyActivity.this, SearchCompanyActivity.class);
                intent.putExtra("isRegisterCompany", true);//注册单位
                startActivityForResult(intent, REQUEST_CODE_ADD_COMPANY);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            default:
                break;
        }
    }

    /**
     * Copies every company-related field, status values included, from a server user map into the
     * cached user info. A null map is ignored, so the cache keeps its previous values.
     */
    private void updateUserInfo(UserInfoItem newInfo) {
        if (null != newInfo) {
            BaseInfo.getInstance().getmUserInfo().setIsCompanyAuth(newInfo.getIsCompanyAuth());
            BaseInfo.getInstance().getmUserInfo().setIsCompanyAdmin(newInfo.getIsCompanyAdmin());
            BaseInfo.getInstance().getmUserInfo().setCompanyAdminAuthStatus(newInfo.getCompanyAdminAuthStatus());
            BaseInfo.getInstance().getmUserInfo().setCompanyAuthStatus(newInfo.getCompanyAuthStatus());

            BaseInfo.getInstance().getmUserInfo().setCompanyId(newInfo.getCompanyId());
            BaseInfo.getInstance().getmUserInfo().setCompanyName(newInfo.getCompanyName());
            BaseInfo.getInstance().getmUserInfo().setCompanyIndustry(newInfo.getCompanyIndustry());
            BaseInfo.getInstance().getmUserInfo().setDepartmentName(newInfo.getDepartmentName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session and page tracking; the same page name is started here and ended
        // in onPause, so the two calls stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("我的单位");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("我的单位");
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back action: when opened with COMPANY_AUTH_BACK, MainActivity
        // is started before this screen finishes.
        if (mCompanyAuth) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }
}

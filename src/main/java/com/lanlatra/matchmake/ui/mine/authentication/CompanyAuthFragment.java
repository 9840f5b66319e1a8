/*
 * Lists the companies tied to the user and lets them make one the default or leave one. init reads
 * the intent: "from" equal to "work_bench" switches the page to the managed-company list and hides
 * the re-auth button. getCompanyList, run on each refresh, picks the endpoint from that flag.
 * Tapping a row that is not current calls setDefaultCompany, which writes the server's answer into
 * curCompanyId and the cached user info, then reloads. The exit link asks for confirmation, calls
 * exitCompany and reloads. cover reads curCompanyId and regularCompanySize, which the loaders keep
 * up to date.
 */
package com.lanlatra.matchmake.ui.mine.authentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentCompanyAuthBinding;
import com.lanlatra.matchmake.dialog.AuthenticationDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.BowOutCompanyRequest;
import com.lanlatra.matchmake.model.GetUserCompanyListResponse;
import com.lanlatra.matchmake.model.GetUserManageCompanyListResponse;
import com.lanlatra.matchmake.model.GetUserToConcernListRequest;
import com.lanlatra.matchmake.model.SetDefaultCompanyRequest;
import com.lanlatra.matchmake.model.SetDefaultCompanyResponse;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import q.rorbin.badgeview.QBadgeView;

public class CompanyAuthFragment extends BaseListFragment<CompanyContent.CompanyItem, BaseViewHolder, FragmentCompanyAuthBinding> {

    private AuthenticationDialog authenticationDialog;
    /**
     * Starts as the "curCompanyId" intent extra and is replaced by the id the server returns after
     * each successful switch.
     */
    private String curCompanyId;
    private QBadgeView msgBadge;
    private boolean isFromWorkbench;
    /**
     * Size of the most recently loaded non-null list; cover uses it to hide part of a row when
     * there is exactly one company.
     */
    private int regularCompanySize;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_auth;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_auth_unit;
    }

    @Override
    protected void cover(BaseViewHolder helper, CompanyContent.CompanyItem bean) {
        helper.setText(R.id.tv_company_name, bean.getCompanyName());
        TextView view = helper.getView(R.id.checkBox);
        TextView blackAuth = helper.getView(R.id.tv_black_auth);
        // Read from the cached user info for every bound row, so a switch that changes admin
        // status shows after the next reload.
        int isCompanyAdmin = BoxUtil.getInstance().getUserInfoBean().getIsCompanyAdmin();
        //boss才能切换
        if (isCompanyAdmin == 1) {
            // Admins get no exit link on a row.
            blackAuth.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    if (!TextUtils.equals(bean.getCompanyId(), getBaseActivity().getIntent().getExtras().getString("curCompanyId"))) {
                        Intent intent = new Intent();
                        intent.putExtra("company_id", bean.getCompanyId());
                        getBaseActivity().setResult(1, intent);
                        getBaseActivity().finish();
                    }
                }
            });
        }


        // From the workbench, the check mark follows the cached user's companyId; otherwise it
        // follows the server's isDefaultCompany flag. Either way the current company's box is
        // disabled.
        if (isFromWorkbench) {
            view.setSelected(TextUtils.equals(bean.getCompanyId(), BoxUtil.getInstance().getUserInfoBean().getCompanyId()));
            view.setEnabled(!TextUtils.equals(bean.getCompanyId(), BoxUtil.getInstance().getUserInfoBean().getCompanyId()));
        } else {
            view.setSelected(bean.isDefaultCompany());
            view.setEnabled(!bean.isDefaultCompany());
        }
        GlideUtils.loadImageNormal(getContext(),
                bean.getLogoUrl(),
                (ImageView) helper.getView(R.id.iv_logo),
                R.mipmap.company_default);
        // Shows only the first master manager's name, and blank when the list is empty.
        if (bean.getMasterManagerList().size() > 0) {
            helper.setText(R.id.tv_administrators, bean.getMasterManagerList().get(0).getManagerName());
        } else {
            helper.setText(R.id.tv_administrators, "");
        }

        // With exactly one company loaded, relativeLayout is hidden on its row; with 2 or more it
        // stays visible.
        helper.setGone(R.id.relativeLayout, regularCompanySize == 1);

        helper.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Tapping the current company does nothing, so no switch request is sent for it.
                if (!TextUtils.equals(bean.getCompanyId(), curCompanyId))
                    setDefaultCompany(bean);
            }
        });

        blackAuth.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The dialog is rebuilt on every tap so that its confirm action exits this row's
                // company.
                authenticationDialog = new AuthenticationDialog(getContext(), new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        exitCompany(bean);
                        authenticationDialog.dismiss();
                    }
                }, "确定退出" + bean.getCompanyName() + "？,确定");
                authenticationDialog.show();
            }
        });
    }

    @Override
    protected void init() {
        curCompanyId = getBaseActivity().getIntent().getExtras().getString("curCompanyId");
        isFromWorkbench = TextUtils.equals("work_bench",  getBaseActivity().getIntent().getStringExtra("from"));
        // The whole list comes in one request, so there is nothing more to page in.
        getRefreshLayout().setEnableLoadMore(false);
        if (isFromWorkbench) {
            mDataBinding.buttonAgainAuth.setVisibility(View.GONE);
        } else {
            mDataBinding.buttonAgainAuth.setOnClickListener(new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    // the field may hold the exit-company dialog, so always build the re-auth dialog
                    authenticationDialog = new AuthenticationDialog(getContext(), new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            launch(SearchCompanyActivity.class);
                            authenticationDialog.dismiss();
                        }
                    }, "重新认证将清除现有的单位信息？,确定");

                    authenticationDialog.show();
                }
            });
        }


    }

    /**
     * Each refresh reloads the entire list and replaces the adapter's data.
     */
    @Override
    public void onRefresh() {
        getCompanyList();
    }


    private void getCompanyList() {
        GetUserToConcernListRequest request = new GetUserToConcernListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());

        // Both endpoints get the same token-only body; only isFromWorkbench decides which one is
        // called.
        BaseRequest<GetUserToConcernListRequest> baseRequest = new BaseRequest<>(request);

        if (!isFromWorkbench) {
            getHttpService().getUserCompanyList(baseRequest.getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<GetUserCompanyListResponse>(CompanyAuthFragment.this, false) {
                        @Override
                        protected void onDoNext(GetUserCompanyListResponse getUserCompanyListResponse) {
                            setCompanyList(getUserCompanyListResponse);

                        }
                    });
        } else {
            getHttpService().getUserManageCompanyList(baseRequest.getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<GetUserManageCompanyListResponse>(CompanyAuthFragment.this, false) {
                        @Override
                        protected void onDoNext(GetUserManageCompanyListResponse getUserCompanyListResponse) {
                            // A null list leaves the previous size in place, while the adapter
                            // still receives the null list.
                            if (getUserCompanyListResponse.getManagerCompanyList() != null)
                                regularCompanySize = getUserCompanyListResponse.getManagerCompanyList().size();
                            getQuickAdapter().setNewInstance(getUserCompanyListResponse.getManagerCompanyList());
                        }
                    });
        }
    }


    /**
     * Asks the server to make this company the default, then reloads the list.
     */
    private void setDefaultCompany(CompanyContent.CompanyItem companyItem) {
        SetDefaultCompanyRequest request = new SetDefaultCompanyRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCompanyId(companyItem.getCompanyId());

        BaseRequest<SetDefaultCompanyRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().setDefaultCompany(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<SetDefaultCompanyResponse>() {
                    @Override
                    protected void onDoNext(SetDefaultCompanyResponse setDefaultCompanyResponse) {
                        //切换成功
                        curCompanyId = setDefaultCompanyResponse.getUserMap().getCompanyId();
                        BoxUtil.getInstance().getUserInfoBean().setCompanyId(setDefaultCompanyResponse.getUserMap().getCompanyId());
                        BoxUtil.getInstance().getUserInfoBean().setIsCompanyAdmin(setDefaultCompanyResponse.getUserMap().getIsCompanyAdmin());

                        ToastUtils.toastSuccess("切换成功！");
                        getCompanyList();
                    }
                });
    }

    private void exitCompany(CompanyContent.CompanyItem companyItem) {
        BowOutCompanyRequest request = new BowOutCompanyRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCompanyId(companyItem.getCompanyId());
        request.setReason("1");

        BaseRequest<BowOutCompanyRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().bowOutCompany(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        //退出单位成功
                        getCompanyList();
                    }
                });
    }

    /**
     * Hides the re-auth button when more than one company is listed: with 2 it is gone, with 1 or
     * 0 it shows. A null list changes neither the button nor the size.
     */
    private void setCompanyList(GetUserCompanyListResponse getUserCompanyListResponse) {

        if (getUserCompanyListResponse.getRegularCompanyList() != null) {
            regularCompanySize = getUserCompanyListResponse.getRegularCompanyList().size();
            mDataBinding.buttonAgainAuth.setVisibility(regularCompanySize > 1 ? View.GONE : View.VISIBLE);
        }
        getQuickAdapter().setNewInstance(getUserCompanyListResponse.getRegularCompanyList());
    }
}

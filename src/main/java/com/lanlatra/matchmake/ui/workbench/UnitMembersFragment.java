/*
 * Shows a company's pending membership requests as one list and lets a manager approve or refuse
 * each one. requestData fetches the company's user list, tags administrator applicants as type "0"
 * and member applicants as type "1", and builds the list from both. cover binds each row, and its
 * buttons call authAction for type "0" or authUserAction for type "1", which removes the row once
 * the server answers. PersonFilter keeps the fetched list so that keyword events can narrow it
 * without a new request.
 */
package com.lanlatra.matchmake.ui.workbench;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.usercenter.item.MemberItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseLazyLoadListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.dialog.InputReasonDialog;
import com.lanlatra.matchmake.events.FilterUnitMembersEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetCompanyUserListRequest;
import com.lanlatra.matchmake.model.GetCompanyUserListResponse;
import com.lanlatra.matchmake.model.UpdateComapnyAdminAuthRequest;
import com.lanlatra.matchmake.model.UpdateUserAuthRequest;
import com.lanlatra.matchmake.model.UpdateUserAuthResponse;
import com.lanlatra.matchmake.ui.workbench.members.UnverifiedMemberDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnitMembersFragment extends BaseLazyLoadListFragment<MemberItem, BaseViewHolder> {
    /**
     * Stays null until the first successful load, so keyword events that arrive earlier are
     * ignored.
     */
    private PersonFilter filter;
    private String companyId;
    /**
     * A single dialog serves every refusal; the auth calls read the typed reason back from it.
     */
    private InputReasonDialog reasonDialog;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached view, detaching it from its previous parent first
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        // The first inflation is stored in view so that later calls hand back the same view
        // instead of building a new one.
        return view = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData(1);
    }

    @Override
    public void onLoadMore(int position) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the whole list, including the return from the member detail screen.
        onRefresh();
    }

    private void requestData(int pageIndex) {
        GetCompanyUserListRequest request = new GetCompanyUserListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCompanyId(companyId);
        getHttpService().getCompanyUserList(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetCompanyUserListResponse>(this, false) {
                    @Override
                    protected void onDoNext(GetCompanyUserListResponse response) {
                        // Rows are built only when the inherited position field is 0; for any
                        // other value the response is dropped.
                        if (UnitMembersFragment.this.position == 0) {
                            // Administrator applicants are set first and member applicants are
                            // appended after them, so type "0" rows always come before type "1"
                            // rows.
                            getQuickAdapter().setNewInstance(filledData(response.getAuthAdminList(), "0", 0));
                            getQuickAdapter().addData(filledData(response.getAuthCompanyList(), "1", 0));

                            if (filter == null) {
                                filter = new PersonFilter();
                            }
                            // The filter's base list is taken after both groups are loaded, so an
                            // empty keyword shows the full fetched list.
                            filter.original = getQuickAdapter().getData();
                            // Applies the keyword passed in the fragment arguments at once, so the
                            // list opens already narrowed.
                            filter.filter(getArguments().getString("keyword"));

                        }

                    }
                });
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_unit_members_0;
    }

    @Override
    protected void cover(BaseViewHolder helper, final MemberItem item) {
        // The row prompt depends on the applicant type: an administrator request for "0", and a
        // member request with real name, sex and department for "1".
        if("0".equals(item.getType())){
            String text = String.format("%s申请认证成为单位管理员，是否同意？", item.getNickname());
            helper.setText(R.id.im_tv_name, text);

        }else if("1".equals(item.getType())){
            String text = String.format("%s(%s,%s,%s)申请认证成为单位成员,是否通过认证？",
                    item.getNickname(), item.getRealName(), item.getSex_name(), item.getDepartmentName());

            helper.setText(R.id.im_tv_name, text);
        }

        helper.setText(R.id.im_tv_name, item.getRealName());


        // The trimmed sex name is compared with the male label to choose the male icon; any other
        // value, including an empty one, gets the female icon.
        final Drawable drawable = getResources()
                .getDrawable("男".equals(item.getSex_name().trim()) ? R.mipmap.ic_male : R.mipmap.ic_female);
        TextView tvName = helper.getView(R.id.im_tv_name);
        // Puts the icon at the end side of the name text.
        tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

        // Builds the info line as sex, age with the years suffix, and department, joined by middle
        // dots.
        helper.setText(R.id.tv_info, String.format(
                "%s · %s岁 · %s", item.getSex_name(),
                item.getAge(), item.getDepartmentName()));
        helper.getView(R.id.tv_data).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(getBaseActivity(), UnverifiedMemberDetailActivity.class);
                intent.putExtra("member_detail", item);
                intent.putExtra("companyId", companyId);
                // Opens the detail screen with the member and the company id under request code
                // 101.
                startActivityForResult(intent, 101);
            }
        });

        helper.getView(R.id.im_btn_agree).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {

                switch (item.getType()){
                    case "0":
                        // The adapter position is read at click time and kept for the later
                        // removal.
                        authAction("1", item.getId(), helper.getAdapterPosition());
                        break;
                    case "1":
                        authUserAction("1", item.getId(), helper.getAdapterPosition());
                        break;
                }
            }
        });
        helper.getView(R.id.im_btn_refuse).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // A refusal goes through the reason dialog first; the request is sent only when
                // its right button is pressed.
                reasonDialog.show(new InputReasonDialog.OnButtonClickListener() {
                    @Override
                    public void onRightClick() {
                        switch (item.getType()){
                            case "0":
                                authAction("2", item.getId(), helper.getAdapterPosition());
                                break;
                            case "1":
                                authUserAction("2", item.getId(), helper.getAdapterPosition());
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void init() {
        getRefreshLayout().setEnableLoadMore(false);
        // The company id from the arguments is used by the list request and by both auth requests,
        // so the arguments must carry it.
        companyId = getArguments().getString("companyId");
        reasonDialog = new InputReasonDialog(getBaseActivity());
        emptyText = "暂无待认证成员哦~";
    }

    /**
     * Sends a member-level decision, where authStatus "1" approves and "2" refuses. The approval
     * toast and the row removal run only when the response arrives.
     */
    private void authUserAction(final String authStatus, String id, final int adapterPosition) {
        UpdateUserAuthRequest request = new UpdateUserAuthRequest();
        request.setCompanyId(companyId);
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setAuthStatus(authStatus);
        request.setManagerName(BoxUtil.getInstance().getUserInfoBean().getRealName());
        request.setAuthUserId(id);
        if ("2".equals(authStatus)) {
            // Only refusals carry a remark, and it is the text currently in the shared dialog's
            // input.
            request.setRemark(reasonDialog.dataBinding.etReason.getText().toString());
        }
        getHttpService().updateUserAuth(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<UpdateUserAuthResponse>(getContext()) {
                    @Override
                    protected void onDoNext(UpdateUserAuthResponse response) {
                        if ("1".equals(authStatus)) {
                            ToastUtils.toastSuccess("已通过此用户的单位认证");
                        } else {
                            ToastUtils.toastSuccess("已拒绝此用户的单位认证");
                        }
                        // Removes by the index captured at click time rather than looking the item
                        // up again.
                        getQuickAdapter().remove(adapterPosition);
                    }
                });
    }

    /**
     * Does the same as authUserAction for administrator applicants, calling the company-admin auth
     * endpoint and using the administrator toasts.
     */
    private void authAction(final String authStatus, String id, final int adapterPosition) {
        UpdateComapnyAdminAuthRequest request = new UpdateComapnyAdminAuthRequest();
        request.setCompanyId(companyId);
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setAuthStatus(authStatus);
        request.setManagerName(BoxUtil.getInstance().getUserInfoBean().getRealName());
        request.setAuthUserId(id);
        if ("2".equals(authStatus)) {
            request.setRemark(reasonDialog.dataBinding.etReason.getText().toString());
        }
        getHttpService().updateComapnyAdminAuth(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        if ("1".equals(authStatus)) {
                            ToastUtils.toastSuccess("已通过此人的副管理员申请");
                        } else {
                            ToastUtils.toastSuccess("已拒绝此人的副管理员申请");
                        }
                        getQuickAdapter().remove(adapterPosition);
                    }
                });
    }

    /**
     * Marks each entry in place with the given type and admin status and drops null entries. A
     * null list gives an empty list, so a missing group adds no rows.
     */
    private List<MemberItem> filledData(ArrayList<MemberItem> entites, String type, int adminStatus) {
        final List<MemberItem> data = new ArrayList<>();
        if (entites == null) {
            return data;
        }
        for (int i = 0; i < entites.size(); i++) {
            MemberItem member = entites.get(i);
            if (member != null) {
                member.setType(type);
                member.setAdminStatus(adminStatus);
                data.add(member);
            }
        }
        return data;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filter(FilterUnitMembersEvent event) {
        if (filter != null) {
            filter.filter(event.keyword);
        }
    }

    private class PersonFilter extends Filter {
        private List<MemberItem> original;

        public PersonFilter() {
        }

        public PersonFilter(List<MemberItem> original) {
            this.original = original;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                results.values = original;
                results.count = original.size();
            } else {
                List<MemberItem> filteredList = new ArrayList<>();
                for (MemberItem resident : original) {
                    if (resident.getUserName() != null && resident.getUserName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(resident);
                    } else if (resident.getNickname() != null && resident.getNickname().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(resident);
                    } else if (resident.getMemberNo() != null && resident.getMemberNo().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(resident);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces the adapter's rows with the filtered list.
            getQuickAdapter().setList((List<MemberItem>) results.values);
        }
    }
}

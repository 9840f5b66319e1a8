/*
 * Shows one member's company-verification details and lets a manager approve or reject them. The
 * "member_detail" MemberItem extra is required because its id is used for both the fetch and the
 * decision. When "isShow" is true (the default), the fields are filled straight from that item;
 * otherwise they are filled from a getAuthUserInfo request keyed by the item's id and "companyId".
 * In both cases the credentials string is split on commas into image paths, which are shown in a
 * 3-column grid that opens a full-screen viewer. Reject asks for a reason first, while agree sends
 * at once. A successful update shows a toast, sets result 102 and finishes.
 */
package com.lanlatra.matchmake.ui.workbench.members;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.usercenter.item.MemberItem;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityUnverifiedMemberDetailBinding;
import com.lanlatra.matchmake.dialog.InputReasonDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetAuthUserInfoListRequest;
import com.lanlatra.matchmake.model.GetAuthUserInfoResponse;
import com.lanlatra.matchmake.model.UpdateUserAuthRequest;
import com.lanlatra.matchmake.model.UpdateUserAuthResponse;
import com.lanlatra.matchmake.ui.persondata.ShowWebImageActivity;
import com.lanlatra.matchmake.ui.viewholder.PersonDataIconViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 未审核用户详情
 */
public class UnverifiedMemberDetailActivity extends BaseActivity<ActivityUnverifiedMemberDetailBinding> {
    /**
     * Reassigned by whichever branch builds the grid. In the fetch branch it stays null until a
     * successful response arrives.
     */
    private BaseQuickAdapter<String, PersonDataIconViewHolder> adapter;
    private String companyId;
    /**
     * Must be non-null: both branches and authUserAction read its id.
     */
    MemberItem memberItem;
    /**
     * Created once. Its etReason text is read at the moment a rejection is sent.
     */
    private InputReasonDialog reasonDialog;

    @Override
    protected int layoutResId() {
        return R.layout.activity_unverified_member_detail;
    }

    @Override
    protected void initView() {
        reasonDialog = new InputReasonDialog(this);
        memberItem = (MemberItem) getIntent().getSerializableExtra("member_detail");
        companyId = getIntent().getStringExtra("companyId");
        boolean isShow = getIntent().getBooleanExtra("isShow", true);
        // INVISIBLE hides the container but keeps its space in the layout.
        dataBinding.linear.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        if (isShow){
            dataBinding.titleBar.setTitle(memberItem.getRealName());
            dataBinding.tvSex.setText(memberItem.getSex_name());
            dataBinding.tvAge.setText(memberItem.getAge());
            dataBinding.tvPart.setText(memberItem.getDepartmentName());
            dataBinding.tvCompanyPhone.setText(memberItem.getTelephone());
            dataBinding.tvCompanyEmail.setText(memberItem.getWorkEmail());
            dataBinding.rvPic.setNestedScrollingEnabled(false);
            dataBinding.rvPic.setLayoutManager(new GridLayoutManager(this, 3));
            // A null credentials value becomes a single space, so split(",") yields [" "] and the
            // grid shows one cell. For example, "a.jpg,b.jpg" gives two cells.
            if (memberItem.getCredentials() == null){
                memberItem.setCredentials(" ");
            }
            dataBinding.rvPic.setAdapter(adapter = new BaseQuickAdapter<String, PersonDataIconViewHolder>(R.layout.list_item_person_data_icon,
                    Arrays.asList(memberItem.getCredentials().split(","))) {
                @Override
                protected void convert(PersonDataIconViewHolder holder, String item) {
                    GlideUtils.loadImageNormal(UnverifiedMemberDetailActivity.this, WebAddressAdapter.toPicsUrl(item), holder.dataBinding.iv);
                    // The delete icon is hidden because this grid is read-only.
                    holder.dataBinding.ivDelete.setVisibility(View.GONE);
                }
            });
            adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
                @Override
                public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rebuilds the full URL list on every tap, so the viewer gets every image and
                    // opens at the tapped one. Tapping the third of three images sends index 2.
                    ArrayList<String> listImg = new ArrayList<>();
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        listImg.add(WebAddressAdapter.toPicsUrl((String) adapter.getItem(i)));
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list_image", listImg);
                    bundle.putInt("index", position);
                    intent.putExtras(bundle);
                    intent.setClass(UnverifiedMemberDetailActivity.this, ShowWebImageActivity.class);
                    startActivity(intent);
                }
            });
        }else {
            // Fetch path: the same fields are filled from the server copy of the member instead of
            // the passed item.
            GetAuthUserInfoListRequest getAuthUserInfoListRequest = new GetAuthUserInfoListRequest();
            getAuthUserInfoListRequest.setUserToken(ZYApp.getInstance().getToken());
            getAuthUserInfoListRequest.setCompanyId(companyId);
            getAuthUserInfoListRequest.setAuthUserId(memberItem.getId());
            getHttpService().getAuthUserInfo(new BaseRequest<>(getAuthUserInfoListRequest).getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<GetAuthUserInfoResponse>(this,false) {
                        @Override
                        protected void onDoNext(GetAuthUserInfoResponse getAuthUserInfoResponse) {
                            // Nothing is filled unless isResultOk, so on a failed result the views
                            // keep their layout defaults.
                            if (getAuthUserInfoResponse.isResultOk()){
                                dataBinding.titleBar.setTitle(getAuthUserInfoResponse.authCompanyUserInfo.getRealName());
                                dataBinding.tvSex.setText(getAuthUserInfoResponse.authCompanyUserInfo.getSex_name());
                                dataBinding.tvAge.setText(getAuthUserInfoResponse.authCompanyUserInfo.getAge());
                                dataBinding.tvPart.setText(getAuthUserInfoResponse.authCompanyUserInfo.getDepartmentName());
                                dataBinding.tvCompanyPhone.setText(getAuthUserInfoResponse.authCompanyUserInfo.getTelephone());
                                dataBinding.tvCompanyEmail.setText(getAuthUserInfoResponse.authCompanyUserInfo.getWorkEmail());
                                dataBinding.rvPic.setNestedScrollingEnabled(false);
                                dataBinding.rvPic.setLayoutManager(new GridLayoutManager(UnverifiedMemberDetailActivity.this, 3));
                                // Same null-to-space substitution as the isShow branch, giving one
                                // grid cell when no credentials exist.
                                if (getAuthUserInfoResponse.authCompanyUserInfo.getCredentials() == null){
                                    getAuthUserInfoResponse.authCompanyUserInfo.setCredentials(" ");
                                }
                                // Duplicates the isShow branch's grid setup. A change to one copy
                                // should be made to the other.
                                dataBinding.rvPic.setAdapter(adapter = new BaseQuickAdapter<String, PersonDataIconViewHolder>(R.layout.list_item_person_data_icon,
                                        Arrays.asList(getAuthUserInfoResponse.authCompanyUserInfo.getCredentials().split(","))) {
                                    @Override
                                    protected void convert(PersonDataIconViewHolder holder, String item) {
                                        GlideUtils.loadImageNormal(UnverifiedMemberDetailActivity.this, WebAddressAdapter.toPicsUrl(item), holder.dataBinding.iv);
                                        holder.dataBinding.ivDelete.setVisibility(View.GONE);
                                    }
                                });
                                adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
                                    @Override
                                    public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Same URL rebuild as the other branch: all images in grid
                                        // order, with the tapped position as the start index.
                                        ArrayList<String> listImg = new ArrayList<>();
                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                            listImg.add(WebAddressAdapter.toPicsUrl((String) adapter.getItem(i)));
                                        }
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putStringArrayList("list_image", listImg);
                                        bundle.putInt("index", position);
                                        intent.putExtras(bundle);
                                        intent.setClass(UnverifiedMemberDetailActivity.this, ShowWebImageActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    });
        }
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {
        // Rejection goes through the reason dialog, and only its right button sends the request.
        dataBinding.imBtnRefuse.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                reasonDialog.show(new InputReasonDialog.OnButtonClickListener() {
                    @Override
                    public void onRightClick() {
                        // Status "2" means rejected. authUserAction then attaches the dialog's
                        // text as the remark.
                        authUserAction("2",memberItem.getId());
                    }
                });
            }
        });
        dataBinding.imBtnAgree.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Approval needs no confirmation and sends status "1" straight away.
                authUserAction("1",memberItem.getId());
            }
        });

    }

    /**
     * Builds the update from the intent's "companyId" and the app token, plus the current user's
     * real name as the manager name. The remark is attached only when status is "2", so an
     * approval carries none.
     */
    private void authUserAction(String status,String id) {
        UpdateUserAuthRequest updateUserAuthRequest = new UpdateUserAuthRequest();
        updateUserAuthRequest.setCompanyId(getIntent().getStringExtra("companyId"));
        updateUserAuthRequest.setUserToken(ZYApp.getInstance().getToken());
        updateUserAuthRequest.setAuthStatus(status);
        updateUserAuthRequest.setManagerName(BoxUtil.getInstance().getUserInfoBean().getRealName());
        updateUserAuthRequest.setAuthUserId(id);
        if ("2".equals(status)) {
            // The text is read when the call is made. An empty reason is sent as an empty string.
            updateUserAuthRequest.setRemark(reasonDialog.dataBinding.etReason.getText().toString());
        }
        getHttpService().updateUserAuth(new BaseRequest<>(updateUserAuthRequest).getData()).compose(apply()).subscribe(new BaseSubscriber<UpdateUserAuthResponse>(this) {
            @Override
            protected void onDoNext(UpdateUserAuthResponse updateUserAuthResponse) {
                // The toast reports approval ("approved this user's company verification") for "1"
                // and rejection for any other status.
                if ("1".equals(status)) {
                    toast("已通过此用户的单位认证");
                } else {
                    toast("已拒绝此用户的单位认证");
                }
                // Result 102 is set before finishing so that the launching screen can tell a
                // decision was made.
                setResult(102);
                finish();
            }
        });
    }
}

/*
 * Shows a company workbench: a three-column grid of feature tiles plus the company's logo and
 * name, and sends each tile tap to the matching screen. bindView reads the company id from the
 * launching intent and posts one company-detail request. Its reply fills companyItem, picList,
 * isOpenCompanyPackage and companyAdminStatus, which the click handler then reads. An admin status
 * of 2 swaps in a shorter seven-tile list, and the click handler shifts tap positions so both
 * lists share the same eight switch cases. Edits made on the info screen come back through
 * onActivityResult and replace the cached company and pictures.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.activity.ManageActiveActivity;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.company.GetCompanyDetailRequest;
import com.lanlatra.matchmake.common.bean.company.GetCompanyDetailResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.dynamic.MyDynamicActivity;
import com.lanlatra.matchmake.hn.shop.adapter.DividerGridItemDecoration;
import com.lanlatra.matchmake.message.company.ChatRoomOfCompanyActivity;
import com.lanlatra.matchmake.pay.CompanyOwnVipActivity;
import com.lanlatra.matchmake.pay.MyAccountActivity;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.company.adapter.GridViewAdapter;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.UserPicListItem;
import java.util.ArrayList;

public class CompanyWorkPlatformActivity extends ToolBarActivity {


    @BindView(R.id.acwp_recycleview)
    UltimateRecyclerView recyclerView;
    @BindView(R.id.acwp_iv_icon)
    ImageView mIconIV;
    @BindView(R.id.acwp_tv_name)
    TextView mNameTV;
    @BindView(R.id.acwp_tv_auth)
    TextView mAuthTV;
    private GridViewAdapter gridViewAdapter;
    private String companyId;
    private HttpProxy mHttpProxy;
    private GetCompanyDetailRequest mGetCompanyDetailRequest = new GetCompanyDetailRequest();
    /**
     * Labels and icons are paired by index, and each index is the case number in the click switch.
     */
    private String[] imageText = {"单位基本信息", "单位成员", "单位套餐", "单位动态", "单位群组", "单位活动", "单位会员管理", "单位体系管理"};
    private int[] imgs = {R.mipmap.n7_information, R.mipmap.n7_member, R.mipmap.n7_package,
            R.mipmap.n7_dynamic, R.mipmap.n7_group2, R.mipmap.n7_activity,
            R.mipmap.n7_member2, R.mipmap.n7_manage};
    /**
     * Tile lists for admin status 2: the full lists without index 6, so every tile after index 5
     * sits one slot earlier than in the full list.
     */
    private String[] imageAsistantText = {"单位基本信息", "单位成员", "单位套餐", "单位动态", "单位群组", "单位活动", "单位体系管理"};
    private int[] imgsAsistant = {R.mipmap.n7_information, R.mipmap.n7_member, R.mipmap.n7_package,
            R.mipmap.n7_dynamic, R.mipmap.n7_group2, R.mipmap.n7_activity,
            R.mipmap.n7_manage};
    /**
     * Holds the most recently built purchase prompt for tile 6.
     */
    private Dialog mClearCacheDialog;
    public static final String INTENT_COMPANYITEM = "intent_companyitem";
    private CompanyContent.CompanyItem companyItem;
    /**
     * Stays null until the detail reply arrives; only the exact value "0" makes tile 6 show the
     * purchase prompt.
     */
    private String isOpenCompanyPackage;
    /**
     * Request code that lets onActivityResult recognise the reply from the company info editor.
     */
    private static final int EDIT_COMPANY_OK = 289;
    /**
     * An int field, so it reads 0 until the reply sets it: no position is remapped and, unless the
     * package flag is "0", tile 6 opens nothing.
     */
    private int companyAdminStatus;
    public static final String INTENT_COMPANY_PIC = "intent_company_pic";
    /**
     * Company pictures handed to the info editor and replaced by what it returns; at most nine are
     * taken from the detail reply.
     */
    private ArrayList<UserPicListItem> picList = new ArrayList<>();

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_work_platform);
        ButterKnife.bind(this);
        setStringTitle("工作台");
        // Layout manager and divider both use three columns, so the eight tiles fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this, 3));
        // Starts with the full eight-tile list; getDatas swaps it only when the reply reports
        // admin status 2.
        gridViewAdapter = new GridViewAdapter(this, imageText, imgs);
        recyclerView.setAdapter(gridViewAdapter);
        gridViewAdapter.setOnItemClickListener(new GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int currentPosition = position;
                // The seven-tile list drops index 6, so its later positions are moved up by one:
                // an assistant tapping position 6 becomes case 7 and opens the system management
                // page. Positions 0 to 5 need no change.
                if (2 == companyAdminStatus && position > 5) {
                    currentPosition = position + 1;
                }
                switch (currentPosition) {
                    case 0:
                        // companyItem is set only by a successful detail reply or by the editor's
                        // result, so a tap before then just shows a toast.
                        if (companyItem == null) {
                            CustomToast.showToast(CompanyWorkPlatformActivity.this, "正在加载，请稍后");
                            return;
                        }
                        Intent intent0 = new Intent(CompanyWorkPlatformActivity.this, EditCompanyInfoActivity.class);
                        intent0.putExtra("companyItem", companyItem);
                        intent0.putExtra(INTENT_COMPANY_PIC, picList);
                        // Started for a result so the edited company and pictures can come back
                        // through onActivityResult.
                        startActivityForResult(intent0, EDIT_COMPANY_OK);
                        break;
                    case 1:
                        Intent intent1 = new Intent(CompanyWorkPlatformActivity.this, CompanyMemberActivity.class);
                        intent1.putExtra("companyId", companyId);
                        intent1.putExtra("editable", true);
                        intent1.putExtra("isCompanyMember", true);
                        // Passes the admin status along so the member screen receives the same
                        // role this screen was given.
                        intent1.putExtra("company_admin_status", companyAdminStatus);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(CompanyWorkPlatformActivity.this, CompanyOwnVipActivity.class);
                        intent2.putExtra("companyId", companyId);
                        intent2.putExtra(MyAccountActivity.TYPE_INTGER, 1);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(CompanyWorkPlatformActivity.this, MyDynamicActivity.class);
                        intent3.putExtra("companyId", companyId);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(CompanyWorkPlatformActivity.this, ChatRoomOfCompanyActivity.class);
                        intent4.putExtra("company_id", companyId);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(CompanyWorkPlatformActivity.this, ManageActiveActivity.class);
                        intent5.putExtra("companyId", companyId);
                        startActivity(intent5);
                        break;
                    case 6:
                        // Checked before the admin status, so an unpurchased package shows the
                        // prompt whatever the user's role.
                        if ("0".equals(isOpenCompanyPackage)) {
                            ConfirmDialogHelper builder = new ConfirmDialogHelper(CompanyWorkPlatformActivity.this);
                            builder.setMessage("您的单位还未购买单位套餐服务")
                                    .setCancelable(false)
                                    .setNegativeButton(R.string.cancel,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            })
                                    .setPositiveButton("立即购买",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                    Intent intent0 = new Intent(CompanyWorkPlatformActivity.this, VipNewActivity.class);
                                                    intent0.putExtra(VipNewActivity.isShowCompany, true);
                                                    startActivity(intent0);
                                                    // The workbench closes after opening the purchase
                                                    // screen, so returning from it does not land back on
                                                    // this grid.
                                                    finish();
                                                }
                                            }
                                    );
                            mClearCacheDialog = builder.create();
                            if (!mClearCacheDialog.isShowing()) {
                                mClearCacheDialog.show();
                            }
                        } else if (1 == companyAdminStatus) { //是管理员才有会员管理的权限
                            Intent intent6 = new Intent(CompanyWorkPlatformActivity.this, CompanyVIPActivity.class);
                            intent6.putExtra("companyId", companyId);
                            startActivity(intent6);
                        }
                        break;
                    case 7:
                        Intent intent = new Intent(CompanyWorkPlatformActivity.this, AdWebContentActivity.class);
                        // The page is addressed through query parameters carrying the company id
                        // and the current user token.
                        intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS + "/organization/toEditOrganizationPage.do?companyId=" +
                                companyId + "&userToken=" + BaseInfo.getInstance().getUserToken());
                        intent.putExtra("title", "单位体系管理");
                        intent.putExtra("isshowrightbutton", true);
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    @Override
    public void bindView() {
        // getStringExtra gives null when the launcher put no "companyId", and that null then goes
        // into the request and every tile's intent.
        companyId = getIntent().getStringExtra("companyId");
        mHttpProxy = new HttpProxy(this);

        // getDatas writes into the adapter and the bound views, so initView must have run before
        // this call.
        getDatas();//刷新界面
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EDIT_COMPANY_OK:
                // Only a RESULT_OK reply replaces the cached values; a cancelled edit keeps what
                // was loaded before.
                if (resultCode == RESULT_OK) {
                    companyItem = (CompanyContent.CompanyItem) data.getSerializableExtra("companyItem");
                    // The returned list replaces picList outright instead of being merged with the
                    // loaded pictures.
                    picList = (ArrayList<UserPicListItem>) data.getSerializableExtra(INTENT_COMPANY_PIC);
                    if (companyItem != null) {
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(companyItem.getCompanyLogo()), mIconIV, R.mipmap.company_default);

                    }
                }
        }
    }

    /**
     * Posts the company-detail request with the company id and user token behind a progress dialog
     * the user cannot cancel, then fills the header and shared fields from the reply.
     */
    private void getDatas() {
        ProgressDialogHelper.getInstance(this).startProgressBar(this, "");
        ProgressDialogHelper.getInstance(this).setCancelable(false);
        mGetCompanyDetailRequest.setCompanyId(companyId);
        mGetCompanyDetailRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mHttpProxy.post(mGetCompanyDetailRequest, new HttpProxy.OnResponse<GetCompanyDetailResponse>() {
            @Override
            public void onResponse(GetCompanyDetailResponse result) {
                // The progress dialog is stopped first on both the ok and the failed path, so it
                // never stays open after a reply.
                ProgressDialogHelper.getInstance(CompanyWorkPlatformActivity.this).stopProgressBar();
                if ("ok".equals(result.getResult())) {
                    companyItem = result.getCompany();
                    mNameTV.setText(companyItem.getCompanyName());
                    // Copies at most nine pictures: with 12 in the reply the loop adds indexes 0
                    // to 8; with 5 all of them are added.
                    if (result.getCompanyPicList().size() > 9) {
                        for (int i = 0; i < 9; i++) {//只需要9张
                            picList.add(result.getCompanyPicList().get(i));
                        }
                    } else {
                        picList.addAll(result.getCompanyPicList());
                    }
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(companyItem.getCompanyLogo()), mIconIV, R.mipmap.company_default);
                    isOpenCompanyPackage = result.getIsOpenCompanyPackage();

                    companyAdminStatus = result.getCompanyAdminStatus();
                    // Only status 2 replaces the tile lists; other statuses keep the full eight
                    // tiles.
                    if (2 == companyAdminStatus) {
                        gridViewAdapter.setImageTxt(imageAsistantText);
                        gridViewAdapter.setImgs(imgsAsistant);
                        gridViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The toast shows the entry at index 1 of the reply's message list.
                    CustomToast.showToast(CompanyWorkPlatformActivity.this, result.getMessage().get(1));
                    return;
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // A network failure leaves companyItem null, so the info tile keeps showing its
                // loading toast.
                ProgressDialogHelper.getInstance(CompanyWorkPlatformActivity.this).stopProgressBar();
                CustomToast.showToast(CompanyWorkPlatformActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}

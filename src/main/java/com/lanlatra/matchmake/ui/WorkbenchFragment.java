/*
 * Drives the company-admin workbench screen. It loads the current company's details from the HTTP
 * service, fills the logo, name, member counts, notice banner and background, and wires each tile
 * to the screen that manages that area. The company id is read from the cached user info on init,
 * resume and unhide, or taken from a returned result. Every load goes through
 * requestCompanyDetail, whose response also fills companyDetail and picListItems, which the tile
 * handlers depend on. Switching identity logs the chat client out and back in under the user's
 * chat id, resets the stored identity to 0 and posts a SwitchIdentifyEvent.
 */
package com.lanlatra.matchmake.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanlatra.matchmake.DemoHelper;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentWorkbenchBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.SwitchIdentifyDialog;
import com.lanlatra.matchmake.dialog.WorkbenchWelcomeDialog;
import com.lanlatra.matchmake.events.RefreshMsgEvent;
import com.lanlatra.matchmake.events.SwitchIdentifyEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetCompanyDetailRequest;
import com.lanlatra.matchmake.model.GetCompanyDetailResponse;
import com.lanlatra.matchmake.ui.dynamic.create.CreateActiveActivity;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.ui.mine.authentication.AuthenticationActivity;
import com.lanlatra.matchmake.ui.msg.im.HMSPushHelper;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.ui.workbench.BaseWeb;
import com.lanlatra.matchmake.ui.workbench.EditCompanyInfoActivity;
import com.lanlatra.matchmake.ui.workbench.MessageActivity;
import com.lanlatra.matchmake.ui.workbench.UnitMembersActivity;
import com.lanlatra.matchmake.ui.workbench.activities.ActivitiesManageActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkbenchFragment extends BaseFragment<FragmentWorkbenchBinding> {

    /**
     * Starts true. Once the close button sets it false, later responses keep the banner hidden for
     * the life of this fragment instance.
     */
    private boolean showPaomadeng = true;
    /**
     * Stays null until the first detail response arrives, and the tile handlers return without
     * navigating while it is null.
     */
    private CompanyContent.CompanyItem companyDetail;
    /**
     * Base address for the statistics web page; the statistics click appends a path and query
     * string to it.
     */
    private final String URL = "http://manager.example:8080/matchmake-api/";
    /**
     * Company photo list from the last response, passed on to the edit screen.
     */
    private ArrayList<UserPicListItem> picListItems;

    /**
     * Id used by every detail request and by the statistics link. It is replaced from user info on
     * init, resume and unhide, and from the "company_id" extra of a returned result.
     */
    private String companyId;

    /**
     * Created once in init and reused for every tap. Its textView69 starts the identity switch,
     * and jumpToNormal dismisses it.
     */
    private SwitchIdentifyDialog switchIdentifyDialog;

    /**
     * Shown while the identity switch runs, and dismissed on chat logout failure or in
     * jumpToNormal.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    @Override
    protected void init() {
        loadingDialog = new LoadingDialog(getBaseActivity());
        // The "manage_user_head" preference defaults to false, so the welcome dialog keeps
        // appearing until it has been dismissed once, when the listener stores true.
        boolean is_first = ZYApp.getInstance().getSp().getBoolean("manage_user_head", false);
        if (!is_first) {
            WorkbenchWelcomeDialog workbenchWelcomeDialog = new WorkbenchWelcomeDialog(getBaseActivity());
            // Back presses and outside touches cannot close it, so the flag is written only when
            // the dialog is actually dismissed.
            workbenchWelcomeDialog.setCancelable(false);
            workbenchWelcomeDialog.setCanceledOnTouchOutside(false);
            workbenchWelcomeDialog.show();
            workbenchWelcomeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ZYApp.getInstance().getSp().edit().putBoolean("manage_user_head", true).apply();
                }
            });
        }

        //权限认证
        mDataBinding.textView23.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", "danwei");
                bundle.putString("from", "work_bench");
                bundle.putString("curCompanyId", companyId);
                intent.putExtras(bundle);
                // Every screen here is started with request code 1, so onActivityResult treats a
                // return from any of them the same way.
                startActivityForResult(intent, 1);
            }
        });
        //关闭跑马灯
        mDataBinding.ivCloseMarquee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaomadeng = false;
                mDataBinding.linearLayout6.setVisibility(View.GONE);
            }
        });
        //编辑单位基本信息
        mDataBinding.tvDwjbxx.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Clicks are ignored until a detail response has filled companyDetail.
                if (companyDetail == null) return;
                Intent intent = new Intent(getContext(), EditCompanyInfoActivity.class);
                intent.putExtra("companyDetail", companyDetail);
                intent.putParcelableArrayListExtra("companyPicList", picListItems);
                startActivityForResult(intent, 1);
            }
        });
        // 所有活动
        mDataBinding.llAllActivity.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (companyDetail == null) return;
                Intent intent = new Intent(getContext(), ActivitiesManageActivity.class);
                intent.putExtra("companyId", companyDetail.getId());
                startActivityForResult(intent, 1);
            }
        });
        //创活动
        mDataBinding.llCreateActivity.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // A loaded company is required even though the intent carries only the isActive
                // flag.
                if (companyDetail == null) return;
                Intent intent = new Intent(getContext(), CreateActiveActivity.class);
                intent.putExtra("isActive", true);
                startActivityForResult(intent, 1);
            }
        });
        //单位成员
        mDataBinding.llDwcy.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (companyDetail == null) return;
                Intent intent = new Intent(getContext(), UnitMembersActivity.class);
                // Without a position extra the members screen opens at its default; the single and
                // married tiles pass 1 and 2.
                intent.putExtra("companyId", companyDetail.getId());
                startActivityForResult(intent, 1);
            }
        });
        //单身
        mDataBinding.llSingle.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (companyDetail == null) return;
                Intent intent = new Intent(getContext(), UnitMembersActivity.class);
                intent.putExtra("companyId", companyDetail.getId());
                intent.putExtra("position", 1);
                startActivityForResult(intent, 1);
            }
        });
        //婚恋
        mDataBinding.llMarried.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (companyDetail == null) return;
                Intent intent = new Intent(getContext(), UnitMembersActivity.class);
                intent.putExtra("companyId", companyDetail.getId());
                intent.putExtra("position", 2);
                startActivityForResult(intent, 1);
            }
        });
        //显示单位
        companyId = BoxUtil.getInstance().getUserInfoBean().getCompanyId();
        requestCompanyDetail(companyId);

        //登出
        mDataBinding.button.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                logout();
            }
        });
        //数据统计
        mDataBinding.tvSjtj.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The company name comes from the title view, which the last response filled, and
                // Uri.encode escapes it for the query. companyId is sent as both curcompanyId and
                // dlrCompanyId.
                String ss = URL+"/html/tongji/index.html?type=0&curcompanyId=" + companyId + "&companyName=" + Uri.encode(mDataBinding.textView24.getText().toString()) + "&companyId=1&organizationType=1&dlrCompanyId=" + companyId;
                BaseWeb.startActivity(getActivity(), ss, "数据统计", null, true);
            }
        });
        //消息
        mDataBinding.ivMsg.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(MessageActivity.class);
            }
        });
        //切换身份
        switchIdentifyDialog = new SwitchIdentifyDialog(getBaseActivity(), true);
        mDataBinding.tvChange.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                switchIdentifyDialog.show();
            }
        });

        //刷新
        mDataBinding.srlWorkbench.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-requests with the current id.
                requestCompanyDetail(companyId);
                // The refresh indicator closes after a 2000 ms delay, whether or not the request
                // has finished.
                mDataBinding.srlWorkbench.finishRefresh(2000);
            }
        });
        // Returns to the normal identity by logging the chat client out first, then logging in
        // again under the user's chat id. If logout fails, only the loading dialog is closed and
        // the identity is left unchanged.
        switchIdentifyDialog.dataBinding.textView69.setOnClickListener(view -> {
            loadingDialog.show();
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    LoginHuanxin(BoxUtil.getInstance().getUserInfoBean().getHuanxinId());
                }

                @Override
                public void onError(int i, String s) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
        });
    }

    /**
     * 登录环信服务器
     */
    final void LoginHuanxin(String username) {
        // Success and failure both end in jumpToNormal, so a failed chat login still completes the
        // identity switch after showing a toast.
        EMClient.getInstance().login(username, "<HUANXIN_PASSWORD>", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Records the logged-in name in DemoHelper and requests a push token before
                // finishing the switch.
                DemoHelper.getInstance().setCurrentUserName(username);
                HMSPushHelper.getInstance().getHMSToken(getBaseActivity());
                jumpToNormal();
            }

            @Override
            public void onError(int code, String message) {
                // The toast is posted through runOnUiThread from the SDK callback.
                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("聊天系统登录失败");
                    }
                });
                jumpToNormal();
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void jumpToNormal() {
        // Identity 0 and isCompanyAdmin 0 mark the user as a regular member in both the app object
        // and the cached user info before the event is posted.
        ZYApp.getInstance().setLoginIdentify(0);
        BoxUtil.getInstance().getUserInfoBean().setIsCompanyAdmin(0);
        switchIdentifyDialog.dismiss();
        loadingDialog.dismiss();
        // Subscribers receive identity 0 only after both dialogs have been closed.
        EventBus.getDefault().post(new SwitchIdentifyEvent(0));
        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
        // The profile is checked only when companyAuthStatus is exactly "2". If any of portrait,
        // marriage history, education, height or income is null or empty, the profile screen
        // opens. Example: status "2" with an empty height opens AddPersonInfoActivity, while
        // status "1" does nothing more.
        if (TextUtils.equals(userInfoBean.getCompanyAuthStatus(), "2")) {
            if (TextUtils.isEmpty(userInfoBean.getPortraitUrl())
                    || TextUtils.isEmpty(userInfoBean.getMarriageHistory()) || TextUtils.isEmpty(userInfoBean.getEdu())
                    || TextUtils.isEmpty(userInfoBean.getHeight()) || TextUtils.isEmpty(userInfoBean.getIncome())
            ) {
                launch(AddPersonInfoActivity.class);
            }
        }
    }

    private void requestCompanyDetail(String companyId) {
        // The activity-management section llHdgl is shown only for one fixed company id. Every
        // other id, null included, hides it, since TextUtils.equals(null, id) is false.
        if (!TextUtils.equals(companyId, "2015093011475081449932")) {
            mDataBinding.llHdgl.setVisibility(View.GONE);
        } else {
            mDataBinding.llHdgl.setVisibility(View.VISIBLE);
        }
        GetCompanyDetailRequest model = new GetCompanyDetailRequest();
        model.setCompanyId(companyId);
        model.setUserToken(ZYApp.getInstance().getToken());
        BaseRequest<GetCompanyDetailRequest> baseRequest = new BaseRequest<>(model);
        // The request body is the model taken back out of the BaseRequest wrapper, and apply() is
        // composed onto the stream before subscribing. Only onDoNext is overridden here.
        getHttpService().getCompanyDetail(baseRequest.getData()).compose(apply())
                .subscribe(new BaseSubscriber<GetCompanyDetailResponse>() {
                    @Override
                    protected void onDoNext(GetCompanyDetailResponse result) {
                        //加载照片
                        GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(result.getCompany().getLogoUrl()),
                                mDataBinding.icCompanyLogo, R.mipmap.company_default);
                        //单位名称
                        mDataBinding.textView24.setText(result.getCompany().getCompanyName());
                        //正常字段
                        companyDetail = result.getCompany();
                        // From here on, the tile handlers and the edit screen work with this
                        // response's company and picture list.
                        picListItems = result.getCompanyPicList();
                        //状态
                        if (!TextUtils.isEmpty(result.getTips())&&showPaomadeng) {
                            mDataBinding.tvRun.setText(result.getTips());//首页公司跑马灯
                            mDataBinding.linearLayout6.setVisibility(View.VISIBLE);
                        } else {
                            mDataBinding.linearLayout6.setVisibility(View.GONE);
                        }
                        //审核
                        mDataBinding.tvWaitAuth.setText(getNumberStr(result.getWaitAuthNumber()));
                        //单身
                        mDataBinding.tvSingle.setText(getNumberStr(result.getSingleUserNumber()));
                        //婚恋
                        mDataBinding.tvMarried.setText(getNumberStr(result.getMarriedUserNumber()));
                        //单位成员
                        mDataBinding.tvTotal.setText(getNumberStr(result.getTotalUserNumber()));
                        // Marquee scrolling starts only while the banner is visible, and
                        // showPaomadeng repeats the earlier condition.
                        if (mDataBinding.linearLayout6.getVisibility() == View.VISIBLE&&showPaomadeng) {//控制跑马灯
                            startRun();
                        }
                        if (!TextUtils.isEmpty(result.getAppAdminPic())) {
                            // Takes the view's current measured height, which is 0 before the view
                            // has been measured, and uses it with the screen width to size the
                            // requested image.
                            int imageViewHeight = mDataBinding.ivWorkBg.getMeasuredHeight();
                            GlideUtils.loadImageNormal(getContext(),
                                    WebAddressAdapter.toPngUrl(result.getAppAdminPic(), getScreenWidth(), imageViewHeight),
                                    mDataBinding.ivWorkBg, R.mipmap.ic_add_data_bg);
                        } else {
                            // Without an admin picture, the default drawable is set as the
                            // background rather than as the image source.
                            mDataBinding.ivWorkBg.setBackgroundResource(R.mipmap.ic_add_data_bg);
                        }
                    }
                });
    }

    private String getNumberStr(String number) {
        // Null or empty counts display as "0"; for example, null gives "0" and "12" gives "12".
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    private void startRun() {
        // A TextView marquee scrolls only when it is single-line, ellipsized as MARQUEE and
        // selected; the focus flags let it keep that state.
        mDataBinding.tvRun.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mDataBinding.tvRun.setSingleLine(true);
        mDataBinding.tvRun.setFocusable(true);
        mDataBinding.tvRun.setSelected(true);
        mDataBinding.tvRun.setFocusableInTouchMode(true);
    }

    /**
     * 登出
     */
    private void logout() {
        // Clears the app's login state, opens the password login screen and finishes the host
        // activity, so Back does not return to the workbench.
        ZYApp.getInstance().loginOut();
        startActivity(new Intent(getContext(), LoginWithPasswordActivity.class));
        getBaseActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads details for the id in the cached user info and shows the message dot
        // when the chat client's total unread count is above 0.
        companyId = BoxUtil.getInstance().getUserInfoBean().getCompanyId();
        requestCompanyDetail(companyId);
        mDataBinding.viewMsgPoint.setVisibility(EMClient.getInstance().chatManager().getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsg(RefreshMsgEvent event) {
        // Same dot update as in onResume, run on the main thread whenever a RefreshMsgEvent is
        // posted.
        mDataBinding.viewMsgPoint.setVisibility(EMClient.getInstance().chatManager().getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again; hiding it triggers nothing.
        if (!hidden) {
            companyId = BoxUtil.getInstance().getUserInfoBean().getCompanyId();
            requestCompanyDetail(companyId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED. The "company_id" extra then becomes the id;
        // getStringExtra gives null when that extra is absent, and a null id hides llHdgl and goes
        // into the request.
        if (requestCode == 1 && resultCode == 0) {
            if (data != null) {
                companyId = data.getStringExtra("company_id");
                requestCompanyDetail(companyId);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies fixed colors and the message icon on every configuration change, whatever
        // newConfig holds. Labels get text_black and the four count captions get a73787C.
        mDataBinding.clWorkbench.setBackgroundColor(getResources().getColor(R.color.white));
        mDataBinding.textView22.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.textView23.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvDwcy.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvDwjbxx.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvHdgl.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvSjtj.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.ivMsg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_message_wb));
        mDataBinding.tvWaitAuth.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvSingle.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvMarried.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvTotal.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvWaitAuthText.setTextColor(getResources().getColor(R.color.a73787C));
        mDataBinding.tvSingleText.setTextColor(getResources().getColor(R.color.a73787C));
        mDataBinding.tvMarriedText.setTextColor(getResources().getColor(R.color.a73787C));
        mDataBinding.tvTotalText.setTextColor(getResources().getColor(R.color.a73787C));
        mDataBinding.tvChange.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvCreateActivity.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvAllActivity.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.button.setTextColor(getResources().getColor(R.color.text_black));
    }
}

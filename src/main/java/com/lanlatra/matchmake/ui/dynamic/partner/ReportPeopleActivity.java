/*
 * Lists the users who agreed to one outline activity, split into two tabs by sex, with a keyword
 * search and a follow button on each row. Loading starts with page 1 for sex 1, and that answer
 * chains a request for page 1 of sex 2. Each answer is cached in one of two lists, and switching
 * tabs puts the matching list into the adapter. Every list call shares one mutable request object,
 * so its sex is set right before each call and copied into a local when the call is sent. A search
 * hides the tabs and shows its answers directly without touching the caches, and clearing the box
 * brings back the cached list of the current tab.
 */
package com.lanlatra.matchmake.ui.dynamic.partner;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.AgreedReportUserBean;
import com.lanlatra.matchmake.bean.TitleEntity;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityToNumberBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.QueryOutlineActiveAgreedUserListRequest;
import com.lanlatra.matchmake.model.QueryOutlineActiveUserListResponse;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.view.HeadInfoLayout;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportPeopleActivity extends BaseActivity<ActivityToNumberBinding> {
    /**
     * Title views of the two tabs, filled once the tab data is set so that selecttabTab can
     * restyle them.
     */
    private List<TextView> tabTitleActivity = new ArrayList<>();
    private BaseQuickAdapter<AgreedReportUserBean, BaseViewHolder> numberAdapter;

    /**
     * One request reused by every list call. initView fills in the token and the activity id from
     * the "outlineActiveId" extra, each caller sets sex, and getUserList sets page, size and
     * keyword.
     */
    private QueryOutlineActiveAgreedUserListRequest userListRequest = new QueryOutlineActiveAgreedUserListRequest();
    /**
     * Cached rows for tab 0 (sex 1). A page-1 answer replaces this list with the answer's list,
     * and later pages append to it.
     */
    private ArrayList<AgreedReportUserBean> manUserList = new ArrayList<>();
    /**
     * Cached rows for tab 1 (sex 2), filled the same way as manUserList.
     */
    private ArrayList<AgreedReportUserBean> girlUserList = new ArrayList<>();
    /**
     * Confirmation shown before unfollowing; it is built once in initView and shared by every row.
     */
    private AttentionDialog attentionDialog;
    /**
     * Last page loaded for each tab's list; load-more asks for the one after it.
     */
    private int manPageNum = 1;
    private int girlPageNum = 1;

    @Override
    protected void initView() {
        attentionDialog = new AttentionDialog(this);
        userListRequest.setUserToken(ZYApp.getInstance().getToken());
        userListRequest.setOutlineActiveId(getIntent().getStringExtra("outlineActiveId"));


        dataBinding.rvNumberList.setNestedScrollingEnabled(false);
        dataBinding.rvNumberList.setLayoutManager(new LinearLayoutManager(ReportPeopleActivity.this));

        dataBinding.rvNumberList.setAdapter(numberAdapter = new BaseQuickAdapter<AgreedReportUserBean, BaseViewHolder>(R.layout.list_item_attention) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, @Nullable AgreedReportUserBean agreedReportUserBean) {
                holder.setVisible(R.id.tv_attention, true);
                HeadInfoLayout view = holder.getView(R.id.head_layout);
                view.setInfo(agreedReportUserBean.getCityCode(), agreedReportUserBean.getAge(), agreedReportUserBean.getEdu(), agreedReportUserBean.getJobType());
                view.setHeadAvatar(getContext(), WebAddressAdapter.toPicUrl(agreedReportUserBean.getPortraitUrl()), R.mipmap.defeat, agreedReportUserBean.getPortraitShowStatus());
                view.getViewBinding().tvHeadName.setText(agreedReportUserBean.getNickname());
                view.setCompanyType(agreedReportUserBean.getCompanyType());

                // The button is made visible again on every bind because holders are reused. A
                // holder that last showed the current user's row had the button gone, and without
                // this reset the next row bound into that holder would lose its button.
                holder.setVisible(R.id.tv_attention, true);
                // Selected means "not followed yet". The click listener below branches on this
                // view state, not on the bean.
                holder.getView(R.id.tv_attention).setSelected(!agreedReportUserBean.isFocus());
                // For example, a bean that is followed and follows back shows "互相关注", one that is
                // followed only shows "已关注", and any other shows "关注ta".
                holder.setText(R.id.tv_attention, agreedReportUserBean.isFocus() ? agreedReportUserBean.isConcernToMe() ? "互相关注" : "已关注" : "关注ta");

                //是自己，隐藏
                if (agreedReportUserBean.getUserId().equals(BoxUtil.getInstance().getUserInfoBean().getUserId()))
                    holder.setGone(R.id.tv_attention, true);

                holder.getView(R.id.tv_attention).setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {
                        // A selected button on a target with getIsCompanyAdmin() == 1 only gets a
                        // toast, and any other target goes through focus. An unselected (followed)
                        // button unfollows only after the dialog's right button is pressed.
                        if (v.isSelected()) {
                            if (agreedReportUserBean.getIsCompanyAdmin() == 1) {
                                toast("对方是管理员，无法关注哦～");
                            } else {
                                focus(agreedReportUserBean, v);
                            }
                        } else
                            attentionDialog.show(new AttentionDialog.OnButtonClickListener() {
                                @Override
                                public void onRightClick() {
                                    cancelFocus(agreedReportUserBean, v);
                                }
                            });
                    }
                });

                holder.itemView.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {
                        // Rows of targets with getIsCompanyAdmin() == 1 show a toast instead of
                        // opening UserDetailActivity with the row's userId.
                        if (agreedReportUserBean.getIsCompanyAdmin() != 1) {
                            Intent intent = new Intent(ReportPeopleActivity.this, UserDetailActivity.class);
                            intent.putExtra("userId", agreedReportUserBean.getUserId());
                            startActivity(intent);
                        } else {
                            toast("对方是管理员，无法查看详情哦～");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initModel() {
        // Only sex 1 is requested here. Its page-1 answer triggers the sex 2 request, so both tabs
        // fill from this one call.
        userListRequest.setSex(1);
        getUserList(1, null);
    }

    @Override
    protected void initListener() {
        dataBinding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads both tabs from page 1 the same way initModel does. The refresh
                // indicator is closed right away, before the answers arrive.
                userListRequest.setSex(1);
                getUserList(1, null);
                dataBinding.srl.finishRefresh();
            }
        });
        dataBinding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages the list of the visible tab: tab 0 is sex 1 and tab 1 is sex 2. The next
                // page number comes from the last page loaded for this tab.
                int sex = dataBinding.ctlLayout.getCurrentTab() == 0 ? 1 : 2;
                userListRequest.setSex(sex);
                // For example, after pages 1 and 2 of tab 0 have loaded, manPageNum is 2, so this
                // asks for page 3. The counter moves only when the answer comes back.
                getUserList((sex == 1 ? manPageNum : girlPageNum) + 1, null);
                dataBinding.srl.finishLoadMore();
            }
        });

        dataBinding.ctlLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selecttabTab(tabTitleActivity, position);
                // Switching tabs only swaps in the cached list; no request is sent.
                numberAdapter.setNewInstance(position == 0 ? manUserList : girlUserList);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        dataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Search hides the tabs and empties the adapter so old rows don't show while
                    // waiting, then asks for page 1 with sex 0 and the typed text as keyword.
                    dataBinding.ctlLayout.setVisibility(View.GONE);
                    numberAdapter.setNewInstance(null);
                    numberAdapter.notifyDataSetChanged();

                    userListRequest.setSex(0);
                    getUserList(1, dataBinding.etSearch.getText().toString());

                    SoftKeyBoardUtil.hideKeyBoard(dataBinding.etSearch);
                }
                // Returning true consumes every editor action, not only search.
                return true;
            }
        });


        dataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit that leaves text runs the same search as the search key, so several
                // requests can be in flight at once. getUserList drops answers whose keyword no
                // longer matches the box.
                if (dataBinding.etSearch.getText().length() > 0) {
                    dataBinding.ctlLayout.setVisibility(View.GONE);
                    numberAdapter.setNewInstance(null);
                    numberAdapter.notifyDataSetChanged();

                    userListRequest.setSex(0);
                    getUserList(1, dataBinding.etSearch.getText().toString());
                } else {
                    // An empty box shows the tabs again and restores the cached list of the
                    // current tab without a new request.
                    dataBinding.ctlLayout.setVisibility(View.VISIBLE);
                    numberAdapter.setNewInstance(dataBinding.ctlLayout.getCurrentTab() == 0 ? manUserList : girlUserList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * True until the first non-search answer has built the tab titles. After that, refreshes don't
     * rebuild them, so the titles keep their first counts.
     */
    private boolean flag = true;

    /**
     * Styles the title at position as selected (size 20, fake bold) and every other title at size
     * 16 without bold.
     */
    private void selecttabTab(List<TextView> tabTitleView, int position) {
        for (int i = 0; i < tabTitleView.size(); i++) {
            tabTitleView.get(i).setTextSize(position == i ? 20 : 16);
            tabTitleView.get(i).getPaint().setFakeBoldText(position == i);
        }
    }

    /**
     * Sends one page of 30 rows. A null keyword means a tab load that updates the caches, the page
     * counters and the adapter. A non-null keyword means a search whose rows go straight to the
     * adapter.
     */
    private void getUserList(int pageNum, String keyword) {
        userListRequest.setPageNum(pageNum);
        userListRequest.setPageSize(30);
        userListRequest.setMemberNoOrActiveNumber(keyword);
        // Captured at send time because other calls change the shared request's sex before this
        // answer arrives, such as a load-more on the other tab or the chained sex 2 request below.
        // The answer is therefore filed by the sex it was sent for.
        final int sex = userListRequest.getSex();
        getHttpService().queryOutlineActiveAgreedUserList(new BaseRequest<>(userListRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<QueryOutlineActiveUserListResponse>() {
                    @Override
                    protected void onDoNext(QueryOutlineActiveUserListResponse queryOutlineActiveUserListResponseBaseHttpResult) {
                        if (keyword != null) {
                            //搜索
                            // An answer for a keyword no longer in the search box is dropped.
                            if (!keyword.equals(dataBinding.etSearch.getText().toString()))
                                return;
                            // Search rows replace the adapter data directly and leave the caches,
                            // page counters and tab titles untouched.
                            numberAdapter.setNewInstance(queryOutlineActiveUserListResponseBaseHttpResult.getAgreedReportUserList());
                            return;
                        }
                        //获取数据
                        if (sex == 1) manPageNum = pageNum;
                        else girlPageNum = pageNum;
                        // Page 1 replaces the cache with the answer's list. Only a sex 1 page-1
                        // answer chains page 1 of sex 2, so initModel and refresh fill both tabs
                        // one after the other.
                        if (pageNum == 1) {
                            if (sex == 1) {
                                //男
                                manUserList = queryOutlineActiveUserListResponseBaseHttpResult.getAgreedReportUserList();
                                userListRequest.setSex(2);
                                getUserList(1, null);
                            } else {
                                //女
                                girlUserList = queryOutlineActiveUserListResponseBaseHttpResult.getAgreedReportUserList();
                            }
                        } else {
                            // Later pages append to the cached list of the sex the request was
                            // sent for.
                            if (sex == 1) {
                                //男
                                manUserList.addAll(queryOutlineActiveUserListResponseBaseHttpResult.getAgreedReportUserList());
                            } else {
                                //女
                                girlUserList.addAll(queryOutlineActiveUserListResponseBaseHttpResult.getAgreedReportUserList());
                            }
                        }
                        //tab展示
                        if (flag) {
                            // Tab titles are counts from the answer plus a label. For example,
                            // manNum 12 and womanNum 9 give "12男" and "9女", with tab 0 holding the
                            // man count to match sex 1.
                            ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
                            customTabEntities.add(new TitleEntity(queryOutlineActiveUserListResponseBaseHttpResult.getManNum() + "男"));
                            customTabEntities.add(new TitleEntity(queryOutlineActiveUserListResponseBaseHttpResult.getWomanNum() + "女"));
                            dataBinding.ctlLayout.setTabData(customTabEntities);
                            // Cleared before adding so the list holds exactly the two current
                            // title views.
                            tabTitleActivity.clear();
                            tabTitleActivity.add(dataBinding.ctlLayout.getTitleView(0));
                            tabTitleActivity.add(dataBinding.ctlLayout.getTitleView(1));
                            selecttabTab(tabTitleActivity, dataBinding.ctlLayout.getCurrentTab());
                            flag = false;
                        }

                        //adapter展示
                        if (numberAdapter != null)
                            numberAdapter.setNewInstance(dataBinding.ctlLayout.getCurrentTab() == 0 ? manUserList : girlUserList);
                    }
                });
    }

    /**
     * Sends nothing when CommonUtils.checkIsAdmin or CommonUtils.checkCanMakeFriend turn the
     * current user away. On success the bean is marked followed and the button is unselected and
     * relabelled the same way convert does, so a later rebind shows the same state.
     */
    private void focus(AgreedReportUserBean bean, View view) {
        //管理员不能关注他人
        if (CommonUtils.checkIsAdmin(this))
            return;

        if (!CommonUtils.checkCanMakeFriend(this))
            return;

        ConcernSomeoneRequest concernSomeoneRequest = new ConcernSomeoneRequest();
        concernSomeoneRequest.setUserToken(ZYApp.getInstance().getToken());
        concernSomeoneRequest.setToUserId(bean.getUserId());
        getHttpService().concernSomeone(new BaseRequest<>(concernSomeoneRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponseBaseHttpResult) {
                        bean.setFocus(true);
                        view.setSelected(false);
                        ((TextView) view).setText(bean.isConcernToMe() ? "互相关注" : "已关注");
                        ToastUtils.toastSuccess("关注成功");
                    }
                });
    }

    /**
     * Unfollows without the checks that focus makes. On success the bean and button go back to the
     * not-followed state, selected and labelled "关注ta", and no success toast is shown.
     */
    private void cancelFocus(AgreedReportUserBean bean, View view) {
        ConcernSomeoneRequest concernSomeoneRequest = new ConcernSomeoneRequest();
        concernSomeoneRequest.setUserToken(ZYApp.getInstance().getToken());
        concernSomeoneRequest.setToUserId(bean.getUserId());
        getHttpService().cancelConcernSomeone(new BaseRequest<>(concernSomeoneRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponseBaseHttpResult) {
                        bean.setFocus(false);
                        view.setSelected(true);
                        ((TextView) view).setText("关注ta");
                    }
                });
    }

    //关注变化
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        // Sets the focus flag of every row whose user id matches the event's toUserId and redraws
        // those rows. Only the list the adapter holds at that moment is walked.
        for (int i = 0; i < numberAdapter.getData().size(); i++) {
            if (TextUtils.equals(event.toUserId, numberAdapter.getData().get(i).getUserId())) {
                numberAdapter.getData().get(i).setFocus(event.icFocus);
                numberAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_to_number;
    }
}

/*
 * Shows a company's member list as a single sorted list and handles the server calls for managing
 * those members. The fragment reads its arguments, builds the adapter over the shared
 * sourceDateList, and then fetches the member list once the activity exists. getDatas tags the
 * managers and normal users, sorts the normal users by the first letter of their nickname, and
 * puts the managers in front. The approve, reject, appoint, revoke and remove actions each post
 * one request. On success they either edit sourceDateList in place or clear it and call getDatas
 * again.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.util.HanziToPinyin;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.dialog.ListDialog;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.company.AppointComapnyAdminRequest;
import com.lanlatra.matchmake.common.bean.company.CancelComapnyAdminRequest;
import com.lanlatra.matchmake.common.bean.company.DelCompanyUserRequest;
import com.lanlatra.matchmake.common.bean.company.GetCompanyUserListRequest;
import com.lanlatra.matchmake.common.bean.company.GetCompanyUserListResponse;
import com.lanlatra.matchmake.common.bean.company.UpdateComapnyAdminAuthRequest;
import com.lanlatra.matchmake.common.bean.company.UpdateUserAuthRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.util.sortlist.PinyinComparator;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.usercenter.adapter.MemberAdapter;
import com.lanlatra.matchmake.usercenter.item.MemberItem;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 查看企业的团队成员
 */
public class CompanyMemberFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key for the flag that switches getDatas to a single merged, sorted list with no
     * manager section and no row-type tagging.
     */
    public static final String INTENT_IS_FROM_CHAT = "is_from_chat";
    static final String TAG = CompanyMemberFragment.class.getSimpleName();
    /**
     * Request code that onActivityResult matches. An approval result reloads the list, and any
     * other result removes the row at itemPosition.
     */
    public static final int CHECK_MEMBER_OK = 0x121;
    /**
     * Backing list handed to MemberAdapter by reference. Every change to it must be followed by
     * adapter.notifyDataSetChanged(), and it must be cleared before getDatas runs again because
     * getDatas only appends.
     */
    private List<MemberItem> sourceDateList = new ArrayList<>();
    private HanziToPinyin characterParser;
    private PinyinComparator pinyinComparator;
    private MemberAdapter adapter;
    //点击条目--DialogWindow
    private ListDialog mScrollCheckView;

    /**
     * Passed to the adapter and tested in getDatas and onItemClick. getBundle leaves it false
     * whatever the argument says.
     */
    private boolean editable;
    private NoScrollListView sortListView;
    /**
     * Row index that onActivityResult removes on a non-approval result. It has to point at a valid
     * row of sourceDateList when that result arrives.
     */
    private int itemPosition;
    /**
     * Set by getDatas to the total number of master and assistant managers, which is also the
     * number of manager rows at the top of the list. It is not reset when there are no managers.
     */
    private int addAssistantPosition = 0; //标记主管理员和辅助管理员数量
    private boolean isCompanyMember;
    private String mCompanyId;
    /**
     * Normal users after admin tagging. Only filled when the current user is a master or assistant
     * manager and the chat mode is off.
     */
    private List<MemberItem> naomalList = new ArrayList<>();
    private int companyAdminStatus;//当前登录用户是否是企业管理员(0:不是,1:主,2:辅)
    private boolean isFromChat;//从群聊跳转进来
    String authStatus;

    /**
     * Order matters here: getBundle must run before findViews because the adapter is built with
     * the editable flag. findViews must run before any fetch because the response callback calls
     * adapter.notifyDataSetChanged().
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_company_member, container, false);
        getBundle();

        findViews();

        return mRootView;
    }

    /**
     * Starts the first fetch only after the view and adapter exist, so the callback always has an
     * adapter to notify.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDatas();
    }

    @Override
    public void initVar() {
    }

    /**
     * Expects arguments to be set. Missing boolean and int keys fall back to false and 0, and a
     * missing companyId leaves mCompanyId null.
     */
    private void getBundle() {
        mCompanyId = getArguments().getString("companyId");
        editable = getArguments().getBoolean("editable", false);
        isFromChat = getArguments().getBoolean(INTENT_IS_FROM_CHAT, false);
        companyAdminStatus = getArguments().getInt("company_admin_status", 0);
        isCompanyMember = getArguments().getBoolean("isCompanyMember", false);
        // This overrides the value read three lines above, so every editable branch below runs its
        // non-editable path.
        editable = false;
    }

    /**
     * Requests the member list for the companyId argument and builds sourceDateList on the main
     * thread. The code only appends, so callers that reload clear the list first. Any Throwable
     * from the observable, such as a network or parse failure, shows the generic network toast.
     */
    private void getDatas() {
        GetCompanyUserListRequest mGetCompanyUserListRequest = new GetCompanyUserListRequest();
        mGetCompanyUserListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mGetCompanyUserListRequest.setCompanyId(getArguments().getString("companyId"));

        OkHttpHelper.instance(getActivity()).createObservable(mGetCompanyUserListRequest, GetCompanyUserListResponse.class, TAG)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<GetCompanyUserListResponse>() {
                    @Override
                    public void call(GetCompanyUserListResponse result) {
                        Logs.v(TAG, "---- onResponse " + result);
                        // Only the literal "ok" counts as success. Any other result shows the
                        // second entry of the server's message list, so that list needs at least
                        // two entries.
                        if ("ok".equals(result.getResult())) {
                            // The server's value replaces the one passed in the arguments before
                            // any tagging decision is made.
                            companyAdminStatus = result.getCompanyAdminStatus();

                            // Chat mode puts managers and normal users into one alphabetical list.
                            // Row types and admin statuses stay as the server sent them.
                            if (isFromChat) {
                                sourceDateList.addAll(result.getMasterManagerList());
                                sourceDateList.addAll(result.getAssistantManagerList());
                                sourceDateList.addAll(result.getNormalUserList());

                                // The return value is ignored here because filledData rewrites
                                // each item in place. Nicknames become index letters, and the
                                // original name moves to userName.
                                filledData(sourceDateList);
                                // 根据a-z进行排序源数据
                                if (sourceDateList.size() > 0)
                                    Collections.sort(sourceDateList, pinyinComparator);

                                adapter.notifyDataSetChanged();
                            } else {
                                // Normal users get row type "3" under a master manager and "6"
                                // under an assistant manager, both with admin status 0. filledData
                                // then sets their index letters.
                                if (1 == companyAdminStatus) {
                                    naomalList = filledData(result.getNormalUserList(), "3", 0);
                                    sourceDateList.addAll(filledData(naomalList));
                                } else if (2 == companyAdminStatus) {
                                    naomalList = filledData(result.getNormalUserList(), "6", 0);
                                    sourceDateList.addAll(filledData(naomalList));
                                } else {
                                    // For a non-manager, the current user's own row is tagged "4"
                                    // and every other row "5". Items are matched by comparing the
                                    // logged-in user id with each item id.
                                    for (int i = 0; i < result.getNormalUserList().size(); i++) {
                                        if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(result.getNormalUserList().get(i).getId())) {//当前登录用户标记为type "4",其他人为"5",用于区分行布局
                                            result.getNormalUserList().get(i).setType("4");
                                        } else
                                            result.getNormalUserList().get(i).setType("5");
                                    }
                                    // At this point sourceDateList holds only normal users. The
                                    // sort below therefore orders just them, and the managers are
                                    // inserted ahead of them afterwards without being sorted.
                                    sourceDateList.addAll(filledData(result.getNormalUserList()));
                                }

                                // 根据a-z进行排序源数据
                                if (sourceDateList.size() > 0)
                                    Collections.sort(sourceDateList, pinyinComparator);

                                // Collects the master managers for the top of the list. They go in
                                // ahead of the assistant managers so the order ends up master,
                                // assistant, normal.
                                List<MemberItem> dataList = new ArrayList<>();//标记主、辅管理员集合
                                // The editable branch below also promotes the local
                                // companyAdminStatus to 1 if the current user is among the
                                // masters. This changes how assistants are tagged next. With
                                // editable forced false, masters are tagged "5" with status 1.
                                if (result.getMasterManagerList().size() > 0) {// 1.先添加主管理员信息
                                    if (editable) {
                                        for (MemberItem memberItem : result.getMasterManagerList()) {
                                            if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(memberItem.getId())) {//当前登录用户标记为type "4"
                                                memberItem.setType("4");
                                                memberItem.setAdminStatus(1);//主管理员
                                                companyAdminStatus = 1;//当前用户也将是主管理员
                                            } else {
                                                memberItem.setType("5");
                                                memberItem.setAdminStatus(1);//按主管理员处理
                                            }
                                            dataList.add(memberItem);
                                        }
                                    } else
                                        dataList = filledData(result.getMasterManagerList(), "5", 1);

                                    int managerNum = result.getAssistantManagerList().size() + result.getMasterManagerList().size();//主、副管理员总数
                                    // The section title is attached to the first master row only.
                                    // For example, 2 masters and 3 assistants produce the title
                                    // "主、副管理员（5）人", and addAssistantPosition becomes 5.
                                    dataList.get(0).setTitle("主、副管理员（" + managerNum + "）人");//添加主辅管理员数目

                                    addAssistantPosition = managerNum;
                                }
                                // Assistant managers are tagged with admin status 2. In the
                                // editable path, a master viewer gets type "2" for every
                                // assistant; otherwise the viewer's own row is "4" and the rest
                                // are "5".
                                if (result.getAssistantManagerList().size() > 0) {// 2.再添加辅管理员信息
                                    List<MemberItem> subDataList = new ArrayList<>();
                                    if (editable) {
                                        if (1 == companyAdminStatus) {//当前用户是主管理员
                                            subDataList = filledData(result.getAssistantManagerList(), "2", 2);
                                        } else {
                                            for (MemberItem memberItem : result.getAssistantManagerList()) {
                                                if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(memberItem.getId())) {//当前登录用户标记为type "4"
                                                    memberItem.setType("4");
                                                    memberItem.setAdminStatus(2);//副管理员
                                                } else {
                                                    memberItem.setType("5");
                                                    memberItem.setAdminStatus(2);//按副管理员处理
                                                }
                                                subDataList.add(memberItem);
                                            }
                                        }
                                    } else
                                        subDataList = filledData(result.getAssistantManagerList(), "5", 2);

                                    // With no masters, the title moves to the first assistant row
                                    // and counts only assistants. For example, 0 masters and 4
                                    // assistants give "（4）人" and addAssistantPosition 4.
                                    if (result.getMasterManagerList().size() < 1) {//没有主管理员时,标题放在副管理员列表中
                                        int managerNum = result.getAssistantManagerList().size();//副管理员总数
                                        subDataList.get(0).setTitle("主、副管理员（" + managerNum + "）人");//添加主辅管理员数目

                                        addAssistantPosition = managerNum;
                                    }

                                    // Inserting at index 0 puts the assistants before the sorted
                                    // normal users.
                                    sourceDateList.addAll(0, subDataList);//add data set
                                }
                                // Inserting the masters at 0 afterwards puts them ahead of the
                                // assistants. An empty dataList adds nothing.
                                sourceDateList.addAll(0, dataList);//add data set
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // Takes index 1 of the server message list as the user-facing text.
                            CustomToast.showToast(getActivity(), result.getMessage().get(1));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // Shared error path for any Throwable the request emits. The list is left
                        // unchanged.
                        CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Creates the pinyin converter and comparator that filledData and the sort depend on. It then
     * binds the adapter to sourceDateList and wires the row-click handling.
     */
    private void findViews() {
        characterParser = HanziToPinyin.getInstance();
        pinyinComparator = new PinyinComparator();

        // The adapter shares sourceDateList itself, not a copy, which is why later changes only
        // need notifyDataSetChanged.
        adapter = new MemberAdapter(getActivity(), sourceDateList, editable);
        adapter.setFromCompanyMemberFragment(true);
        adapter.setOnItemClickListener(new MemberAdapter.MyItemClickListener() {//显示人员详细信息界面,设置的点击事件需要回调
            @Override
            public void onAgreeClick(View view, int position, MemberItem item) {
            }

            @Override
            public void onRefuseClick(View view, int position, MemberItem item) {
            }

            // Chooses what a tap opens. A tap on your own row opens UserInfoActivity with no
            // toUserId. A company member tapping a non-admin whose isCompanyShow is 0 gets
            // nothing. Otherwise the target's profile opens in editable mode, or, outside editable
            // mode, only when the viewer passes both the company-auth and VIP checks.
            @Override
            public void onItemClick(View view, int position, MemberItem item) {
                CommonUtils.analytics(CompanyMemberFragment.this,"CompanyMemberDetail");
                // Uses position to index sourceDateList directly, relying on the adapter's
                // positions matching this list.
                if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(sourceDateList.get(position).getId())) {//当前人就是自己
                	Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                	intent.putExtra("FROM_COMPANY_MEMBER_FRAGMENT", "FROM_COMPANY_MEMBER_FRAGMENT");
                	startActivity(intent);
                } else if (isCompanyMember &&
                        sourceDateList.get(position).getIsCompanyShow() == 0 && 1 != sourceDateList.get(position).getAdminStatus() && 2 != sourceDateList.get(position).getAdminStatus()) {

                } else {

                    // Both branches build the same intent. The only difference is whether the
                    // company-auth and VIP checks are needed first.
                    if (editable) {//管理界面
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("toUserId", sourceDateList.get(position).getId());
                        intent.putExtra("FROM_COMPANY_MEMBER_FRAGMENT", "FROM_COMPANY_MEMBER_FRAGMENT");
                        startActivity(intent);
                    } else if (CheckStatusCommonUtil.isCompanyAuth(getActivity()) && CheckStatusCommonUtil.isVipUser(getActivity())) {
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("toUserId", sourceDateList.get(position).getId());
                        intent.putExtra("FROM_COMPANY_MEMBER_FRAGMENT", "FROM_COMPANY_MEMBER_FRAGMENT");
                        startActivity(intent);
                    }
                }
            }

            @Override

            public void onItemLongClick(View view, int position, MemberItem item) {

            }

        });

        // The list uses a 1px light gray divider and is attached to the shared adapter.
        sortListView = (NoScrollListView) mRootView.findViewById(R.id.acm_recycle_view);
        sortListView.setDivider(new ColorDrawable(getResources().getColor(R.color.light_gray)));
        sortListView.setDividerHeight(1);
        sortListView.setAdapter(adapter);
        sortListView.setVisibility(View.VISIBLE);
    }

    /**
     * 为ListView填充数据
     *
     * @param memberItems
     * @return
     */
    private List<MemberItem> filledData(List<MemberItem> memberItems) {
        // Mutates each item and returns a new list holding the same objects. Afterwards nickname
        // holds one uppercase index letter or "#", and userName holds the original nickname. An
        // empty input returns an empty list.
        List<MemberItem> mSortList = new ArrayList<>();

        for (int i = 0; i < memberItems.size(); i++) {
            MemberItem sortModel = memberItems.get(i);
            // This must run before nickname is overwritten below, or the display name would be
            // lost.
            sortModel.setUserName(memberItems.get(i).getNickname());
            // 汉字转换成拼音
            if (TextUtils.isEmpty(memberItems.get(i).getNickname())) {
                // With no nickname, the index letter comes from the first character of memberNo,
                // so memberNo must be non-empty here. The first converted token's target is cut to
                // one character and uppercased.
                sortModel.setNickname(characterParser.get(sortModel.getMemberNo().substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            } else {
                sortModel.setNickname(characterParser.get(sortModel.getNickname().substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            }
            // 判断首字母是否是英文字母
            // 要转换成小写用toLowerCase
            char header = sortModel.getNickname().toLowerCase().charAt(0);

            // The letter is lowercased before the range check. For example, "Z" becomes 'z' and is
            // kept, while a digit falls outside a–z and becomes "#".
            if (header >= 'a' && header <= 'z') {
                // 不做任何操作
            } else {
                sortModel.setNickname("#");
            }
            mSortList.add(sortModel);
        }

        return mSortList;
    }


    /**
     * 为ListView填充数据
     *
     * @param memberItems
     * @return
     */
    private List<MemberItem> filledData(ArrayList<MemberItem> memberItems, String type, int status) {
        // Skips null entries and stamps every other item with the given row type and admin status.
        // The result holds the same objects, not copies.
        List<MemberItem> mSortList = new ArrayList<>();

        for (int i = 0; i < memberItems.size(); i++) {
            MemberItem sortModel = memberItems.get(i);
            if (sortModel != null) {
                sortModel.setType(type);
                sortModel.setAdminStatus(status);
                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }

    @Override
    public void bindView() {
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 审核
     */
    private void authAction(String authStatus, String authUserId, int itemPosition) {
        // Sends an approve or reject decision, with authStatus "1" meaning approve, for the given
        // user's assistant-manager application. The request is signed with the current user's
        // token and real name.
        UpdateComapnyAdminAuthRequest mUpdateComapnyAdminAuthRequest = new UpdateComapnyAdminAuthRequest();
        mUpdateComapnyAdminAuthRequest.setCompanyId(mCompanyId);
        mUpdateComapnyAdminAuthRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateComapnyAdminAuthRequest.setAuthStatus(authStatus);
        mUpdateComapnyAdminAuthRequest.setManagerName(BaseInfo.getInstance().getmUserInfo().getRealName());
        mUpdateComapnyAdminAuthRequest.setAuthUserId(authUserId);
        OkHttpHelper.instance(getActivity()).createObservable(mUpdateComapnyAdminAuthRequest, RequestReponse.class, TAG)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<RequestReponse>() {
                    @Override
                    public void call(RequestReponse result) {
                        Logs.v(TAG, "---- onResponse " + result);
                        if ("ok".equals(result.getResult())) {
                            // The row is removed before branching. On approval the list is then
                            // cleared and rebuilt by getDatas; on rejection the removal stands.
                            MemberItem item = sourceDateList.get(itemPosition);
                            sourceDateList.remove(itemPosition);
                            if ("1".equals(authStatus)) {//同意

                                // Clearing before getDatas is required because the fetch appends.
                                // The notify below runs before the new data arrives, so the list
                                // shows empty until then.
                                sourceDateList.clear();
                                getDatas();
                                CustomToast.showToast(getActivity(), "已通过此人的副管理员申请");
                            } else {
                                CustomToast.showToast(getActivity(), "已拒绝此人的副管理员申请");
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            CustomToast.showToast(getActivity(), result.getMessage().get(1));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * 撤销副管理员
     */
    private void cancelAdmin(String operatedUserId, int itemPosition) {
        // Revokes a user's assistant-manager role. On success the whole list is reloaded rather
        // than edited, because the user moves out of the manager section.
        CancelComapnyAdminRequest mCancelComapnyAdminRequest = new CancelComapnyAdminRequest();
        mCancelComapnyAdminRequest.setCompanyId(mCompanyId);
        mCancelComapnyAdminRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mCancelComapnyAdminRequest.setManagerName(BaseInfo.getInstance().getmUserInfo().getRealName());
        mCancelComapnyAdminRequest.setOperatedUserId(operatedUserId);
        OkHttpHelper.instance(getActivity()).createObservable(mCancelComapnyAdminRequest, RequestReponse.class, TAG)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<RequestReponse>() {
                    @Override
                    public void call(RequestReponse result) {
                        Logs.v(TAG, "---- onResponse " + result);
                        if ("ok".equals(result.getResult())) {
                            // Clearing before getDatas is required because the fetch appends.
                            // Without it every row would appear twice.
                            sourceDateList.clear();
                            getDatas();
                            CustomToast.showToast(getActivity(), "已撤销此人的副管理员权限");

                        } else {
                            CustomToast.showToast(getActivity(), result.getMessage().get(1));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * 移除成员
     */
    private void deleteMember(String operatedUserId, int itemPosition) {
        // Removes a user from the company. On success only the row at itemPosition is dropped
        // locally, with no reload, so that index must still match the user.
        DelCompanyUserRequest mDelCompanyUserRequest = new DelCompanyUserRequest();
        mDelCompanyUserRequest.setCompanyId(mCompanyId);
        mDelCompanyUserRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mDelCompanyUserRequest.setOperatedUserId(operatedUserId);
        OkHttpHelper.instance(getActivity()).createObservable(mDelCompanyUserRequest, RequestReponse.class, TAG)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<RequestReponse>() {
                    @Override
                    public void call(RequestReponse result) {
                        Logs.v(TAG, "---- onResponse " + result);
                        if ("ok".equals(result.getResult())) {
                            // List.remove(int) throws if itemPosition is out of range, for example
                            // when the list changed between the tap and the response.
                            sourceDateList.remove(itemPosition);
                            adapter.notifyDataSetChanged();
                            CustomToast.showToast(getActivity(), "已撤销此用户的单位认证");

                        } else {
                            CustomToast.showToast(getActivity(), result.getMessage().get(1));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * 任命副管理员
     */
    private void authAdmin(String operatedUserId, int itemPosition) {
        // Appoints a user as assistant manager. On success the list is cleared and reloaded so the
        // user shows up in the manager section with the new count.
        AppointComapnyAdminRequest mAppointComapnyAdminRequest = new AppointComapnyAdminRequest();
        mAppointComapnyAdminRequest.setCompanyId(mCompanyId);
        mAppointComapnyAdminRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mAppointComapnyAdminRequest.setManagerName(BaseInfo.getInstance().getmUserInfo().getRealName());
        mAppointComapnyAdminRequest.setOperatedUserId(operatedUserId);
        OkHttpHelper.instance(getActivity()).createObservable(mAppointComapnyAdminRequest, RequestReponse.class, TAG)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<RequestReponse>() {
                    @Override
                    public void call(RequestReponse result) {
                        Logs.v(TAG, "---- onResponse " + result);
                        if ("ok".equals(result.getResult())) {
                            // The clear is needed because getDatas appends to sourceDateList.
                            sourceDateList.clear();
                            getDatas();
                            CustomToast.showToast(getActivity(), "已设置此人为副管理员");

                        } else {
                            CustomToast.showToast(getActivity(), result.getMessage().get(1));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * 用户审核
     */
    private void authUserAction(String status, String userId, int itemPosition) {
        // Approves or rejects a user's company verification, with status "1" meaning approve.
        UpdateUserAuthRequest mUpdateUserAuthRequest = new UpdateUserAuthRequest();
        mUpdateUserAuthRequest.setCompanyId(mCompanyId);
        mUpdateUserAuthRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateUserAuthRequest.setAuthStatus(status);
        mUpdateUserAuthRequest.setManagerName(BaseInfo.getInstance().getmUserInfo().getRealName());
        mUpdateUserAuthRequest.setAuthUserId(userId);
        OkHttpHelper.instance(getActivity()).createObservable(mUpdateUserAuthRequest, RequestReponse.class, TAG)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<RequestReponse>() {
                    @Override
                    public void call(RequestReponse result) {
                        Logs.v(TAG, "---- onResponse " + result);
                        if ("ok".equals(result.getResult())) {
                            // Approval reloads the list because the approved user may need new
                            // tagging and ordering. Rejection only drops the row at itemPosition.
                            if ("1".equals(status)) {

                                sourceDateList.clear();
                                getDatas();
                                CustomToast.showToast(getActivity(), "已通过此用户的单位认证");
                            } else {
                                // Relies on itemPosition still indexing the rejected user's row.
                                sourceDateList.remove(itemPosition);
                                adapter.notifyDataSetChanged();
                                CustomToast.showToast(getActivity(), "已拒绝此用户的单位认证");
                            }
                        } else {
                            CustomToast.showToast(getActivity(), result.getMessage().get(1));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                    }
                });

    }

    /**
     * Handles only CHECK_MEMBER_OK. A null data intent does nothing, and any other request code
     * falls through without action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHECK_MEMBER_OK:
                if (data != null) {
                    // The extra defaults to false, so an intent without it is treated as a
                    // rejection and removes the row at the itemPosition field.
                    if (data.getBooleanExtra("intent_is_agree", false)) {

                        sourceDateList.clear();
                        getDatas();
                        CustomToast.showToast(getActivity(), "已通过此用户的单位认证");

                    } else {
                        // Uses the itemPosition field, not a parameter, so it must have been set
                        // to the row that launched the check.
                        sourceDateList.remove(itemPosition);
                        adapter.notifyDataSetChanged();
                        CustomToast.showToast(getActivity(), "已拒绝此用户的单位认证");
                    }
                }

                break;
        }
    }
}

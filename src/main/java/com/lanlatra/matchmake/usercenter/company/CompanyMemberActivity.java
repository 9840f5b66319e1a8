/*
 * Shows the members of one company in a sorted, sectioned list and lets the viewer act on them:
 * approve or refuse pending requests, appoint or revoke assistant admins, remove members, and
 * switch each member's friend-making flag. initView reads the intent extras and calls getDatas,
 * which posts a list request and fills sourceDateList. It then calls findViews, which builds the
 * adapter and side index over that list. Each action posts a request and, on success, either edits
 * one row by index or clears sourceDateList and calls getDatas again. Adapter positions are used
 * directly as indexes into sourceDateList, so the two must keep the same order.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.util.HanziToPinyin;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.dialog.ListDialog;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.company.AppointComapnyAdminRequest;
import com.lanlatra.matchmake.common.bean.company.BowOutCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.BowOutCompanyResponse;
import com.lanlatra.matchmake.common.bean.company.CancelComapnyAdminRequest;
import com.lanlatra.matchmake.common.bean.company.DelCompanyUserRequest;
import com.lanlatra.matchmake.common.bean.company.GetCompanyUserListRequest;
import com.lanlatra.matchmake.common.bean.company.GetCompanyUserListResponse;
import com.lanlatra.matchmake.common.bean.company.UpdateComapnyAdminAuthRequest;
import com.lanlatra.matchmake.common.bean.company.UpdateUserAuthRequest;
import com.lanlatra.matchmake.common.bean.company.UpdateUserMakeFriendStatusRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.util.sortlist.PinyinComparator;
import com.lanlatra.matchmake.common.util.sortlist.SideBar;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.darg.DragListView;
import com.lanlatra.matchmake.common.view.darg.Menu;
import com.lanlatra.matchmake.usercenter.adapter.MemberAdapter;
import com.lanlatra.matchmake.usercenter.item.MemberItem;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CompanyMemberActivity extends ToolBarActivity implements View.OnClickListener, DragListView.OnDragListener {

    /**
     * Rows of the screen, handed to MemberAdapter in findViews. Each change made here is followed
     * by adapter.notifyDataSetChanged so the view catches up. getDatas only appends, so callers
     * clear this list before reloading.
     */
    private List<MemberItem> sourceDateList = new ArrayList<>();

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    private Dialog mClearCacheDialog;

    private  MemberAdapter adapter;

    /**
     * Turns the first character of a name into pinyin tokens in the one-argument filledData; set
     * in findViews.
     */
    private HanziToPinyin characterParser;
    private List<Menu> mMenuList;

    /**
     * Number of rows placed above the normal members: managers plus pending member and pending
     * assistant-admin requests, summed in getDatas. Example: 1 master, 2 assistants and 3 pending
     * members give 3 + 3 = 6.
     */
    private int addAssistantPosition = 0;

    public static final String INTENT_DATA_EDITABLE = "editable";
    public static final String INTENT_IS_FROM_CHAT = "is_from_chat";


    /**
     * Last status chosen by an agree or refuse tap, "1" to accept and "2" to refuse; authAction
     * and authUserAction take it as a parameter that shadows this field.
     */
    String authStatus;

    /**
     * From the editable extra. It decides whether manager rows get per-viewer types in getDatas
     * and is passed to the adapter. It also lets onItemClick open profiles without the
     * company-auth and VIP check.
     */
    private boolean editable;
    /**
     * Row index saved when AuthMemberDetailActivity is opened, so onActivityResult can drop that
     * row after a refusal.
     */
    private int itemPosition;

    private ListDialog mScrollCheckView;

    static final String TAG = CompanyMemberActivity.class.getSimpleName();

    private String mCompanyId;
    private HttpProxy mHttpProxy;

    /**
     * 1 for master admin and 2 for assistant admin, as the inline comments in getDatas mark. It
     * starts from an intent extra and is overwritten by the server response. In editable mode it
     * is set to 1 when the viewer turns up among the master admins.
     */
    private int companyAdminStatus;

    /**
     * When true, getDatas shows all members as one flat sorted list, with no section titles and no
     * role types.
     */
    private boolean isFromChat;

    /**
     * When true, onItemClick will not open the profile of a member whose isCompanyShow is 0 and
     * who holds no admin status.
     */
    private boolean isCompanyMember;

    /**
     * 右侧快速索引
     */
    private SideBar sideBar;

    /**
     * Letter bubble that SideBar shows while the index strip is touched.
     */
    private TextView dialog;

    /**
     * 好友列表的listview
     */
    private ListView sortListView;

    /**
     * Normal members after their role type is set. This list is only filled when the viewer is a
     * master or assistant admin.
     */
    private List<MemberItem> naomalList = new ArrayList<MemberItem>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_member);
        mCompanyId = getIntent().getStringExtra("companyId");
        editable = getIntent().getBooleanExtra(INTENT_DATA_EDITABLE,false);
        isFromChat = getIntent().getBooleanExtra(INTENT_IS_FROM_CHAT,false);
        // Defaults to 0, meaning neither admin level, until the list response replaces it.
        companyAdminStatus = getIntent().getIntExtra("company_admin_status",0);
        isCompanyMember = getIntent().getBooleanExtra("isCompanyMember",false);
        mHttpProxy = new HttpProxy(this);
        // getDatas runs before findViews, but its response handler uses adapter and
        // pinyinComparator, which only findViews creates. It therefore depends on the response
        // arriving after findViews has run.
        getDatas();
        findViews();
    }

    /**
     * Posts the member-list request, appends the response to sourceDateList and notifies the
     * adapter. Outside chat mode the final order is: pending assistant-admin requests, pending
     * member requests, master admins, assistant admins, then normal members sorted by pinyin. Each
     * section goes in at index 0, in reverse of that order, so the section inserted last ends up
     * first.
     */
    private void getDatas() {
        GetCompanyUserListRequest mGetCompanyUserListRequest = new GetCompanyUserListRequest();
        mGetCompanyUserListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mGetCompanyUserListRequest.setCompanyId(this.getIntent().getStringExtra("companyId"));

        mHttpProxy.post(mGetCompanyUserListRequest, new HttpProxy.OnResponse<GetCompanyUserListResponse>() {
            @Override
            public void onResponse(GetCompanyUserListResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                // A result other than "ok" shows the second entry of the message list as a toast
                // and leaves the list unchanged.
                if ("ok".equals(result.getResult())) {
                    companyAdminStatus = result.getCompanyAdminStatus();
                    // Chat mode merges the three role lists without setting types or titles, fills
                    // in sort letters and sorts everyone together.
                    if(isFromChat){
                        sourceDateList.addAll(result.getMasterManagerList());
                        sourceDateList.addAll(result.getAssistantManagerList());
                        sourceDateList.addAll(result.getNormalUserList());
                        // The return value is dropped because filledData edits the items in place,
                        // and the sort below only needs those edits.
                        filledData(sourceDateList);
                        if(sourceDateList.size() > 0) {
                            // 根据a-z进行排序源数据
                            Collections.sort(sourceDateList, pinyinComparator);
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        // The viewer's admin level picks the type string given to normal members:
                        // "3" for a master admin and "6" for an assistant admin. Anyone else gets
                        // "4" on their own row and "5" on every other row.
                        if(1 == companyAdminStatus){ // 主管理员
                            naomalList = filledData(result.getNormalUserList(), "3", 0);
                            // naomalList is declared as a List, so this call resolves to the
                            // one-argument overload. It adds the sort letter without touching the
                            // type just set.
                            sourceDateList.addAll(filledData(naomalList));
                        }else if(2 == companyAdminStatus){ // 副管理员
                            naomalList = filledData(result.getNormalUserList(), "6", 0);
                            sourceDateList.addAll(filledData(naomalList));
                        }else {
                            // The viewer's own row is found by comparing each member id with the
                            // logged-in user's id.
                            for (int i = 0; i < result.getNormalUserList().size(); i++){
                                if(BaseInfo.getInstance().getmUserInfo().getUserId().equals(result.getNormalUserList().get(i).getId())){
                                    result.getNormalUserList().get(i).setType("4");
                                }else {
                                    result.getNormalUserList().get(i).setType("5");
                                }
                            }
                            sourceDateList.addAll(filledData(result.getNormalUserList()));
                        }
                        // Only normal members are sorted here. Every section added below goes to
                        // the front and keeps the server's order.
                        if(sourceDateList.size() > 0) {
                            // 根据a-z进行排序源数据
                            Collections.sort(sourceDateList, pinyinComparator);
                        }
                        //获取主管理员和副管理员list
                        List<MemberItem> masterManagerList = new ArrayList<>();
                        //主管理员
                        if(result.getMasterManagerList().size() > 0){
                            // In editable mode the viewer's own master row gets type "4" and the
                            // others get "5". Finding the viewer here also sets companyAdminStatus
                            // to 1, which the assistant section below reads.
                            if (editable) {
                                for (MemberItem memberItem: result.getMasterManagerList()) {
                                    if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(memberItem.getId())) {
                                        memberItem.setType("4");
                                        memberItem.setAdminStatus(1);
                                        companyAdminStatus = 1;
                                    } else {
                                        memberItem.setType("5");
                                        memberItem.setAdminStatus(1);
                                    }
                                    masterManagerList.add(memberItem);
                                }
                            } else {
                                // Viewers without edit rights see every master as type "5" with
                                // admin status 1.
                                masterManagerList = filledData(result.getMasterManagerList(), "5", 1);
                            }
                            // The shared section title goes on the first master row and counts
                            // masters and assistants together. For example, 1 master and 2
                            // assistants give "（3）人".
                            int managerNum = result.getAssistantManagerList().size() + result.getMasterManagerList().size();
                            masterManagerList.get(0).setTitle("主、副管理员（"+ managerNum +"）人");
                            addAssistantPosition = managerNum;
                        }

                        //副管理员
                        if(result.getAssistantManagerList().size() > 0){
                            List<MemberItem> assistantManagerList = new ArrayList<>();
                            // Only a master admin gets type "2" on assistant rows. Any other
                            // editor gets "4" on their own row and "5" on the rest.
                            if (editable) {
                                if(1 == companyAdminStatus){
                                    assistantManagerList = filledData(result.getAssistantManagerList(), "2", 2);
                                } else {
                                    for (MemberItem memberItem: result.getAssistantManagerList()) {
                                        if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(memberItem.getId())) {
                                            memberItem.setType("4");
                                            memberItem.setAdminStatus(2);
                                        } else {
                                            memberItem.setType("5");
                                            memberItem.setAdminStatus(2);
                                        }
                                        assistantManagerList.add(memberItem);
                                    }
                                }

                            } else {
                                assistantManagerList = filledData(result.getAssistantManagerList(), "5", 2);
                            }

                            // With no masters, the shared title moves to the first assistant row
                            // and counts assistants only.
                            if(result.getMasterManagerList().size() < 1) {
                                int managerNum = result.getAssistantManagerList().size();
                                assistantManagerList.get(0).setTitle("主、副管理员（" + managerNum + "）人");
                                addAssistantPosition = managerNum;
                            }

                            // Assistants go in first because masters are inserted at index 0 next,
                            // which puts masters above assistants.
                            sourceDateList.addAll(0, assistantManagerList);
                        }
                        // masterManagerList stays empty when there are no masters, so nothing is
                        // inserted in that case.
                        sourceDateList.addAll(0, masterManagerList);

                        //待认证单位成员
                        if(result.getAuthCompanyList() != null && result.getAuthCompanyList().size() > 0){
                            List<MemberItem> authCompanyList = filledData(result.getAuthCompanyList(), "1", 0);
                            authCompanyList.get(0).setTitle("待认证单位成员（" + authCompanyList.size() + "）人");
                            sourceDateList.addAll(0, authCompanyList);
                            // Each pending section adds its size, so addAssistantPosition keeps
                            // counting the rows above normal members.
                            addAssistantPosition = addAssistantPosition + authCompanyList.size();
                        }

                        //待认证副管理员
                        if(result.getAuthAdminList() != null && result.getAuthAdminList().size() > 0){
                            List<MemberItem> authAdminList = filledData(result.getAuthAdminList(), "0", 0);
                            // The title sits on the first row of the section and carries the
                            // section's size.
                            authAdminList.get(0).setTitle("待认证副管理员（" + authAdminList.size() + "）人");
                            sourceDateList.addAll(0, authAdminList);
                            addAssistantPosition = addAssistantPosition + authAdminList.size();
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    CustomToast.showToast(CompanyMemberActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // A transport failure only shows a toast. sourceDateList stays as it was, which is
                // empty if a caller cleared it before reloading.
                CustomToast.showToast(CompanyMemberActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });

    }

    /**
     * Sets up the side index and the comparator, then builds the adapter over sourceDateList and
     * wires its tap, agree, refuse and long-press callbacks to the request methods.
     */
    private void findViews() {
        getMTitleTV().setText("单位成员");
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        // 实例化汉字转拼音类
        characterParser = HanziToPinyin.getInstance();

        pinyinComparator = new PinyinComparator();
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });


        adapter = new MemberAdapter(CompanyMemberActivity.this, sourceDateList, editable);
        adapter.setOnItemClickListener(new MemberAdapter.MyItemClickListener() {

            @Override
            public void onAgreeClick(View view, final int position, MemberItem memberItem) {
                // View type 0 answers a pending assistant-admin request directly. View type 1
                // opens the member's auth detail screen, whose answer comes back in
                // onActivityResult. Any other view type ignores the tap.
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    case 0: //同意副管理员
                        CommonUtils.analytics(CompanyMemberActivity.this, "AcceptAdminAuth");
                        authStatus = "1";
                        // "1" is stored in the field and also passed on, so authAction treats the
                        // request as accepted.
                        authAction(authStatus, memberItem.getId(), position);
                        break;
                    case 1: //接受单位认证
                        CommonUtils.analytics(CompanyMemberActivity.this, "AcceptUserAuth");
                        // Saved so onActivityResult knows which row to drop after a refusal.
                        itemPosition = position;
                        //跳转到用户认证详情
                        Intent intent = new Intent(CompanyMemberActivity.this, AuthMemberDetailActivity.class);
                        intent.putExtra("company_id", mCompanyId);
                        intent.putExtra("user_id", memberItem.getId());
                        startActivityForResult(intent, CHECK_MEMBER_OK);
                        break;
                }
            }

            @Override
            public void onRefuseClick(View view, final int position, MemberItem memberItem) {
                // Both refusals send "2". Type 0 goes through authAction and type 1 through
                // authUserAction, and each removes the row on success.
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    case 0: //拒绝副管理员
                        CommonUtils.analytics(CompanyMemberActivity.this, "RefuseAdminAuth");
                        authStatus = "2";
                        authAction(authStatus, memberItem.getId(), position);
                        break;
                    case 1: //拒绝单位认证
                        CommonUtils.analytics(CompanyMemberActivity.this, "RefuseUserAuth");
                        authStatus = "2";
                        authUserAction(authStatus, memberItem.getId(), position);
                        break;
                }
            }

            @Override
            public void onItemClick(View memberView, int po, MemberItem mMemberItem) {
                CommonUtils.analytics(CompanyMemberActivity.this, "CompanyMemberDetail");

                // Tapping one's own row opens the viewer's own profile, with no toUserId extra.
                // The row is read from sourceDateList by index, not from the passed item.
                if(BaseInfo.getInstance().getmUserInfo().getUserId().equals(sourceDateList.get(po).getId())){
                    Intent mIntent = new Intent(CompanyMemberActivity.this, UserInfoActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                    return;
                }

                // Another member's profile opens only when both groups hold. First, the viewer is
                // not a company member, or the row is shown (isCompanyShow not 0), or the row
                // belongs to an admin (status 1 or 2). Second, the list is editable, or the viewer
                // has company auth and VIP. Example: a member viewer on a read-only list taps a
                // row with isCompanyShow 0 and admin status 0, so nothing opens.
                if((!isCompanyMember || (sourceDateList.get(po).getIsCompanyShow()!=0
                        ||(1 == sourceDateList.get(po).getAdminStatus())
                        ||(2 == sourceDateList.get(po).getAdminStatus())))
                        && (editable || (CheckStatusCommonUtil.isCompanyAuth(CompanyMemberActivity.this) && CheckStatusCommonUtil.isVipUser(CompanyMemberActivity.this)))) {
                    Intent mIntent = new Intent(CompanyMemberActivity.this, UserInfoActivity.class);
                    /** 被点击用户的id（非当前登录用户的id） */
                    mIntent.putExtra("toUserId", sourceDateList.get(po).getId());

                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                }
            }

            @Override
            public void onItemLongClick(View itemView, final int position, final MemberItem memberItem) {
                int viewType = adapter.getItemViewType(position);
                String makeText;
                final int status;
                // status is the value to send and is the opposite of the current flag. A member
                // with flag 1 gets the turn-off text, and 0 is sent.
                if (1 == memberItem.getMakeFriendStatus()) {
                    makeText = "关闭交友";
                    status = 0;
                } else {
                    makeText = "开启交友";
                    status = 1;
                }
                // po keeps the row index because the dialog callback's own position parameter
                // shadows it and means the chosen menu entry instead.
                final int po = position;
                ArrayList<String> strings = new ArrayList<>();
                // Menus are built only for view types 2, 3 and 6; any other row builds no dialog.
                // The order of entries in strings must match the case numbers in each click
                // handler.
                switch (viewType) {
                    case 2: //副管理员
                        strings.clear();
                        strings.add(makeText);
                        strings.add("撤销管理");
                        strings.add("取消认证");
                        mScrollCheckView = new ListDialog(CompanyMemberActivity.this, strings);
                        mScrollCheckView.setOnItemClickListener(new ListDialog.ItemClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                switch (position) {
                                    case 0: //开启或关闭交友
                                        updateMkStatus(memberItem.getId(), po, status);
                                        break;
                                    case 1: //撤销管理
                                        CommonUtils.analytics(CompanyMemberActivity.this, "DelUserAuth");
                                        cancelAdmin(memberItem.getId(), po);
                                        break;
                                    case 2: // 取消认证
                                        CommonUtils.analytics(CompanyMemberActivity.this, "CancelUserAuth");
                                        deleteMember(memberItem.getId(), po);
                                        break;
                                }
                            }
                        });
                        break;
                    case 3: //普通成员
                        strings.clear();
                        strings.add(makeText);
                        strings.add("指定副管理员");
                        strings.add("取消认证");
                        mScrollCheckView = new ListDialog(CompanyMemberActivity.this, strings);
                        mScrollCheckView.setOnItemClickListener(new ListDialog.ItemClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                switch (position) {
                                    case 0: //开启或关闭交友
                                        updateMkStatus(memberItem.getId(), po, status);
                                        break;
                                    case 1: //指定副管理员
                                        CommonUtils.analytics(CompanyMemberActivity.this, "AuthAdmin");
                                        authAdmin(memberItem.getId(), po);
                                        break;
                                    case 2: //取消认证
                                        CommonUtils.analytics(CompanyMemberActivity.this, "DelUserAuth");
                                        deleteMember(memberItem.getId(), po);
                                        break;
                                }
                            }
                        });
                        break;
                    case 6: //副管理员-》普通成员
                        strings.clear();
                        strings.add(makeText);
                        strings.add("取消认证");
                        mScrollCheckView = new ListDialog(CompanyMemberActivity.this, strings);
                        mScrollCheckView.setOnItemClickListener(new ListDialog.ItemClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                switch (position) {
                                    case 0: //开启或关闭交友
                                        updateMkStatus(memberItem.getId(), po, status);
                                        break;
                                    case 1: //取消认证
                                        deleteMember(memberItem.getId(), po);
                                        break;
                                }
                            }
                        });
                        break;
                }
            }
        });
        // The list view gets the adapter right after it is found. The side index listener above
        // only reads sortListView when touched, so this later assignment is enough.
        sortListView = (ListView) findViewById(R.id.acm_recycle_view);
        sortListView.setDivider(new ColorDrawable(getResources().getColor(R.color.light_gray)));
        sortListView.setDividerHeight(1);
        sortListView.setAdapter(adapter);
        sortListView.setVisibility(View.VISIBLE);

    }

    /**
     * Sends the new friend-making flag for one member. On success it writes status into the row at
     * po and refreshes the adapter.
     */
    private void updateMkStatus(String id, final int po, final int status){
        UpdateUserMakeFriendStatusRequest updateUserMakeFriendStatusRequest = new UpdateUserMakeFriendStatusRequest();
        updateUserMakeFriendStatusRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        updateUserMakeFriendStatusRequest.setCompanyId(mCompanyId);
        updateUserMakeFriendStatusRequest.setOperatedUserId(id);
        updateUserMakeFriendStatusRequest.setMakeFriendStatus(status);
        // This request uses OkHttpHelper's Observable instead of HttpProxy. The work runs on the
        // io scheduler and the result is observed on the Android main thread, where the list and
        // adapter are touched.
        OkHttpHelper.instance(CompanyMemberActivity.this).createObservable(updateUserMakeFriendStatusRequest, RequestReponse.class, CompanyMemberActivity.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RequestReponse>() {
                    @Override
                    public void call(RequestReponse result) {
                        // If the result is not ok, the row keeps its old flag and the second
                        // message entry is shown.
                        if(result.isResultOk()){
                            sourceDateList.get(po).setMakeFriendStatus(status);
                            adapter.notifyDataSetChanged();
                        }else{
                            CustomToast.showToast(CompanyMemberActivity.this, result.getMessage().get(1));
                        }
                    }
                }, new Action1<Throwable>() {
                    // A thrown error shows a network message and leaves the row as it was.
                    @Override
                    public void call(Throwable throwable) {
                        CustomToast.showToast(CompanyMemberActivity.this, "网络异常，请稍后重试");
                        Logs.v(TAG, "---- updateMkStatus error " + throwable);
                    }
                });
    }

    /**
     * Left empty; the intent extras are read in initView instead.
     */
    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {

    }

    /**
     * 为ListView填充数据
     */
    private List<MemberItem> filledData(List<MemberItem> memberItems) {
        // Edits each item in place and returns a new list holding the same objects. The display
        // name is copied to userName, and nickname is then overwritten with a one-character sort
        // key.
        List<MemberItem> mSortList = new ArrayList<MemberItem>();

        for (int i = 0; i < memberItems.size(); i++) {
            MemberItem sortModel = memberItems.get(i);
            // userName keeps the full nickname, because nickname itself is replaced below.
            sortModel.setUserName(memberItems.get(i).getNickname());
            //汉字转换成拼音
            if(TextUtils.isEmpty(memberItems.get(i).getNickname())){
                // With an empty nickname the key comes from the member number, which must then be
                // non-empty or substring throws. The pinyin lookup must also return at least one
                // token for get(0).
                String pinyin = characterParser.get(sortModel.getMemberNo().substring(0, 1)).get(0).target;
                //取得首字母
                String sortString = pinyin.substring(0, 1).toUpperCase();
                sortModel.setNickname(sortString);
            }else{
                // The key is the first letter of the first character's pinyin target, upper-cased;
                // a target starting with "z" yields "Z".
                String pinyin = characterParser.get(sortModel.getNickname().substring(0, 1)).get(0).target;
                //取得首字母
                String sortString = pinyin.substring(0, 1).toUpperCase();
                sortModel.setNickname(sortString);
            }
            // 判断首字母是否是英文字母
            char target = sortModel.getNickname().toLowerCase().charAt(0);
            // A key outside a to z, such as a digit, becomes "#".
            if (target >= 'a' && target <= 'z') {
                // 不做处理
            }else {
                sortModel.setNickname("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Sets the role type and admin status on each non-null item and returns them in a new list.
     * Null entries are dropped, so the result can be shorter than the input. The items are the
     * same objects, so the response lists change too.
     */
    private List<MemberItem> filledData(ArrayList<MemberItem> memberItems, String str, int status) {
        List<MemberItem> mSortList = new ArrayList<MemberItem>();

        for (int i = 0; i < memberItems.size(); i++) {
            MemberItem sortModel = memberItems.get(i);
            if(sortModel != null){
                sortModel.setType(str);
                sortModel.setAdminStatus(status);
                mSortList.add(sortModel);
            }
        }
        return mSortList;

    }

    /**
     * Answers one pending assistant-admin request, where authStatus "1" accepts and "2" refuses.
     * The itemPosition parameter shadows the field of the same name.
     */
    private void authAction(final String authStatus, final String authUserId, final int itemPosition){
        UpdateComapnyAdminAuthRequest mUpdateComapnyAdminAuthRequest = new UpdateComapnyAdminAuthRequest();
        mUpdateComapnyAdminAuthRequest.setCompanyId(mCompanyId);
        mUpdateComapnyAdminAuthRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateComapnyAdminAuthRequest.setAuthStatus(authStatus);
        mUpdateComapnyAdminAuthRequest.setManagerName(BaseInfo.getInstance().getmUserInfo().getRealName());
        mUpdateComapnyAdminAuthRequest.setAuthUserId(authUserId);

        mHttpProxy.post(mUpdateComapnyAdminAuthRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    MemberItem item = sourceDateList.get(itemPosition);
                    // The row is removed first. On acceptance the whole list is then cleared and
                    // reloaded, since the person now belongs in the assistant section.
                    sourceDateList.remove(itemPosition);
                    if("1".equals(authStatus)) {
                        sourceDateList.clear();
                        getDatas();
                        CustomToast.showToast(CompanyMemberActivity.this, "已通过此人的副管理员申请");
                    }else{
                        CustomToast.showToast(CompanyMemberActivity.this, "已拒绝此人的副管理员申请");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(CompanyMemberActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyMemberActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Makes the viewer leave the company. On success it flags the row at itemPosition as deleted,
     * returns RESULT_OK to the caller and finishes, then stores the updated user info if the
     * response carries any.
     */
    private void ExitCompany(final int itemPosition) {
        BowOutCompanyRequest mBowOutCompanyRequest = new BowOutCompanyRequest();
        mBowOutCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mBowOutCompanyRequest.setCompanyId(mCompanyId);

        mHttpProxy.post(mBowOutCompanyRequest, new HttpProxy.OnResponse<BowOutCompanyResponse>() {
            @Override
            public void onResponse(BowOutCompanyResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    sourceDateList.get(itemPosition).setDelete(true);
                    CustomToast.showToast(CompanyMemberActivity.this, "退出成功");
                    // setResult has to come before finish for the caller to receive RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                    // finish only asks for the activity to close, so this update still runs
                    // afterwards.
                    if(result.getUserMap() != null) {
                        BaseInfo.getInstance().setmUserInfo(result.getUserMap());
                    }
                } else {
                    CustomToast.showToast(CompanyMemberActivity.this, result.getMessage().get(1));
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyMemberActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Revokes a member's assistant-admin role. On success the list is rebuilt with getDatas,
     * because the member moves to the normal section and the manager count in the title changes.
     */
    private void cancelAdmin(final String operatedUserId, final int itemPosition){
        CancelComapnyAdminRequest mCancelComapnyAdminRequest = new CancelComapnyAdminRequest();
        mCancelComapnyAdminRequest.setCompanyId(mCompanyId);
        mCancelComapnyAdminRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mCancelComapnyAdminRequest.setManagerName(BaseInfo.getInstance().getmUserInfo().getRealName());
        mCancelComapnyAdminRequest.setOperatedUserId(operatedUserId);

        mHttpProxy.post(mCancelComapnyAdminRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    sourceDateList.clear();
                    getDatas();
                    CustomToast.showToast(CompanyMemberActivity.this, "已撤销此人的副管理员权限");
                } else {
                    CustomToast.showToast(CompanyMemberActivity.this, result.getMessage().get(1));
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyMemberActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Revokes one member's company auth. On success it removes only the row at itemPosition and
     * refreshes the adapter.
     */
    private void deleteMember(final String operatedUserId, final int itemPosition){
        DelCompanyUserRequest mDelCompanyUserRequest = new DelCompanyUserRequest();
        mDelCompanyUserRequest.setCompanyId(mCompanyId);
        mDelCompanyUserRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mDelCompanyUserRequest.setOperatedUserId(operatedUserId);

        mHttpProxy.post(mDelCompanyUserRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    sourceDateList.remove(itemPosition);
                    adapter.notifyDataSetChanged();
                    CustomToast.showToast(CompanyMemberActivity.this, "已撤销此用户的单位认证");
                } else {
                    CustomToast.showToast(CompanyMemberActivity.this, result.getMessage().get(1));
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyMemberActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Appoints a normal member as assistant admin. The full reload places the member in the
     * manager section and updates the count in its title.
     */
    private void authAdmin(final String operatedUserId, final int itemPosition){
        AppointComapnyAdminRequest mAppointComapnyAdminRequest = new AppointComapnyAdminRequest();
        mAppointComapnyAdminRequest.setCompanyId(mCompanyId);
        mAppointComapnyAdminRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mAppointComapnyAdminRequest.setManagerName(BaseInfo.getInstance().getmUserInfo().getRealName());
        mAppointComapnyAdminRequest.setOperatedUserId(operatedUserId);

        mHttpProxy.post(mAppointComapnyAdminRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    sourceDateList.clear();
                    getDatas();
                    CustomToast.showToast(CompanyMemberActivity.this, "已设置此人为副管理员");
                } else {
                    CustomToast.showToast(CompanyMemberActivity.this, result.getMessage().get(1));
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyMemberActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Answers a pending member request. Acceptance reloads the list so the member joins the sorted
     * normal section, while refusal just drops the row at itemPosition.
     */
    private void authUserAction(final String authStatus, String userId, final int itemPosition){
        UpdateUserAuthRequest mUpdateUserAuthRequest = new UpdateUserAuthRequest();
        mUpdateUserAuthRequest.setCompanyId(mCompanyId);
        mUpdateUserAuthRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateUserAuthRequest.setAuthStatus(authStatus);
        mUpdateUserAuthRequest.setManagerName(BaseInfo.getInstance().getmUserInfo().getRealName());
        mUpdateUserAuthRequest.setAuthUserId(userId);

        mHttpProxy.post(mUpdateUserAuthRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    if("1".equals(authStatus)) {
                        sourceDateList.clear();
                        getDatas();
                        CustomToast.showToast(CompanyMemberActivity.this, "已通过此用户的单位认证");
                    }else{
                        sourceDateList.remove(itemPosition);
                        adapter.notifyDataSetChanged();
                        CustomToast.showToast(CompanyMemberActivity.this, "已拒绝此用户的单位认证");
                    }
                } else {
                    CustomToast.showToast(CompanyMemberActivity.this, result.getMessage().get(1));
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyMemberActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Request code used when opening AuthMemberDetailActivity and matched in onActivityResult.
     */
    public static final int CHECK_MEMBER_OK = 289;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CHECK_MEMBER_OK: {
                // A null intent, such as when the detail screen closes without setting a result,
                // changes nothing. resultCode is not checked; only the intent_is_agree extra
                // decides the outcome.
                if (data != null) {
                    boolean isAgree = data.getBooleanExtra("intent_is_agree", false);
                    if(isAgree){
                        sourceDateList.clear();
                        getDatas();
                        CustomToast.showToast(this, "已通过此用户的单位认证");
                    }else{
                        // Uses the itemPosition field saved in onAgreeClick when the detail screen
                        // was opened.
                        sourceDateList.remove(itemPosition);
                        adapter.notifyDataSetChanged();
                        CustomToast.showToast(this, "已拒绝此用户的单位认证");
                    }

                }
                break;
            }
        }
    }

    /**
     * The drag listener callbacks take no action in this screen.
     */
    @Override
    public void onDragViewStart(int position) {

    }

    @Override
    public void onDragViewMoving(int position) {

    }

    @Override
    public void onDragViewDown(int position) {

    }

    /**
     * Row taps arrive through the adapter listener set in findViews, so this handler stays empty.
     */
    @Override
    public void onClick(View v) {

    }
}

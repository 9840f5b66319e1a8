/*
 * Shows one tab of a company's member list, chosen by the inherited position value (1 to 4), and
 * lets an editing admin change members through server calls. requestData fetches every list in one
 * response, tags each item with a type code and admin status from the viewer's own admin level,
 * sorts tabs 1 to 3 by pinyin initial and hands the result to PersonFilter, which fills the
 * adapter. Long-pressing a row builds a popup menu from getList; a chosen entry goes through
 * onPopupListClick to a request method. Most successful requests reload this tab and post a
 * RefreshUnitMembersEvent so another tab reloads too.
 */
package com.lanlatra.matchmake.ui.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.promeg.pinyinhelper.Pinyin;
import com.lljjcoder.style.citylist.sortlistview.SideBar;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.usercenter.item.MemberItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseLazyLoadListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.dialog.ListDialog;
import com.lanlatra.matchmake.dialog.PrivacyTipDialog;
import com.lanlatra.matchmake.events.FilterUnitMembersEvent;
import com.lanlatra.matchmake.events.RefreshUnitMembersEvent;
import com.lanlatra.matchmake.model.AppointComapnyAdminRequest;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.CancelComapnyAdminRequest;
import com.lanlatra.matchmake.model.ColeseFriendsRequest;
import com.lanlatra.matchmake.model.DelCompanyUserRequest;
import com.lanlatra.matchmake.model.GetCompanyUserListRequest;
import com.lanlatra.matchmake.model.GetCompanyUserListResponse;
import com.lanlatra.matchmake.model.UpdateMarrieRequest;
import com.lanlatra.matchmake.model.UpdateUserMakeFriendStatusRequest;
import com.lanlatra.matchmake.ui.workbench.members.UnverifiedMemberDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.PinyinComparator;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.BubblePopupView;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnitMembersListFragment extends BaseLazyLoadListFragment<MemberItem, BaseViewHolder> {

    /**
     * Dialog built by onItemLongClick; each call to that method replaces it.
     */
    private ListDialog mScrollCheckView;
    /**
     * Set when a sidebar jump targets a row below the visible range, so the scroll listener can
     * finish aligning that row to the top once scrolling stops.
     */
    private boolean mShouldScroll;
    /**
     * Adapter index of the row a sidebar jump is scrolling to; read by the scroll listener after
     * the first smooth scroll ends.
     */
    private int nextPosition;
    /**
     * Root view kept across onCreateView calls so the same inflated layout is reused instead of
     * inflated again.
     */
    private View view;
    private String companyId;
    /**
     * From the "editable" argument, true if absent; gates the privacy tip row and which admin type
     * codes tab 4 assigns.
     */
    private boolean editable;
    /**
     * Created on the first server response and kept afterwards; its original list is replaced on
     * every reload, so keyword events before the first response do nothing.
     */
    private PersonFilter filter;
    private SideBar sideBar;
    private PinyinComparator pinyinComparator;
    private EditText etSearch;    //搜索输入

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is detached from its old container
        // before it is returned and attached again; otherwise adding it would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always refetches the whole member set from the server; there is no
        // paging.
        requestData();
    }

    @Override
    public void onResume() {
        // Resuming triggers a full reload, so changes made on other screens appear when the user
        // returns.
        super.onResume();
        onRefresh();
    }

    /**
     * Intentionally empty because init disables load-more, so every row arrives in the single
     * requestData response.
     */
    @Override
    public void onLoadMore(int page) {

    }

    /**
     * Fetches all member lists for companyId in one call, then builds the rows for this tab. Tabs
     * 1 to 3 take one response list; tab 4 uses only the primary and deputy admin lists. The
     * result is set as the filter's source and filtered with the "keyword" argument, and the
     * filter's publishResults puts the visible rows into the adapter.
     */
    private void requestData() {
        GetCompanyUserListRequest request = new GetCompanyUserListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCompanyId(companyId);

        // apply() and BaseSubscriber come from the base classes; only onDoNext is overridden, so a
        // failed request leaves the current rows unchanged.
        getHttpService().getCompanyUserList(new BaseRequest<>(request).getData()).compose(apply())
                .subscribe(new BaseSubscriber<GetCompanyUserListResponse>() {
                    @Override
                    protected void onDoNext(GetCompanyUserListResponse response) {
                        List<MemberItem> data = new ArrayList<>();

                        ArrayList<MemberItem> list = new ArrayList<>();

                        // Any position outside 1 to 4 keeps the empty list, so the tab shows
                        // nothing.
                        if (position == 1) {
                            list = response.getDsUserList();
                        } else if (position == 2) {
                            list = response.getYtdUserList();
                        } else if (position == 3) {
                            list = response.getYhUserList();
                        } else if (position == 4) {
                            list = response.getNormalUserList();
                        }

                        // Type codes for tabs 1 to 3 follow the viewer's companyAdminStatus: 1
                        // gives "3" to every row, 2 gives "6", and any other value gives "4" to
                        // the viewer's own row and "5" to the rest. getList reads these codes to
                        // decide which menu entries appear.
                        if (position != 4) {
                            if (response.getCompanyAdminStatus() == 1) {
                                // The inner call sets type and admin status 0 and drops null
                                // items; the outer one-argument call then sets the sort letters.
                                data.addAll(filledData(filledData(list, "3", 0)));
                            } else if (response.getCompanyAdminStatus() == 2) {
                                data.addAll(filledData(filledData(list, "6", 0)));
                            } else {
                                // Items are changed in place here, so the one-argument filledData
                                // below still receives the same objects.
                                for (int i = 0; i < list.size(); i++) {
                                    MemberItem item = list.get(i);
                                    if (BoxUtil.getInstance().getUserInfoBean().getUserId().equals(item.getId())) {
                                        item.setType("4");
                                    } else {
                                        item.setType("5");
                                    }
                                }

                                // Rows without a nickname are dropped here, because filledData
                                // skips them.
                                data.addAll(filledData(list));
                            }

                            if (data.size() > 0) {
                                // Runs only after the one-argument filledData has replaced each
                                // nickname with its initial letter, so the sort and the sidebar
                                // share the same letters.
                                Collections.sort(data, pinyinComparator);
                            }
                        }

                        // Tab 4 builds primary admins first, then deputies. Both groups are
                        // inserted at index 0, deputies first and primaries afterwards, so the
                        // final order is primaries, then deputies.
                        if (position == 4) {
                            List<MemberItem> masterManageList = new ArrayList<>();
                            // When editable, primary admins keep type "4" for the viewer's own row
                            // and "5" for others; when read-only, every row gets "5". The admin
                            // status is always 1.
                            if (response.getMasterManagerList().size() > 0) {
                                if (editable) {
                                    for (MemberItem item : response.getMasterManagerList()) {
                                        if (BoxUtil.getInstance().getUserInfoBean().getUserId().equals(item.getId())) {
                                            item.setType("4");
                                            item.setAdminStatus(1);
                                        } else {
                                            item.setType("5");
                                            item.setAdminStatus(1);
                                        }
                                        masterManageList.add(item);
                                    }
                                } else {
                                    // Read-only mode stamps every primary admin with type "5",
                                    // which has no menu in getList, so long-press shows no popup.
                                    masterManageList = filledData(response.getMasterManagerList(), "5", 1);
                                }
                                if (masterManageList.size() > 0) {
                                    // Only the first row of each group carries the group heading.
                                    // The count is the size of the response list; for example, two
                                    // primary admins give the first row the heading "主管理员（2）".
                                    int count = response.getMasterManagerList().size();
                                    masterManageList.get(0).setTitle("主管理员（" + count + "）");
                                }

                            }

                            if (response.getAssistantManagerList().size() > 0) {
                                List<MemberItem> assistantManageList = new ArrayList<>();
                                if (editable) {
                                    // An editable viewer with admin status 1 gets type "2" on
                                    // deputies, which is the only type for which getList offers
                                    // "撤销管理" (revoke admin). Every other editable viewer gets "4"
                                    // or "5" on deputies, which offer no menu.
                                    if (1 == response.getCompanyAdminStatus()) {
                                        assistantManageList = filledData(response.getAssistantManagerList(), "2", 2);
                                    } else {
                                        for (MemberItem item : response.getAssistantManagerList()) {
                                            if (BoxUtil.getInstance().getUserInfoBean().getUserId().equals(item.getId())) {
                                                item.setType("4");
                                                item.setAdminStatus(2);
                                            } else {
                                                item.setType("5");
                                                item.setAdminStatus(2);
                                            }
                                            assistantManageList.add(item);
                                        }
                                    }

                                } else {
                                    assistantManageList = filledData(response.getAssistantManagerList(), "5", 2);
                                }
                                if (assistantManageList.size() > 0) {
                                    int count = response.getAssistantManagerList().size();
                                    assistantManageList.get(0).setTitle("副管理员（" + count + "）");
                                }
                                // Index 0 is used because data is still empty on tab 4, and the
                                // primary group is inserted ahead of it next.
                                data.addAll(0, assistantManageList);
                            }
                            data.addAll(0, masterManageList);
                        }

                        // The filter object is reused across reloads, so the same instance handles
                        // later keyword events.
                        if (filter == null) {
                            filter = new PersonFilter();
                        }
                        // Replacing the source list means a pending or later keyword search runs
                        // against the fresh rows.
                        filter.original = data;

                        // Reapplies the keyword passed in the fragment arguments, not the latest
                        // FilterUnitMembersEvent keyword, each time the data reloads. Filtering
                        // runs asynchronously, and publishResults then replaces the adapter list.
                        filter.filter(getArguments().getString("keyword"));
                    }
                });
    }

    /**
     * Binds one row: a tab heading on the first row, the name or title, the avatar plus a privacy
     * tip or admin badge, the application message for types "0" and "1", and the long-press and
     * click handlers. Views are recycled, so every optional view is reset to GONE first and shown
     * again only when its case applies.
     */
    @Override
    protected void cover(BaseViewHolder helper, MemberItem item) {

        helper.getView(R.id.im_tv_title_all).setVisibility(View.GONE);
        helper.getView(R.id.im_tv_title).setVisibility(View.GONE);
        helper.getView(R.id.im_tv_is_show_tip).setVisibility(View.GONE);
        // Uses the holder's adapter index, not the tab field called position, to detect the first
        // row, which carries the tab heading.
        int postion = helper.getAdapterPosition();
        if (postion == 0) {
            helper.setGone(R.id.view_divide, false);

            // The heading count is the adapter's item count, so it shows the rows currently
            // visible after filtering, not the server total.
            switch (position) {
                case 1:
                    helper.getView(R.id.im_tv_title_all).setVisibility(View.VISIBLE);
                    helper.setText(R.id.im_tv_title_all, "单身（" + getQuickAdapter().getItemCount() + "）");
                    break;
                case 2:
                    helper.getView(R.id.im_tv_title_all).setVisibility(View.VISIBLE);
                    helper.setText(R.id.im_tv_title_all, "已脱单（" + getQuickAdapter().getItemCount() + "）");
                    break;
                case 3:
                    helper.getView(R.id.im_tv_title_all).setVisibility(View.VISIBLE);
                    helper.setText(R.id.im_tv_title_all, "已结婚（" + getQuickAdapter().getItemCount() + "）");
                    break;
                case 4:
                    // Only the tab 4 heading changes its text color and size; the other tabs keep
                    // the layout's style.
                    helper.setTextColorRes(R.id.im_tv_title_all, R.color.text_black);
                    ((TextView) helper.getView(R.id.im_tv_title_all)).setTextSize(15);
                    helper.getView(R.id.im_tv_title_all).setVisibility(View.VISIBLE);
                    helper.setText(R.id.im_tv_title_all, "管理员（" + getQuickAdapter().getItemCount() + "）");
                    break;
                default:
                    break;
            }
        } else {
            helper.setGone(R.id.view_divide, true);
        }
        // Tabs 1 to 3 copy the nickname into userName during filledData, so they always show
        // userName. Tab 4 rows skip that step, so they fall back to nickname, then member number,
        // and only these rows can show the group heading set in requestData.
        if (item.getUserName() != null) {
            helper.setText(R.id.im_tv_name, item.getUserName());
        } else {
            if (!TextUtils.isEmpty(item.getNickname())) {
                helper.setText(R.id.im_tv_name, item.getNickname());
            } else {
                helper.setText(R.id.im_tv_name, item.getMemberNo());
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.getView(R.id.im_tv_title).setVisibility(View.VISIBLE);
                helper.setText(R.id.im_tv_title, item.getTitle());
            } else {
                helper.getView(R.id.im_tv_title).setVisibility(View.GONE);
            }
        }

        // A privacy tip replaces the badge only when an editable viewer looks at another non-admin
        // member whose company name status or company search flag is 0. The single & evaluates
        // both comparisons, which gives the same result as && for these booleans.
        if ((item.getCompanyNameStatus() == 0 || item.getIsCompanySearch() == 0)
                && editable
                && (!BoxUtil.getInstance().getUserInfoBean().getUserId().equals(item.getId()))
                && (((1 != item.getIsCompanyAdmin()) & (2 != item.getIsCompanyAdmin())))) {
            helper.getView(R.id.im_is_lock).setVisibility(View.GONE);
            helper.getView(R.id.im_tv_is_show_tip).setVisibility(View.VISIBLE);
            helper.getView(R.id.it_tv_type).setVisibility(View.GONE);
            GlideUtils.loadImageNormal(getContext(),
                    WebAddressAdapter.toCirclePicUrl(item.getPortraitUrl(), 200),
                    (ImageView) helper.getView(R.id.im_iv_head),
                    R.mipmap.head);
            // The dialog receives both privacy flags of this item, so it can show which of the two
            // settings caused the tip.
            helper.getView(R.id.im_tv_is_show_tip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivacyTipDialog privacyTipDialog = new PrivacyTipDialog(getContext());
                    privacyTipDialog.setDisplayTipStatus(item.getCompanyNameStatus(),
                            1,
                            item.getIsCompanySearch());
                    privacyTipDialog.setCanceledOnTouchOutside(true);
                    privacyTipDialog.show();
                }
            });
        } else {
            // Admin levels 1 and 2 both show the it_tv_type badge; which badge text appears is set
            // by the layout, not here.
            if (1 == item.getIsCompanyAdmin()) {
                helper.getView(R.id.it_tv_type).setVisibility(View.VISIBLE);
                helper.getView(R.id.im_is_lock).setVisibility(View.GONE);
                helper.getView(R.id.im_tv_is_show_tip).setVisibility(View.GONE);
                GlideUtils.loadImageNormal(getContext(),
                        WebAddressAdapter.toCirclePicUrl(item.getPortraitUrl(), 200),
                        (ImageView) helper.getView(R.id.im_iv_head),
                        R.mipmap.head);
            } else if (2 == item.getIsCompanyAdmin()) {
                helper.getView(R.id.it_tv_type).setVisibility(View.VISIBLE);
                helper.getView(R.id.im_is_lock).setVisibility(View.GONE);
                helper.getView(R.id.im_tv_is_show_tip).setVisibility(View.GONE);
                GlideUtils.loadImageNormal(getContext(),
                        WebAddressAdapter.toCirclePicUrl(item.getPortraitUrl(), 200),
                        (ImageView) helper.getView(R.id.im_iv_head),
                        R.mipmap.head);
            } else {
                helper.getView(R.id.im_is_lock).setVisibility(View.GONE);
                helper.getView(R.id.im_tv_is_show_tip).setVisibility(View.GONE);
                helper.getView(R.id.it_tv_type).setVisibility(View.GONE);
                GlideUtils.loadImageNormal(getContext(),
                        WebAddressAdapter.toCirclePicUrl(item.getPortraitUrl(), 200),
                        (ImageView) helper.getView(R.id.im_iv_head),
                        R.mipmap.head);
            }

        }

        // Types "0" and "1" replace the name with an application sentence: "0" asks whether to
        // approve the user as a company admin, and "1" asks whether to certify the user as a
        // member, including real name, sex and department.
        if ("0".equals(item.getType())) {
            helper.setText(R.id.im_tv_name,
                    String.format("%s申请认证成为单位管理员，是否同意？",
                            item.getNickname()));

        } else if ("1".equals(item.getType())) {
            helper.setText(R.id.im_tv_name,
                    String.format("%s(%s,%s,%s)申请认证成为单位成员,是否通过认证？",
                            item.getNickname(), item.getRealName(), item.getSex_name(), item.getDepartmentName()));

        }

        // The menu is built when the row is pressed, not when it is bound, so it reflects the
        // item's current type and friend-making status, for example after updateMkStatus has
        // toggled it.
        helper.getView(R.id.ll_body).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The adapter index is read at press time, because the bind-time index can be
                // stale after rows are removed.
                ArrayList<String> list = getList(helper.getAdapterPosition());
                // Returning false leaves the long-press unconsumed, so a row with no allowed
                // actions (types "4" and "5" on tab 4) shows nothing.
                if (list.isEmpty()) {
                    return false;
                }
                // The row is highlighted while the popup is open; the dismiss listener below
                // restores white.
                v.setBackgroundColor(getResources().getColor(R.color.view_bg));
                BubblePopupView popupList = new BubblePopupView(v.getContext());
                popupList.setShowTouchLocation(false);//长按点击某项item弹出popuwindow
                popupList.setmReversalHeight(0);
                popupList.setOrientation(1);
                popupList.setTextPadding(16, 4, 16, 4);
                popupList.setDividerWidth(0);
                popupList.setDividerHeight(0);//设置分割线高度为0
                popupList.showPopupListWindow(v, helper.getAdapterPosition(), v.getX(), v.getY(),
                        list, new BubblePopupView.PopupListListener() {
                            @Override
                            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                                return true;
                            }

                            // Only the tapped entry's text is forwarded, so onPopupListClick must
                            // match exactly the strings that getList produces.
                            @Override
                            public void onPopupListClick(TextView contextView, int contextPosition, int position) {
                                //这里有动态菜单被点击的回调
                                UnitMembersListFragment.this.onPopupListClick(contextView.getText().toString(),
                                        helper.getAdapterPosition());
                            }
                        });
                // This runs on every dismissal, whether an entry was chosen or not, so the
                // highlight never stays.
                popupList.getmPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        v.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                });
                return true;
            }
        });

        // A plain tap opens the detail screen with the bound item, companyId and isShow false.
        helper.getView(R.id.ll_body).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(getBaseActivity(), UnverifiedMemberDetailActivity.class);
                intent.putExtra("member_detail", item);
                intent.putExtra("companyId", companyId);
                intent.putExtra("isShow", false);
                // Request code 101 pairs with onActivityResult, which reloads when the detail
                // screen returns result 102.
                UnitMembersListFragment.this.startActivityForResult(intent, 101);
            }
        });

    }

    /**
     * One-time setup after the layout exists: reads the arguments, wires the letter sidebar to
     * getPositionForSection and scrollToNextShotDate, and adds the scroll listener that finishes a
     * jump to a row below the visible range. It must run before the first response, because cover
     * and requestData read editable and companyId.
     */
    @Override
    protected void init() {
        // Paging is off because requestData returns all rows at once.
        getRefreshLayout().setEnableLoadMore(false);
        pinyinComparator = new PinyinComparator();
        // Defaults to true, so a caller that omits the argument gets the editing menus and privacy
        // tips.
        editable = getArguments().getBoolean("editable", true);
        companyId = getArguments().getString("companyId");
        sideBar = (SideBar) findViewById(R.id.sidebar);
        // Tab 4 rows are not sorted and keep their real nicknames, so a letter index would have
        // nothing to match there.
        sideBar.setVisibility(position == 4 ? View.GONE : View.VISIBLE);
        sideBar.setTextView((TextView) findViewById(R.id.dialog));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // This local position is the adapter index of the first row in the touched
                // letter's section, or -1 when no row has that letter, in which case nothing
                // scrolls.
                int position = getPositionForSection(s);
                if (position != -1) {
                    scrollToNextShotDate(position);
                }
            }
        });

// recyclerView滑动到相应位置
        getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Second half of a downward jump: once the smooth scroll to a far row has stopped,
                // the target is visible near the bottom, and scrolling by its top offset brings it
                // to the top.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Converts the adapter index into a child index among the attached views. For
                    // example, target 30 with first visible 25 gives child 5.
                    int n = nextPosition - layoutManager.findFirstVisibleItemPosition();
                    // The bounds check skips the alignment if the target is still not attached, so
                    // getChildAt cannot return null.
                    if (0 <= n && n < getRecyclerView().getChildCount()) {
                        int top = getRecyclerView().getChildAt(n).getTop();
                        getRecyclerView().smoothScrollBy(0, top);
                    }
                }
            }
        });
    }

    /**
     * Row layout used for every member row in this list.
     */
    protected int getItemLayoutId() {
        return R.layout.list_item_unit_members_1;
    }

    /**
     * Fragment layout containing the list, the refresh layout, the sidebar and its letter overlay.
     */
    @Override
    protected int onGetLayout() {
        return R.layout.f_allcompanymembersfragment;
    }

    /**
     * Maps a popup entry's text to a request. 关闭交友/开启交友 set friend-making to 0 or 1, 撤销管理 revokes
     * deputy admin, 取消认证 removes certification, 指定副管理员 appoints a deputy, 恋爱中 sets in-love status,
     * 已结婚 sets married status "4", and 恢复单身 restores single. Text that matches none of these does
     * nothing.
     */
    private void onPopupListClick(String title, int adapterPosition) {
        MemberItem item = getQuickAdapter().getData().get(adapterPosition);
        if ("关闭交友".equals(title)) {
            updateMkStatus(item.getId(), adapterPosition, 0);
        } else if ("开启交友".equals(title)) {
            updateMkStatus(item.getId(), adapterPosition, 1);
        } else if ("撤销管理".equals(title)) {
            cancelAdmin(item.getId(), adapterPosition);
        } else if ("取消认证".equals(title)) {
            deleteMember(item.getId(), adapterPosition);
        } else if ("指定副管理员".equals(title)) {
            authAdmin(item.getId(), adapterPosition);
        } else if ("恋爱中".equals(title)) {
            ColeseFriends(item.getId(), "0", "1");
        } else if ("已结婚".equals(title)) {
            updtaeStatus(item.getId(), adapterPosition, "4");
        } else if ("恢复单身".equals(title)) {
            ColeseFriends(item.getId(), "1", "");
        }

    }

    /**
     * Builds the popup entries for one row from the tab and the item's type code. Tabs 1 to 3
     * always offer status changes and 取消认证, plus 指定副管理员 for type "3". Tab 4 offers a menu only for
     * types "3", "2" and "6", so other types get an empty list.
     */
    private ArrayList<String> getList(int adapterPosition) {

        MemberItem item = getQuickAdapter().getData().get(adapterPosition);
        String type = item.getType();

        ArrayList<String> list = new ArrayList<>();

        // Each tab lists only the moves away from its own status. For example, tab 2 (no longer
        // single) offers 已结婚 and 恢复单身 but not 恋爱中.
        switch (position) {
            case 1: {
                list.clear();
                list.add("恋爱中");
                list.add("已结婚");
                if ("3".equals(type)) {
                    list.add("指定副管理员");
                }
                list.add("取消认证");

                break;
            }
            case 2:
                list.clear();
                list.add("已结婚");
                list.add("恢复单身");
                if ("3".equals(type)) {
                    list.add("指定副管理员");
                }
                list.add("取消认证");

                break;
            case 3: {
                list.clear();
                list.add("恢复单身");
                if ("3".equals(type)) {
                    list.add("指定副管理员");
                }
                list.add("取消认证");

                break;
            }
            case 4: {
                // The first tab 4 entry toggles the current state: makeFriendStatus 1 offers 关闭交友
                // (close), and any other value offers 开启交友 (open).
                String title = item.getMakeFriendStatus() == 0x01 ? "关闭交友" : "开启交友";
                // Types "4" and "5" match no case and leave the list empty, which suppresses the
                // popup for the viewer's own row and in read-only mode.
                switch (type) {
                    case "3": {
                        list.clear();
                        list.add(title);
                        list.add("指定副管理员");
                        list.add("取消认证");

                        break;
                    }
                    case "2": {
                        list.clear();
                        list.add("撤销管理");
                        list.add("取消认证");

                        break;
                    }


                    case "6": {

                        list.clear();
                        list.add(title);
                        list.add("取消认证");
                        break;
                    }
                }
                break;
            }
        }
        return list;
    }

    /**
     * Builds a ListDialog menu with index-based handlers, keyed by tab and, on tab 1, by the type
     * code. The dialog is stored in mScrollCheckView. The parameter position shadows the tab
     * field, so the switch reads this.position and the handlers use the row index.
     */
    private void onItemLongClick(int position) {
        MemberItem item = getQuickAdapter().getData().get(position);
        String type = item.getType();
        ArrayList<String> list = new ArrayList<>();
        // Menu indices map directly to actions. For example, on tab 1 with type "2", index 1
        // revokes admin and index 2 removes certification.
        switch (this.position) {
            case 1: {
                String title;
                int status;
                if (0x01 == item.getMakeFriendStatus()) {
                    title = "关闭交友";
                    status = 0;
                } else {
                    title = "开启交友";
                    status = 1;
                }
                switch (type) {
                    case "3": {
                        list.clear();
                        list.add(title);
                        list.add("指定副管理员");
                        list.add("取消认证");
                        mScrollCheckView = new ListDialog(getContext(), list);
                        // Copied into a local because status is assigned in two branches and so is
                        // not effectively final, which the anonymous listener requires.
                        int finalStatus = status;
                        mScrollCheckView.setOnItemClickListener(new ListDialog.ItemClickListener() {
                            @Override
                            public void onClick(View view, int which) {
                                if (which == 0) {
                                    updateMkStatus(item.getId(), position, finalStatus);
                                } else if (which == 1) {
                                    authAdmin(item.getId(), position);
                                } else if (which == 2) {
                                    deleteMember(item.getId(), position);
                                }
                            }
                        });
                        break;
                    }
                    case "2": {
                        list.clear();
                        list.add(title);
                        list.add("撤销管理");
                        list.add("取消认证");

                        mScrollCheckView = new ListDialog(getContext(), list);
                        int finalStatus1 = status;
                        mScrollCheckView.setOnItemClickListener(new ListDialog.ItemClickListener() {
                            @Override
                            public void onClick(View view, int which) {
                                if (which == 0) {
                                    updateMkStatus(item.getId(), position, finalStatus1);
                                } else if (which == 1) {
                                    cancelAdmin(item.getId(), position);
                                } else if (which == 2) {
                                    deleteMember(item.getId(), position);
                                }

                            }
                        });
                        break;
                    }


                    case "6": {

                        list.clear();
                        list.add(title);
                        list.add("取消认证");

                        mScrollCheckView = new ListDialog(getContext(), list);
                        int finalStatus1 = status;
                        mScrollCheckView.setOnItemClickListener(new ListDialog.ItemClickListener() {
                            @Override
                            public void onClick(View view, int which) {
                                if (which == 0) {
                                    updateMkStatus(item.getId(), position, finalStatus1);
                                } else if (which == 1) {
                                    deleteMember(item.getId(), position);
                                }
                            }
                        });
                        break;
                    }
                }
                break;
            }
            // On tabs 2 and 3 the second argument to updtaeStatus is the menu index, not a row
            // index; updtaeStatus does not use that argument.
            case 2: {
                list.clear();
                list.add("恋爱中");
                list.add("已结婚");
                mScrollCheckView = new ListDialog(getContext(), list);

                mScrollCheckView.setOnItemClickListener(new ListDialog.ItemClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        if (which == 0) {
                            ColeseFriends(item.getId(), "0", "1");
                        } else if (which == 1) {
                            updtaeStatus(item.getId(), which, "4");
                        }

                    }
                });
                break;
            }
            case 3: {

                list.clear();
                list.add("已结婚");
                list.add("恢复单身");
                mScrollCheckView = new ListDialog(getContext(), list);

                mScrollCheckView.setOnItemClickListener(new ListDialog.ItemClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        if (which == 0) {
                            updtaeStatus(item.getId(), which, "4");
                        } else if (which == 1) {
                            ColeseFriends(item.getId(), "1", "");
                        }

                    }
                });
                break;
            }
            case 4: {
                list.clear();
                list.add("恢复单身");
                mScrollCheckView = new ListDialog(getContext(), list);

                mScrollCheckView.setOnItemClickListener(new ListDialog.ItemClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        if (which == 0) {
                            ColeseFriends(item.getId(), "1", "");
                        }
                    }
                });
                break;
            }
        }


    }

    /**
     * Sets the member's marriage history status on the server. On success it reloads this tab and
     * posts an event for tab 3, whose heading is 已结婚 (married), so the member appears there.
     */
    private void updtaeStatus(String id, int position, String marriageHistoryStatus) {
        UpdateMarrieRequest request = new UpdateMarrieRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setSearchUserId(id);
        request.setMarriageHistoryStatus(marriageHistoryStatus);
        getHttpService().updateMarriageHistoryStatus(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        // A full reload is used instead of a local edit, because the member may
                        // move to a different tab.
                        requestData();
                        ToastUtils.toastSuccess("开启已结婚");
                        // RefreshUnitMembersEvent(3) makes the fragment whose tab is 3 refetch;
                        // other tabs ignore it.
                        EventBus.getDefault().post(new RefreshUnitMembersEvent(3));
                    }
                });
    }

    /**
     * Changes the member's relationship status through updateMakeFriendStatus: status "1" with an
     * empty reason restores single, and "0" with reason "1" marks the member as in love. The type
     * argument is sent as the reason.
     */
    private void ColeseFriends(String id, String status, String type) {
        ColeseFriendsRequest request = new ColeseFriendsRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setMakeFriendStatus(status);
        request.setSearchUserId(id);
        request.setReason(type);
        getHttpService().updateMakeFriendStatus(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        requestData();
                        // The toast names the new state: 恢复单身 for status "1", otherwise 恋爱中.
                        ToastUtils.toastSuccess("1".equals(status) ? "恢复单身" : "恋爱中");
                        // Status "1" refreshes tab 1 (single) and anything else refreshes tab 2
                        // (no longer single), so the member appears in the destination tab.
                        EventBus.getDefault().post(new RefreshUnitMembersEvent("1".equals(status) ? 1 : 2));
                    }
                });

    }

    /**
     * Sets a member's friend-making flag within this company. The row is updated locally rather
     * than refetched, so the next long-press menu shows the opposite toggle entry.
     */
    private void updateMkStatus(String id, int position, int status) {
        UpdateUserMakeFriendStatusRequest request = new UpdateUserMakeFriendStatusRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCompanyId(companyId);
        request.setOperatedUserId(id);
        request.setMakeFriendStatus(status);
        getHttpService().updateUserMakeFriendStatus(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        if (status == 1) {
                            ToastUtils.toastSuccess("开启交友");
                        } else {
                            ToastUtils.toastSuccess("关闭交友");
                        }
                        // position is the row index captured when the menu was chosen; the item is
                        // changed in place and only that row is rebound.
                        getQuickAdapter().getData().get(position).setMakeFriendStatus(status);
                        getQuickAdapter().notifyItemChanged(position);
                    }
                });
    }

    /**
     * Revokes the member's deputy admin role. The viewer's real name is sent as the manager name,
     * and on success this tab reloads.
     */
    private void cancelAdmin(String id, int position) {
        CancelComapnyAdminRequest request = new CancelComapnyAdminRequest();
        request.setCompanyId(companyId);
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setManagerName(BoxUtil.getInstance().getUserInfoBean().getRealName());
        request.setOperatedUserId(id);

        getHttpService().cancelComapnyAdmin(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        requestData();
                        ToastUtils.toastSuccess("已撤销此人的副管理员权限");
                        // -1 is the broadcast value that every refresh handler accepts, so all
                        // tabs reload after a role is revoked.
                        EventBus.getDefault().post(new RefreshUnitMembersEvent(-1));
                    }
                });
    }

    /**
     * Appoints the member as a deputy admin, with the viewer's real name as the manager name, then
     * reloads this tab and tab 4, where admins are listed.
     */
    private void authAdmin(String id, int position) {
        AppointComapnyAdminRequest request = new AppointComapnyAdminRequest();
        request.setCompanyId(companyId);
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setManagerName(BoxUtil.getInstance().getUserInfoBean().getRealName());
        request.setOperatedUserId(id);

        getHttpService().appointComapnyAdmin(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        requestData();
                        EventBus.getDefault().post(new RefreshUnitMembersEvent(4));
                        ToastUtils.toastSuccess("已设置此人为副管理员");
                    }
                });
    }

    /**
     * Removes the member's company certification on the server and drops the row locally without
     * refetching or posting an event.
     */
    private void deleteMember(String id, int position) {
        DelCompanyUserRequest request = new DelCompanyUserRequest();
        request.setCompanyId(companyId);
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setOperatedUserId(id);
        getHttpService().delCompanyUser(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        // The item is read before it is removed from the adapter, so the same
                        // object can also be removed from the filter's source list.
                        MemberItem removed = getQuickAdapter().getData().get(position);
                        getQuickAdapter().remove(position);
                        // Without this, the next keyword search would restore the deleted row from
                        // the filter's source list.
                        filter.original.remove(removed);
                        getQuickAdapter().notifyDataSetChanged();
                        ToastUtils.toastSuccess("已撤销此用户的单位认证");


                    }
                });
    }

    /**
     * Stamps each non-null item with the given type code and admin status and returns them in a
     * new list in the same order; null entries are skipped. The items themselves are changed, not
     * copied.
     */
    private List<MemberItem> filledData(ArrayList<MemberItem> data, String type, int isCompanyAdmin) {

        List<MemberItem> removeAdmins = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MemberItem item = data.get(i);
            if (item == null) {
                continue;
            }
            item.setType(type);
            item.setAdminStatus(isCompanyAdmin);
            removeAdmins.add(item);

        }

        // An empty input gives an empty list, never null.
        return removeAdmins;


    }

    /**
     * Prepares rows for letter sorting: copies each nickname into userName, then overwrites the
     * nickname with an uppercase initial letter or "#". Afterwards nickname holds the section key
     * that the sidebar, the comparator and getPositionForSection use, and userName holds the
     * display name.
     */
    private List<MemberItem> filledData(List<MemberItem> data) {
        List<MemberItem> mSortList = new ArrayList<>();


        for (int i = 0; i < data.size(); i++) {
            MemberItem item = data.get(i);
            // The copy happens before the empty check, so even a skipped item has its userName set
            // to its nickname.
            item.setUserName(item.getNickname());
            String memberName = item.getNickname();

            // Items with a null or empty nickname are left out of the returned list and disappear
            // from the tab.
            if (TextUtils.isEmpty(memberName)) {
                continue;
            }
            if (memberName.length() > 0) {
                // Pinyin.toPinyin converts a Chinese character to its romanization and leaves
                // other characters unchanged; only the first letter, lowercased, is kept.
                char pingyin = Pinyin.toPinyin(memberName.charAt(0)).toLowerCase().charAt(0);
                // 97 to 122 is the ASCII range 'a' to 'z'. Any other first character, such as a
                // digit or symbol, gives "#". For example, "3号" becomes "#", while "Anna" becomes
                // "A".
                if (pingyin >= 97 && pingyin <= 122) {
                    item.setNickname(String.valueOf(pingyin).toUpperCase());
                } else {
                    item.setNickname("#");
                }
                mSortList.add(item);
            }
        }
        return mSortList;
    }

    /**
     * @return 取得首字母对应的位置
     */
    public int getPositionForSection(String title) {
        // Linear scan returning the first row whose nickname, which holds the section letter after
        // filledData, equals the letter. Because rows are sorted by pinyin, that row starts the
        // section.
        for (int i = 0; i < getQuickAdapter().getItemCount(); i++) {
            boolean equals = TextUtils.equals(title, getQuickAdapter().getData().get(i).getNickname());
            if (equals) {
                String sortLetters = getQuickAdapter().getData().get(i).getMemberNo();
                return i;
            }
        }
        return -1;
    }

    /**
     * 记录目标项位置
     */
    private void scrollToNextShotDate(int next) {
        // Three cases by where the target is relative to the visible rows. For example, with rows
        // 10 to 20 visible: target 5 uses a smooth scroll, which stops with it at the top; target
        // 15 scrolls by the top of child 5; target 30 scrolls until it appears at the bottom and
        // lets the scroll listener finish.
        this.nextPosition = next;
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();


        if (next < firstItem) {

            getRecyclerView().smoothScrollToPosition(next);

        } else if (next <= lastItem) {

            // The target is already attached, so its child index is its distance from the first
            // visible row, and scrolling by its top offset moves it to the top.
            int top = getRecyclerView().getChildAt(next - firstItem).getTop();
            getRecyclerView().smoothScrollBy(0, top);

        } else {

            // Scrolling down to a far row stops with that row at the bottom edge, so the flag
            // hands off to the scroll listener to pull it to the top once scrolling is idle.
            mShouldScroll = true;
            getRecyclerView().smoothScrollToPosition(next);

        }
    }


    /**
     * @return 取得相同首字母的数量
     */


    public int getCountForSection(String title) {
        // Counts the currently shown rows whose nickname (the section letter on tabs 1 to 3)
        // equals the title; no match gives 0.
        int count = 0;
        for (int i = 0; i < getQuickAdapter().getItemCount(); i++) {
            boolean equals = TextUtils.equals(title, getQuickAdapter().getData().get(i).getNickname());
            if (equals) {
                count = count + 1;
            }
        }

        return count;
    }


    /**
     * Receives search keywords on the main thread. Nothing happens until the first response has
     * created the filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filter(FilterUnitMembersEvent event) {
        if (filter != null) {
            filter.filter(event.keyword);
        }
    }

    /**
     * Reloads only when the event targets this fragment's tab or uses -1, the value that all tabs
     * accept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshUnitMembersEvent event) {

        if (event.position == position || event.position == -1) {
            requestData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when opening the detail screen; result 102 from that screen
        // triggers a refresh, and any other result is ignored.
        if (requestCode == 101 && resultCode == 102) {
            getRefreshLayout().autoRefresh();
        }

    }

    /**
     * 列表过滤
     */
    private class PersonFilter extends Filter {

        /**
         * Full list for this tab, replaced by requestData on each reload and trimmed by
         * deleteMember; filtering always starts from it.
         */
        private List<MemberItem> original;

        /**
         * requestData uses this constructor and assigns original directly before filtering.
         */
        public PersonFilter() {
        }

        public PersonFilter(List<MemberItem> original) {
            this.original = original;
        }


        /**
         * Android's Filter runs this off the main thread. A null or empty query returns the source
         * list itself. Any other query keeps rows where userName, nickname or member number
         * contains it, ignoring case. On tabs 1 to 3 the nickname is the section letter, so a
         * one-letter query such as "a" also keeps every row in section A.
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (charSequence == null || charSequence.length() == 0) {
                filterResults.values = original;
                filterResults.count = original.size();
            } else {

                ArrayList<MemberItem> combinationList = new ArrayList<>();

                // The else-if chain adds each matching row once, even when several fields match,
                // and keeps the source order.
                for (MemberItem personInfo : original) {
                    if (personInfo.getUserName() != null && personInfo.getUserName().toLowerCase()
                            .contains(charSequence.toString().toLowerCase())) {
                        combinationList.add(personInfo);
                    } else if (personInfo.getNickname() != null && personInfo.getNickname().toLowerCase()
                            .contains(charSequence.toString().toLowerCase())) {
                        combinationList.add(personInfo);
                    } else if (personInfo.getMemberNo() != null && personInfo.getMemberNo().toLowerCase()
                            .contains(charSequence.toString().toLowerCase())) {
                        combinationList.add(personInfo);
                    }
                }

                filterResults.values = combinationList;
                filterResults.count = combinationList.size();
            }

            return filterResults;
        }

        /**
         * Runs on the main thread and replaces the adapter's rows with the filtered list.
         */
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            int count = filterResults.count;
            List<MemberItem> values = (List<MemberItem>) filterResults.values;
            // setList rebinds the visible rows, so cover recomputes the heading count from the
            // filtered size.
            getQuickAdapter().setList(values);
        }

    }
}

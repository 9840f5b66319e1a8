package com.lanlatra.matchmake.ui.mine.attention;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.FindGroupUsersListRequest;
import com.lanlatra.matchmake.model.FindGroupUsersListResponse;
import com.lanlatra.matchmake.common.bean.message.GetConcernUserListRequest;
import com.lanlatra.matchmake.model.GetConcernUserListResponse;
import com.lanlatra.matchmake.model.GetILikeUserListResponse;
import com.lanlatra.matchmake.model.GetLikeMeUserListRequest;
import com.lanlatra.matchmake.model.GetLikeMeUserListResponse;
import com.lanlatra.matchmake.model.GetUserToConcernListRequest;
import com.lanlatra.matchmake.model.GetUserToConcernListResponse;
import com.lanlatra.matchmake.ui.msg.AttentionListActivity;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.viewholder.AttentionViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseListFragment<AttentionBean, AttentionViewHolder, FragmentListBinding> {

    /**
     * Chooses both the endpoint in requestData and the row layout in cover; the values compared
     * are "guanzhu", "fensi", "xihuanwo", "woxihuan" and "chat_group_user", and any other value
     * makes requestData send nothing.
     */
    private String tag;
    /**
     * May be null; it is only called for the guanzhu and fensi lists, and only while keyword is
     * empty, so search results never change the reported count.
     */
    private OnGetCountListener onGetCountListener;
    /**
     * Search text; when non-empty it is sent as the request's search field and switches the
     * empty-state text and icon to the no-result variant.
     */
    private String keyword;
    private AttentionDialog attentionDialog;
    /**
     * Set only when the host is an AttentionListActivity, otherwise it stays null; choose-mode
     * binding in cover and the refresh after focus call into it, so choose mode assumes this host.
     */
    private AttentionListActivity attentionListActivity;
    private List<UserInfoBean> chooseUsers;
    // -1 为普通列表，其他值为选择模式
    private int isChoose = -1;

    /**
     * Receives the tag together with the number of rows loaded so far, so one listener can tell
     * the guanzhu and fensi counts apart.
     */
    public interface OnGetCountListener {
        void setCount(String tag, long count);
    }

    /**
     * Keeps a typed reference to the host so rows can read and change its chosen-user state and
     * refresh its attentionFragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AttentionListActivity) {
            attentionListActivity = (AttentionListActivity) activity;
        }
    }

    @Override
    protected void init() {
        chooseUsers = new ArrayList<>();
        attentionDialog = new AttentionDialog(getContext());
        tag = getArguments().getString("tag");
        keyword = getArguments().getString("keyword");
        // -1 means a normal list; any other value turns on choose mode in cover, and 1 also locks
        // rows whose user id is already in the host's chosenUserIds.
        isChoose = getActivity().getIntent().getIntExtra("is_choose", -1);
        emptyText = "没有搜索到结果呢~";
    }

    @Override
    public void onRefresh() {
        requestData(1);
    }

    /**
     * Sends one request for the given page based on tag; an unmatched tag sends nothing, so the
     * list keeps its current data.
     */
    private void requestData(int page) {
        if (TextUtils.equals(tag, "guanzhu")) {
            requestGuanzhu(page);
        } else if (TextUtils.equals(tag, "fensi")) {
            requestFensi(page);
        } else if (TextUtils.equals(tag, "xihuanwo")) {
            requestLikeMe(page);
        } else if (TextUtils.equals(tag, "woxihuan")) {
            requestILike(page);
        } else if (TextUtils.equals(tag, "chat_group_user")) {
            findGroupUsersList(page);
        }
    }

    /**
     * Sets the empty text and icon before the request starts, so the empty state already matches
     * the keyword when the response arrives. Pages hold 20 rows. After pages 1 and 2 have returned
     * 20 rows each, the count passed on is the adapter's 40 loaded rows, not a total from the
     * server.
     */
    private void requestFensi(int page) {
        GetUserToConcernListRequest request = new GetUserToConcernListRequest();
        request.setPageNum(page);
        request.setPageSize(20);
        if (!TextUtils.isEmpty(keyword)) {
            request.setSearch(keyword);
            emptyText = "没有搜索到结果呢~";
            mDataBinding.ivEmptyIcon.setImageResource(R.mipmap.ic_empty_data);
        } else {
            emptyText = "缘妹永远是你的铁杆粉丝！";
            mDataBinding.ivEmptyIcon.setImageResource(R.mipmap.ic_empty_data_smile);
        }
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getUserToConcernList(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserToConcernListResponse>(this, false) {
                    @Override
                    protected void onDoNext(GetUserToConcernListResponse getUserToConcernListResponse) {
                        // Page 1 replaces the whole list, which also clears old rows after a new
                        // keyword; later pages append.
                        if (page == 1) {
                            getQuickAdapter().setNewInstance(getUserToConcernListResponse.getUserToConcernMapList());
                        } else {
                            getQuickAdapter().addData(getUserToConcernListResponse.getUserToConcernMapList());
                        }
                        if (TextUtils.isEmpty(keyword) && onGetCountListener != null) {
                            onGetCountListener.setCount(tag, getQuickAdapter().getItemCount());
                        }
                    }
                });
    }

    /**
     * Same flow as requestFensi, but for users the current user follows; a row removed by
     * cancelFocus also updates the count there.
     */
    private void requestGuanzhu(int page) {
        GetConcernUserListRequest request = new GetConcernUserListRequest();
        request.setPageNum(page);
        request.setPageSize(20);
        if (!TextUtils.isEmpty(keyword)) {
            request.setSearch(keyword);
            emptyText = "没有搜索到结果呢~";
            mDataBinding.ivEmptyIcon.setImageResource(R.mipmap.ic_empty_data);
        } else {
            emptyText = "您还没有关注任何人呢～";
            mDataBinding.ivEmptyIcon.setImageResource(R.mipmap.ic_empty_data_smile);
        }
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getConcernUserList(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetConcernUserListResponse>(this, false) {
                    @Override
                    protected void onDoNext(GetConcernUserListResponse getConcernUserListResponse) {
                        if (page == 1) {
                            getQuickAdapter().setNewInstance(getConcernUserListResponse.getConcernUserMapList());
                        } else {
                            getQuickAdapter().addData(getConcernUserListResponse.getConcernUserMapList());
                        }
                        if (TextUtils.isEmpty(keyword) && onGetCountListener != null) {
                            onGetCountListener.setCount(tag, getQuickAdapter().getItemCount());
                        }
                    }
                });
    }

    /**
     * Same paging and empty-state handling as the follow lists, but no count is reported to
     * onGetCountListener for this tag.
     */
    private void requestLikeMe(int page) {
        GetLikeMeUserListRequest request = new GetLikeMeUserListRequest();
        request.setPageNum(page);
        if (!TextUtils.isEmpty(keyword)) {
            request.setSearch(keyword);
            emptyText = "没有搜索到结果呢~";
            mDataBinding.ivEmptyIcon.setImageResource(R.mipmap.ic_empty_data);
        } else {
            emptyText = "缘妹超喜欢你^o^";
            mDataBinding.ivEmptyIcon.setImageResource(R.mipmap.ic_empty_data_smile);
        }
        request.setPageSize(20);
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().likeMeUserList(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetLikeMeUserListResponse>(this, false) {
                    @Override
                    protected void onDoNext(GetLikeMeUserListResponse getLikeMeUserListResponse) {
                        if (page == 1) {
                            getQuickAdapter().setNewInstance(getLikeMeUserListResponse.getLikeMeList());
                        } else {
                            getQuickAdapter().addData(getLikeMeUserListResponse.getLikeMeList());
                        }
                    }
                });
    }

    /**
     * Builds a GetLikeMeUserListRequest like requestLikeMe but posts it to myLikeUserList and
     * reads getMyLikeList from the response.
     */
    private void requestILike(int page) {
        GetLikeMeUserListRequest request = new GetLikeMeUserListRequest();
        request.setPageNum(page);
        if (!TextUtils.isEmpty(keyword)) {
            request.setSearch(keyword);
            emptyText = "没有搜索到结果呢~";
            mDataBinding.ivEmptyIcon.setImageResource(R.mipmap.ic_empty_data);
        } else {
            emptyText = "你还没有喜欢的人哦~";
            mDataBinding.ivEmptyIcon.setImageResource(R.mipmap.ic_empty_data_smile);
        }
        request.setPageSize(20);
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().myLikeUserList(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetILikeUserListResponse>(this, false) {
                    @Override
                    protected void onDoNext(GetILikeUserListResponse getILikeUserListResponse) {
                        if (page == 1) {
                            getQuickAdapter().setNewInstance(getILikeUserListResponse.getMyLikeList());
                        } else {
                            getQuickAdapter().addData(getILikeUserListResponse.getMyLikeList());
                        }
                    }
                });
    }

    /**
     * Leaves emptyText and the empty icon as they are; the group id comes from the host activity's
     * "groupId" intent extra, not from the fragment arguments.
     */
    private void findGroupUsersList(int page) {
        FindGroupUsersListRequest request = new FindGroupUsersListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setPageNum(page);
        request.setPageSize(20);
        if (!TextUtils.isEmpty(keyword)) {
            request.setSearch(keyword);
        }
        request.setGroupId(getActivity().getIntent().getStringExtra("groupId"));
        getHttpService().findGroupUsersList(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<FindGroupUsersListResponse>(this, false) {
                    @Override
                    protected void onDoNext(FindGroupUsersListResponse findGroupUsersListResponse) {
                        if (page == 1) {
                            getQuickAdapter().setNewInstance(findGroupUsersListResponse.getGroupUsersList());
                        } else {
                            getQuickAdapter().addData(findGroupUsersListResponse.getGroupUsersList());
                        }
                    }
                });
    }

    /**
     * Gives up without a request when CommonUtils reports the current user as admin or not allowed
     * to make friends. On success it updates the row's bean and the button in place instead of
     * reloading.
     */
    private void focus(AttentionBean item, View view) {
        // 管理员不能关注
        if (CommonUtils.checkIsAdmin(getBaseActivity())) return;
        if (!CommonUtils.checkCanMakeFriend(getBaseActivity())) return;
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(item.getUserId());
        getHttpService().concernSomeone(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponse) {
                        // A selected button means "can follow": clicking it calls focus, and
                        // clicking an unselected one opens the confirm dialog for cancelFocus, so
                        // clearing the selection here flips the next click to unfollow.
                        view.setSelected(false);
                        if (TextUtils.equals(tag, "chat_group_user")) {
                            // Group rows track follow state in focusType ("1" followed, "0" not)
                            // and show mutual only when concernToMeType is "1"; other lists set
                            // isConcern and always show mutual, since follow is offered there only
                            // on fensi rows.
                            item.setFocusType("1");
                            ((TextView) view).setText(TextUtils.equals(item.getConcernToMeType(), "1") ? "互相关注" : "已关注");
                        } else {
                            item.setIsConcern(true);
                            ((TextView) view).setText("互相关注");
                        }
                        ToastUtils.toastSuccess("关注成功");
                        if (attentionListActivity != null) {
                            // Resets the host's follow list to page 1 before refreshing it, so the
                            // new follow appears there with fresh paging.
                            attentionListActivity.attentionFragment.page = 1;
                            attentionListActivity.attentionFragment.onRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * On success the guanzhu list drops the row and reports the new count, because that list
     * should only show followed users; other lists keep the row and switch it back to the
     * follow-able state.
     */
    private void cancelFocus(AttentionBean item, View view) {
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(item.getUserId());
        getHttpService().cancelConcernSomeone(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponse) {
                        if (TextUtils.equals(tag, "guanzhu")) {
                            getQuickAdapter().remove(item);
                            if (TextUtils.isEmpty(keyword) && onGetCountListener != null) {
                                onGetCountListener.setCount(tag, getQuickAdapter().getItemCount());
                            }
                        } else {
                            if (TextUtils.equals(tag, "chat_group_user")) {
                                item.setFocusType("0");
                            } else {
                                item.setIsConcern(false);
                            }
                            // Marking the button selected again means the next click calls focus
                            // rather than opening the dialog.
                            view.setSelected(true);
                            ((TextView) view).setText("关注ta");
                        }
                    }
                });
    }

    /**
     * Ends the load-more animation after 500 ms no matter when or whether the response arrives;
     * the new rows are appended later by the request callback.
     */
    @Override
    public void onLoadMore(int page) {
        requestData(page);
        getRefreshLayout().finishLoadMore(500);
    }

    @Override
    protected void cover(AttentionViewHolder holder, AttentionBean item) {
        holder.setText(R.id.tv_head_name, item.getNickName());
        holder.dataBinding.headLayout.setHeadAvatar(getContext(), item.getPortraitUrl(), item.getPortraitShowStatus());
        // Stores the adapter position on the head layout under the head_layout id, so it can be
        // read from the view later.
        holder.dataBinding.headLayout.setTag(R.id.head_layout, holder.getAdapterPosition());
        if (isChoose == -1) {
            holder.dataBinding.headLayout.setCompanyType(item.getCompanytype());
            holder.dataBinding.headLayout.setInfo(item.getCityCode(), item.getAge(), item.getEdu(), item.getSecondJobType());
            holder.dataBinding.headLayout.setOnClickListener(new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    // 管理员不能跳转
                    if (item.getIsCompanyAdmin() == 1) return;
                    UserDetailActivity.startActivity(getBaseActivity(), item.getUserId());
                }
            });
            if (TextUtils.equals(tag, "guanzhu") || TextUtils.equals(tag, "fensi")) {
                holder.setVisible(R.id.tv_attention, true);
                // fensi rows start selected, meaning follow-able; guanzhu rows start unselected
                // because the user already follows them.
                holder.dataBinding.tvAttention.setSelected(TextUtils.equals(tag, "fensi"));
                if (TextUtils.equals(tag, "fensi")) {
                    holder.dataBinding.tvAttention.setText("关注ta");
                    if (item.isIsConcern()) {
                        holder.dataBinding.tvAttention.setText("互相关注");
                        holder.dataBinding.tvAttention.setSelected(false);
                    } else {
                        holder.dataBinding.tvAttention.setText("关注ta");
                    }
                } else {
                    holder.dataBinding.tvAttention.setSelected(false);
                    // On the guanzhu list, isConcernToMe decides between mutual and one-way follow
                    // text.
                    if (item.isIsConcernToMe()) {
                        holder.dataBinding.tvAttention.setText("互相关注");
                    } else {
                        holder.dataBinding.tvAttention.setText("已关注");
                    }
                }
                holder.dataBinding.tvAttention.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {
                        if (v.isSelected()) {
                            focus(item, v);
                        } else {
                            attentionDialog.show(new AttentionDialog.OnButtonClickListener() {
                                @Override
                                public void onRightClick() {
                                    cancelFocus(item, v);
                                }
                            });
                        }
                    }
                });
            } else if (TextUtils.equals(tag, "xihuanwo") || TextUtils.equals(tag, "woxihuan")) {
                holder.setVisible(R.id.tv_xin, true);
                // Shows the like count as a string; the empty-string prefix turns the number into
                // text.
                holder.dataBinding.tvXin.setText("" + item.getLikeCount());
            } else if (TextUtils.equals(tag, "chat_group_user")) {
                // Group member rows show the in-group nickname in place of the name set above.
                holder.setText(R.id.tv_head_name, item.getGroupNickName());
                // Hides the follow button on the current user's own row by comparing user ids with
                // the locally stored user info.
                holder.setVisible(R.id.tv_attention, !TextUtils.equals(BoxUtil.getInstance().getUserInfoBean().getUserId(), item.getUserId()));
                // focusType "0" shows the follow label and selects the button; any other value
                // shows mutual when concernToMeType is "1", otherwise followed.
                holder.setText(R.id.tv_attention, TextUtils.equals(item.getFocusType(), "0") ? "关注ta" : (TextUtils.equals(item.getConcernToMeType(), "1") ? "互相关注" : "已关注"));
                holder.dataBinding.tvAttention.setSelected(TextUtils.equals(item.getFocusType(), "0"));
                holder.dataBinding.tvAttention.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {
                        if (v.isSelected()) {
                            // 对方是管理员时不能关注
                            if (item.getIsCompanyAdmin() == 1) {
                                toast("对方是管理员，无法关注哦～");
                                return;
                            }
                            focus(item, v);
                        } else {
                            attentionDialog.show(new AttentionDialog.OnButtonClickListener() {
                                @Override
                                public void onRightClick() {
                                    cancelFocus(item, v);
                                }
                            });
                        }
                    }
                });
            }
        } else {
            // Choose mode hides the company type and info lines and shows the check icon.
            holder.dataBinding.headLayout.getViewBinding().tvCompanyType.setVisibility(View.GONE);
            holder.dataBinding.headLayout.getViewBinding().tvHeadInfo.setVisibility(View.GONE);
            holder.dataBinding.ivChoose.setVisibility(View.VISIBLE);
            // 判断是否已经被选择
            holder.itemView.setSelected(attentionListActivity.judgeContain(item.getHuanxinId(), false));
            holder.itemView.setOnClickListener(new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    // A selected row is deselected and judgeContain with true removes the id from
                    // the host; an unselected row is added only when the host does not already
                    // contain it, which avoids adding the same id twice.
                    if (view.isSelected()) {
                        view.setSelected(false);
                        // 若存在，清除掉
                        attentionListActivity.judgeContain(item.getHuanxinId(), true);
                    } else {
                        // 若不存在，加进去
                        if (!attentionListActivity.judgeContain(item.getHuanxinId(), false)) {
                            view.setSelected(true);
                            attentionListActivity.addUser(item);
                        }
                    }
                }
            });
            // 已选过的用户不可再次选择
            if (isChoose == 0) {
            } else if (isChoose == 1) {
                // When is_choose is 1, users already in chosenUserIds are shown selected and
                // disabled; the else branch enables the row again because the holder may have been
                // disabled for another user.
                if (attentionListActivity.chosenUserIds.contains(item.getUserId())) {
                    holder.itemView.setSelected(true);
                    holder.itemView.setEnabled(false);
                } else {
                    holder.itemView.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void cover(AttentionViewHolder holder, AttentionBean item, List<?> payloads) {
        cover(holder, item);
    }

    @Override
    public AttentionViewHolder createBaseViewHolder(View itemView) {
        return new AttentionViewHolder(itemView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_attention;
    }

    @Override
    protected void onViewRecycle(AttentionViewHolder holder) {
        if (holder != null) {
            // 手动清除图片加载
            Glide.with(holder.dataBinding.headLayout.getViewBinding().civHead).clear(holder.dataBinding.headLayout.getViewBinding().civHead);
        }
    }

    public void setOnGetCountListener(OnGetCountListener onGetCountListener) {
        this.onGetCountListener = onGetCountListener;
    }

    /**
     * Stores the new keyword, then loads page 1 so results replace the list; a non-empty keyword
     * also stops count reporting.
     */
    public void refreshByKeyword(String keyword) {
        this.keyword = keyword;
        requestData(1);
    }

    /**
     * Sticky and on the main thread, so an event posted before subscription is still delivered and
     * the adapter is only touched on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent attentionChangeEvent) {
        // Group lists update focusType on every row whose user id matches and redraw just those
        // rows; cover then picks the label from focusType.
        if (TextUtils.equals(tag, "chat_group_user")) {
            for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
                if (TextUtils.equals(attentionChangeEvent.toUserId, getQuickAdapter().getData().get(i).getUserId())) {
                    getQuickAdapter().getData().get(i).setFocusType(attentionChangeEvent.icFocus ? "1" : "0");
                    getQuickAdapter().notifyItemChanged(i);
                }
            }
        } else {
            // Other lists can't patch a row in place, so paging is reset to 1 and the whole list
            // reloads.
            page = 1;
            onRefresh();
        }
    }
}

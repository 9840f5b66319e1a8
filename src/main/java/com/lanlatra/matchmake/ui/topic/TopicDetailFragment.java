/*
 * Shows one topic: a header with logo, name, introduction, participant count and a follow button,
 * above a paged list of timeline posts tagged with that topic. init builds a single request from
 * the topic id in the host activity's intent, and every page fetch reuses it, changing only the
 * page number. The first page's response fills the header, stores the topic and wires the header
 * buttons through initClick. Until that response arrives, those buttons and the follow call do
 * nothing. EventBus handlers and onActivityResult then patch, reload or remove rows in place.
 */
package com.lanlatra.matchmake.ui.topic;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.common.bean.dynamic.Topic;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityTopicDetailBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.events.CommentChangeEvent;
import com.lanlatra.matchmake.events.PraiseChangeEvent;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.events.SendDynamicEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetTimlineListRequest;
import com.lanlatra.matchmake.model.GetTimlineListResponse;
import com.lanlatra.matchmake.model.UserTopicConcernRequest;
import com.lanlatra.matchmake.ui.dynamic.BaseDynamicAdapter;
import com.lanlatra.matchmake.ui.dynamic.DynamicDetailActivity;
import com.lanlatra.matchmake.ui.dynamic.write.WriteDynamicActivity;
import com.lanlatra.matchmake.ui.viewholder.DynamicViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailFragment extends BaseListFragment<TimelineMap, DynamicViewHolder, ActivityTopicDetailBinding> {

    /**
     * Built once in init; each requestData call only overwrites the page number, so the token,
     * topic id and page size carry over to every page.
     */
    private GetTimlineListRequest request;

    @Override
    public void onRefresh() {
        // Resets the inherited page counter so that the following fetch takes the page-1 branch,
        // which replaces the list instead of appending to it.
        page = 1;
        requestData(page);
    }

    @Override
    public void onLoadMore(int page) {
        requestData(page);
    }

    /**
     * Fetches one page from toTopicTab. Page 1 replaces the adapter data and refreshes the whole
     * header; any later page is appended. The hasNextPage flag then decides whether load-more
     * stays enabled.
     */
    private void requestData(int page) {
        request.setPageNo(page);
        getHttpService().toTopicTab(new BaseRequest<>(request).getData())
                .compose(apply()).subscribe(new BaseSubscriber<GetTimlineListResponse>(this,page==1) {
            @Override
            protected void onDoNext(GetTimlineListResponse reponse) {
                if(page==1){
                    getQuickAdapter().setNewInstance(reponse.getTimelineMapList());
                    // The topic stored here is what initClick's handlers and UserTopicConcern
                    // read; while it is still null those handlers return early.
                    topic = reponse.getTopic();
                    mDataBinding.tvTitle.setText(topic.getName());
                    mDataBinding.textView10.setText(topic.getName());
                    // The introduction is hidden only when the content is exactly the empty
                    // string; a null content leaves the view visible.
                    mDataBinding.tvIntroduce.setVisibility("".equals(topic.getContent())?View.GONE:View.VISIBLE);
                    mDataBinding.tvIntroduce.setText(topic.getContent());
                    // isFocus 1 means the user already follows the topic. The selected state set
                    // here is what the follow button's click handler checks to choose between
                    // unfollowing and following.
                    mDataBinding.textView11.setSelected(reponse.getIsFocus()==1);
                    // The label is the participant count followed by a fixed suffix, e.g. a count
                    // of 35 gives "35" plus that suffix.
                    mDataBinding.tvNumber.setText(reponse.getUserCount()+"人已参加");
                    mDataBinding.textView11.setText(reponse.getIsFocus()==1?"已关注":"关注");
                    GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(topic.getLogoUrl()),mDataBinding.imageView9);
                    // Runs on every page-1 response, including each refresh, so the header
                    // listeners are set again every time.
                    initClick();
                }else{
                    getQuickAdapter().addData(reponse.getTimelineMapList());
                }
                // A hasNextPage of "0" stops further load-more. Any other value, including null,
                // re-enables it, because TextUtils.equals(null, "0") is false.
                if (TextUtils.equals(reponse.getHasNextPage(),"0")) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                } else{
                    getRefreshLayout().resetNoMoreData();
                }
            }
        });
    }
    @Override
    public void onRefreshComplete() {
        showError(false);
        if (getQuickAdapter().getData().isEmpty()) {
            showEmpty(true);
        } else {
            showEmpty(false);
        }
        if (getRefreshLayout().isRefreshing()) {
            getRefreshLayout().finishRefresh();
        }
        if (getRefreshLayout().isLoading()) {
            getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    protected void cover(DynamicViewHolder viewHolder, TimelineMap item) {
        viewHolder.setData(item);
        BaseDynamicAdapter dynamicAdapter = new BaseDynamicAdapter(getBaseActivity());
        dynamicAdapter.setDynamicData(viewHolder.dataBinding,item,getQuickAdapter());

        viewHolder.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id",item.getTimeline().getId());
                startActivityForResult(intent,1010);
            }
        });
    }

    @Override
    protected void cover(DynamicViewHolder viewHolder, TimelineMap item, List<?> payloads) {
        viewHolder.setData(item);
        BaseDynamicAdapter dynamicAdapter = new BaseDynamicAdapter(getBaseActivity());
        dynamicAdapter.setDynamicData(viewHolder.dataBinding,item,getQuickAdapter());

        viewHolder.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id",item.getTimeline().getId());
                startActivityForResult(intent,1010);
            }
        });
    }
    
    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_dynamic_detail;
    }

    @Override
    public DynamicViewHolder createBaseViewHolder(View view) {
        return new DynamicViewHolder(view);
    }

    @Override
    protected void init() {
        request = new GetTimlineListRequest();
        request.setPageNo(1);
        request.setUserToken(ZYApp.getInstance().getToken());
        // The inherited page size and the rowsPerPage sent to the server are both 20; the request
        // field takes it as the string "20".
        pageNum = 20;
        request.setRowsPerPage(pageNum+"");
        request.setTopicId(getActivity().getIntent().getStringExtra("topicId"));
        mDataBinding.imageView10.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        // The custom title row starts fully transparent and only becomes visible through the
        // scroll listener below.
        mDataBinding.rlTitle.setAlpha(0);
        // Alpha is scrollY / 400, e.g. 200px of scroll gives 0.5. Past 400px the ratio goes above
        // 1.
        mDataBinding.nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade the title bar in over the first 400px of scrolling
                mDataBinding.rlTitle.setAlpha(scrollY/400f);
                Log.v("NestedScrollView", "x:" + scrollX+",y:"+scrollY+",ox:"+oldScrollX+",oy:"+oldScrollY);
            }
        });
    }

    @Override
    protected int onGetLayout() {
        return R.layout.activity_topic_detail;
    }

    /**
     * Both post buttons open WriteDynamicActivity, with type 1 for tvRealname or type 2 for
     * tvAnonymous. Each requires a non-admin user who passes checkCanMakeFriend and a loaded
     * topic. The follow button asks for confirmation through the dialog only when unfollowing;
     * following is sent immediately.
     */
    public void initClick(){
        mDataBinding.tvRealname.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if(!CommonUtils.checkIsAdmin(getContext())&& CommonUtils.checkCanMakeFriend(getContext())){
                    if(topic==null)return;
                    Intent intent = new Intent(getContext(), WriteDynamicActivity.class);
                    intent.putExtra("type",1);
                    // The topic name comes from the header text that requestData set, not from the
                    // topic field.
                    intent.putExtra("topicName",mDataBinding.textView10.getText().toString());
                    TopicDetailFragment.this.startActivity(intent);
                }
            }
        });
        mDataBinding.tvAnonymous.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if(!CommonUtils.checkIsAdmin(getContext())&& CommonUtils.checkCanMakeFriend(getContext())){
                    if(topic==null)return;
                    Intent intent = new Intent(getContext(), WriteDynamicActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("topicName",mDataBinding.textView10.getText().toString());
                    TopicDetailFragment.this.startActivity(intent);
                }
            }
        });
        mDataBinding.textView11.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if(topic==null)return;
                // Created lazily on the first follow-button click and reused for every later one.
                if(attentionDialog==null){
                    attentionDialog = new AttentionDialog(getContext());
                }
                if(v.isSelected()){
                    attentionDialog.show(()->{
                        UserTopicConcern(false);
                    });
                }else{
                    UserTopicConcern(true);
                }
            }
        });
    }

    private AttentionDialog attentionDialog;
    private Topic topic;
    /**
     * The request carries only the token and topic id for both follow and unfollow. isSelected
     * only decides which label and selected state to apply once the server responds. If the admin
     * or friend checks fail, nothing is sent and the button is left unchanged.
     */
    private void UserTopicConcern(boolean isSelected){
        if(!CommonUtils.checkIsAdmin(getBaseActivity())
                && CommonUtils.checkCanMakeFriend(getBaseActivity())) {
            UserTopicConcernRequest request = new UserTopicConcernRequest();
            request.setUserToken(ZYApp.getInstance().getToken());
            request.setTopicId(topic.getId());
            getHttpService().userTopicConcern(new BaseRequest<>(request).getData()).compose(apply())
                    .subscribe(new BaseSubscriber<RequestReponse>() {
                        @Override
                        protected void onDoNext(RequestReponse reponse) {
                            // Only a follow shows a success toast; an unfollow just resets the
                            // label and selection.
                            if(isSelected){
                                ToastUtils.toastSuccess("关注成功");
                                mDataBinding.textView11.setText("已关注");
                                mDataBinding.textView11.setSelected(true);
                            }else{
                                mDataBinding.textView11.setText("关注");
                                mDataBinding.textView11.setSelected(false);
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(SendDynamicEvent event) {
        page = 1;
        requestData(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseChangeEvent(PraiseChangeEvent event) {
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if(TextUtils.equals(event.timelineId,getQuickAdapter().getData().get(i).getTimeline().getId())){
                getQuickAdapter().getData().get(i).setPrasieCount(event.praiseCount);
                getQuickAdapter().getData().get(i).setHasPrasie(event.hasPraise);
                if(!event.hasPraise){
                    if(getQuickAdapter().getData().get(i).getPrasieMapList()==null){
                        // A missing list means there is nothing to remove. This return ends the
                        // whole handler, not just this row.
                        return;
                    }
                    for (Prasie prasie : getQuickAdapter().getData().get(i).getPrasieMapList()) {
                        if(TextUtils.equals(prasie.getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())){
                            // The loop breaks right after removing, so iteration does not continue
                            // over the list it has just changed, which the enhanced for loop would
                            // reject.
                            getQuickAdapter().getData().get(i).getPrasieMapList().remove(prasie);
                            getQuickAdapter().notifyItemChanged(i,"123");
                            break;
                        }
                    }
                }else{
                    if(getQuickAdapter().getData().get(i).getPrasieMapList()==null){
                        getQuickAdapter().getData().get(i).setPrasieMapList(new ArrayList<>());
                    }
                    // If the current user is already in the list, the row is only redrawn, so a
                    // repeated event does not add a second entry.
                    for (Prasie prasie : getQuickAdapter().getData().get(i).getPrasieMapList()) {
                        if(TextUtils.equals(prasie.getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())){
                            getQuickAdapter().notifyItemChanged(i,"123");
                            return;
                        }
                    }
                    // The entry is inserted at index 0 so the current user appears first among the
                    // praisers.
                    getQuickAdapter().getData().get(i).getPrasieMapList().add(0,new Prasie(BoxUtil.getInstance().getUserInfoBean().getUserId(),
                            BoxUtil.getInstance().getUserInfoBean().getAuthPortraitUrl(),BoxUtil.getInstance().getUserInfoBean().getPortraitShowStatus()));
                    getQuickAdapter().notifyItemChanged(i,"123");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentChangeEvent(CommentChangeEvent event) {
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if(TextUtils.equals(event.timelineId,getQuickAdapter().getData().get(i).getTimeline().getId())){
                getQuickAdapter().getData().get(i).setCommentCount(event.commentCount);
                getQuickAdapter().notifyItemChanged(i,"123");
            }
        }
    }

    /**
     * Because the subscription is sticky, the most recent AttentionChangeEvent is also delivered
     * on registration. Rows match on the post author's user id, so every post by that user gets
     * the follow flag as "1" or "0".
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if(TextUtils.equals(event.toUserId,getQuickAdapter().getData().get(i).getUserMap().getUserId())){
                getQuickAdapter().getData().get(i).getTimeline().setIsFocus(event.icFocus?"1":"0");
                getQuickAdapter().notifyItemChanged(i,"123");
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==10){
            onRefresh();
        }
        if(requestCode==1010&&data!=null){
            Log.v("全部动态","1010");
            String timelineMapId = data.getStringExtra("timelineMapId");
            if(TextUtils.isEmpty(timelineMapId)){
                return;
            }
            List<TimelineMap> data1 = getQuickAdapter().getData();
            for (int i = 0; i < data1.size(); i++) {
                if(timelineMapId.equals(data1.get(i).getTimeline().getId()) && data.getBooleanExtra("deleteFlag",false)){
                    getQuickAdapter().removeAt(i);
                    // After each removal, a RequestUserInfoRefreshEvent is posted for other
                    // subscribers.
                    EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
                }
            }
        }
    }
}

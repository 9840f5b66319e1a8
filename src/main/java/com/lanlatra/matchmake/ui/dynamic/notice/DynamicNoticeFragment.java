/*
 * Shows a paged list of notices about the user's timeline posts: comments, likes and replies.
 * getNoticeList fills one shared request object with the token, page number and a page size of 20,
 * sends it, and either replaces the list for page 1 or appends to it. init and onRefresh start
 * from page 1, and onLoadMore asks for the page after loadedPage. cover binds each row and opens
 * the post detail on tap, and each successful load marks the notice chat conversation as read.
 */
package com.lanlatra.matchmake.ui.dynamic.notice;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.bean.dynamic.DynamicNotice;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.QueryNoticeForPageReponse;
import com.lanlatra.matchmake.model.QueryNoticeForPageRequest;
import com.lanlatra.matchmake.ui.dynamic.DynamicDetailActivity;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class DynamicNoticeFragment extends BaseListFragment<DynamicNotice, BaseViewHolder, FragmentListBinding> {
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private QueryNoticeForPageRequest queryNoticeForPageRequest=new QueryNoticeForPageRequest();
    /**
     * Last page number that loaded successfully. It is set only in the success callback, so a
     * failed load leaves it unchanged and the next load-more requests the same page again.
     */
    private int loadedPage;

    @Override
    protected void init() {
        mDataBinding.srl.setEnableLoadMore(true);
        getNoticeList("1");
    }

    @Override
    public void onRefresh() {
        getNoticeList("1");
        // The refresh indicator is closed as soon as the request is sent, not when the response
        // arrives.
        mDataBinding.srl.finishRefresh();
    }

    @Override
    public void onLoadMore(int page) {
        // The page argument is not used; the next page comes from loadedPage. For example, after
        // pages 1 and 2 have loaded, loadedPage is 2 and this asks for "3".
        getNoticeList(String.valueOf(loadedPage+1));
        mDataBinding.srl.finishLoadMore();
    }

    @Override
    protected void cover(BaseViewHolder holder, DynamicNotice item) {
        String timelineReplyType = item.getTimelineReplyType();
        TextView view=holder.getView(R.id.tv_content);
        // The reply type picks the sentence: "1" shows the nickname, a bold comment label and the
        // comment text, "2" a like sentence, and "3" a reply sentence. Other values leave the text
        // as it was.
        switch (timelineReplyType){
            case "1"://评论
                // The nickname is HTML-escaped before Html.fromHtml so markup characters in it
                // show literally. The comment subject is joined after the HTML step, so it is not
                // parsed as markup, and the whole text then goes through EaseSmileUtils to turn
                // emoji codes into images.
                view.setText(EaseSmileUtils.getSmiledText(getContext(),TextUtils.concat(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(item.getNickname()))+"<font color='#"+Integer.toHexString(getResources().getColor(R.color.black))+"'> <b>评论</b> </font>"),item.getTimelineCommentSubject() == null ? "" : item.getTimelineCommentSubject())));
                break;
            case "2"://点赞
                view.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(item.getNickname()))+"<font color='#"+Integer.toHexString(getResources().getColor(R.color.black))+"'> <b>赞</b> </font> 了你的动态"));
                break;
            case "3"://回复
                view.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(item.getNickname()))+"<font color='#"+Integer.toHexString(getResources().getColor(R.color.black))+"'> <b>回复</b> </font>了你的评论"));
                break;
        }

        GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(item.getPortraitUrl()), holder.getView(R.id.iv),R.mipmap.defeat,item.getPortraitShowStatus());
        // A source image replaces the text preview. With a non-empty source URL the right image is
        // shown and textView1 is hidden; otherwise the opposite happens (setGone true hides).
        if(item.getSourceUrl() != null && !"".equals(item.getSourceUrl())){
            GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(item.getSourceUrl()), holder.getView(R.id.iv_right),R.mipmap.defeat);
            holder.setGone(R.id.iv_right,false);
            holder.setGone(R.id.textView1,true);
        }else{
            holder.setGone(R.id.iv_right,true);
            holder.setGone(R.id.textView1,false);
        }

        // For timeline type "3" with a cover, the right image shows the cover even when there is
        // no source URL. textView38 is visible only when the identity type is "1".
        if(!TextUtils.isEmpty(item.getTimelineType())&&"3".equals( item.getTimelineType())&&(item.getTimelineActiveCover() != null && !TextUtils.isEmpty(item.getTimelineActiveCover()))){
            holder.setGone(R.id.iv_right,false);
            GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(item.getTimelineActiveCover()), holder.getView(R.id.iv_right),R.mipmap.defeat);
            holder.setGone(R.id.textView38,!"1".equals(item.getTimelineIdentityType()));
        }else{
            holder.setGone(R.id.textView38,true);
        }
        if(item.getContent() != null && !TextUtils.isEmpty(item.getContent())){
            holder.setText(R.id.textView1,item.getContent());
        }else{
            // Cleared explicitly so a reused row does not keep the previous notice's text.
            holder.setText(R.id.textView1,"");
        }
        holder.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                    Intent intent=new Intent(getContext(), DynamicDetailActivity.class);
                        intent.putExtra("id", item.getTimelineId());
                    startActivity(intent);
                }
            });}

    private void getNoticeList(String page){
        queryNoticeForPageRequest.setUserToken(ZYApp.getInstance().getToken());
        queryNoticeForPageRequest.setPageNo(page);
        queryNoticeForPageRequest.setRowsPerPage(String.valueOf(20));
        getHttpService().queryNoticeForPage(new BaseRequest<>(queryNoticeForPageRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<QueryNoticeForPageReponse>() {
                    @Override
                    protected void onDoNext(QueryNoticeForPageReponse reponse) {
                        loadedPage = Integer.parseInt(page);
                        if ("1".equals(page)) {
                            getQuickAdapter().setNewInstance(reponse.getNoticeList());
                        } else {
                            getQuickAdapter().addData(reponse.getNoticeList());
                        }
                        // Every successful page load, not just the first, marks the notice
                        // conversation read.
                        read();
                    }



                });
    }

    private void read(){
        // Marking all messages read is skipped when the chat client has no such conversation.
        if(EMClient.getInstance().chatManager().getConversation("mg_timelinecomment_notice") != null){
            EMClient.getInstance().chatManager().getConversation("mg_timelinecomment_notice").markAllMessagesAsRead();
        }
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dynamic_notice;
    }
}

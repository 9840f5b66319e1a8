/*
 * Binds Comment items into comment rows: the name line, emoji-rendered text, avatar, relative time
 * and praise counter. Tapping the avatar opens UserDetailActivity for the commenter. Tapping the
 * praise counter only forwards the Comment to the OnClickPrasie callback registered through
 * setOnClickPrasie.
 */
package com.lanlatra.matchmake.ui.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.Comment;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.List;

public class DynamicCommentAdapter extends BaseQuickAdapter<Comment,BaseViewHolder>{
    /**
     * This field is optional and may stay null, in which case praise taps are ignored.
     */
    private OnClickPrasie onClickPrasie;

    public DynamicCommentAdapter(List<Comment> data) {
        super(R.layout.list_item_dynamic_comment,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        // EaseSmileUtils turns emoji codes in the subject into a Spannable that holds the images.
        Spannable span = EaseSmileUtils.getSmiledText(getContext(), item.getSubject());
        // A non-null, non-empty replier nickname produces "name 回复 replier", meaning name replied
        // to replier; otherwise only the commenter's nickname is shown.
        if(item.getReplyerNickname() != null && !"".equals(item.getReplyerNickname())){
            helper.setText(R.id.tv_name, item.getNickname() + " 回复 " + item.getReplyerNickname());
        }else
            helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_comment, span);
        // The portrait is requested at size 250, and its show status is passed so GlideUtils can
        // decide how to present it.
        GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(item.getPortraitUrl(),250),(ImageView) helper.getView(R.id.iv_head),R.mipmap.defeat,item.getPortraitShowStatus());
        helper.getView(R.id.iv_head).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(getContext(), UserDetailActivity.class);
                intent.putExtra("userId",item.getUserId());
                getContext().startActivity(intent);
            }
        });

        helper.setText(R.id.tv_time, DateUtils.dateToChina(item.getCreateTime()));
        helper.getView(R.id.tv_praise_count).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The adapter does not change the praise count or state itself. The caller must
                // update the Comment and rebind for the counter to change.
                if(onClickPrasie != null)
                    onClickPrasie.onClick(item);
            }
        });
        helper.setText(R.id.tv_praise_count, ""+item.getCommentPrasieNum());
        // The counter is drawn selected only when getIsPrasie is exactly 1.
        helper.getView(R.id.tv_praise_count).setSelected(item.getIsPrasie() == 1);
    }

    public void setOnClickPrasie(OnClickPrasie onClickPrasie) {
        this.onClickPrasie = onClickPrasie;
    }

    public interface OnClickPrasie{
        void onClick(Comment comment);
    }
}

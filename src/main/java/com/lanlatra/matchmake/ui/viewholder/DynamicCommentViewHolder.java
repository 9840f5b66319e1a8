/*
 * Renders one comment row inside a post's comment list. It loads the commenter's avatar at size
 * 100 through WebAddressAdapter, builds a name line that can include a reply target, and shows the
 * comment text.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.lanlatra.matchmake.bean.Comment;
import com.lanlatra.matchmake.databinding.ListItemDynamicCommentBinding;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

public class DynamicCommentViewHolder extends ViewHolder<ListItemDynamicCommentBinding, Comment> {
    public DynamicCommentViewHolder(View itemView) {
        super(itemView);
        // The praise view only flips its own selected state when tapped; setData never sets it.
        this.dataBinding.tvPraiseCount.setOnClickListener(target -> target.setSelected(!target.isSelected()));
    }

    @Override
    public void setData(Comment data) {
        GlideUtils.loadImageNormal(this.itemView.getContext(), WebAddressAdapter.toPicUrl(data.getPortraitUrl(), 100), this.dataBinding.ivHead);
        // With no reply target user id, only the nickname is shown. Otherwise the line reads the
        // nickname, the reply marker, then the replied-to nickname.
        this.dataBinding.tvName.setText(TextUtils.isEmpty(data.getReplyerUserId()) ? data.getNickname() : data.getNickname() + " 回复 " + data.getReplyerNickname());
        this.dataBinding.tvComment.setText(data.getSubject());
    }
}

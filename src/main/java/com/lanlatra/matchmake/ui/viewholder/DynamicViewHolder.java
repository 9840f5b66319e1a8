/*
 * Binds one feed post into a card. A TimelineMap gives the post's Timeline, its author's user map,
 * praise and comment counts and a comment list; from these the card gets its header, text, topic
 * label, location, follow and delete controls, counts, time, media area and nested comments. The
 * constructor sets up the nested lists once per holder. setData runs on every bind and must
 * overwrite what the previous post left, because holders are recycled. The media list rvIcon is
 * reused for an activity card, an image grid or a single video, chosen from the post type and its
 * URLs. Taps route to the topic, image viewer, video player, post detail or user detail screens.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.Comment;
import com.lanlatra.matchmake.common.bean.dynamic.Timeline;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.databinding.ListItemDynamicDetailBinding;
import com.lanlatra.matchmake.ui.adapter.ActivityAdapter;
import com.lanlatra.matchmake.ui.adapter.IconAdapter;
import com.lanlatra.matchmake.ui.adapter.VideoAdapter;
import com.lanlatra.matchmake.ui.dynamic.DynamicDetailActivity;
import com.lanlatra.matchmake.ui.dynamic.PictureVideoPlayActivity;
import com.lanlatra.matchmake.ui.persondata.ShowWebImageActivity;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.topic.TopicDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;
import com.lanlatra.matchmake.view.RecyclerMarginClickHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicViewHolder extends ViewHolder<ListItemDynamicDetailBinding, TimelineMap> {
    /**
     * Image-grid adapter, replaced by a new IconAdapter each time a post with picture URLs and no
     * video is bound.
     */
    private IconAdapter adapter;
    /**
     * Single-video adapter, rebuilt each time a post with a video URL is bound.
     */
    private VideoAdapter videoAdapter;
    /**
     * Created once in the constructor and kept for the holder's life; setData only swaps the list
     * it shows.
     */
    private BaseQuickAdapter<Comment, DynamicCommentViewHolder> commentAdapter;
    /**
     * Set by callers. When false, a header tap calls onBackPressed on the hosting Activity instead
     * of opening user detail. The video row tap also passes this flag on to the detail screen.
     */
    public boolean canJumpUserDetail = true;

    public DynamicViewHolder(final View itemView) {
        super(itemView);
        dataBinding.rvIcon.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        // With nested scrolling off, the inner media and comment lists leave scrolling to the
        // outer feed list.
        dataBinding.rvIcon.setNestedScrollingEnabled(false);
        dataBinding.rvComment.setNestedScrollingEnabled(false);
        // Each comment row is a DynamicCommentViewHolder built from the comment layout, and
        // convert hands each Comment to that holder's own setData.
        dataBinding.rvComment.setAdapter(commentAdapter = new BaseQuickAdapter<Comment, DynamicCommentViewHolder>(R.layout.list_item_dynamic_comment) {
            @Override
            protected void convert(DynamicCommentViewHolder holder, Comment item) {
                holder.setData(item);
            }
        });
    }

    /**
     * Every view that can differ between posts is set explicitly here, so a recycled holder shows
     * nothing from the post it showed before.
     */
    @Override
    public void setData(TimelineMap data) {
        // Backgrounds and text colours are applied again from resources on each bind.
        dataBinding.clItem.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_white_radius_14_dynamic));
        dataBinding.tvAttention.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.selector_button_25));
        dataBinding.tvLabel.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.selector_tv_label_bg));
        dataBinding.relativePraise.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_grey_6));
        dataBinding.tvContent.setTextColor(itemView.getContext().getResources().getColor(R.color.text_black));
        dataBinding.tvLabel.setTextColor(itemView.getContext().getResources().getColor(R.color.text_black));

        // An anonymous post (isAnonymity == 1) hides the author's name, company type and portrait.
        // Its avatar is a placeholder picked by sex: 1 gives the male image, any other value the
        // female one. Only city and age are shown, with education and job passed as empty strings.
        if (data.getTimeline().getIsAnonymity() == 1) {
            dataBinding.headLayout.getViewBinding().tvHeadName.setText("匿名用户");
            dataBinding.headLayout.getViewBinding().tvCompanyType.setVisibility(View.GONE);
            int sex = data.getUserMap().getSex();
            dataBinding.headLayout.setHeadAvatar(itemView.getContext(), "", (sex == 1) ? R.mipmap.ic_anonymity_man : R.mipmap.ic_anonymity_girl, "");
            dataBinding.headLayout.setInfo(data.getUserMap().getCityCode(), data.getUserMap().getAge(), "", "");
        } else {
            // A named post shows the author's nickname, company type, full info line and portrait,
            // falling back to the default mipmap.
            dataBinding.headLayout.getViewBinding().tvHeadName.setText(data.getUserMap().getNickname());
            dataBinding.headLayout.setCompanyType(data.getUserMap().getCompanyType());
            dataBinding.headLayout.setInfo(data.getUserMap().getCityCode(), data.getUserMap().getAge(), data.getUserMap().getEdu(), data.getUserMap().getSecondJobType());
            dataBinding.headLayout.setHeadAvatar(itemView.getContext(), data.getUserMap().getPortraitUrl(), R.mipmap.defeat, data.getUserMap().getPortraitShowStatus());
        }
        /*********************** 文字 ***********************/
        dataBinding.tvContent.setText(data.getTimeline().getContent());
        // Empty or null content hides the text view; the topic branch below can change both the
        // text and this visibility again.
        dataBinding.tvContent.setVisibility(TextUtils.isEmpty(data.getTimeline().getContent()) ? View.GONE : View.VISIBLE);
        // Location shows only for a non-empty address. Its text is set only when the address is
        // non-null, so for a null address the view is hidden but keeps its old text.
        dataBinding.tvLocation.setVisibility(TextUtils.isEmpty(data.getTimeline().getAddr()) || data.getTimeline().getAddr() == null ? View.GONE : View.VISIBLE);
        if (data.getTimeline().getAddr() != null) {
            dataBinding.tvLocation.setText(data.getTimeline().getAddr());
        }
        // Delete is shown only when the post's user id equals the user id in BoxUtil's stored user
        // info.
        dataBinding.tvDelete.setVisibility(TextUtils.equals(data.getTimeline().getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId()) ? View.VISIBLE : View.GONE);
        // Follow is hidden on one's own posts and on anonymous posts.
        dataBinding.tvAttention.setVisibility((TextUtils.equals(data.getTimeline().getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())) || data.getTimeline().getIsAnonymity() == 1 ? View.GONE : View.VISIBLE);
        // isFocus is a string. "0" means not followed and gives the follow label in the selected
        // state; any other non-null value shows the followed label. When isFocus is null, the text
        // and selection are left unchanged.
        if (data.getTimeline().getIsFocus() != null) {
            dataBinding.tvAttention.setText("0".equals(data.getTimeline().getIsFocus()) ? "关注ta" : "已关注");
            dataBinding.tvAttention.setSelected("0".equals(data.getTimeline().getIsFocus()));
        }
        // A zero praise or comment count shows the word label instead of a number, while 5 shows
        // "5". The praise summary line always includes the count, even 0.
        dataBinding.tvPraiseCount.setText(data.getPrasieCount() == 0 ? "点赞" : data.getPrasieCount() + "");
        dataBinding.tvPraiseCount.setSelected(data.isHasPrasie());
        dataBinding.tvPraiseContent.setText("等" + data.getPrasieCount() + "人点赞");
        dataBinding.tvCommentCount.setText(data.getCommentCount() == 0 ? "评论" : data.getCommentCount() + "");
        /*********************** 时间 ***********************/
        dataBinding.textView9.setText(DateUtils.dateToChina(data.getTimeline().getCreateTime()));
        // Clearing the adapter first means that when none of the media cases below applies, the
        // recycled list shows nothing rather than the previous post's media.
        dataBinding.rvIcon.setAdapter(null);
        // Type 2 posts are topic posts. The label is shown only for this type, and content
        // starting with "#" is split into a topic label and body text.
        dataBinding.tvLabel.setVisibility(data.getTimeline().getType() == 2 ? View.VISIBLE : View.GONE);
        if (data.getTimeline().getType() == 2 && data.getTimeline().getContent() != null && data.getTimeline().getContent().startsWith("#")) {
            String content = data.getTimeline().getContent();
            // after drops the first and last characters of content, so a '#' found in after sits
            // one index further on in content.
            String after = content.substring(1, content.length() - 1);
            // Example: for content "#abc#hi", after is "abc#h" and position is 3. sub1 is
            // content[0,4) = "#abc" and sub2 is content[5,7) = "hi".
            int position = after.indexOf("#");
            if (position != -1) {
                // label keeps the leading "#", the closing "#" is skipped
                String sub1 = content.substring(0, position + 1);
                String sub2 = content.substring(position + 2, content.length());
                dataBinding.tvLabel.setText(sub1);
                dataBinding.tvContent.setText(sub2);
            } else {
                // With no inner '#', the label is the content minus its last character and the
                // body is hidden; for example, "#abc#" gives the label "#abc".
                dataBinding.tvLabel.setText(content.substring(0, content.length() - 1));
                dataBinding.tvContent.setVisibility(View.GONE);
            }
            // The topic label opens TopicDetailActivity with the post's topicId.
            dataBinding.tvLabel.setOnClickListener(new OnClickViewListener() {
                @Override
                public void presentClick(View target) {
                    Intent intent = new Intent(itemView.getContext(), TopicDetailActivity.class);
                    intent.putExtra("topicId", data.getTimeline().getTopicId());
                    itemView.getContext().startActivity(intent);
                }
            });
        }
        // Type 3 posts show an activity card built from the Timeline itself, in a vertical list
        // that replaces the grid layout manager; location is hidden for them.
        if (data.getTimeline().getType() == 3) {
            dataBinding.tvLocation.setVisibility(View.GONE);
            Timeline timeline = data.getTimeline();
            final ActivityAdapter adapter = new ActivityAdapter(R.layout.list_item_activity);
            adapter.addData(timeline);
            dataBinding.rvIcon.setAdapter(adapter);
            dataBinding.rvIcon.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        /*********************** 图片或视频 ***********************/
        if (TextUtils.isEmpty(data.getTimeline().getActiveId())) {
            // With no video URL, the comma-separated sourceUrl is shown as an image grid, and
            // nothing is shown when sourceUrl is empty.
            if (TextUtils.isEmpty(data.getTimeline().getVideoUrl()) || "".equals(data.getTimeline().getVideoUrl())) {
                if (!TextUtils.isEmpty(data.getTimeline().getSourceUrl())) {
                    dataBinding.rvIcon.setAdapter(adapter = new IconAdapter(Arrays.asList(data.getTimeline().getSourceUrl().split(","))));
                    // A single URL gets one full-width column; "a.jpg,b.jpg" gives two tiles in a
                    // 3-column grid.
                    dataBinding.rvIcon.setLayoutManager(new GridLayoutManager(itemView.getContext(), adapter.getItemCount() == 1 ? 1 : 3));
                    // Taps on the first registered child id open the image viewer. Taps on the
                    // other registered child id open the post detail.
                    adapter.addChildClickViewIds(R.id.iv, R.id.cl);
                    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.iv:
                                    List<String> uris = new ArrayList<>();
                                    // The image viewer gets every URL in the adapter plus the
                                    // tapped index, so it can page through the whole set.
                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                        uris.add((String) adapter.getItem(i));
                                    }
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("list_image", (ArrayList<String>) uris);
                                    bundle.putInt("index", position);
                                    // The current time serves as the shared-element transition
                                    // name. It goes both into the bundle and into the scene
                                    // transition, so the viewer can match the tapped view.
                                    String TransitionName = DateUtils.getCurTimeLong() + "";
                                    if (uris.size() > 0) {
                                        bundle.putString("TransitionName", TransitionName);
                                    }
                                    intent.putExtras(bundle);
                                    intent.setClass(itemView.getContext(), ShowWebImageActivity.class);
                                    // The cast requires the item view's context to be an Activity,
                                    // since the scene transition animation is built from one.
                                    itemView.getContext().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) itemView.getContext(), view.findViewById(R.id.iv), TransitionName).toBundle());
                                    break;
                                default:
                                    intent = new Intent(itemView.getContext(), DynamicDetailActivity.class);
                                    intent.putExtra("id", data.getTimeline().getId());
                                    itemView.getContext().startActivity(intent);
                                    break;
                            }
                        }
                    });
                    // A tap on a grid item outside its registered children opens the post detail.
                    adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
                        @Override
                        public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(itemView.getContext(), DynamicDetailActivity.class);
                            intent.putExtra("id", data.getTimeline().getId());
                            itemView.getContext().startActivity(intent);
                        }
                    });
                }
            } else if (data.getTimeline().getSourceUrl() != null) {
                List<String> url = Arrays.asList(data.getTimeline().getSourceUrl().replace(",", ""));
                dataBinding.rvIcon.setAdapter(videoAdapter = new VideoAdapter(url));
                dataBinding.rvIcon.setLayoutManager(new GridLayoutManager(itemView.getContext(), 1));
                videoAdapter.addChildClickViewIds(R.id.iv, R.id.iv_video_start);
                videoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_video_start:
                            case R.id.iv:
                                // Both registered child ids start the player with the video URL,
                                // commas stripped and resolved through WebAddressAdapter.toPicUrl,
                                // marked as an external preview.
                                String videoUrl = data.getTimeline().getVideoUrl().replace(",", "");
                                Intent intent = new Intent(itemView.getContext(), PictureVideoPlayActivity.class);
                                intent.putExtra("videoPath", WebAddressAdapter.toPicUrl(videoUrl));
                                intent.putExtra("isExternalPreviewVideo", true);
                                itemView.getContext().startActivity(intent);
                                break;
                        }
                    }
                });
                videoAdapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
                    @Override
                    public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(itemView.getContext(), DynamicDetailActivity.class);
                        intent.putExtra("id", data.getTimeline().getId());
                        // Unlike the other detail-opening taps, this one forwards
                        // canJumpUserDetail to the detail screen.
                        intent.putExtra("canJumpUserDetail", canJumpUserDetail);
                        itemView.getContext().startActivity(intent);
                    }
                });
            }
        }
        // A margin click on rvIcon, as RecyclerMarginClickHelper reports it, also opens the post
        // detail, so taps around the media still reach the post.
        RecyclerMarginClickHelper.setOnMarginClickListener(dataBinding.rvIcon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(itemView.getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", data.getTimeline().getId());
                itemView.getContext().startActivity(intent);
            }
        });
        dataBinding.headLayout.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View target) {
                // Header taps do nothing for admins, or when CommonUtils says making friends is
                // not allowed. Otherwise canJumpUserDetail chooses between opening user detail and
                // going back. For an anonymous post the intent is built but never started, so the
                // author stays hidden.
                if (!CommonUtils.checkIsAdmin(itemView.getContext()) && CommonUtils.checkCanMakeFriend(itemView.getContext())) {
                    if (canJumpUserDetail) {
                        Intent intent = new Intent(itemView.getContext(), UserDetailActivity.class);
                        intent.putExtra("userId", data.getUserMap().getUserId());
                        if (data.getTimeline().getIsAnonymity() != 1)
                            itemView.getContext().startActivity(intent);
                    } else {
                        ((Activity) itemView.getContext()).onBackPressed();
                    }
                }
            }
        });
        // A null or empty list clears the adapter's current comments.
        if (data.getCommentList() != null && data.getCommentList().size() > 0) {
            // The post's own comment list is handed to the shared adapter.
            commentAdapter.setNewInstance(data.getCommentList());
        } else {
            commentAdapter.setNewInstance(new ArrayList<>());
        }
    }
}

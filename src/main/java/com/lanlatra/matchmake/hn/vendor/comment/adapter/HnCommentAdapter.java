/*
 * Shows user reviews in a RecyclerView. Each item has a header row (avatar, nickname, company-auth
 * icon, package name) and a LinearLayout into which one body row per MeetComment is inflated on
 * every bind. onBindViewHolder fills the header from a CommentInfoItem and then calls
 * addCommentText, which builds the rows and, for comments with a picture string, calls
 * setGridImage to size a grid and fill it with thumbnails. Tapping a thumbnail opens
 * ImagePagerActivity, and tapping a reply button passes that MeetComment to the
 * OnElementClickListener set by the caller.
 */
package com.lanlatra.matchmake.hn.vendor.comment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.CommentInfoItem;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.MeetComment;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.NumberChangeToChinese;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.dynamic.CustomGridView;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.util.List;

/**
 * @Description: 用户评价
 */
public class HnCommentAdapter extends UltimateViewAdapter<HnCommentAdapter.ViewHolder> {

    private static final String TAG = HnCommentAdapter.class.getSimpleName();
    /**
     * DEBUG is a constant true, so every lifecycle call below is logged.
     */
    private static final boolean DEBUG = true;

    /**
     * Callback for the reply button of a comment row; the adapter calls it only when a listener
     * has been set.
     */
    public interface OnElementClickListener {
        // 点击回复
        void onReplay(MeetComment meetComment);
    }

    /**
     * Backing items, one per list position, held by reference; getAdapterItemCount treats null as
     * empty.
     */
    private List<CommentInfoItem> data;
    private Context context;
    private boolean isHnAndOwner = false;

    /**
     * Read at click time inside each reply handler, so a listener set after binding still receives
     * clicks.
     */
    private OnElementClickListener onElementClickListener;

    public HnCommentAdapter(Context context, List<CommentInfoItem> data) {
        super();
        this.data = data;
        this.context = context;
    }

    /**
     * Wraps an already-inflated view in a ViewHolder, whose constructor binds its fields through
     * ButterKnife.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        if (DEBUG) Logs.v(TAG, "--- getViewHolder");
        return new ViewHolder(view);        // 为滑入屏幕的view创建一个ViewHolder
    }

    @Override
    public HnCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (DEBUG) Logs.v(TAG, "--- onCreateViewHolder");
        // Inflated with attachToRoot false, because the RecyclerView attaches the item view
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_item_order_comment_header, parent, false);
        return new HnCommentAdapter.ViewHolder(v);      // 创建ViewHolder
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (DEBUG) Logs.v(TAG, "--- onBindViewHolder :" + position);
        // Out-of-range positions leave the holder untouched instead of throwing
        // IndexOutOfBoundsException.
        if (position < 0 || position >= data.size()) {
            return;
        }

        CommentInfoItem commentInfoItem = data.get(position);
        holder.txtView_name.setText(commentInfoItem.getNickname());
        // The avatar URL is converted for a circular image of 30dp, and R.mipmap.head_t is passed
        // as the default image.
        CommonUtils.displayImage(
                WebAddressAdapter.toCirclePicUrl(commentInfoItem.getPortraitUrl(), UIUtil.dip2px(context, 30)),
                holder.img_avatar,
                R.mipmap.head_t);

        // 是否企业认证
        if (commentInfoItem.isIsCompanyAuth()) {
            holder.img_company.setImageResource(R.mipmap.auth);
        } else {
            holder.img_company.setImageResource(R.mipmap.auth_not);
        }

        holder.packageName.setText(commentInfoItem.getPackageName());

        // Holders are reused, so the rows added for the previous item must be removed first;
        // otherwise the comments of several items would pile up in one holder.
        holder.comment_contain.removeAllViews();    // 清除所有子View

        addCommentText(holder.comment_contain, commentInfoItem, position);
    }

    /**
     * Builds one body row per MeetComment of the item and appends the rows to comment_contain in
     * list order. Rows are inflated fresh on each bind and filled through a throwaway
     * CommentViewHolder; the views keep their text and listeners after that holder is dropped.
     */
    private void addCommentText(
            LinearLayout comment_contain,
            CommentInfoItem commentInfoItem,
            final int position) {
        // 评论数量
        int meetCommentNum = commentInfoItem.getMeetCommentList().size();
        // With no comments the container is hidden, so the item shows only its header row.
        if (meetCommentNum > 0) {
            comment_contain.setVisibility(View.VISIBLE);
        } else {
            comment_contain.setVisibility(View.GONE);
        }

        // 创建评论
        for (int i=0; i<meetCommentNum; i++) {
            final MeetComment meetComment = commentInfoItem.getMeetCommentList().get(i);
            // Inflated with comment_contain as parent to get its layout params, but not attached;
            // addView at the end of the loop attaches it.
            View itemView = LayoutInflater.from(comment_contain.getContext())
                    .inflate(R.layout.hn_item_order_comment_body, comment_contain, false);

            CommentViewHolder commentViewHolder = new CommentViewHolder(itemView);

            // The meet count is formatted by NumberChangeToChinese.formatInteger and placed into
            // the service-number title.
            String orderMeetNum = NumberChangeToChinese.formatInteger(meetComment.getOrderMeetNum());

            // 服务次数标题
            commentViewHolder.txtView_service_title
                    .setText("第" + orderMeetNum + "次服务");

            // 服务红娘
            commentViewHolder.txtView_hn_name
                    .setText("服务红娘 : " + meetComment.getMatchmakerNickname());

            // Date
            commentViewHolder.txtView_date
                    .setText(meetComment.getCommentTime());

            // 评论等级  1：好评  2：中评  3：差评
            switch (meetComment.getCommentLevel()) {
                // Levels 1, 2 and 3 set the good, normal and bad text and icon; any other value
                // matches no case, so the freshly inflated row keeps the layout's own text and
                // icon.
                case 1:
                    commentViewHolder.txtView_comment_level.setText(R.string.comment_level_good);
                    commentViewHolder.img_comment_level.setImageResource(R.mipmap.n4_smalsmile);
                    break;
                case 2:
                    commentViewHolder.txtView_comment_level.setText(R.string.comment_level_normal);
                    commentViewHolder.img_comment_level.setImageResource(R.mipmap.n4_smallmediumred);
                    break;
                case 3:
                    commentViewHolder.txtView_comment_level.setText(R.string.comment_level_bad);
                    commentViewHolder.img_comment_level.setImageResource(R.mipmap.n4_smallcry);
                    break;
            }

            // 设置评价星级
            commentViewHolder.ratingbar.setStar(meetComment.getCommentStar());

            // 用户评论
            commentViewHolder.txtView_user_comment.setText(meetComment.getCommentContent());

            // 评论九宫格图片
            if (TextUtils.isEmpty(meetComment.getCommentPics())) {
                commentViewHolder.photos_line.setVisibility(View.GONE);
            } else {
                // setGridImage checks the string again and sets visibility itself, so this branch
                // only decides whether to call it.
                commentViewHolder.photos_line.setVisibility(View.VISIBLE);
                setGridImage(commentViewHolder.photos_line, meetComment.getCommentPics(), position);
            }

            // 商家回复
            if (TextUtils.isEmpty(meetComment.getReplyContent())) {
                // With no reply yet, the reply button shows only when the logged-in user's
                // matchmaker id is non-null and equals the comment's matchmaker id; for example
                // ids "12" and "12" show it, while a null user id hides it.
                commentViewHolder.txtView_hn_reply.setVisibility(View.GONE);

                String userId = BaseInfo.getInstance().getmUserInfo().getMatchmakerId();
                if (userId != null && userId.equals(meetComment.getMatchmakerId())) {
                    commentViewHolder.txtView_reply_btn.setVisibility(View.VISIBLE);
                } else {
                    commentViewHolder.txtView_reply_btn.setVisibility(View.GONE);
                }
            } else {
                commentViewHolder.txtView_hn_reply.setVisibility(View.VISIBLE);
                commentViewHolder.txtView_hn_reply.setText("商家回复 : " + meetComment.getReplyContent());
                // Once a reply exists, the reply text is shown with its prefix and the button is
                // hidden for every user.
                commentViewHolder.txtView_reply_btn.setVisibility(View.GONE);
            }

            // 回复事件
            if (commentViewHolder.txtView_reply_btn != null) {
                // Each row's handler captures its own meetComment, so a click reports the comment
                // of that row.
                commentViewHolder.txtView_reply_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onElementClickListener != null) {
                            onElementClickListener.onReplay(meetComment);
                        }
                    }
                });
            }

            // Only the last row hides its divider; with 3 comments, rows 0 and 1 show it and row 2
            // does not.
            if (i == meetCommentNum - 1) {
                commentViewHolder.view_item_divider.setVisibility(View.GONE);
            } else {
                commentViewHolder.view_item_divider.setVisibility(View.VISIBLE);
            }

            comment_contain.addView(itemView); // 添加子View到LinearLayout
        }
    }

    @Override
    public int getAdapterItemCount() {
        if (DEBUG) Logs.v(TAG, "--- getAdapterItemCount " + ((data == null) ? 0 : data.size()));
        return (data == null) ? 0 : data.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position returns header id 0, so all items share one header group.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No header holder is built; onBindHeaderViewHolder is likewise empty.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * 设置九宫格图片
     *
     * @param grid
     * @param sourceUrl
     * @param position
     */
    private void setGridImage(final GridView grid, final String sourceUrl, final int position) {

        // Sizes a photo grid from a comma-separated URL string and fills it with square
        // thumbnails. The grid must be a CustomGridView, or this cast throws ClassCastException.
        final CustomGridView customGridView = (CustomGridView) grid;

        if (sourceUrl != null && !sourceUrl.equals("")) {
            customGridView.setVisibility(View.VISIBLE);
            final String[] photos = sourceUrl.split(",");
            // Exactly 4 photos give a 2x2 grid, a single photo one column, and every other count 3
            // columns.
            if (photos.length == 4) {
                //大图
                customGridView.setNumColumns(2);
            } else if (photos.length == 1) {
                //大图
                customGridView.setNumColumns(1);
            } else {
                customGridView.setNumColumns(3);
            }
            double destincy = UIUtil.getDensity(context);
            // The base cell is a third of the screen width minus 30dp; at 1080px and density 3
            // that is (1080 - 90) / 3 = 330px.
            int canwidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 30)) / 3;
            // The base cell is multiplied by the row count to get the content height: 1 photo is
            // one double cell (660), 6 photos give 6/3 = 2 rows (660), 5 photos give 5/3 + 1 = 2
            // rows (660).
            if (photos.length == 1) {
                canwidth *= 2;
            } else if (photos.length % 3 == 0) {
                canwidth *= (photos.length / 3);
            } else {
                canwidth *= (photos.length / 3 + 1);
            }
            ViewGroup.LayoutParams relative = customGridView.getLayoutParams();
            // Height adds 4dp per full row of three; with 4 photos at density 3 that is 660 + 1 *
            // 4 * 3 = 672px.
            relative.height = (int) (canwidth + (photos.length / 3) * 4 * destincy);
            // Only the 1- and 4-photo layouts get a fixed width of canwidth, matching one double
            // cell or two single cells; 3-column grids wrap their content.
            if (photos.length == 4 || photos.length == 1) {
                relative.width = canwidth;
            } else {
                relative.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            customGridView.setLayoutParams(relative);
            customGridView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return photos.length;
                }

                @Override
                public Object getItem(int position) {
                    return position;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        convertView = new ImageView(context);
                    }
                    ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    UIUtil.getDensity(context);
                    int canwidth = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 30);
                    // The cell size matches the grid sizing above: a third of the usable width, or
                    // two thirds for the single-column case, e.g. 330px or 660px at 1080px and
                    // density 3.
                    if (customGridView.getNumColumns() != 1) {
                        canwidth = canwidth / 3;
                    } else {
                        canwidth = canwidth * 2 / 3;
                    }

                    // The image URL is requested at the cell's pixel size, and the cell gets
                    // square AbsListView params of that same size.
                    String url = WebAddressAdapter.toPicUrl(photos[position], canwidth, canwidth);
                    AbsListView.LayoutParams lf = new AbsListView.LayoutParams(canwidth, canwidth);
                    convertView.setLayoutParams(lf);
                    CommonUtils.displayImage(
                            url,
                            (ImageView) convertView,
                            R.drawable.ic_picture_loading);
                    return convertView;
                }
            });
            customGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid is disabled for 1000 ms after a tap, so a quick second tap does not
                    // start a second viewer.
                    parent.setEnabled(false);
                    parent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            parent.setEnabled(true);
                        }
                    }, 1000);

                    Intent intent = new Intent(context,
                            ImagePagerActivity.class);
                    // The viewer receives the whole comma-separated string with isSelf false; the
                    // tapped index is not passed.
                    intent.putExtra("urls", sourceUrl);
                    intent.putExtra("isSelf", false);
                    context.startActivity(intent);
                }
            });
            customGridView
                    .setOnTouchBlankPositionListener(new CustomGridView.OnTouchBlankPositionListener() {

                        @Override
                        public void onTouchClick() {
                        }

                    });
        } else {
            // A null or empty URL string hides the grid and sets no adapter.
            customGridView.setVisibility(View.GONE);
        }
    }

    public OnElementClickListener getOnElementClickListener() {
        return onElementClickListener;
    }

    public void setOnElementClickListener(OnElementClickListener onElementClickListener) {
        this.onElementClickListener = onElementClickListener;
    }

    public boolean isHnAndOwner() {
        return isHnAndOwner;
    }

    public void setHnAndOwner(boolean hnAndOwner) {
        isHnAndOwner = hnAndOwner;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable @BindView(R.id.img_avatar)
        ImageView img_avatar;               // 头像

        @Nullable @BindView(R.id.txtView_name)
        TextView txtView_name;              // 昵称

        @Nullable @BindView(R.id.img_company_auth)
        ImageView img_company;              // 是否企业认证

        @Nullable @BindView(R.id.layout_comment_contain)
        LinearLayout comment_contain;       // 评论模块

        @Nullable @BindView(R.id.txtView_package_name)
        TextView packageName;               // 选中的套餐

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Not a RecyclerView holder: addCommentText creates one per inflated comment body row, only to
     * reach that row's views by field name.
     */
    class CommentViewHolder {
        @Nullable @BindView(R.id.txtView_service_title)
        TextView txtView_service_title;     // 评价次数标题

        @Nullable @BindView(R.id.txtView_hn_name)
        TextView txtView_hn_name;           // 服务红娘名字

        @Nullable @BindView(R.id.txtView_date)
        TextView txtView_date;              // 评论日期

        @Nullable @BindView(R.id.txtView_comment_level)
        TextView txtView_comment_level;     // 评论等级：好评/中评/差评

        @Nullable @BindView(R.id.img_comment_level)
        ImageView img_comment_level;        // 评论等级icon

        @Nullable @BindView(R.id.ratingbar)
        RatingBar ratingbar;                // 评价星级

        @Nullable @BindView(R.id.txtView_user_comment)
        TextView txtView_user_comment;      // 用户评论

        @Nullable @BindView(R.id.photos_line)
        CustomGridView photos_line;         // 评论图片

        @Nullable @BindView(R.id.txtView_hn_reply)
        TextView txtView_hn_reply;          // 商家回复

        @Nullable @BindView(R.id.txtView_reply_btn)
        TextView txtView_reply_btn;         // 回复按钮

        @Nullable @BindView(R.id.view_item_divider)
        View view_item_divider;             // 分隔符

        public CommentViewHolder(View itemView) {
            // Fills the fields from itemView through the matching binding class; the instance
            // keeps no reference to itemView itself.
            ButterKnife.bind(this, itemView);
        }
    }


}

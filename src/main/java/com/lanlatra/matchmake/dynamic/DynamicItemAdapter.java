/*
 * Binds one timeline post (a TimelineMap) into a set of views supplied by the caller: the author
 * header, the time, the text with a clickable topic, either an activity-share card or a picture
 * grid, a line of praisers, up to four comments, and the like, comment and delete buttons.
 * initView is the entry point. It calls setUserMessage, setContent, isShowContent, addPariseText
 * and addCommentText in turn. The click handlers it wires either start activities directly or
 * report back through DynamicItemAdapterListenser. Like and delete actions post cached request
 * objects through the HttpProxy given to setHttpProxy, change the TimelineMap in place, and then
 * notify the listener so the host can redraw the row.
 */
package com.lanlatra.matchmake.dynamic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.widget.NinePicView;
import com.easemob.easeui.utils.EaseSmileUtils;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.ActiveDetailActivity;
import com.lanlatra.matchmake.activity.adapter.ShareActiveView;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.Comment;
import com.lanlatra.matchmake.common.bean.dynamic.DeleteTimelineCommentRequest;
import com.lanlatra.matchmake.common.bean.dynamic.DeleteTimelineRequest;
import com.lanlatra.matchmake.common.bean.dynamic.PraiseTimelineRequest;
import com.lanlatra.matchmake.common.bean.dynamic.PraiseTimelineResponse;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.common.bean.dynamic.TimelineMap;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.usercenter.company.CompanyDetailActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

/**
 * A helper rather than a list adapter: the host calls initView once per row with that row's views.
 * Every binding step therefore resets visibility, listeners and child views, because a recycled
 * row still carries the previous post's state.
 */
public class DynamicItemAdapter {
    /**
     * Layout flags written by setGridImage for the picture set it is binding; isSingle is also
     * passed into PhotoAdapter to choose the cell size. They are fields, so they keep their values
     * between calls.
     */
    private boolean isEnterLine = false;
    private boolean isSingle = false;
    /**
     * These constants are compared against the grid view's tag string in setGridImage and
     * PhotoAdapter to choose a width formula; a null or unmatched tag leaves the width at 0.
     */
    public static final String DYNAMIC_LIST = "DYNAMIC_LIST";
    public static final String DYNAMIC_DETAIL = "DYNAMIC_DETAIL";
    public static final String HISTORY_DYNAMIC = "HISTORY_DYNAMIC";
    private Context context;
    private DynamicItemAdapterListenser itemAdapterListenser;
    /**
     * Used by clickLike, clickDeleteTimeLine and clickDeleteComment to post requests; it stays
     * null until setHttpProxy is called, so it must be set before the user can tap those controls.
     */
    HttpProxy httpProxy;

    /**
     * The adapter argument is not stored; only the context is kept, so this constructor behaves
     * the same as the one-argument form.
     */
    public DynamicItemAdapter(Context context, UltimateViewAdapter adapter) {
        this.context = context;
    }
    public DynamicItemAdapter(Context context) {
        this.context = context;
    }
    /**
     * Must be called before any like or delete tap, because the click handlers post through this
     * proxy without checking it.
     */
    public void setHttpProxy(HttpProxy httpProxy){
        this.httpProxy=httpProxy;
    }
    public DynamicItemAdapter.DynamicItemAdapterListenser getItemAdapterListenser() {
        return itemAdapterListenser;
    }

    /**
     * Several click handlers call the listener without a null check, so it should be set before
     * rows become interactive.
     */
    public void setItemAdapterListenser(DynamicItemAdapterListenser itemAdapterListenser) {
        this.itemAdapterListenser = itemAdapterListenser;
    }

    /**
     * Fills every passed view from timeline and attaches all row click handlers. A position of -1
     * marks a single-post display: the text stays fully expanded, and the praise and comment lists
     * are hidden. Any other value is the row index, which is handed back to the listener on
     * comment, delete and preview taps.
     */
    public void initView(final int position, final TimelineMap timeline, final ImageView headPortraitBoxIv, ImageView dynamic_icon, ImageView crown,
                         TextView dynamic_name, final TextView dynamic_comment, TextView dynamic_company,
                         final TextView dynamic_title, final TextView dynamic_title_detail, TextView dynamic_time,
                         TextView dynamic_delete, final TextView dynamic_like, final NinePicView photos_line, final LinearLayout comment_contain,
                         TextView dynamic_tuan, TextView dynamic_admin, TextView dynamic_age, TextView dynamic_edu,  TextView dynamic_industry, TextView dynamic_companytype,
                         LinearLayout parentorchildline, TextView textchild, LinearLayout childhorizontal, ImageView parent_iv,
                         LinearLayout shareLine, TextView dynamic_id_type, View dynamic_auth) {
        // The author block depends on dynamic_icon: when it is null, the whole header is skipped,
        // so a layout without a header can still use this method.
        if (dynamic_icon!=null){
            setUserMessage(timeline, headPortraitBoxIv, dynamic_icon, crown, dynamic_name, dynamic_company, dynamic_tuan, dynamic_admin, dynamic_age, dynamic_edu,  dynamic_industry, dynamic_companytype, dynamic_id_type, dynamic_auth);
        }
        if (timeline.getTimeline().getCreateTime() != null)
            dynamic_time.setText(CommonUtils.dateToChina(timeline.getTimeline().getCreateTime()));
        // Prefixing "" turns the int counts into strings; passing a bare int to TextView.setText
        // would make Android treat it as a string resource id.
        dynamic_like.setText("" + timeline.getPrasieCount());
        dynamic_comment.setText("" + timeline.getCommentCount());
        // When the content is empty, the title is hidden and cleared, so a recycled row does not
        // show the previous post's text.
        if (timeline.getTimeline().getContent() == null || timeline.getTimeline().getContent().equals("")) {
            dynamic_title.setVisibility(View.GONE);
            dynamic_title.setText("");
        } else {
            dynamic_title.setVisibility(View.VISIBLE);
            // The line limit is lifted before setContent so that isShowContent, which runs later,
            // measures the full text height before deciding whether to clamp it to four lines.
            dynamic_title.setMaxLines(1000);
            setContent(dynamic_title, timeline.getTimeline().getContent(), position ,timeline.getTimeline().getTopicName(),timeline.getTimeline().getTopicId());
        }
        // shareLine is emptied on every bind; otherwise each rebinding of a recycled row would
        // stack another share card inside it.
        shareLine.removeAllViews();
        // Timeline types 3 and 5 are shown as an activity card built from the activity fields of
        // the timeline, and the picture grid is hidden for them.
        if (timeline.getTimeline().getType() == 3 || timeline.getTimeline().getType() == 5) {//说明动态是活动分享
            photos_line.setVisibility(View.GONE);
            shareLine.setVisibility(View.VISIBLE);
            ActiveItem activeItem = new ActiveItem();
            activeItem.setActiveCover(timeline.getTimeline().getActiveCover());
            activeItem.setStartTime(timeline.getTimeline().getActiveStartTime());
            activeItem.setAddress(timeline.getTimeline().getActiveAddress());
            activeItem.setActiveName(timeline.getTimeline().getActiveName());
            final ShareActiveView shareActiveView = new ShareActiveView(context, activeItem);
            shareLine.addView(shareActiveView);
            shareActiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the activity detail screen, passing the shared activity's id under the
                    // extra key "outLineActiveId".
                    context.startActivity(new Intent(context, ActiveDetailActivity.class).putExtra("outLineActiveId", timeline.getTimeline().getActiveId()));
                }
            });
        } else {
            // INVISIBLE keeps the share container's layout space while hiding it, unlike the GONE
            // used for the picture view.
            shareLine.setVisibility(View.INVISIBLE);
            // Pictures are shown only when sourceUrl is non-empty; NinePicView receives the row
            // position and the listener so that its picture taps can be reported back.
            if (!TextUtils.isEmpty(timeline.getTimeline().getSourceUrl())) {
                photos_line.setVisibility(View.VISIBLE);
                photos_line.initPics(position, timeline.getTimeline(), itemAdapterListenser);
            }else{
                photos_line.setVisibility(View.GONE);
            }
        }
        // Cleared for the same recycling reason as shareLine, before the praise and comment rows
        // are rebuilt.
        comment_contain.removeAllViews();
        if (position != -1) {//position为-1时不显示点赞和评论列表
            // Must run after setContent has set the text, because it measures the TextView's
            // current content to count lines.
            isShowContent(dynamic_title, dynamic_title_detail);
            // The container is hidden entirely when there are no praises and no comments, so no
            // empty padded box remains.
            if (timeline.getPrasieMapList().size()<=0&&timeline.getCommentList().size()<=0){
                comment_contain.setVisibility(View.GONE);
            }else{
                comment_contain.setVisibility(View.VISIBLE);
                if (timeline.getPrasieMapList().size()>0){
                    addPariseText(timeline.getPrasieMapList(), comment_contain, timeline.getPrasieCount());
                }
                // A 1-pixel divider is inserted only when both sections are present, to separate
                // the praise line from the comment rows.
                if (timeline.getCommentList().size()>0&&timeline.getPrasieMapList().size()>0){
                    ImageView image=new ImageView(context);
                    image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,1));
                    image.setBackgroundResource(R.color.dynamic_divider);
                    comment_contain.addView(image);
                }
                if (timeline.getCommentList().size() > 0) {
                    addCommentText(timeline, comment_contain, position);
                }
            }
        } else {
            // Single-post display: the text stays uncapped, the expand/collapse toggle is removed
            // and hidden, and the lists are hidden.
            dynamic_title.setMaxLines(1000);
            dynamic_title_detail.setOnClickListener(null);
            dynamic_title_detail.setVisibility(View.GONE);
            comment_contain.setVisibility(View.GONE);
        }
        dynamic_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting is allowed only when the post's identity type is 4 or the current
                // account passes the company-auth check; otherwise the tap does nothing. A null
                // comment is passed here, whereas tapping an existing comment row passes that
                // comment.
                if (4==timeline.getTimeline().getIdentityType()||CheckStatusCommonUtil.isCompanyAuth(context)) {
                    CommonUtils.analytics(context, "CommentBTN");
                    itemAdapterListenser.clickComment(null,position);
                }
            }
        });
        dynamic_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same permission gate as commenting before calling clickLike, which also
                // sends the analytics event first.
                if (4==timeline.getTimeline().getIdentityType()||CheckStatusCommonUtil.isCompanyAuth(context)) {
                    CommonUtils.analytics(context, "ZanBTN");
                    clickLike(timeline,v);
                }
            }
        });
        Drawable drawable;
        // The icon follows hasPrasie. setBounds is required because setCompoundDrawables draws
        // using the drawable's own bounds, unlike the WithIntrinsicBounds variant.
        if (timeline.isHasPrasie()) {//点赞状态
            drawable = context.getResources().getDrawable(R.mipmap.dynamic_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.dynamic_liked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        dynamic_like.setCompoundDrawables(drawable, null, null, null);
        // The delete control appears only when the post's author id equals the logged-in user's
        // id. In the other branch its listener is cleared, so a recycled row cannot keep a delete
        // handler from another post.
        if (timeline.getUserMap() != null && BaseInfo.getInstance().getmUserInfo().getUserId().equals(timeline.getUserMap().getUserId())) {
            dynamic_delete.setVisibility(View.VISIBLE);
            dynamic_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        clickDeleteTimeLine(timeline,position);
                }
            });
        } else {
            dynamic_delete.setVisibility(View.GONE);
            dynamic_delete.setOnClickListener(null);
        }
    }

    /**
     * 设置图片的筛选
     *
     * @param grid
     * @param sourceUrl
     * @param index
     */

    private void setGridImage(GridView grid, String sourceUrl, final int index) {
        // The grid's tag string selects the width formula below; the cast requires the passed
        // GridView to be a CustomNoScrollGridView.
        String type = (String) grid.getTag();
        final CustomNoScrollGridView customGridView = (CustomNoScrollGridView) grid;
        if (sourceUrl == null || sourceUrl.equals("")) {
            customGridView.setVisibility(View.GONE);
        } else {
            customGridView.setVisibility(View.VISIBLE);
            // sourceUrl holds comma-separated picture addresses. One picture uses a single column;
            // exactly four use two columns (a 2×2 block); any other count uses three columns.
            String[] photos = sourceUrl.split(",");
            if (photos.length == 1) {//一张图片满宽度显示，其他图片样式每行三列
                customGridView.setNumColumns(1);
                isSingle = true;
            } else if (photos.length == 4) {//当多张图时，若有四张图，样式每行两列
                customGridView.setNumColumns(2);
                isEnterLine = true;
                isSingle = false;
            } else {
                customGridView.setNumColumns(3);
                isEnterLine = false;
                isSingle = false;
            }
            // Only the four-picture layout gets a fixed width. Example: screen width 1080 px at
            // density 3 gives (1080 − 300) / 3 × 2 + 15 = 260 × 2 + 15 = 535 px, with integer
            // division. Every other count uses MATCH_PARENT.
            int gridWidth = 0;
            if (isEnterLine) {
                if (type != null) {
                    if (type.equals(DYNAMIC_LIST) || type.equals(DYNAMIC_DETAIL)) {//动态列表和动态详情的宽度
                        gridWidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 100)) / 3 * 2 + UIUtil.dip2px(context, 5);
                    } else if (type.equals(HISTORY_DYNAMIC)) {
                        gridWidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 100)) / 3 * 2 + UIUtil.dip2px(context, 5);
                    }
                }
                // gridWidth stays 0 when the tag is null or matches none of the constants.
                customGridView.getLayoutParams().width = gridWidth;
            } else {
                customGridView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // PhotoAdapter receives the same isSingle value and tag, so each cell is sized to
            // match the column choice made here.
            customGridView.setAdapter(new PhotoAdapter(isSingle, type, photos));
            customGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                    // The grid is disabled for 1000 ms after a tap to ignore quick repeat taps,
                    // then re-enabled by the posted Runnable.
                    parent.setEnabled(false);//短时间内禁止重复点击
                    parent.postDelayed(new Runnable() {    //使之在指定的时间后才可以点击
                        @Override
                        public void run() {
                            parent.setEnabled(true);
                        }
                    }, 1000);
                    //通知监听器预览大图
                    if (itemAdapterListenser != null) {
                        // index is the post's row position and position is the tapped picture
                        // within that post, matching clickScrollView's parameter order.
                        itemAdapterListenser.clickScrollView(index,position);
                    }
                }
            });
            // Tapping the grid outside any picture opens the post's comments instead of a picture
            // preview.
            customGridView.setOnTouchBlankPositionListener(new CustomNoScrollGridView.OnTouchBlankPositionListener() {
                @Override
                public void onTouchClick() {
                    //点击空白处，查看该动态的评论
                    if (itemAdapterListenser != null) {
                        itemAdapterListenser.clickWatchComment(index);
                    }
                }
            });
        }
    }

    /**
     * 亲友团
     *
     * @param line
     * @param userinfos
     */
    public void setParentOrChildIcon(LinearLayout line, ArrayList<UserInfoItem> userinfos) {
        // At most four portraits are used. Example: six users give "a,b,c,d,"; the trailing comma
        // creates no empty entry, because String.split drops trailing empty strings.
        int length = 4;
        StringBuilder string = new StringBuilder();
        if (userinfos.size() < 4) {
            length = userinfos.size();
        }
        for (int i = 0; i < length; i++) {
            string.append(userinfos.get(i).getPortraitUrl()+",");
        }
        // 45 dp images with type 1, so addImages loads round images that have no tap handler.
        addImages(line, string.toString(), 45, 1);
    }

    public void setParentOrChildList(LinearLayout line, ArrayList<UserInfoItem> userinfos) {
        // Inflates one row per entry and appends it; line is not cleared first, and no fields of
        // the item are bound here.
        for (UserInfoItem item : userinfos) {
            View view = LayoutInflater.from(context).inflate(R.layout.parentorchild_item, null);
            line.addView(view);
        }
    }

    private void setUserMessage(final TimelineMap timeline, final ImageView headPortraitBoxIv, ImageView dynamic_icon, ImageView crown, TextView dynamic_name,
                                final TextView dynamic_company, TextView dynamic_tuan, TextView dynamic_admin, TextView dynamic_age,
                                TextView dynamic_edu, TextView dynamic_industry, TextView dynamic_companytype, TextView dynamic_id_type, View dynamic_auth) {
        // All label views are hidden first, so each identity type below starts from a blank label
        // row and shows only what it needs.
        dynamic_tuan.setVisibility(View.GONE);
        dynamic_admin.setVisibility(View.GONE);
        dynamic_industry.setVisibility(View.GONE);
        dynamic_companytype.setVisibility(View.GONE);
        dynamic_age.setVisibility(View.GONE);
        dynamic_edu.setVisibility(View.GONE);
        // The decorative portrait frame is shown only when the user has a non-empty frame picture.
        if (timeline.getUserMap().getPortraitBoxPic() != null && !timeline.getUserMap().getPortraitBoxPic().equals("")) {
            headPortraitBoxIv.setVisibility(View.VISIBLE);
            CommonUtils.initPortraitBox(context,timeline.getUserMap().getPortraitBoxPic(),headPortraitBoxIv);
        } else {
            headPortraitBoxIv.setVisibility(View.GONE);
        }
        // The id-type and auth views are optional in some layouts, hence the null checks here and
        // in case 4/5.
        if (dynamic_id_type!=null){
            dynamic_id_type.setVisibility(View.GONE);
        }
        if (dynamic_auth!=null){
            dynamic_auth.setVisibility(View.GONE);
        }
        // Identity types other than 1–5 only get the resets above, so the name and icon keep
        // whatever they last displayed.
        switch (timeline.getTimeline().getIdentityType()) {//动态的发布者1-用户,2-企业，3-团干部,4-婚恋顾问,5-牵线客
            case 1:
                setUserLabel(timeline.getUserMap(), dynamic_icon, crown, dynamic_name, dynamic_company,dynamic_age, dynamic_edu, dynamic_industry, dynamic_companytype);
                break;
            case 2:
                dynamic_company.setVisibility(View.GONE);
                crown.setVisibility(View.GONE);
                dynamic_name.setText(timeline.getTimeline().getCompanyName());
                //获取头像宽度
                int width=dynamic_icon.getLayoutParams().width;
                String url= WebAddressAdapter.toCirclePicUrl(timeline.getTimeline().getLogoUrl(), width);
                // Company posts show the company's name and logo instead of the poster's personal
                // details, with icon_company as the placeholder.
                initAd(dynamic_icon,url, R.mipmap.icon_company);
                break;
            case 3:
                //获取头像宽度
                width=dynamic_icon.getLayoutParams().width;
                url= WebAddressAdapter.toCirclePicUrl(
                        timeline.getUserMap().getPortraitUrl(),width);
                initAd(dynamic_icon,url,R.mipmap.head);
                dynamic_company.setVisibility(View.GONE);
                crown.setVisibility(View.GONE);
                // Identity type 3 shows the committee name but the poster's own portrait.
                dynamic_name.setText(timeline.getTimeline().getCommitteeName());
                break;
            case 4:
            case 5:
                //获取头像宽度
                width=dynamic_icon.getLayoutParams().width;
                url=WebAddressAdapter.toCirclePicUrl(timeline.getUserMap().getPortraitUrl(),width);
                CommonUtils.displayImage(url, dynamic_icon, R.mipmap.head);
                dynamic_name.setText(timeline.getUserMap().getNickname());
                crown.setVisibility(View.GONE);
                // Types 4 and 5 show the id-type badge. The auth badge appears only when
                // matchmakerStatus is exactly "1", and the company line is hidden.
                if (dynamic_id_type!=null) dynamic_id_type.setVisibility(View.VISIBLE);
                if (dynamic_auth!=null){
                    if ("1".equals(timeline.getUserMap().getMatchmakerStatus())){
                        dynamic_auth.setVisibility(View.VISIBLE);
                    }else{
                        dynamic_auth.setVisibility(View.GONE);
                    }
                }
                if (dynamic_company!=null) dynamic_company.setVisibility(View.GONE);
                break;
        }
        // Icon taps use the same identity-type switch as the display above, so the screen opened
        // matches the header shown.
        dynamic_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (timeline.getTimeline().getIdentityType()) {//动态的发布者1-用户,2-企业,3-团干部,4-婚恋顾问,5-牵线客
                    case 1:
                        CommonUtils.analytics(context, "DynamicHeadBTN");
                        // Type 1 opens the personal profile after sending the DynamicHeadBTN
                        // analytics event.
                        clickPerson(timeline.getUserMap().getUserId());
                        break;
                    case 2:
                        clickCompany(timeline.getTimeline().getCompanyId());
                        break;
                    case 3:
                        clickCadreInfo(timeline.getUserMap().getUserId());
                        break;
                    case 4:
                    case 5:
                        // Types 4 and 5 open the matchmaker detail screen by the poster's user id.
                        HnDetailActivity.lunchToHnDetailActivity(context,timeline.getUserMap().getUserId());
                        break;
                }
            }
        });
    }

    public void setUserLabel(UserInfoItem userInfoItem, ImageView dynamic_icon, ImageView crown, TextView dynamic_name,TextView dynamic_company, TextView dynamic_age, TextView dynamic_edu, TextView dynamic_industry, TextView dynamic_companytype) {
      // Delegates all personal labels, including icon, crown, age, education, industry and company
      // type, to CommonUtils.setUserLabel with this adapter's context.
      CommonUtils.setUserLabel(userInfoItem,dynamic_icon,crown,dynamic_name,dynamic_company,dynamic_age, dynamic_edu, dynamic_industry, dynamic_companytype,true,context);
    }

    /**
     * 根据动态的内容是否大于四行来决定是否显示动态的收起全文控件
     *
     * @param dynamic_title
     * @param dynamic_title_detail
     */
    private void isShowContent(final TextView dynamic_title, final TextView dynamic_title_detail) {
        // The toggle is hidden at the start of every bind, so a recycled row shows it only when
        // this post's text is long.
        dynamic_title_detail.setVisibility(View.GONE);
        // Text longer than four measured lines is clamped to four and gets a toggle. Tapping the
        // toggle switches between the full text (limit 1000) and four lines, based on the toggle's
        // current label.
        if (getLineNumber(dynamic_title) > 4) {
            dynamic_title.setMaxLines(4);
            dynamic_title_detail.setVisibility(View.VISIBLE);
            dynamic_title_detail.setText("全文");
            dynamic_title_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamic_title_detail.getText().equals("全文")) {
                        dynamic_title_detail.setText("收起");
                        dynamic_title.setMaxLines(1000);
                    } else {
                        dynamic_title_detail.setText("全文");
                        dynamic_title.setMaxLines(4);
                    }
                }
            });
        }
    }

    /**
     * 封装添加多个图片方法
     *
     * @param images 图片地址,多个地址时请用','分开组装
     * @param size   图片width ，height大小(dp);
     */
    private void addImages(LinearLayout line, String images, int size, int type, final int position) {
        // The container starts hidden and is shown again only after at least one image has been
        // added, so an empty images string leaves it hidden.
        line.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(images)) {
            final String[] photos = images.split(",");
            //获取设备信息
            double destincy = UIUtil.getDensity(context);
            // Converts the dp size to pixels. Example: 45 dp at density 3.0 gives a 135 px square
            // for each image.
            int width = (int) (size * destincy);
            //构建图片layoutparams
            LinearLayout.LayoutParams lf = new LinearLayout.LayoutParams(width, width);
            // These margins are raw pixels, not dp, so the spacing differs between screen
            // densities.
            lf.setMargins(10, 5, 0, 5);
            //解析图片地址
            for (int i = 0; i < photos.length; i++) {
                final int x = i;
                //动态构建图片imageview，并赋值
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each address is turned into a URL for a width × width thumbnail.
                String url= WebAddressAdapter.toPicUrl(photos[i],width,width);
                // Type 0 loads a rectangular thumbnail with the loading placeholder and opens a
                // preview on tap. Any other type loads a round image with the head placeholder and
                // clears the tap handler, so a reused view cannot keep an old handler.
                if (type==0) {
                    initAd(image,url,R.drawable.ic_picture_loading);
                }else{
                    CommonUtils.displayRImage(url,image,R.mipmap.head,width);
                }
                if (type==0) {
                    //点击图片预览大图
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemAdapterListenser != null) {
                                // x is captured per loop iteration, so each image reports its own
                                // index; position is -1 when called through the public
                                // four-argument overload.
                                itemAdapterListenser.clickScrollView(position, x);
                            }
                        }
                    });
                }else{
                    image.setOnClickListener(null);
                }
                line.addView(image, lf);
            }
            line.setVisibility(View.VISIBLE);
        }
    }

    public void addImages(LinearLayout line, String images, int size, int type) {
        // Public entry without a post position: any preview tap reports -1 as the post index.
        addImages(line, images, size, type, -1);
    }

    /**
     * 动态的内容列表
     * @param text 显示内容文字视图
     * @param content 显示的内容文字
     * @param position 位置
     * @param topicName 话题名称
     * @param topicId 话题id
     */
    public void setContent(TextView text, final String content, final int position, final String topicName, final String topicId) {
        // Link handling from a previous binding of this TextView is reset; a movement method is
        // added back only through the touch listener when a topic is found.
        text.setMovementMethod(null);
        text.setScroller(null);
        // Emoji codes are converted first, and the topic span is then placed on the resulting
        // Spannable using indices found in the raw content.
        Spannable spannableString = EaseSmileUtils.getSmiledText(context, content);
        // Looks for the topic wrapped in '#'. Example: content "hi #abc# x" with topicName "abc"
        // gives index 3 and end 3 + 2 + 3 = 8, which covers "#abc#".
        int index = content.indexOf("#" + topicName + "#");
        text.setScrollContainer(false);
        if (index != -1) {
            int end = index + 2 + topicName.length();
            //设置可点击文字颜色为系统默认颜色，去掉下划线
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickTopic(topicId);
                }
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dynamic_color)), index, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Ellipsizing and the custom touch listener are applied only when a topic span exists;
            // the listener lets the span receive taps without a movement method being installed on
            // the view.
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setOnTouchListener(new LinkMovementMethodOverride());
            text.setText(spannableString);
        } else {
            text.setText(spannableString);
        }
        // A tap elsewhere on the text opens the post's comment list; a tap on the topic span goes
        // to clickTopic instead.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击评论区域时，跳转到该动态的评论列表
                itemAdapterListenser.clickWatchComment(position);
            }
        });
    }

    /**
     * 封装评论添加方法
     *
     * @param line     评论容器
     */
    private void addCommentText(final TimelineMap timeline, LinearLayout line, final int position) {
        // One LayoutParams object is shared by all rows added in this call; its margins are raw
        // pixels.
        LinearLayout.LayoutParams lf = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lf.setMargins(15, 10, 0, 0);
        // i counts the rows added so far and decides when to stop and show the "view all" link.
        int i = 0;
        for (final Comment comment : timeline.getCommentList()) {
            //创建textview
            TextView text = new TextView(context);
            int start = 0;
            Spannable spannableString;
            //构建内容，判断是否是回复
            if (comment.getReplyerUserId() != null && !comment.getReplyerUserId().equals("")) {
                String textstring = comment.getNickname() + "回复" +
                        comment.getReplyerNickname() + ": " + comment.getSubject();
                // Span offsets are computed on the plain string. Example: nickname "Ann" covers
                // 0–3, "回复" covers 3–5, and replier "Bo" covers 5–7.
                int end = start + comment.getNickname().length();
                int start1 = end + 2;
                int end1 = start1 + comment.getReplyerNickname().length();
                spannableString = EaseSmileUtils.getSmiledText(context, textstring);
                spannableString.setSpan(new InternalURLSpan(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each name span opens a profile, or the matchmaker screen
                                        // when that person's matchmaker flag is "1".
                                        toUserDetail(comment.getIsMatchmaker(), comment.getUserId());
                                    }
                                }),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dynamic_color)), start,
                        end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new InternalURLSpan(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toUserDetail(comment.getReplyerIsMatchmaker(), comment.getReplyerUserId());
                                    }
                                }),
                        start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dynamic_color)), start1,
                        end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //不是回复则添加整个评论
                String textstring = comment.getNickname() + ": " + comment.getSubject();
                int end = start + comment.getNickname().length();
                spannableString = EaseSmileUtils.getSmiledText(context, textstring);
                spannableString.setSpan(new InternalURLSpan(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toUserDetail(comment.getIsMatchmaker(), comment.getUserId());
                                    }
                                }),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dynamic_color)), start,
                        end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is what lets the name spans receive taps. Focusable is set to
            // false afterwards because setting a movement method makes the TextView focusable,
            // which would take focus away from the list row.
            text.setMovementMethod(LinkMovementMethod.getInstance());
            text.setFocusable(false);
            text.setText(spannableString);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击评论进行回复
                    if (4==timeline.getTimeline().getIdentityType()||CheckStatusCommonUtil.isCompanyAuth(context)) {
                        itemAdapterListenser.clickComment(comment,position);
                    }
                }
            });
            text.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the current user's own comments open the delete dialog;
                    // clickDeleteComment checks ownership again. Returning false means the long
                    // press is not reported as consumed.
                    if (comment.getUserId().equals(BaseInfo.getInstance().getmUserInfo().getUserId())){//长按为用户自己评论时删除该评论
                        clickDeleteComment(comment,timeline);
                    }
                    return false;
                }
            });
            //将该textview放入到评论容器内
            line.addView(text, lf);
            // With four or fewer comments, all of them are shown. Example with six: rows are added
            // while i goes 0 to 3; after the fourth row, the "view all" link is appended and the
            // loop breaks, so comments 5 and 6 are not drawn.
            if (timeline.getCommentList().size()<=4){
                i++;
            }else{
                if (i == 3) {//最后一条评论显示查看全部xx条评论
                    TextView textdetail = new TextView(context);
                    // The link uses commentCount, the post's total, rather than the size of the
                    // loaded list.
                    textdetail.setText("查看全部" + timeline.getCommentCount() + "条评论");
                    textdetail.setTextColor(context.getResources().getColor(R.color.dynamic_color));
                    textdetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemAdapterListenser.clickWatchComment(position);
                        }
                    });
                    line.addView(textdetail, lf);
                    break;
                }
                i++;
            }
        }
    }

    /**
     * 封装点赞添加方法
     *
     * @param praises 点赞列表
     * @param line    点赞容器
     * @param size    点赞总数
     */
    private void addPariseText(ArrayList<Prasie> praises, final LinearLayout line ,int size) {
        try {
            // Everything is inside try/catch: any failure prints the stack trace, and no praise
            // line is added to the container.
            TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.parise_text, null);
            text.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // The text starts with two spaces; the first is replaced by the like icon through the
            // ImageSpan set on range 0–1 below.
            stringBuilder.append("  ");
            Drawable d = context.getResources().getDrawable(R.mipmap.dynamic_like);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
            int length = 0;
            // At most three names are listed, separated by commas. The last name is followed by
            // the "等N人赞过了" suffix only when more than three people praised.
            if (praises.size() > 3) {
                length = 3;
            } else {
                length = praises.size();
            }
            int i;
            for (i = 0; i < length; i++) {
                if (i != length - 1) {
                    // A null nickname is written as the literal "null", and the span loop below
                    // uses the same length, so the offsets stay aligned.
                    if (praises.get(i).getNickname()==null){
                        stringBuilder.append("null,");
                    }else{
                        stringBuilder.append(praises.get(i).getNickname() + ",");
                    }
                } else {
                    if (praises.get(i).getNickname()==null){
                        stringBuilder.append("null");
                    }else{
                        stringBuilder.append(praises.get(i).getNickname());
                    }
                    if (praises.size() > 3) {
                        stringBuilder.append("等"+size+"人赞过了");
                    }
                    break;
                }
            }
            SpannableString spannableString =new SpannableString(stringBuilder.toString());
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //构建设置各点赞人的名字占用的空间，控制点击
            int start = 2;
            for (i = 0; i < length; i++) {
                final Prasie prasie = praises.get(i);
                spannableString.setSpan(
                        new InternalURLSpan(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toUserDetail(prasie.getIsMatchmaker(),prasie.getUserId());
                                    }
                                }),
                        start, start + (prasie.getNickname()==null?"null".length():prasie.getNickname().length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dynamic_color)), start,
                        start + (prasie.getNickname()==null?"null".length():prasie.getNickname().length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Moves past the name plus one character for the comma. Example: "Ann" at 2–5,
                // then "Bo" at 6–8.
                start += (prasie.getNickname()==null?"null".length():prasie.getNickname().length()) + 1;
            }
            int lastindex=0;
            if (praises.size() > 3) {
                // The suffix is "等", the digits of size, and "人赞过了", which is 5 + digits
                // characters. Example: size 12 gives 7, so the last seven characters are coloured
                // black. With three or fewer praisers, lastindex is 0 and the span is empty.
                lastindex=(""+size).length()+5;
            }
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.active_black)),
                     spannableString.length()-lastindex,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setMovementMethod(LinkMovementMethod.getInstance());
            text.setFocusable(false);
            text.setText(spannableString);
            line.addView(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态点击事件
     * @param topicId 话题id
     */
    private void clickTopic(String topicId) {
        itemAdapterListenser.clickTopic(topicId);
    }

    PraiseTimelineRequest praiseTimelineRequest;
    private void clickLike(final TimelineMap timeline,final View v) {
        // The tap handler is removed while the request is in flight, so repeated taps cannot send
        // duplicate requests; both callbacks reinstall it.
        v.setOnClickListener(null);
        // The request object is created once per adapter with the token at that moment; only the
        // timeline id is replaced on later calls.
        if (praiseTimelineRequest == null) {
            praiseTimelineRequest = new PraiseTimelineRequest();
            praiseTimelineRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        }
        praiseTimelineRequest.setTimelineId(timeline.getTimeline().getId());
        httpProxy.post(praiseTimelineRequest, new HttpProxy.OnResponse<PraiseTimelineResponse>() {
            @Override
            public void onResponse(PraiseTimelineResponse result) {
                if (result.isResultOk()) {
                    String UserId = BaseInfo.getInstance().getmUserInfo().getUserId();
                    // The server's first message decides the direction: "点赞成功" counts as a new
                    // like, and any other successful reply is treated as removing the like.
                    if (!result.getMessage().get(0).equals("点赞成功")) {
                        // The count is lowered by one but never below zero, and the current user's
                        // first entry is removed from the praise list.
                        if (timeline.getPrasieCount() - 1 >= 0) {
                            timeline.setPrasieCount(timeline.getPrasieCount() - 1);
                        } else {
                            timeline.setPrasieCount(0);
                        }
                        for (Prasie prasie : timeline.getPrasieMapList()) {
                            if (prasie.getUserId().equals(UserId)){
                                timeline.getPrasieMapList().remove(prasie);
                                break;
                            }
                        }
                        timeline.setHasPrasie(false);
                    } else {
                        timeline.setPrasieCount(timeline.getPrasieCount() + 1);
                        Prasie prasie;
                        // Without a nickname, the member number is used as the display name in the
                        // praise line.
                        if (BaseInfo.getInstance().getmUserInfo().getNickname() == null) {//没有昵称时使用会员号
                            prasie = new Prasie(UserId, BaseInfo.getInstance().getmUserInfo().getMemberNo());
                        } else {
                            prasie = new Prasie(UserId, BaseInfo.getInstance().getmUserInfo().getNickname());
                        }
                        prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker());
                        // The matchmaker flag falls back to publicMatchmakerStatus when
                        // isMatchmaker is not "1", so toUserDetail routes taps on this name
                        // correctly.
                        if (!"1".equals(prasie.getIsMatchmaker())) prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus());
                        if (timeline.getPrasieMapList() == null) {
                            ArrayList<Prasie> prasies = new ArrayList<>();
                            prasies.add(prasie);
                            timeline.setPrasieMapList(prasies);
                        } else {
                            // The new praise is inserted at the front, so the current user appears
                            // first among the three names shown.
                            timeline.getPrasieMapList().add(0, prasie);
                        }
                        timeline.setHasPrasie(true);
                    }
                    // The TimelineMap has been changed in place; the listener is told so the host
                    // can redraw the row from it.
                    itemAdapterListenser.clickLike();
                    if (!TextUtils.isEmpty(result.getMatchmakerMsg())){//婚恋顾问提示窗
                        ConfirmDialogHelper helper = new ConfirmDialogHelper(context);
                        helper.setPositiveButton(R.string.ok,null);
                        helper.setMessage(result.getMatchmakerMsg());
                        Dialog promptDialog = helper.create();
                        promptDialog.show();
                    }
                    // Awarded points are shown in a toast and added to the cached user points.
                    // Example: stored "20" plus 5 becomes "25"; an empty stored value becomes "5".
                    if (result.getAccumpoints() > 0) {
                        String prompt = String.format(context.getResources().getString(R.string.get_score_prompt), result.getAccumpoints());
                        CustomToast.showToast(context, prompt);
                        if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
                            int points = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                            points += result.getAccumpoints();
                            BaseInfo.getInstance().getmUserInfo().setPoints(points + "");
                        } else {
                            BaseInfo.getInstance().getmUserInfo().setPoints(result.getAccumpoints() + "");
                        }
                    }
                } else {
                    Toast.makeText(context, result.getMessageToPrompt(), Toast.LENGTH_SHORT).show();
                }
                // Re-arms the tap handler after the response; the error callback below does the
                // same, so the button stays usable after a failure.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickLike(timeline, v);
                    }
                });
            }
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickLike(timeline, v);
                    }
                });
            }
        });
    }

    DeleteTimelineRequest deleteTimelineRequest;
    private void clickDeleteTimeLine(final TimelineMap timeline,final int position) {
        // Asks for confirmation first: the neutral button "是" sends the delete request, and the
        // negative button "否" just closes the dialog.
        new AlertDialog.Builder(context).setTitle("是否删除此条动态").setNeutralButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request is cached like the praise request; its token is set once, and
                // the timeline id is set again for each confirmation.
                if (deleteTimelineRequest == null) {
                    deleteTimelineRequest = new DeleteTimelineRequest();
                    deleteTimelineRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                }
                deleteTimelineRequest.setTimelineId(timeline.getTimeline().getId());
                httpProxy.post(deleteTimelineRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        if (result.isResultOk()) {
                            // On success the host removes the row at position; network errors are
                            // ignored without any message.
                            itemAdapterListenser.clickDeleteTimeLine(position);
                        } else {
                            Toast.makeText(context, result.getMessageToPrompt(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                    }
                });
            }
        }).setNegativeButton("否", null).show();

    }
    /**
     * 类型为1时按婚恋顾问处理,其余均按个人处理
     * @param type 目标用户类型
     * @param userId 目标用户
     */
    private void toUserDetail(String type,String userId){
        // Only the exact string "1" routes to the matchmaker screen; null or any other value opens
        // the personal profile.
        if ("1".equals(type)){
            //只有数据为1时才是婚恋顾问和牵线客
            clickHn(userId);
        }else{
            clickPerson(userId);
        }
    }
    /**
     * 点击婚恋顾问头像事件
     * @param userId 用户id
     */
    private void clickHn(String userId) {
        HnDetailActivity.lunchToHnDetailActivity(context,userId);
    }

    /**
     * 点击个人头像事件
     * @param userId 用户id
     */
    public void clickPerson(String userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        // The target id is added only for other users, so tapping your own name opens
        // UserInfoActivity without a "toUserId" extra.
        if (!userId.equals(BaseInfo.getInstance().getmUserInfo().getUserId())) {
            intent.putExtra("toUserId", userId);
        }
        // CLEAR_TOP brings an existing UserInfoActivity in the task to the top instead of stacking
        // another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 点击企业头像事件
     * @param companyId 企业id
     */
    private void clickCompany(String companyId) {
        // Opens the company page with the id under the "companyId" extra.
        context.startActivity(new Intent(context, CompanyDetailActivity.class).putExtra("companyId",companyId));
    }

    /**
     * 点击干部头像事件
     * @param userId 干部id
     */
    private void clickCadreInfo(String userId) {
    }

    DeleteTimelineCommentRequest deleteTimelineCommentRequest;

    /**
     * 是否删除评论
     *
     * @param comment
     * @param timeline
     */
    public void clickDeleteComment(final Comment comment, final TimelineMap timeline) {
        // Ownership is checked again here, so this public method does nothing for comments written
        // by other users.
        if (comment.getUserId().equals(BaseInfo.getInstance().getmUserInfo().getUserId())) {
            if (deleteTimelineCommentRequest == null) {
                deleteTimelineCommentRequest = new DeleteTimelineCommentRequest();
                deleteTimelineCommentRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            }
            new AlertDialog.Builder(context).setTitle("是否删除此条评论？").setNeutralButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The ids are set inside the confirm handler, so the shared request carries
                    // this comment's ids even if another dialog set different ones earlier.
                    deleteTimelineCommentRequest.setTimelineId(timeline.getTimeline().getId());
                    deleteTimelineCommentRequest.setTimelineCommentId(comment.getId());
                    httpProxy.post(deleteTimelineCommentRequest, new HttpProxy.OnResponse<RequestReponse>() {
                        @Override
                        public void onResponse(RequestReponse result) {
                            if (result.isResultOk()) {
                                // On success the comment is removed from the local list and the
                                // count is lowered before the listener redraws; network errors are
                                // silent.
                                timeline.getCommentList().remove(comment);
                                timeline.setCommentCount(timeline.getCommentCount() - 1);
                                itemAdapterListenser.clickDeleteComment();
                            } else {
                                Toast.makeText(context, result.getMessageToPrompt(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onErrorResponse(HttpResponse errorMsg) {
                        }
                    });
                }
            }).setNegativeButton("否", null).show();
        }
    }

    /**
     * Single place where post pictures and logos are loaded, with id as the placeholder resource.
     */
    public void initAd(ImageView image, String url, int id) {
        CommonUtils.displayImage(url,image,id);
    }

    /**
     * Supplies square thumbnails for setGridImage's grid; the tag-derived type and isSingle decide
     * the side length of each cell.
     */
    class PhotoAdapter extends BaseAdapter {
        private boolean isSingle;
        private String[] photos;
        private String type;//区分是哪里进行的调用

        public PhotoAdapter(boolean isSingle, String type, String[] photos) {
            this.isSingle = isSingle;
            this.photos = photos;
            this.type = type;
        }

        @Override
        public int getCount() {
            return photos.length;
        }

        @Override
        public Object getItem(int position) {
            // Items are identified only by their index; the photo addresses are read directly in
            // getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as is; a new ImageView is created only when the grid has
            // none to recycle.
            if (convertView == null) {
                convertView = new ImageView(context);
            }
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Example at 1080 px and density 3: single picture (1080 − 180) / 3 = 300 px;
            // otherwise (1080 − 300) / 3 = 260 px. A null or unmatched type leaves 0.
            int canwidth = 0;//item的宽度
            if (type != null) {
                if (type.equals(DYNAMIC_LIST) || type.equals(DYNAMIC_DETAIL)) {
                    if (isSingle) {
                        canwidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 60)) / 3;
                    } else {
                        canwidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 100)) / 3;
                    }
                } else if (type.equals(HISTORY_DYNAMIC)) {
                    if (isSingle) {
                        canwidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 60)) / 3;
                    } else {
                        canwidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 100)) / 3;
                    }
                }
            }
            // The URL asks for a picture of the cell's size, and the cell's layout params are set
            // to the same square.
            String url= WebAddressAdapter.toPicUrl(photos[position],canwidth,canwidth);
            AbsListView.LayoutParams lf = new AbsListView.LayoutParams(canwidth, canwidth);
            convertView.setLayoutParams(lf);
            initAd((ImageView) convertView, url, R.drawable.ic_picture_loading);
            return convertView;
        }
    }

    /**
     * 获取文本的行数
     *
     * @param contentView 文本控件
     * @return
     */
    private int getLineNumber(TextView contentView) {
        //按屏幕宽度减去边距测量文本高度
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Measures with the screen width minus 79 dp as an upper bound and unlimited height, so
        // the result is the full height of the text.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (wm.getDefaultDisplay().getWidth() - 79 * UIUtil.getDensity(context)), View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthMeasureSpec, heightMeasureSpec);
        // Each line is taken as the line height plus 5 dp. Example: measured 300 px with a line
        // height of 40 px at density 2 gives 300 / 50 = 6, plus 1 = 7 lines, which is more than 4,
        // so the text is clamped.
        int lineHeight = contentView.getLineHeight() + (int) (5 * UIUtil.getDensity(context));
        int lineNumber = contentView.getMeasuredHeight() / lineHeight;
        return lineNumber + 1;
    }

    /**
     * Callbacks through which the host adapter learns that a row's data changed or that the user
     * wants another screen; row indices are the positions given to initView.
     */
    public interface DynamicItemAdapterListenser {
        /**
         * 删除动态时刷新列表
         */
        void clickDeleteTimeLine(int position);

        /**
         * 评论时刷新列表
         * @param comment 选择评论
         * @param position 需要的评论的动态位置
         */
        void clickComment(Comment comment, int position);

        /**
         * 点赞时刷新列表
         */
        void clickLike();

        /**
         * 点击话题
         */
        void clickTopic(String topicId);

        /**
         * 点击查看全部评论
         * @param position
         */
        void clickWatchComment(int position);

        /**
         * 点击动态图片预览大图
         * @param index 图片所在动态位置
         * @param position 图片在该动态中的位置
         */
        void clickScrollView(int index, int position);


        /**
         * 删除评论后刷新列表
         */
        void clickDeleteComment();
    }

    /**
     * A ClickableSpan that forwards taps to a View.OnClickListener, so name spans can reuse
     * ordinary click handlers.
     */
    private class InternalURLSpan extends ClickableSpan {
        View.OnClickListener mListener;
        public InternalURLSpan(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            mListener.onClick(widget);
        }
        /**
         * Keeps the default link colour from the paint but removes the underline; the
         * ForegroundColorSpan placed over the same range sets the visible colour.
         */
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}

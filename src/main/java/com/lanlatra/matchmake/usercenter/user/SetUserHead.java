/*
 * Fills the header of a user profile screen inside a given root view and sends its clicks on to
 * other activities. The constructor finds the child views. setDatas stores the profile, draws it
 * through setHead and attaches the horizontal photo strip. setActiveAndDynamic fills the timeline
 * and activity summaries. Many clicks call startActivityForResult on the context cast to Activity,
 * so the context must be an Activity, and the host handles the results by the request codes kept
 * here. setDatas must run before the photo-list setters and before clicks take effect, because
 * userInfoItem and mPhotoAdapter stay null until then.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.ManageActiveActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.InviteUploadPhotoRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.MyDynamicActivity;
import com.lanlatra.matchmake.usercenter.adapter.HorizontalImageAdapter;
import com.lanlatra.matchmake.usercenter.company.CompanyDetailActivity;
import com.lanlatra.matchmake.usercenter.item.OutlineActiveAndTimelineItem;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetUserHead {

    /**
     * Request code for the signature editor opened from the signature row; the host activity
     * receives its result.
     */
    private static final int EDIT_SIGNATURE = 289;

    /**
     * Extra key that carries the viewed user's id to the timeline history and activity history
     * screens.
     */
    public static final String USER_ID = "userId";

    /**
     * Request code for the image pager opened from a photo cell, where the owner may delete
     * photos.
     */
    private static final int DELETE_PHOTO = 290;

    private ImageView mHeadIV;

    private TextView mCharmingTV;

    private TextView mNameTV;

    private TextView mIdTV;

    private TextView mConstellationTV;

    private TextView mZodiacTV;

    private TextView mDynamicTV;

    private TextView mActiveTV;

    private TextView mMateStatusTV;

    private ImageView mVipIV;

    private TextView mCompanyTV;

    /**
     * Underline under the company text; setHead sets its width to the measured width of that text.
     */
    private TextView mTextLineTV;

    private View mTextLineShadowTV;

    private TextView mAuthTV;

    /**
     * Marker that setHead shows when the portrait status is 1 and that setTip toggles.
     */
    private ImageView mHeadUnderAuthTV;

    private ImageView mStyleIV;

    private UltimateRecyclerView recycleView;

    private ImageView mHeadBgIV;

    private LinearLayout mTags;

    private TextView mLabelTV;

    private TextView mSignTV;

    private TextView mHeadHintTV;

    private LinearLayout mDynamicLL;

    private TextView mDynamicNumTV;

    private TextView mDynamicContentTV;

    private LinearLayout mActiveLL;

    private LinearLayout mDynamicPhotoLL;

    private TextView mActiveNumTV;

    private TextView mActiveContentTV;

    private CheckBox mCompanyAuthCB;

    private CheckBox mIDCardAuthCB;

    private CheckBox mEduAuthCB;

    private CheckBox mCarAuthCB;

    private HorizontalScrollView horizontalScrollView;

    /**
     * Top frame whose height setHead forces to 280dp when the profile has neither zodiac nor
     * constellation.
     */
    private FrameLayout buddleFL;

    private HorizontalImageAdapter mPhotoAdapter;

    private final Context mContext;

    private final View rootView;

    private UserInfoItem userInfoItem;

    /**
     * Photo list handed to the adapter in setDatas; the setters below change it in place and then
     * notify the adapter.
     */
    private ArrayList<Object> userPicListItems;

    /**
     * Starts as an ArrayList; onClick casts it to ArrayList for the tag editor, so any list passed
     * to the public addTagsView must also be an ArrayList.
     */
    private List<String> tagsList = new ArrayList<>();

    /**
     * Width in pixels left for one tag row; computed in setHead and zero until then, and reused
     * for every wrapped row.
     */
    private int availableWidtht;

    /**
     * Request code for choosing a new head photo from the selector.
     */
    private final int CHOOSE_IMAGE = 292;

    /**
     * Request code for the tag editor.
     */
    private final int USERINFO_ADD_TAGS = 293;

    /**
     * True when the shown profile belongs to the current user; it switches the click targets, the
     * labels and the tag placeholder.
     */
    private boolean isSelf;

    public SetUserHead(Context context, View rootView) {
        mContext = context;
        this.rootView = rootView;
        ButterKnife.bind(SetUserHead.this, rootView);
        bindInclude();
        // For a current user with isHnOrPublicHn set, the activity summary row stays hidden
        // whatever profile is shown.
        if(BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn()){
            mActiveLL.setVisibility(View.GONE);
        }
    }

    public HorizontalImageAdapter getPhotoAdapter(){
        return mPhotoAdapter;
    }

    /**
     * isSelf must be stored before setHead runs, because setHead reads the field and not the
     * parameter. A new adapter replaces any earlier one each time this is called.
     */
    public void setDatas(final UserInfoItem userInfoItem, final ArrayList<Object> userPicListItems,final boolean isSelf) {
        this.isSelf=isSelf;
        this.userInfoItem = userInfoItem;
        this.userPicListItems = userPicListItems;
        setHead(userInfoItem);
        mPhotoAdapter = new HorizontalImageAdapter(mContext, userPicListItems);
        mPhotoAdapter.isSelf(isSelf);
        recycleView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(new HorizontalImageAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                // A position equal to the list size is the cell after the last photo. For the
                // owner it adds photos; for anyone else it sends an upload invitation. Lower
                // positions open the pager.
                if (position == userPicListItems.size() && isSelf) {
                    // With 9 photos already stored, a toast says at most nine can be uploaded and
                    // the selector does not open.
                    if(userPicListItems.size()>8) {
                        CustomToast.showToast(mContext, "最多只能上传9张图片");
                    }else{
                        Intent intent = new Intent(mContext, PhotoSelectorActivity.class);
                        // The selector's limit is what remains of nine; for example, 5 stored
                        // photos give a limit of 4.
                        intent.putExtra("intent_photo_num_limit", 9-userPicListItems.size());
                        intent.putExtra("intent_iscan_select_imgs", true);
                        intent.putExtra("intent_is_show_sync_dynamic", true);
                        ((Activity) mContext).startActivityForResult(intent, 0);
                    }
                }else if(position == userPicListItems.size() && !isSelf){
                    inviteUploadImg();
                }else {
                    // The pager gets the whole list and the tapped index. Deleting is allowed only
                    // for the owner, while the isSelf extra is always true here.
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", userPicListItems);
                    intent.putExtra("image_index", position);
                    intent.putExtra("canDelete", isSelf);
                    intent.putExtra("isSelf", true);
                    ((Activity) mContext).startActivityForResult(intent, DELETE_PHOTO);
                }
            }
        });
    }

    /**
     * Asks the server to invite the viewed user to upload photos, sending the current user's token
     * with the target's user id and chat id. The reply is shown as a toast.
     */
    private void inviteUploadImg() {
        HttpProxy mHttpProxy = new HttpProxy(mContext);
        InviteUploadPhotoRequest inviteUploadPhotoRequest = new InviteUploadPhotoRequest();
        inviteUploadPhotoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        inviteUploadPhotoRequest.setTheUserId(userInfoItem.getUserId());
        inviteUploadPhotoRequest.setTheHuanXinId(userInfoItem.getHuanxinId());
        mHttpProxy.post(inviteUploadPhotoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                // Success is the exact result string "ok". Any other result shows the second entry
                // of the message list, so that list must hold at least two entries.
                if ("ok".equals(result.getResult())) {
                    CustomToast.showToast(mContext, "邀请成功");
                } else {
                    CustomToast.showToast(mContext, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // A transport failure shows a generic network error toast.
                CustomToast.showToast(mContext, "网络异常，请稍后重试");
            }

        });
    }

    /**
     * ButterKnife routes clicks on these views here after the constructor's bind call.
     */
    @OnClick({R.id.aui_ll_tags,
            R.id.iuh_ll_dynamic,
            R.id.for_click,
            R.id.auc_iv_head,
            R.id.auc_tv_company,
            R.id.auc_ll_sign,
            R.id.iuh_ll_active})
    void onClick(View v) {
        // Clicks before setDatas are ignored, because every branch reads userInfoItem.
        if(userInfoItem == null){
            return;
        }
        switch (v.getId()) {
            case R.id.aui_ll_tags:
                // Only the owner may edit tags; the current tag list goes to the editor as its
                // start value.
                if (isSelf) {
                    Intent intent = new Intent(mContext, EditUserTagsActy.class);
                    intent.putStringArrayListExtra("tags", (ArrayList<String>) tagsList);
                    ((Activity) mContext).startActivityForResult(intent, USERINFO_ADD_TAGS);
                }
                break;
            // The extra clickable area and the timeline row both open the viewed user's timeline
            // history, reusing an existing instance through FLAG_ACTIVITY_CLEAR_TOP.
            case R.id.for_click:
            case R.id.iuh_ll_dynamic:
                CommonUtils.analytics(mContext, "DynamicHistory");
                Intent intent = new Intent(mContext, MyDynamicActivity.class);
                intent.putExtra(USER_ID, userInfoItem.getUserId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                break;
            case R.id.auc_iv_head:
                // The owner picks exactly one image as a new head photo. Others can only view the
                // portrait, and only when it has a URL.
                if (isSelf) {
                    intent = new Intent(mContext, PhotoSelectorActivity.class);
                    intent.putExtra("intent_photo_num_limit", 1);
                    intent.putExtra("isHead", true);
                    ((Activity) mContext).startActivityForResult(intent, CHOOSE_IMAGE);
                } else {
                    if (!TextUtils.isEmpty(userInfoItem.getPortraitUrl())) {
                        intent = new Intent(mContext, ImagePagerActivity.class);
                        intent.putExtra("urls", userInfoItem.getPortraitUrl());
                        intent.putExtra("isSelf",true);
                        mContext.startActivity(intent);
                    }
                }
                break;
            case R.id.auc_tv_company:
                // The company link opens only when the current user is not isHnOrPublicHn, no
                // concealed name is set and the company is authenticated.
                if (!BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn() && TextUtils.isEmpty(userInfoItem.getConcealName())) {
                    CommonUtils.analytics(mContext, "UserInfoCompany");
                    if (TextUtils.isEmpty(userInfoItem.getConcealName()) && userInfoItem.getIsCompanyAuth()) {
                        Intent intent2 = new Intent(mContext, CompanyDetailActivity.class);
                        intent2.putExtra("companyId", userInfoItem.getCompanyId());
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent2);
                    }
                }
                break;
            case R.id.auc_ll_sign:
                // Only the owner edits the signature; the editor receives the current text and
                // action type "5".
                if (isSelf) {
                    Intent intent2 = new Intent(mContext, EditStrActivity.class);
                    intent2.putExtra("actionType", "5");
                    intent2.putExtra("name", "个性签");
                    intent2.putExtra("str", userInfoItem.getSignature());
                    ((Activity) mContext).startActivityForResult(intent2, EDIT_SIGNATURE);
                }
                break;
            // Opens the viewed user's activity history, again with the clear-top flag.
            case R.id.iuh_ll_active:
                CommonUtils.analytics(mContext, "ActivityHistory");
                intent = new Intent(mContext, ManageActiveActivity.class);
                intent.putExtra(USER_ID, userInfoItem.getUserId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Redraws only the head image from a new URL, for example after a head photo is chosen,
     * falling back to the default head drawable.
     */
    public void setHead(String head) {
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(head), mHeadIV,R.mipmap.head);
    }

    /**
     * Shows the marker only for portrait status 1 and hides it for any other status; userInfoItem
     * must already be set.
     */
    public void setTip(){
        if(1 == userInfoItem.getPortraitStatus()){
            mHeadUnderAuthTV.setVisibility(View.VISIBLE);
        }else{
            mHeadUnderAuthTV.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every header view from the profile. Branches that only show a view never hide it
     * again, so a later call with different data may leave earlier visibility or selection in
     * place.
     */
    public void setHead(UserInfoItem userInfoItem) {
        // For other users the section labels switch to third-person wording.
        if (!isSelf) {
            mLabelTV.setText("ta的标签");
            mDynamicTV.setText("ta的动态");
            mActiveTV.setText("ta的活动");
        }
        // A make-friend status of 0 shows the mate-status label.
        if(userInfoItem.getMakeFriendStatus() == 0){
            mMateStatusTV.setVisibility(View.VISIBLE);
        }else{
            mMateStatusTV.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(userInfoItem.getConstellation())){
            mConstellationTV.setVisibility(View.GONE);
        }else{
            mConstellationTV.setVisibility(View.VISIBLE);
            mConstellationTV.setText(ChooseBaseInfoUtil.getStr(userInfoItem.getConstellation(), "constellation"));
        }
        if(TextUtils.isEmpty(userInfoItem.getZodiac())){
            mZodiacTV.setVisibility(View.GONE);
        }else{
            mZodiacTV.setVisibility(View.VISIBLE);
            mZodiacTV.setText("属相：" + ChooseBaseInfoUtil.getStr(userInfoItem.getZodiac(), "zodiac"));
        }
        // With both zodiac and constellation missing, the top frame gets a fixed height of 280dp.
        if(TextUtils.isEmpty(userInfoItem.getZodiac()) && TextUtils.isEmpty(userInfoItem.getConstellation())){
            ViewGroup.LayoutParams lps = buddleFL.getLayoutParams();
            lps.height = UIUtil.dip2px(mContext, 280);
            buddleFL.setLayoutParams(lps);
        }
        // Other portrait statuses leave the marker's visibility as it was; setTip is the method
        // that hides it.
        if(1 == userInfoItem.getPortraitStatus()){
            mHeadUnderAuthTV.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(userInfoItem.getFirstUserPortraitApprovalTip())) {
            mHeadHintTV.setVisibility(View.GONE);
        } else {
            mHeadHintTV.setText(userInfoItem.getFirstUserPortraitApprovalTip());
        }
        mCharmingTV.setText("本月魅力值：" + userInfoItem.getGlamour());
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitBoxPic()),
                mStyleIV, R.color.transparent);
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitUrl()), mHeadIV,R.mipmap.head);
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(userInfoItem.getHomeBackgroundPic()), mHeadBgIV,R.mipmap.eye_catching_bg);
        if (1 == userInfoItem.getIsVIPUser()) {
            mVipIV.setVisibility(View.VISIBLE);
        }
        mSignTV.setText(userInfoItem.getSignature());
        // The owner sees the concealed company name when the current user's company-name status is
        // "0"; everyone else sees the real company name.
        if (isSelf && "0".equals(BaseInfo.getInstance().getmUserInfo().getCompanyNameStatus())) {
            mCompanyTV.setText(userInfoItem.getConcealName());
        } else {
            mCompanyTV.setText(userInfoItem.getCompanyName());
        }
        // Without company authentication the text becomes a prompt for the owner or a plain label
        // for others. This replaces the name above, so the width measured below is the text
        // actually shown.
        if (!userInfoItem.getIsCompanyAuth()) {
            if (isSelf) {
                mCompanyTV.setText("去认证");
            } else {
                mCompanyTV.setText("未认证");
            }
        } else {
            mAuthTV.setVisibility(View.VISIBLE);
            mCompanyAuthCB.setChecked(true);
        }
        // ID, education and car authentication are marked through the selected state, while
        // company authentication uses the checked state.
        if(1 == userInfoItem.getUserRealNameAuthStatus()){
            mIDCardAuthCB.setSelected(true);
        }
        if(1 == userInfoItem.getUserEducationAuthStatus()){
            mEduAuthCB.setSelected(true);
        }
        if(1 == userInfoItem.getUserCarAuthStatus()){
            mCarAuthCB.setSelected(true);
        }
        /*
         * 获取文字的长度，动态加载横线长度
         */
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the text's natural width. That width goes to the
        // underline and to its shadow through one shared LayoutParams object, so both match the
        // company text.
        mCompanyTV.measure(spec, spec);
        int measuredWidthTicketNum = mCompanyTV.getMeasuredWidth();
        ViewGroup.LayoutParams lp = mTextLineTV.getLayoutParams();
        lp.width = measuredWidthTicketNum;
        mTextLineTV.setLayoutParams(lp);
        mTextLineShadowTV.setLayoutParams(lp);
        mNameTV.setText(userInfoItem.getNickname());
        mIdTV.setText("ID:" + userInfoItem.getMemberNo());
        // Sex 1 adds the male icon and 2 the female icon to the right of the name; other values
        // add none. Bounds are set because setCompoundDrawables draws using the drawable's bounds.
        if (1 == userInfoItem.getSex()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.n6_male);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mNameTV.setCompoundDrawables(null, null, drawable, null);
        } else if (2 == userInfoItem.getSex()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.n6_female);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mNameTV.setCompoundDrawables(null, null, drawable, null);
        }
        // Tags are stored as one semicolon-separated string, so "a;b;c" gives three tags.
        // String.split keeps empty middle entries such as in "a;;b" but drops trailing ones.
        tagsList.clear();
        if (!TextUtils.isEmpty(userInfoItem.getTags())) {
            String[] myTag = userInfoItem.getTags().split(";");
            if (myTag != null && myTag.length > 0) {
                tagsList.addAll(Arrays.asList(myTag));
            }
        }
        // The width of one tag row is the screen width minus 41dp minus the measured width of the
        // label view beside the tags.
        availableWidtht = CommonUtils.getScreenWidth(mContext) - (int) CommonUtils.dip2px(mContext, 41) - CommonUtils.getWidgetWidthAndHeight(mLabelTV)[0];
        addTagsView(tagsList, mTags, availableWidtht);
    }

    /**
     * Counts come as strings, and exactly "0" hides a section. A null argument changes nothing.
     */
    public void setActiveAndDynamic(OutlineActiveAndTimelineItem outlineActiveAndTimelineMap) {
        if (outlineActiveAndTimelineMap != null) {
            if ("0".equals(outlineActiveAndTimelineMap.getTotalTimelineCount())) {
                mDynamicLL.setVisibility(View.GONE);
            } else {
                mDynamicNumTV.setText(outlineActiveAndTimelineMap.getTotalTimelineCount());
                // When the timeline has photos, thumbnails are shown instead of its text. The text
                // is used only when there are no photos and it is not empty.
                if (!TextUtils.isEmpty(outlineActiveAndTimelineMap.getTimelineSourceUrl())) {
                    // The photo URLs arrive as one comma-separated string.
                    String[] photos = outlineActiveAndTimelineMap.getTimelineSourceUrl().split(",");
                    downloadImg(photos);
                    horizontalScrollView.setVisibility(View.VISIBLE);
                    mDynamicContentTV.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(outlineActiveAndTimelineMap.getTimelineContent())) {
                        mDynamicContentTV.setText(outlineActiveAndTimelineMap.getTimelineContent());
                    }
                }
            }
            if ("0".equals(outlineActiveAndTimelineMap.getTotalOutlineActiveCount())) {
                mActiveLL.setVisibility(View.GONE);
            } else {
                mActiveNumTV.setText(outlineActiveAndTimelineMap.getTotalOutlineActiveCount());
                mActiveContentTV.setText(outlineActiveAndTimelineMap.getActiveName());
            }
        }
    }

    /**
     * Adds rounded-square thumbnails, 40dp each, to the timeline photo row without clearing it
     * first. Repeated calls therefore add more thumbnails.
     */
    private void downloadImg(String[] picList) {
        if (picList == null || picList.length == 0) {
            return;
        }
        int index = 0;
        for (String item : picList) {
            // The index check stops after four images, so "u1,u2,u3,u4,u5" adds only the first
            // four.
            if (index > 3) {
                break;
            }
            // A null entry ends the loop, so entries after it are not shown.
            if (item == null) {
                break;
            }
            index++;
            ImageView image = new ImageView(mContext);
            int width = Math.round(CommonUtils.dip2px(mContext, 40));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CommonUtils.displayImage(WebAddressAdapter.toRoundCornerSquarePicUrl(item, width, width), image,R.mipmap.defeat);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
            // The 10-pixel left margin spaces the thumbnails in the row.
            lp.setMargins(10, 0, 0, 0);
            mDynamicPhotoLL.addView(image, lp);
        }
    }

    /**
     * Replaces the stored tags with the given list and lays them out again, using the row width
     * from the last setHead call.
     */
    public void addTagsView(List<String> list) {
        tagsList = list;
        addTagsView(list, mTags, availableWidtht);
    }

    public void setSignature(String signature) {
        mSignTV.setText(signature);
    }

    /**
     * @param list   标签list
     * @param layout 填充布局
     * @param width  可填充布局宽度
     */
    private void addTagsView(List<String> list, LinearLayout layout, int width) {
        // Clears the target first; in a recursive call that target is the fresh, empty row.
        layout.removeAllViews();
        // An empty list puts a hint placeholder into the tag area: a prompt to add tags for the
        // owner, a "not added" label for others.
        if (list.size() == 0) {
            if (layout == mTags && isSelf) {
                TextView tv = new TextView(mContext);
                tv.setHint("请点击添加个性标签");
                tv.setTextSize(16);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.LEFT;
                lp.rightMargin = 20;
                layout.addView(tv, lp);
            } else if (layout == mTags && !isSelf) {
                TextView tv = new TextView(mContext);
                tv.setHint("未添加");
                tv.setTextSize(16);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.LEFT;
                lp.rightMargin = 20;
                layout.addView(tv, lp);
            }
        } else {
            // At the top level the first row is a horizontal LinearLayout nested in mTags. From
            // then on mTags holds rows stacked vertically and the tags go into the row.
            if (layout == mTags) {
                LinearLayout ll = new LinearLayout(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(ll, lp);
                layout = ll;
            }
            for (int i = 0; i < list.size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setText(list.get(i));
                tv.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                tv.setTextSize(15);
                // Padding and background are set before measuring, so the measured width includes
                // them.
                tv.setPadding(30, 2, 30, 2);
                tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every tag after the first in a row gets a 12-pixel left gap, which is also
                // subtracted from the remaining width below.
                if (i != 0) {
                    params.setMargins(12, 0, 0, 0);
                }
                tv.setLayoutParams(params);
                // The tag is measured before it is placed, to decide whether it still fits in the
                // current row.
                int tvWidth = CommonUtils.getWidgetWidthAndHeight(tv)[0];
                // A tag fits only if the remaining width is strictly greater. For example, width
                // 300 with tags 120, 100 and 90 leaves 168, then 56, and the 90-wide tag then
                // starts a new row.
                if (width > tvWidth) {
                    layout.addView(tv, params);
                    width = width - tvWidth - 12;
                } else {
                    // A tag that does not fit, and is not the row's first, starts a new row with
                    // an 18-pixel top gap. The rest of the list is laid out into that row by
                    // recursion with the full row width, and this loop stops there.
                    if (i != 0) {
                        LinearLayout ll = new LinearLayout(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(0, 18, 0, 0);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        mTags.addView(ll, lp);
                        addTagsView(list.subList(i, list.size()), ll, availableWidtht);
                        break;
                    } else {
                        layout.addView(tv, params);
                        width = width - tvWidth - 12;
                    }
                }
            }
        }
    }

    /**
     * Looks up each header view by id under the root view; ButterKnife.bind in the constructor
     * only wires the click handler.
     */
    private void bindInclude() {
        buddleFL = (FrameLayout) ButterKnife.findById(rootView, R.id.top_bundle_fl);
        mHeadIV = (ImageView) ButterKnife.findById(rootView, R.id.auc_iv_head);
        mVipIV = (ImageView) ButterKnife.findById(rootView, R.id.auc_iv_vip);
        mMateStatusTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_mate_status);
        mConstellationTV = (TextView) ButterKnife.findById(rootView, R.id.iuh_tv_constellation);
        mZodiacTV = (TextView) ButterKnife.findById(rootView, R.id.iuh_tv_zodiac);
        mDynamicTV = (TextView) ButterKnife.findById(rootView, R.id.iuh_dynamic);
        mActiveTV = (TextView) ButterKnife.findById(rootView, R.id.iuh_active);
        mNameTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_name);
        mStyleIV = (ImageView) ButterKnife.findById(rootView, R.id.auc_iv_style);
        mIdTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_id);
        mCompanyTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_company);
        mCharmingTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_charming_points);
        mTextLineTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_company_line);
        mTextLineShadowTV = ButterKnife.findById(rootView, R.id.auc_tv_company_line_shadow);
        mAuthTV = (TextView) ButterKnife.findById(rootView, R.id.iuh_tv_auth);
        mHeadUnderAuthTV = (ImageView) ButterKnife.findById(rootView, R.id.iuh_tv_unauth);
        recycleView = (UltimateRecyclerView) ButterKnife.findById(rootView, R.id.iuh_photo);
        // The photo strip scrolls horizontally through a horizontal LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(linearLayoutManager);
        mSignTV = (TextView) ButterKnife.findById(rootView, R.id.aui_sign);
        mHeadHintTV = (TextView) ButterKnife.findById(rootView, R.id.iuh_tv_head_hint);
        mHeadBgIV = (ImageView) ButterKnife.findById(rootView, R.id.iuh_iv_bg);
        mTags = (LinearLayout) ButterKnife.findById(rootView, R.id.aui_ll_product_tags);
        mLabelTV = (TextView) ButterKnife.findById(rootView, R.id.txt_my_label);
        mDynamicLL = (LinearLayout) ButterKnife.findById(rootView, R.id.iuh_ll_dynamic);
        mDynamicNumTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_dynamic_num);
        mDynamicContentTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_dynamic_content);
        mDynamicPhotoLL = (LinearLayout) ButterKnife.findById(rootView,R.id.photos_gallary);
        mActiveLL = (LinearLayout) ButterKnife.findById(rootView, R.id.iuh_ll_active);
        mActiveNumTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_activity_num);
        mActiveContentTV = (TextView) ButterKnife.findById(rootView, R.id.auc_tv_activity_content);
        mCompanyAuthCB = (CheckBox) ButterKnife.findById(rootView,R.id.iuh_cb_company);
        mIDCardAuthCB = (CheckBox) ButterKnife.findById(rootView,R.id.iuh_cb_id_card);
        mEduAuthCB = (CheckBox) ButterKnife.findById(rootView,R.id.iuh_cb_edu);
        mCarAuthCB = (CheckBox) ButterKnife.findById(rootView,R.id.iuh_cb_car);
        horizontalScrollView = (HorizontalScrollView) ButterKnife.findById(rootView,R.id.horizontalScrollView);
    }

    /**
     * Returns the stored list itself, so a caller's changes also reach what the adapter was built
     * with.
     */
    public ArrayList<Object> getUserPicListItems(){
        return userPicListItems;
    }

    /**
     * Appends photos and refreshes the strip. setDatas must have run first, or the list and the
     * adapter are null.
     */
    public void setUserPicListItems(ArrayList<UserPicListItem> userPicListItems) {
        this.userPicListItems.addAll(userPicListItems);
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list's contents in place and refreshes the strip, again only after setDatas.
     */
    public void setClearAndAddUserPicListItems(ArrayList<UserPicListItem> userPicListItems) {
        this.userPicListItems.clear();
        this.userPicListItems.addAll(userPicListItems);
        mPhotoAdapter.notifyDataSetChanged();
    }
}

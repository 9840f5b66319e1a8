/*
 * Shows the detail of one child's fate card. bindView reads the card id from the launching intent
 * and posts a detail request. On reply it fills the header image, personal fields, location,
 * descriptions, family list and publisher row. The loaded card is kept in childInfoItem, which
 * onClick then uses to choose between adding and removing a favourite and to open a chat with the
 * publisher. bindView relies on the views and adapter set up in initView, and the favourite row is
 * disabled on each tap until a request fails.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.KarPar.GetChildrenFateCardDetailRequest;
import com.lanlatra.matchmake.common.bean.KarPar.GetMyChildrenFateCardListResponse;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.fatecard.CancleChildrenFateCardFavoriteRequest;
import com.lanlatra.matchmake.common.bean.fatecard.SaveChildrenFateCardFavoriteRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CollapsedTextView;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildDetailActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the caller passes the fate card id; bindView reads it and
     * like() sends it again.
     */
    public static final String INTENT_CHILD_ID = "intent_child_id";
    @BindView(R.id.acd_iv_head)
    ImageView mHeadIV;
    @BindView(R.id.acd_tv_name)
    TextView mNameTV;
    @BindView(R.id.acd_tv_sex)
    TextView mSexTV;
    @BindView(R.id.acd_tv_age)
    TextView mAgeTV;
    @BindView(R.id.acd_tv_marriage)
    TextView mMarriageTV;
    @BindView(R.id.acd_tv_edu)
    TextView mEduTV;
    @BindView(R.id.acd_tv_company)
    TextView mCompanyTV;
    @BindView(R.id.acd_tv_company_type)
    TextView mCompanyTypeTV;
    @BindView(R.id.acd_tv_location)
    TextView mLocationTV;
    @BindView(R.id.acd_tv_introduction)
    CollapsedTextView mIntroductionTV;
    @BindView(R.id.acd_tv_standard)
    CollapsedTextView mStandardTV;

    @BindView(R.id.apac_tv_relation)
    TextView mRelationTV;
    @BindView(R.id.aad_tv_like)
    TextView mLikeTV;

    @BindView(R.id.acd_listview)
    NoScrollListView listview;
    @BindView(R.id.acd_iv_poster_head)
    ImageView mposterHeadIV;

    /**
     * Created with the activity; bindView sets its token and card id just before the single detail
     * post.
     */
    GetChildrenFateCardDetailRequest getChildrenFateCardDetailRequest = new GetChildrenFateCardDetailRequest();
    private HttpProxy mHttpProxy;
    private DisplayRelationAdapter diaplayRelationAdapter;
    /**
     * Backing list shared with diaplayRelationAdapter; rows are appended to it in place, so the
     * adapter shows them only after notifyDataSetChanged.
     */
    private List<RelationShipItem> RelationShipItems = new ArrayList<>();
    private SaveChildrenFateCardFavoriteRequest mSaveChildrenFateCardFavoriteRequest;
    /**
     * Card id from the intent; null if the caller did not supply the extra.
     */
    private String childId;

    /**
     * Collects the province name, then the city name; it starts empty, so a code the area database
     * cannot resolve just leaves the label bare.
     */
    private String locationStr = "";
    @BindView(R.id.all_ll_like)
    LinearLayout mLikeLL;

    /**
     * Card from the detail reply; it stays null until a successful reply that carries a detail,
     * and onClick checks for that.
     */
    private ChildInfoItem childInfoItem;
    private CancleChildrenFateCardFavoriteRequest cancleChildrenFateCardFavoriteRequest;


    /**
     * Inflates the layout and binds the fields first, because the adapter and click listeners set
     * below need the bound list view and like row.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_child_detail);
        ButterKnife.bind(this);

        getMTitleTV().setText("子女信息详情");
        diaplayRelationAdapter = new DisplayRelationAdapter(this, RelationShipItems);
        listview.setAdapter(diaplayRelationAdapter);
        findViewById(R.id.all_ll_poster).setOnClickListener(this);
        mLikeLL.setOnClickListener(this);

    }

    /**
     * Reads the card id and sends the detail request; every view update happens in the callback,
     * so the screen stays unfilled until the reply or the error toast arrives.
     */
    @Override
    public void bindView() {

        childId = getIntent().getStringExtra(INTENT_CHILD_ID);
        mHttpProxy = new HttpProxy(this);

        getChildrenFateCardDetailRequest.setUserToken(BaseInfo.getUserToken());
        getChildrenFateCardDetailRequest.setFateCardId(childId);
        mHttpProxy.post(getChildrenFateCardDetailRequest, new HttpProxy.OnResponse<GetMyChildrenFateCardListResponse>() {
            @Override
            public void onResponse(GetMyChildrenFateCardListResponse result) {
                if (result.isResultOk()) {
                    childInfoItem = result.getFateCardDetail();              //子女缘分卡信息

                    // Returning here leaves childInfoItem null, so later taps on the like row call
                    // like() and taps on the poster row do nothing.
                    if (result.getFateCardDetail() == null) {
                        return;
                    }

                    //设置头像大小，组件比例1:0.55

                    int width = UIUtil.getScreenWidth(ChildDetailActivity.this);
                    // Header height is 55% of the screen width with integer division; for example,
                    // a width of 1080 gives 1080 * 55 / 100 = 594 pixels.
                    int hight = width * 55 / 100;
                    // Copies the existing params so that only the height changes.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mHeadIV.getLayoutParams());

                    params.height = hight;
                    mHeadIV.setLayoutParams(params);
                    //头像
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(childInfoItem.getPortraitUrl()), mHeadIV, R.mipmap.defeat);
                    mNameTV.setText("姓名：" + childInfoItem.getName());
                    // Sex code 1 shows male and 2 shows female; any other value leaves the label's
                    // layout text unchanged.
                    if (1 == childInfoItem.getSex()) {
                        mSexTV.setText("性别：男");
                    } else if (2 == childInfoItem.getSex()) {
                        mSexTV.setText("性别：女");
                    }
                    mAgeTV.setText("年龄：" + childInfoItem.getAge());
                    mMarriageTV.setText("婚姻状况：" + ChooseBaseInfoUtil.getStr(childInfoItem.getMarriageHistory(), "marriageHistory"));
                    mEduTV.setText("学历：" + ChooseBaseInfoUtil.getStr(childInfoItem.getEdu(), "edu"));
                    mCompanyTV.setText("单位名称：" + childInfoItem.getCompanyName());
                    mCompanyTypeTV.setText("单位类型：" + ChooseBaseInfoUtil.getStr(childInfoItem.getCompanyType(), "companyType"));

                    // Only the favourited case sets text here; otherwise the layout's default
                    // label stays.
                    if (childInfoItem.isFavorite()) {
                        mLikeTV.setText("已收藏");
                    }
                    //地址
                    if (!TextUtils.isEmpty(childInfoItem.getProvinceCode())) {
                        ProvinceEntity fineProvince = AreaDBManager.getInstance().getProvince(childInfoItem.getProvinceCode());
                        if (fineProvince != null) {
                            locationStr = fineProvince.getProvince();
                        }
                    }
                    if (!TextUtils.isEmpty(childInfoItem.getCityCode())) {
                        CityEntity fineCity = AreaDBManager.getInstance().getCity(childInfoItem.getCityCode());
                        if (fineCity != null) {
                            locationStr += fineCity.getCity();
                        }
                    }
                    mLocationTV.setText("所在地：" + locationStr);
                    // Compares the signed-in user's id with the publisher's id; on a match it
                    // hides the favourite row and the view whose id is view.
                    if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(childInfoItem.getPublisherInfo().getUserId())) {
                        //自己发布的信息，隐藏收藏栏
                        findViewById(R.id.acd_ll_like).setVisibility(View.GONE);
                        findViewById(R.id.view).setVisibility(View.GONE);
                    }
                    mIntroductionTV.setShowText(childInfoItem.getChildrenDesc());
                    mStandardTV.setShowText(childInfoItem.getMateSelectionDesc());
                    //家庭成员列表
                    RelationShipItems.addAll(childInfoItem.getFamilyList());
                    diaplayRelationAdapter.notifyDataSetChanged();

                    //发布人名称+头像
                    mRelationTV.setText("" + childInfoItem.getPublisherInfo().getNickname());
                    CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(childInfoItem.getPublisherInfo().getPortraitUrl()), mposterHeadIV, R.mipmap.head);

                } else {
                    CustomToast.showToast(ChildDetailActivity.this, result.getMessage().get(1));
                }
                // Runs after both the ok and the not-ok branch and moves focus onto the name
                // label.
                mNameTV.setFocusable(true);
                mNameTV.setFocusableInTouchMode(true);
                mNameTV.requestFocus();
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // A network failure leaves every field unfilled and childInfoItem null.
                CustomToast.showNetworkExceptionToast(ChildDetailActivity.this, "");
            }
        });
    }


    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * 收藏，或与发布人聊天
     */
    @Override
    public void onClick(View v) {
        // Dispatches on which of the two rows registered in initView was tapped.
        switch (v.getId()) {
            case R.id.all_ll_like:
                // Disables the row while the request runs; the callbacks re-enable it only on
                // failure, so after a successful toggle it stays disabled.
                mLikeLL.setEnabled(false);
                // A card that has not loaded counts as not favourited, so the tap calls like().
                if (childInfoItem != null && childInfoItem.isFavorite()) {
                    disLike();
                } else {
                    like();
                }
                break;
            case R.id.all_ll_poster:
                // Opens chat only when the permission check returns true and both the card and its
                // publisher are loaded; the publisher and the whole card go along as extras.
                if (ChatPermissionHelper.isCanOrPrompt(this)) {
                    if (childInfoItem != null && childInfoItem.getPublisherInfo() != null) {
                        RelationShipItem child = childInfoItem.getPublisherInfo();
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("ex_info", child);
                        intent.putExtra("intent_data_child_card", childInfoItem);
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    /**
     * 取消收藏
     */
    private void disLike() {
        if (cancleChildrenFateCardFavoriteRequest != null) {
            cancleChildrenFateCardFavoriteRequest = new CancleChildrenFateCardFavoriteRequest();
        }
        // Uses the id from the loaded card, not childId; onClick calls this only when
        // childInfoItem is non-null and favourited.
        cancleChildrenFateCardFavoriteRequest = new CancleChildrenFateCardFavoriteRequest();
        cancleChildrenFateCardFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        cancleChildrenFateCardFavoriteRequest.setType("2");
        cancleChildrenFateCardFavoriteRequest.setChildrenFateCardId(childInfoItem.getId());
        mHttpProxy.post(cancleChildrenFateCardFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                // Success here means the result string equals ok; the local flag and the label
                // then return to the not-favourited state.
                if ("ok".equals(result.getResult())) {
                    childInfoItem.setFavorite(false);
                    mLikeTV.setText("收藏缘分");
                } else {
                    mLikeLL.setEnabled(true);
                    CustomToast.showToast(ChildDetailActivity.this, result.getMessage().get(1));
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mLikeLL.setEnabled(true);
                CustomToast.showNetworkExceptionToast(ChildDetailActivity.this, "");
            }
        });
    }

    /**
     * 收藏
     */
    private void like() {
        // The save request is reused across taps, and its token and id are set again each time.
        if (mSaveChildrenFateCardFavoriteRequest == null) {
            mSaveChildrenFateCardFavoriteRequest = new SaveChildrenFateCardFavoriteRequest();
        }
        mSaveChildrenFateCardFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        // Sends the card id from the intent, so this works even before the detail has loaded.
        mSaveChildrenFateCardFavoriteRequest.setChildrenFateCardId(childId);
        mHttpProxy.post(mSaveChildrenFateCardFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    mLikeTV.setText("已收藏");
                    // When the card is loaded, its flag is updated and a CardInfoEvent carrying it
                    // is posted on the default EventBus for other subscribers.
                    if (childInfoItem != null) {
                        childInfoItem.setFavorite(true);
                        EventBus.getDefault().post(new CardInfoEvent(childInfoItem));
                    }
                } else {
                    mLikeLL.setEnabled(true);
                    CustomToast.showToast(ChildDetailActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mLikeLL.setEnabled(true);
                // Failure prompts go through the shared helper, which is given the full error
                // response.
                HttpResponseHelper.exceptionPrompt(ChildDetailActivity.this, errorMsg);
            }
        });
    }
}

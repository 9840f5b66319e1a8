/*
 * Shows the detail screen for one shop resource and lets the viewer put it on or take it off the
 * shelf, reassign its matchmaker, edit it or open a chat with its matchmaker. Callers use one of
 * two actionIntent overloads. With a CustomItem and a shop map, initView fills the screen directly
 * and gives the viewer the manager panels. With only a resource id, bindView fetches the item and
 * setCustomResource picks the panels from the fetched flags. customItem, shopId and
 * matchmakerShopResourceId are shared state that the click handlers and the status and
 * reassignment requests read later.
 */
package com.lanlatra.matchmake.hn.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.shop.ChangeShopResourceMatchmakerRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.GetMatchmakerShopResourceInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.GetMatchmakerShopResourceInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.shop.UpdateMatchmakerShopResourceStatusRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.user.HnUserInfoAdapter;
import com.lanlatra.matchmake.hn.user.adapter.SetCustomUserHead;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.message.KeFuMsgHelper;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.BasicItem;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.view.SetItemTxtView;

import java.util.ArrayList;
import java.util.List;

public class HnCustomUserCenterActivity extends ToolBarActivity {

    @BindView(R.id.hacuc_custom_head)
    View headView;

    @BindView(R.id.auc_listview_basic_info)
    NoScrollListView listView;
    @BindView(R.id.hacuc_basic_info)
    LinearLayout mBasicLL;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ism_ll_for_user)
    LinearLayout mLinkHnLL;

    private List<BasicItem> basicItems = new ArrayList<>();
    @BindView(R.id.setItemView_custom_status)
    SetItemTxtView statusView;

    @BindView(R.id.setItemView_service_hn)
    SetItemTxtView serviceItemView;
    private static String
            INTNETN_CUSTOMITEM = "intnetn_customItem",
            INTNETN_ISSHOPKEEPER = "intnetn_isshopkeeper";
    private CustomItem customItem;

    private HnUserInfoAdapter mBasicAdapter;
    @BindView(R.id.ism_ll_bottom)
    LinearLayout mBottomLL;
    @BindView(R.id.ism_ll_for_boss)
    LinearLayout mBossLL;
    @BindView(R.id.hn_check)
    LinearLayout mCheckLL;
    /**
     * Set only when the screen is opened with the item-and-map overload; on the id-only path it
     * stays null.
     */
    private GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap;
    /**
     * True only when the passed shop map reports isShopkeeper as 1; on that path it decides
     * whether the change-matchmaker button shows.
     */
    private boolean isShopKeeper;

    @BindView(R.id.ism_change_hn)
    TextView mChangeHHTV;

    @BindView(R.id.ahu_tv_lien)
    TextView mLineTV;
    @BindView(R.id.ism_remove_off)
    TextView mRemoveTV;
    private Dialog mClearCacheDialog;
    private String shopId;
    private HttpProxy mHttproxy;
    /**
     * Request code for ChooseHnActivity, 17 * 17 = 289; onActivityResult matches on it.
     */
    private static final int GET_HN_OK = 17 * 17;
    /**
     * Resource id sent with the reassignment request, taken from the passed item in initView or
     * from the intent extra in bindView.
     */
    private String matchmakerShopResourceId;
    public static String INTNETN_MATCHMAKERSHOPRESOURCEID="intnetn_matchmakershopresourceid";
    @Override
    public void initView() {
        setContentView(R.layout.hn_activity_custom_user_center);
        ButterKnife.bind(this);
        setStringTitle("资源详情");
        mHttproxy = new HttpProxy(this);
        // Either extra may be missing: the id-only actionIntent sets neither, which leaves
        // customItem and matchmakerShopMap null so that bindView takes the fetch path.
        customItem = (CustomItem) getIntent().getSerializableExtra(INTNETN_CUSTOMITEM);
        matchmakerShopMap = (GetMatchmakerShopInfoResponse.MatchmakerShopMapBean) getIntent().getSerializableExtra(INTNETN_ISSHOPKEEPER);
        if (matchmakerShopMap != null) {
            if (1 == matchmakerShopMap.getIsShopkeeper()) {
                isShopKeeper = true;
            }
            shopId = matchmakerShopMap.getId();
        }
        // On the item-and-map path the viewer always gets the manager panels; the
        // change-matchmaker button and its divider are added only for a shopkeeper.
        if (customItem != null) {
            matchmakerShopResourceId=customItem.getMatchmakerShopResourceId();
            SetCustomUserHead setCustomUserHead = new SetCustomUserHead(this, headView);
            setCustomUserHead.setManager(true);
            setCustomUserHead.initValue(customItem);
            serviceItemView.setDescription(customItem.getMatchmakerNickname());
            showStatus(customItem.getStatus());
            mBossLL.setVisibility(View.VISIBLE);
            mCheckLL.setVisibility(View.VISIBLE);
            if (isShopKeeper) {
                mChangeHHTV.setVisibility(View.VISIBLE);
                mLineTV.setVisibility(View.VISIBLE);
            }
        }
        // Measures the bottom bar with an unspecified size to get its natural height, then pads
        // the bottom of the scroll view by that height. setCustomResource repeats this after it
        // changes which panels are visible.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mBottomLL.measure(w, h);
        int height = mBottomLL.getMeasuredHeight();
        scroll_view.setPadding(0, 0, 0, height);
        // The adapter shares basicItems, which only setBasic fills, so the list stays empty unless
        // setCustomResource takes its read-only branch.
        mBasicAdapter = new HnUserInfoAdapter(this, basicItems);
        listView.setAdapter(mBasicAdapter);
    }

    /**
     * Opens the screen with the item already in hand, so no network fetch happens on this path.
     */
    public static void actionIntent(Context mContext, CustomItem customItem, GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap) {
        Intent intent = new Intent(mContext, HnCustomUserCenterActivity.class);
        intent.putExtra(INTNETN_CUSTOMITEM, customItem);
        intent.putExtra(INTNETN_ISSHOPKEEPER, matchmakerShopMap);
        mContext.startActivity(intent);
    }
    /**
     * Opens the screen with only a resource id; bindView then loads the item from the server.
     */
    public static void actionIntent(Context mContext, String matchmakerShopResourceId) {
        Intent intent = new Intent(mContext, HnCustomUserCenterActivity.class);
        intent.putExtra(INTNETN_MATCHMAKERSHOPRESOURCEID, matchmakerShopResourceId);
        mContext.startActivity(intent);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {

        // Only the id-only path reaches this with a null item. It needs mHttproxy from initView
        // and keeps the id in the shared request field so that the callback can copy it back onto
        // the item.
        if(customItem==null) {

            matchmakerShopResourceId=getIntent().getStringExtra(INTNETN_MATCHMAKERSHOPRESOURCEID);
            getMatchmakerShopResourceInfoRequest.setUserToken(BaseInfo.getUserToken());
            getMatchmakerShopResourceInfoRequest.setMatchmakerShopResourceId(matchmakerShopResourceId);
            mHttproxy.post(getMatchmakerShopResourceInfoRequest, new HttpProxy.OnResponse<GetMatchmakerShopResourceInfoResponse>() {
                @Override
                public void onResponse(GetMatchmakerShopResourceInfoResponse result) {
                    if (result.isResultOk()) {
                        customItem=result.getMatchmakerShopResourceInfo();
                        // Overwrites the item's resource id with the requested one, so that
                        // upDownResource and the edit screen use that id.
                        customItem.setMatchmakerShopResourceId(getMatchmakerShopResourceInfoRequest.getMatchmakerShopResourceId());
                        // No shop map on this path, so the change-matchmaker button and its
                        // request take the shop id from the fetched item.
                        shopId = customItem.getShopId();
                        setCustomResource();
                    }
                }

                // Failures are ignored, and the screen keeps only its empty views.
                @Override
                public void onErrorResponse(HttpResponse errorMsg) {

                }
            });
        }

    }

    /**
     * Chooses panels from the fetched item. A shopkeeper viewer gets the manager controls plus the
     * change-matchmaker button, the resource's own matchmaker gets the manager controls without
     * that button, and anyone else sees a read-only basic info list and the link-matchmaker row.
     * It then fills the header, the matchmaker name and the status, and measures the bottom bar
     * again.
     */
    private void setCustomResource(){

        SetCustomUserHead setCustomUserHead = new SetCustomUserHead(this, headView);
        if(1==customItem.getCurUserIsShopkeeper()){
            mBossLL.setVisibility(View.VISIBLE);
            mCheckLL.setVisibility(View.VISIBLE);
            mChangeHHTV.setVisibility(View.VISIBLE);
            mLineTV.setVisibility(View.VISIBLE);
            setCustomUserHead.setManager(true);
        }
        else{

            // Compares the logged-in user's id with the resource's matchmaker user id; a match
            // grants the manager controls.
            if(BaseInfo.getInstance().getmUserInfo().getUserId().equals(customItem.getMatchmakerUserId())){
                mBossLL.setVisibility(View.VISIBLE);
                mCheckLL.setVisibility(View.VISIBLE);
                setCustomUserHead.setManager(true);
            }else
            {
                // The rows are appended to basicItems before the adapter is told to refresh.
                setBasic();
                mBasicAdapter.notifyDataSetChanged();
                mBasicLL.setVisibility(View.VISIBLE);
                mLinkHnLL.setVisibility(View.VISIBLE);
            }
        }
        setCustomUserHead.initValue(customItem);
        serviceItemView.setDescription(customItem.getMatchmakerNickname());
        showStatus(customItem.getStatus());
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mBottomLL.measure(w, h);
        int height = mBottomLL.getMeasuredHeight();
        scroll_view.setPadding(0, 0, 0, height);
    }

    /**
     * One handler for the four bottom-bar actions, chosen by view id.
     */
    @OnClick({R.id.ism_remove_off, R.id.ism_tv_link_matchmaker, R.id.ism_change_hn, R.id.ism_tv_edit})
    @SuppressWarnings("all")
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ism_remove_off:
                String msg = "确定要下架该资源吗？";
                // Only status 0 switches the prompt to putting the resource back on the shelf; any
                // other value asks to take it down.
                if (customItem.getStatus() == 0) {//说明是下架状态
                    msg = "确定要上架架该资源吗？";
                }
                ConfirmDialogHelper builder = new ConfirmDialogHelper(
                        HnCustomUserCenterActivity.this);
                builder.setMessage(msg)
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The request is sent only after the user confirms, and
                                        // the dialog closes at once without waiting for the reply.
                                        upDownResource(customItem);
                                        dialog.dismiss();
                                    }
                                });
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
                break;
            case R.id.ism_tv_link_matchmaker:
                // Copies the resource's matchmaker fields into an HnUserInfoItem, which is passed
                // to the chat screen as ex_info.
                HnUserInfoItem hnUserInfoItem = new HnUserInfoItem();
                hnUserInfoItem.setUserId(customItem.getMatchmakerUserId());
                hnUserInfoItem.setHuanxinId(customItem.getMatchmakerHuanxinId());
                hnUserInfoItem.setPortraitUrl(customItem.getMatchmakerPortraitUrl());
                hnUserInfoItem.setNickname(customItem.getMatchmakerNickname());
                // Short-circuit evaluation lets customer-service accounts skip the permission
                // check. For everyone else isCanOrPrompt decides, and nothing opens when it
                // returns false.
                if (KeFuMsgHelper.getInstance().isKeFu(hnUserInfoItem.getHuanxinId()) ||
                        ChatPermissionHelper.isCanOrPrompt(this)
                ) {
                    Intent intent = new Intent(HnCustomUserCenterActivity.this, ChatActivity.class);
                    hnUserInfoItem.setIsMatchmaker("1");
                    intent.putExtra("ex_info", hnUserInfoItem);
                    intent.putExtra("intent_data_hn_res",customItem);
                    startActivity(intent);
                }
                break;
            case R.id.ism_change_hn:
                Intent intent = new Intent(HnCustomUserCenterActivity.this, ChooseHnActivity.class);
                // shopId comes from matchmakerShopMap, or from the fetched item when the screen
                // was opened with only a resource id.
                intent.putExtra("intent_shopid", shopId);
                // The chosen matchmaker comes back in onActivityResult under GET_HN_OK.
                startActivityForResult(intent, GET_HN_OK);
                break;
            case R.id.ism_tv_edit:
                HnAddCustomActivity.actionIntent(this, customItem);
                break;
        }
    }
    /**
     * A single request object is reused for every reassignment, and each call overwrites all four
     * of its fields before posting.
     */
    ChangeShopResourceMatchmakerRequest changeShopResourceMatchmakerRequest=new ChangeShopResourceMatchmakerRequest();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_HN_OK:
                if (data != null) {
                    changeShopResourceMatchmakerRequest.setShopId(shopId);
                    changeShopResourceMatchmakerRequest.setUserToken(BaseInfo.getUserToken());
                    final HnUserInfoItem hnUserInfoItem=(HnUserInfoItem)data.getSerializableExtra("intent_matchmakerid");
                    changeShopResourceMatchmakerRequest.setMatchmakerId(hnUserInfoItem.getMatchmakerId());
                    changeShopResourceMatchmakerRequest.setMatchmakerShopResourceId(matchmakerShopResourceId);
                    mHttproxy.post(changeShopResourceMatchmakerRequest, new HttpProxy.OnResponse<RequestReponse>() {
                        @Override
                        public void onResponse(RequestReponse result) {
                            if (result.isResultOk()) {

                                // Only the displayed matchmaker name changes; customItem keeps its
                                // previous matchmaker fields.
                                serviceItemView.setDescription(hnUserInfoItem.getNickname());
                            } else {
                                // Shows the second entry of the server's message list as the error
                                // text.
                                CustomToast.showToast(HnCustomUserCenterActivity.this, result.getMessage().get(1));
                            }

                        }

                        @Override
                        public void onErrorResponse(HttpResponse errorMsg) {
                            CustomToast.showToast(HnCustomUserCenterActivity.this, "网络异常，请稍后重试");
                        }
                    });

                }
                break;
        }
    }

    /**
     * Shared request objects. The callback in upDownResource also reads the status request to
     * learn which status was sent.
     */
    UpdateMatchmakerShopResourceStatusRequest updateMatchmakerShopResourceStatusRequest=new UpdateMatchmakerShopResourceStatusRequest();
    GetMatchmakerShopResourceInfoRequest getMatchmakerShopResourceInfoRequest=new GetMatchmakerShopResourceInfoRequest();

    /** Status 1 is on the shelf; the button offers the other state. */
    private void showStatus(int status) {
        // Any value other than 1, not only 0, is shown as off the shelf.
        if (1 == status) {
            statusView.setDescription("已上架");
            mRemoveTV.setText("下架");
        } else {
            statusView.setDescription("已下架");
            mRemoveTV.setText("上架");
        }
    }

    /**
     * Flips the status: 1 becomes 0 and any other value becomes 1. An item at 0 is sent as 1, and
     * on success it shows as listed with the button offering to take it down. The item's status
     * changes only after the server accepts the request.
     */
    private void upDownResource(final CustomItem customItem) {

        updateMatchmakerShopResourceStatusRequest.setMatchmakerShopResourceId(customItem.getMatchmakerShopResourceId());
        updateMatchmakerShopResourceStatusRequest.setUserToken(BaseInfo.getUserToken());
        if (1 == customItem.getStatus()) {
            updateMatchmakerShopResourceStatusRequest.setStatus(0);
        } else {
            updateMatchmakerShopResourceStatusRequest.setStatus(1);
        }
        mHttproxy.post(updateMatchmakerShopResourceStatusRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    customItem.setStatus(updateMatchmakerShopResourceStatusRequest.getStatus());
                    showStatus(customItem.getStatus());
                } else {
                    CustomToast.showToast(HnCustomUserCenterActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(HnCustomUserCenterActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Builds the read-only rows in a fixed order: nickname, birthday, sex, education, location,
     * company name and company type. Sex, education and company type are stored as codes, and
     * ChooseBaseInfoUtil turns them into labels.
     */
    private void setBasic() {
        setBasic("昵称", customItem.getNickname());
        setBasic("出生日期", customItem.getBirthday());
        setBasic("性别", ChooseBaseInfoUtil.getStr(customItem.getSex() + "", "sex"));
        setBasic("学历", ChooseBaseInfoUtil.getStr(customItem.getEdu(), "edu"));
        // Location is the province name followed by the city name. A lookup that returns null is
        // left out, and when both lookups miss, the row reads as not selected.
        CityEntity cityItem = AreaDBManager.getInstance().getCity(customItem.getCityCode());
        ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(customItem.getProvinceCode());
        String str = "";
        if (provinceEntity != null) {
            str = provinceEntity.getProvince();
        }
        if (cityItem != null) {
            str += cityItem.getCity();
        }
        if (TextUtils.isEmpty(str)) {
            str = "未选择";
        }
        setBasic("所在地", str);
        setBasic("单位名称", customItem.getCompanyName());
        setBasic("单位类别", ChooseBaseInfoUtil.getStr(customItem.getCompanyType(), "companyType"));

    }

    /**
     * An empty value or the 'no preference' label becomes the 'not selected' placeholder before
     * the row is appended to basicItems.
     */
    private void setBasic(String key, String value) {
        BasicItem basicItem = new BasicItem();
        if (TextUtils.isEmpty(value)) {
            value = "未选择";
        } else if ("不限".equals(value)) {
            value = "未选择";
        }
        basicItem.setKey(key);
        basicItem.setValue(value);
        basicItems.add(basicItem);
    }

}

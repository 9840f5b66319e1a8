/*
 * Shows the logged-in user's matchmaker shop details. query posts the shop id from BaseInfo with
 * the user token, and a successful response fills the header, rating, favourite count and setting
 * rows. It also decides whether the toolbar's right button opens HnSetVendorInfoActivity. The
 * response bean is kept in matchmakerShopMap, which onQr, updataHnStatus and the edit click
 * handlers read later. A rejected or failed request shows a toast and finishes the activity, and
 * onDestroy cancels the proxy's requests and dismisses the QR dialog.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.hn.vendor.HnSetVendorInfoActivity;
import com.zxing.encoding.EncodingHandler;
import com.renneza.util.UIUtil;
import com.renneza.view.SetItemTxtViewHint;
import com.renneza.view.SetItemView;

/**
 * @描述：店铺资质
 */
public class HnStoreQualificationsActivity extends ToolBarActivity implements View.OnClickListener {

    @BindView(R.id.hn_pic)
    ImageView hnSetInfoPic;

    @BindView(R.id.hn_shop_name)
    TextView hnShopName;

    @BindView(R.id.hn_promise_money)
    ImageView hnPromiseMoney;

    @BindView(R.id.ahs_ratingbar)
    RatingBar ratingBar;

    @BindView(R.id.ahs_tv_collect_num)
    TextView collectNumber;

    @BindView(R.id.setItem_contact_name)
    SetItemTxtViewHint mContactNameSetItem;

    @BindView(R.id.setItem_contact_phone)
    SetItemTxtViewHint mContactPhoneSetItem;

    @BindView(R.id.setItem_store_found_time)
    SetItemTxtViewHint mStoreFoundTimeSetItem;

    @BindView(R.id.setItem_store_deposit)
    SetItemTxtViewHint mStoreDepositSetItem;

    @BindView(R.id.setItem_store_qr)
    SetItemView mStoreQrSetItem;

    /**
     * Reused request object; query overwrites its token and shop id before every post.
     */
    private GetMatchmakerShopInfoRequest getMatchmakerShopInfoRequest = new GetMatchmakerShopInfoRequest();
    private HttpProxy mHttpProxy;
    /**
     * Null until the first successful response arrives, so every reader outside the response
     * handler must allow for that, as onQr does.
     */
    public GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap;
    /**
     * Built lazily on the first qualifying onQr call and reused after that, so its name, logo and
     * code keep the values from that first opening.
     */
    Dialog mQrDialog;

    @Override
    public void initView() {
        setContentView(R.layout.hn_activity_store_qualifications);
        ButterKnife.bind(this);
        setStringTitle("店铺详情");
        findViewById(R.id.img_right_arrow).setVisibility(View.GONE);
        // Created here because query, started from bindView, posts through it and onDestroy
        // cancels its requests.
        mHttpProxy = new HttpProxy(this);
    }

    @Override
    public void bindView() {
        query();
    }


    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick(R.id.setItem_store_qr)
    protected void onQr() {
        // Taps are ignored before the shop info has loaded, and for any shop status other than
        // "1".
        if (matchmakerShopMap == null) {
            return;
        }
        if (!"1".equals(matchmakerShopMap.getMatchmakerShopStatus())) {
            return;
        }

        if (mQrDialog == null) {
            View dialogContent = getLayoutInflater().inflate(R.layout.dialog_hn_qr, null);
            dialogContent.findViewById(R.id.txtView_cross).setOnClickListener(this);
            ImageView hnSetInfoPic = (ImageView) dialogContent.findViewById(R.id.hn_pic);
            TextView hnShopName = (TextView) dialogContent.findViewById(R.id.hn_shop_name);
            ImageView hnStoreQr = (ImageView) dialogContent.findViewById(R.id.img_hn_store_qr);
            hnShopName.setText(matchmakerShopMap.getShopName());
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerShopMap.getShopLogo()),
                    hnSetInfoPic, R.mipmap.h_pic);

            // The code content is a fixed download URL with the shopID parameter taken from
            // BaseInfo's logged-in user, not from the response bean.
            String qrContent = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID="
                    + BaseInfo.getInstance().getmUserInfo().getShopId();
            try {
                // The side length scales 160 by the screen density, e.g. density 3.0 gives (int)
                // 480.0 = 480 px for a square code.
                int widthHeight = (int) (160.0 * UIUtil.getDensity(this));
                Bitmap qrcodeBitmap = EncodingHandler.createQRCode(qrContent, widthHeight);
                hnStoreQr.setImageBitmap(qrcodeBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            mQrDialog = new Dialog(this, R.style.MessageTopMenuAdd);
            mQrDialog.setContentView(dialogContent);
            Window win = mQrDialog.getWindow();
            // Passing 0 sets no animation resource for the dialog window.
            win.setWindowAnimations(0);
            mQrDialog.setCanceledOnTouchOutside(true);
            // A transparent window background leaves only the inflated content visible around the
            // dialog.
            win.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = win.getAttributes();
            if (params == null) {
                params = new WindowManager.LayoutParams();
            }
            params.gravity = Gravity.CENTER;
            // The width is four fifths of the screen, multiplied before dividing so integer
            // division loses less, e.g. 1080 * 4 / 5 = 864 px.
            int width = UIUtil.getScreenWidth(this) * 4 /5;
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(params);
        }
        mQrDialog.show();
    }

    private void query() {
        // Token and shop id are read again from BaseInfo on each call, so a repeat query uses the
        // current login state.
        getMatchmakerShopInfoRequest.setUserToken(BaseInfo.getUserToken());
        getMatchmakerShopInfoRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());

        mHttpProxy.post(getMatchmakerShopInfoRequest, new HttpProxy.OnResponse<GetMatchmakerShopInfoResponse>() {
            @Override
            public void onResponse(GetMatchmakerShopInfoResponse result) {
                // Only a result flagged ok is applied; otherwise the server's message is shown and
                // the screen closes.
                if (result.isResultOk()) {
                    matchmakerShopMap = result.getMatchmakerShopMap();
                    hnShopName.setText(matchmakerShopMap.getShopName());
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerShopMap.getShopLogo()),
                            hnSetInfoPic, R.mipmap.h_pic);
                    updataHnStatus();
                    mContactNameSetItem.setDescription(matchmakerShopMap.getContactPerson());
                    mContactPhoneSetItem.setDescription(matchmakerShopMap.getContactPhone());
                    mStoreFoundTimeSetItem.setDescription(matchmakerShopMap.getCreateTime());
                    // The balance is turned into text by concatenation and then cleared unless the
                    // shop status is "1", so only status "1" shows a deposit.
                    mStoreDepositSetItem.setDescription("" + matchmakerShopMap.getDepositBalance());
                    if (!"1".equals(matchmakerShopMap.getMatchmakerShopStatus())) {
                        mStoreDepositSetItem.setDescription("");
                    }
                    //店主状态判断
                    if (1 == matchmakerShopMap.getIsShopkeeper()){
                        // For a shopkeeper the edit button is hidden while audit status is "0";
                        // for any other audit status it opens the vendor editor prefilled with the
                        // current shop values.
                        getRightBtn().setText("编辑");
                        if("0".equals(matchmakerShopMap.getAuditStatus())){
                            getRightBtn().setVisibility(View.GONE);
                        }
                        else{
                            getRightBtn().setVisibility(View.VISIBLE);
                            getRightBtn().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The receiver finds these extras only under these exact
                                    // string keys.
                                    Intent intent = new Intent(HnStoreQualificationsActivity.this, HnSetVendorInfoActivity.class);
                                    intent.putExtra("name",matchmakerShopMap.getShopName());
                                    intent.putExtra("icon",matchmakerShopMap.getShopLogo());
                                    intent.putExtra("contactname",matchmakerShopMap.getContactPerson());
                                    intent.putExtra("contactphone",matchmakerShopMap.getContactPhone());
                                    intent.putExtra("provincecode",matchmakerShopMap.getProvinceCode());
                                    intent.putExtra("citycode",matchmakerShopMap.getCityCode());
                                    intent.putExtra("reason",matchmakerShopMap.getRefuseReason());
                                    intent.putExtra("sex",matchmakerShopMap.getSex());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                    //店铺状态判断
                    else if("-1".equals(matchmakerShopMap.getMatchmakerShopStatus()) &&
                            ("-1".equals(matchmakerShopMap.getAuditStatus())||"2".equals(matchmakerShopMap.getAuditStatus()))){
                        // A non-shopkeeper gets the edit button only when shop status is "-1" and
                        // audit status is "-1" or "2", and that path starts the editor with no
                        // extras.
                        getRightBtn().setText("编辑");
                        getRightBtn().setVisibility(View.VISIBLE);
                        getRightBtn().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(HnStoreQualificationsActivity.this, HnSetVendorInfoActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                    else{
                        // Every other combination hides the button, overriding any visibility set
                        // by an earlier response.
                        getRightBtn().setVisibility(View.GONE);
                    }
                } else {
                    CustomToast.showToast(HnStoreQualificationsActivity.this, result.getMessageToPrompt());
                    // The screen closes because nothing can be shown without the shop data.
                    finish();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                //请求超时或者网络异常
                CustomToast.showNetworkExceptionToast(HnStoreQualificationsActivity.this, "");

                // Timeouts and network errors also close the screen, after a generic network
                // toast.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still held by the proxy before the activity goes away.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        // Dismissing a showing dialog here stops its window from outliving the activity.
        if (mQrDialog != null && mQrDialog.isShowing()) {
            mQrDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the dialog's close cross is registered with this listener, in onQr, so mQrDialog is
        // already set whenever this case runs.
        switch (v.getId()) {
            case R.id.txtView_cross:
                mQrDialog.dismiss();
                break;
        }
    }

    //更新店铺状态
    private void updataHnStatus() {
        // Rating and favourite count are shown for every status; only the level icon depends on
        // status.
        ratingBar.setStar(matchmakerShopMap.getShopCommentStar());
        collectNumber.setText("收藏人数：" + matchmakerShopMap.getShopFavoriteCount());

        // The level icon is shown only for status "1" with a non-null icon; status "1" with a null
        // icon leaves the view's visibility unchanged.
        if ("1".equals(matchmakerShopMap.getMatchmakerShopStatus())) {
            if (matchmakerShopMap.getLevelIcon() != null) {
                hnPromiseMoney.setVisibility(View.VISIBLE);
                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerShopMap.getLevelIcon()),
                        hnPromiseMoney, R.mipmap.h_grade5);
            }
        } else {
            hnPromiseMoney.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows one matchmaker shop's details and lets the user add or remove it as a favorite. When the
 * view is bound, query() posts a shop-info request for the shop id taken from the launching
 * intent, and fills the header, rating, contact rows and deposit from the reply. The favorite id
 * and count loaded there are shared state: onCollect toggles them through a save or delete
 * request, and checkIsCollect redraws the button after each change. A QR dialog is built from the
 * loaded shop on first use, and pressing back returns the current count and favorite id to the
 * caller.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.shop.DelMatchmakerShopFavoriteRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.SaveMatchmakerShopFavoriteRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.SaveMatchmakerShopFavoriteResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.zxing.encoding.EncodingHandler;
import com.renneza.util.UIUtil;
import com.renneza.view.SetItemTxtViewHint;
import com.renneza.view.SetItemView;

public class HnStoreQualificationsByCActivity extends ToolBarActivity implements View.OnClickListener{
    @BindView(R.id.ahs_tv_collect) TextView mCollectTV;
    @BindView(R.id.hn_reason) TextView hnReason;
    @BindView(R.id.hn_pic) ImageView hnSetInfoPic;
    @BindView(R.id.hn_shop_name) TextView hnShopName;
    @BindView(R.id.hn_promise_money) ImageView hnPromiseMoney;
    @BindView(R.id.ahs_ratingbar) RatingBar ratingBar;
    @BindView(R.id.ahs_tv_collect_num) TextView collectNumber;
    @BindView(R.id.setItem_contact_name) SetItemTxtViewHint mContactNameSetItem;
    @BindView(R.id.setItem_contact_phone) SetItemTxtViewHint mContactPhoneSetItem;
    @BindView(R.id.setItem_store_found_time) SetItemTxtViewHint mStoreFoundTimeSetItem;
    @BindView(R.id.setItem_store_qr) SetItemView mStoreQrSetItem;
    @BindView(R.id.txtView_store_deposit) TextView mStoreDepositTextView;

	/**
	 * Created in initView; all three requests go through it, and onDestroy cancels any that are
	 * still pending.
	 */
	private HttpProxy mHttpProxy;
	/**
	 * Server id of this user's favorite for the shop; empty or null means not favorited. It
	 * decides whether onCollect saves or deletes, is reset to "" after a delete, and is returned
	 * in onBackPressed.
	 */
	private String shopFavoriteId;
	private GetMatchmakerShopInfoRequest getMatchmakerShopInfoRequest = new GetMatchmakerShopInfoRequest();
    /**
     * Read from INTENT_DATA_SHOP_ID in query(), then reused by both favorite requests, so those
     * requests depend on query() having run first.
     */
    private String hnStoreId;
    /**
     * Extra keys: the caller passes the shop id under the first key and reads the result under the
     * other two.
     */
    public static final String INTENT_DATA_SHOP_ID = "intent_data_shop_id";
    public static final String INTENT_COLLECT_COUNT = "intent_collect_count";
    public static final String INTENT_COLLECT_ID = "intent_collect_id";

    /**
     * 收藏数
     */
    private int count;
    /**
     * 红娘所在店铺
     */
    public GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap;

    @Override
    public void initView(){
        setContentView(R.layout.hn_activity_store_qualf_by_c);
        ButterKnife.bind(this);
        setStringTitle("店铺详情");
        mHttpProxy = new HttpProxy(this);
    }

    @Override
    public void bindView() {
        query();
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * An empty shopFavoriteId sends a save request; any other value sends a delete for that id.
     */
    @OnClick(R.id.ahs_tv_collect)
    protected void onCollect(){
        if(TextUtils.isEmpty(shopFavoriteId)){
            collectShop();
        }else{
            cancleCollectShop();
        }
    }

    /**
     * The button stays disabled until a reply or error arrives, which blocks repeated taps. On
     * success it stores the new favorite id, raises count by one (12 becomes 13) and redraws. On a
     * server refusal it shows the second message entry and leaves the state unchanged.
     */
    private void collectShop(){

        mCollectTV.setEnabled(false);
        SaveMatchmakerShopFavoriteRequest saveMatchmakerShopFavoriteRequest = new SaveMatchmakerShopFavoriteRequest();
        saveMatchmakerShopFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        saveMatchmakerShopFavoriteRequest.setShopId(hnStoreId);

		mHttpProxy.post(saveMatchmakerShopFavoriteRequest, new HttpProxy.OnResponse<SaveMatchmakerShopFavoriteResponse>() {
            @Override
            public void onResponse(SaveMatchmakerShopFavoriteResponse result) {
                mCollectTV.setEnabled(true);
                if(result.isResultOk()){
                    shopFavoriteId = result.getShopFavoriteId();
                    ++count;
                    checkIsCollect();
                }else{
                    CustomToast.showToast(HnStoreQualificationsByCActivity.this,result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mCollectTV.setEnabled(true);
            }
        });
    }

    /**
     * Sends the token, shop id and current favorite id. On success it clears the id to "" so that
     * the next tap saves again, lowers count (13 becomes 12) and redraws. On failure the state is
     * left as it was.
     */
    private void cancleCollectShop(){
        mCollectTV.setEnabled(false);



        DelMatchmakerShopFavoriteRequest delMatchmakerShopFavoriteRequest = new DelMatchmakerShopFavoriteRequest();
        delMatchmakerShopFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        delMatchmakerShopFavoriteRequest.setShopId(hnStoreId);
        delMatchmakerShopFavoriteRequest.setShopFavoriteId(shopFavoriteId);

		mHttpProxy.post(delMatchmakerShopFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                mCollectTV.setEnabled(true);
                if(result.isResultOk()){
                    shopFavoriteId = "";
                    --count;
                    checkIsCollect();
                }else{
                    CustomToast.showToast(HnStoreQualificationsByCActivity.this,result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mCollectTV.setEnabled(true);
            }
        });
    }

    /**
     * Built on the first onQr call and reused after that; onDestroy dismisses it if it is showing.
     */
    Dialog mQrDialog;

    /**
     * Does nothing until query() has loaded matchmakerShopMap. Later calls only show the dialog
     * that was already built.
     */
    @OnClick(R.id.setItem_store_qr)
    protected void onQr(){
        if(matchmakerShopMap != null) {
            if (mQrDialog == null) {
                View dialogContent = this.getLayoutInflater().inflate(R.layout.dialog_hn_qr, null);
                dialogContent.findViewById(R.id.txtView_cross).setOnClickListener(this);
                ImageView imageView = (ImageView) dialogContent.findViewById(R.id.hn_pic);
                TextView textView = (TextView) dialogContent.findViewById(R.id.hn_shop_name);
                ImageView qrImageView = (ImageView) dialogContent.findViewById(R.id.img_hn_store_qr);


                textView.setText(matchmakerShopMap.getShopName());
                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerShopMap.getShopLogo()), imageView, R.mipmap.head);
                // Encodes a fixed app page address, with this shop's id as its shopID parameter.
                String content = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=" + matchmakerShopMap.getId();
                try {
                    // The QR side is 160 dp converted to pixels; for example, density 3.0 gives
                    // 480 px. If encoding throws, the image stays empty but the dialog is still
                    // built.
                    Bitmap qrcodeBitmap = EncodingHandler.createQRCode(content, (int) (160.0 * UIUtil.getDensity(this)));
                    qrImageView.setImageBitmap(qrcodeBitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                mQrDialog = new Dialog(this, R.style.MessageTopMenuAdd);
                mQrDialog.setContentView(dialogContent);
                // An animation resource of 0 turns off the window's show and hide animation.
                mQrDialog.getWindow().setWindowAnimations(0);
                mQrDialog.setCanceledOnTouchOutside(true);
                Window win = mQrDialog.getWindow();
                // The transparent background means only the inflated layout is drawn, not the
                // theme's default window frame.
                win.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = win.getAttributes();
                if (params == null) {
                    params = new WindowManager.LayoutParams();
                }
                params.gravity = Gravity.CENTER;
                // Integer arithmetic: a 1080 px wide screen gives a dialog width of 864 px.
                int width = UIUtil.getScreenWidth(this) * 4 / 5;
                params.width = width;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                win.setAttributes(params);
            }
            mQrDialog.show();
        }
    }

    /**
     * On success the favorite id and count are copied into fields before checkIsCollect reads
     * them. A server refusal or a network error shows a toast and finishes the page, so it is
     * never shown without shop data.
     */
    private void query(){
        hnStoreId = getIntent().getStringExtra(INTENT_DATA_SHOP_ID);
        getMatchmakerShopInfoRequest.setUserToken(BaseInfo.getUserToken());
        getMatchmakerShopInfoRequest.setShopId(hnStoreId);


		mHttpProxy.post(getMatchmakerShopInfoRequest, new HttpProxy.OnResponse<GetMatchmakerShopInfoResponse>() {
            @Override
            public void onResponse(GetMatchmakerShopInfoResponse result) {
                if(result.isResultOk()){
                    matchmakerShopMap = result.getMatchmakerShopMap();
                    shopFavoriteId = matchmakerShopMap.getShopFavoriteId();
                    count = matchmakerShopMap.getShopFavoriteCount();
                    hnShopName.setText(matchmakerShopMap.getShopName());
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerShopMap.getShopLogo()), hnSetInfoPic, R.mipmap.head);
                    updataHnStatus();
                    checkIsCollect();
                    mContactNameSetItem.setDescription(matchmakerShopMap.getContactPerson());
                    mContactPhoneSetItem.setDescription(matchmakerShopMap.getContactPhone());
                    mStoreFoundTimeSetItem.setDescription(matchmakerShopMap.getCreateTime());
                    // Concatenating with "" turns the balance into text for setText.
                    mStoreDepositTextView.setText(matchmakerShopMap.getDepositBalance() + "");
                }else{
                    CustomToast.showToast(HnStoreQualificationsByCActivity.this, result.getMessageToPrompt());
                    finish();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnStoreQualificationsByCActivity.this, "");
                finish();
            }
        });
    }

    /**
     * Cancels pending requests and dismisses a dialog that is still showing before the activity
     * goes away, so the dialog is not left attached to a finishing window.
     */
    @Override
    protected void onDestroy() {
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        if (mQrDialog != null && mQrDialog.isShowing()) {
            mQrDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Only the close cross inside the QR dialog is registered here (in onQr); any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtView_cross:
                mQrDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the count with the "人" suffix, so 13 becomes "13人". When not favorited it sets the
     * "收藏" label, the selected state and a left heart icon. When favorited it removes the icon,
     * sets the "已收藏" label and clears the selected state.
     */
    private void checkIsCollect(){
        collectNumber.setText(count+"人");
        if(TextUtils.isEmpty(shopFavoriteId)){
            mCollectTV.setText("收藏");
            mCollectTV.setSelected(true);
            Drawable leftDrawable = getResources().getDrawable(R.mipmap.c_heart2);
            // setCompoundDrawables draws each drawable at its own bounds, so without this the icon
            // would have zero size.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            mCollectTV.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            mCollectTV.setCompoundDrawables(null, null, null, null);
            mCollectTV.setText("已收藏");
            mCollectTV.setSelected(false);
        }
    }

    /**
     * The star count comes from the shop's comment rating. The level icon is made visible only
     * when its path is non-null, and h_grade5 is the placeholder; otherwise the layout's own
     * visibility stays.
     */
    private void updataHnStatus(){
        ratingBar.setStar(matchmakerShopMap.getShopCommentStar());
        if (matchmakerShopMap.getLevelIcon() != null) {
            hnPromiseMoney.setVisibility(View.VISIBLE);
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerShopMap.getLevelIcon()), hnPromiseMoney, R.mipmap.h_grade5);
        }
    }

    /**
     * The result is set only here, so the caller receives the updated count and favorite id; the
     * finish() calls in query() leave the default result.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(INTENT_COLLECT_COUNT,count);
        intent.putExtra(INTENT_COLLECT_ID, shopFavoriteId);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }
}

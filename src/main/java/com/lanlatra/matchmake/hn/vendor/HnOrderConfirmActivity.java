/*
 * Shows an order confirmation for a matchmaker service package passed in the launching Intent,
 * prefills the buyer fields from the logged-in user, and submits the order. initVar reads the
 * package and the optional matchmaker user from the extras. initView inflates the layout and fills
 * in the buyer's member number, display name and phone. bindView shows the package, matchmaker and
 * prices, or finishes when no package was passed. commit validates the name and phone fields,
 * posts the request through HttpProxy and, on success, opens the recharge screen with the order
 * amount and id the server returns.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.customer.SubmitCustomerOrderRequest;
import com.lanlatra.matchmake.common.bean.hn.customer.SubmitCustomerOrderResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.MoneyFormatHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.user.HnRechargeActivity;
import com.renneza.util.TxtViewHelpter;
import com.renneza.util.UIUtil;

import java.math.BigDecimal;

public class HnOrderConfirmActivity extends ToolBarActivity {
    /**
     * Extra key under which callers pass the HnPackageInfo to confirm.
     */
    public static final String INTENT_DATA_HN_SERVICE = "intent_data_hn_service";
    @BindView(R.id.txtView_store_name)
    TextView mStoreNameTxt;
    @BindView(R.id.img_avatar)
    ImageView logoImg;
    @BindView(R.id.txtView_title)
    TextView txtView_title;
    @BindView(R.id.img_hn_icon)
    ImageView hnIconImageView;
    @BindView(R.id.txtView_hn_name)
    TextView hnNameTextView;
    @BindView(R.id.txtView_hn_id)
    TextView hnIdTextView;
    @BindView(R.id.txtView_ori_price)
    TextView hnOriPriceTextView;
    @BindView(R.id.txtView_discount_price)
    TextView hnDiscountPriceTextView;
    @BindView(R.id.txtView_order_time)
    TextView mOrderTimeTxt;
    @BindView(R.id.txtView_total_price_des)
    TextView mTotalPriceTxt;
    @BindView(R.id.edtTxt_recipient)
    EditText mZYIdEdt;
    @BindView(R.id.edtTxt_serve_obj)
    EditText mServeObjEdt;
    @BindView(R.id.edtTxt_tel)
    EditText mTelEdt;
    @BindView(R.id.edtTxt_msg)
    TextView mMsgTxt;
    @BindView(R.id.btn_commit)
    TextView mCommitTxt;

    /**
     * Null when the extra is missing; bindView then finishes the activity instead of binding.
     */
    HnPackageInfo item;
    /**
     * Created on the first commit and reused; the user token is set only at creation, while the
     * other fields are rewritten on every commit.
     */
    SubmitCustomerOrderRequest mSubmitCustomerOrderRequest;
    UserInfoItem hnUserInfoItem;
    HttpProxy mHttpProxy;

    @Override
    public void initView() {
        setContentView(R.layout.hn_activity_order_confirm);
        ButterKnife.bind(this);
        setTitle(R.string.confirm_order);

        mZYIdEdt.setText(BaseInfo.getInstance().getmUserInfo().getMemberNo());
        String serveObj;
        // The service name prefers the real name, then the nickname, then empty text; empty text
        // makes commit ask the user to fill it in.
        if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getRealName())) {
            serveObj = BaseInfo.getInstance().getmUserInfo().getRealName();
        } else if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getNickname())) {
            serveObj = BaseInfo.getInstance().getmUserInfo().getNickname();
        } else {
            serveObj = "";
        }
        mServeObjEdt.setText(serveObj);

        mTelEdt.setText(BaseInfo.getInstance().getmUserInfo().getPhoneNumber());
    }

    @Override
    public void bindView() {
        if (item == null) {
            finish();
        } else {
            mStoreNameTxt.setText(item.getShopName());
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(item.getPackageCover()), logoImg, R.mipmap.defeat);
            txtView_title.setText(item.getPackageName());
            // Matchmaker details are optional; without them the matchmaker views keep whatever the
            // layout shows.
            if (hnUserInfoItem != null) {
                CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(hnUserInfoItem.getPortraitUrl(),
                        UIUtil.dip2px(this, 20.0F)), hnIconImageView, R.mipmap.head_t);

                String hnDisplayName;
                // The matchmaker name prefers the nickname, then the real name, then the member
                // number, which is the reverse of the buyer-name order in initView.
                if (!TextUtils.isEmpty(hnUserInfoItem.getNickname())) {
                    hnDisplayName = hnUserInfoItem.getNickname();
                } else if (!TextUtils.isEmpty(hnUserInfoItem.getRealName())) {
                    hnDisplayName = hnUserInfoItem.getRealName();
                } else {
                    hnDisplayName = hnUserInfoItem.getMemberNo();
                }
                hnNameTextView.setText("服务红娘: " + hnDisplayName);
                hnIdTextView.setText("红娘ID: " + hnUserInfoItem.getMemberNo());
            }
            BigDecimal oriPrice = new BigDecimal(item.getPackagePrice());
            BigDecimal discountPrice = new BigDecimal(item.getPreparePrice());
            // compareTo compares numeric value regardless of scale, so 299 against 199 shows 299
            // struck through, while 199.00 against 199 counts as equal and blanks the original
            // price.
            if (oriPrice.compareTo(discountPrice) > 0) {
                hnOriPriceTextView.setText(MoneyFormatHelper.getNf().format(oriPrice));
                hnOriPriceTextView.setPaintFlags(hnOriPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                hnOriPriceTextView.setText("");
            }
            hnDiscountPriceTextView.setText(MoneyFormatHelper.getNf().format(discountPrice));

            // The total is the prepare price alone, the same value shown as the discounted price.
            BigDecimal totalPrice = new BigDecimal(item.getPreparePrice());
            String priceStr = MoneyFormatHelper.getNf().format(totalPrice);
            String totalPriceDes = "合计: " + priceStr;
            // Highlights only the price part of the "total" label.
            TxtViewHelpter.setAccentText(mTotalPriceTxt, totalPriceDes, priceStr);
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        item = (HnPackageInfo) getIntent().getSerializableExtra(INTENT_DATA_HN_SERVICE);
        // Matchmaker info comes under the "user_info" extra and may be absent.
        hnUserInfoItem = (UserInfoItem)getIntent().getSerializableExtra("user_info");
    }

    @OnClick(R.id.btn_commit)
    protected void commit() {
        if (mSubmitCustomerOrderRequest == null) {
            mSubmitCustomerOrderRequest = new SubmitCustomerOrderRequest();
            mSubmitCustomerOrderRequest.setUserToken(BaseInfo.getUserToken());
        }
        mSubmitCustomerOrderRequest.setPackageRelationId(item.getMatchmakerPackageRelationId());
        String serveObj = mServeObjEdt.getText().toString().trim();
        String tel = mTelEdt.getText().toString().trim();
        // Service name is checked before phone, so only the first missing field is reported; the
        // remark is optional and sent even when empty.
        if (TextUtils.isEmpty(serveObj)) {
            CustomToast.showToast(HnOrderConfirmActivity.this, "请填写服务对象");
        } else if (TextUtils.isEmpty(tel)) {
            CustomToast.showToast(HnOrderConfirmActivity.this, "请填写服务联系电话");
        } else {
            mSubmitCustomerOrderRequest.setUserMobilePhone(tel);
            mSubmitCustomerOrderRequest.setUserNickname(serveObj);
            mSubmitCustomerOrderRequest.setUserRemark(mMsgTxt.getText().toString());
            // The amount sent is the prepare price, the same figure shown as the total.
            mSubmitCustomerOrderRequest.setAmount(item.getPreparePrice());
            // One proxy per activity, created on the first valid commit.
            if (mHttpProxy == null) {
                mHttpProxy = new HttpProxy(HnOrderConfirmActivity.this);
            }
            mHttpProxy.post(mSubmitCustomerOrderRequest, new HttpProxy.OnResponse<SubmitCustomerOrderResponse>() {
                @Override
                public void onResponse(SubmitCustomerOrderResponse result) {
                    // On success the server's order amount and id are handed to the recharge
                    // screen, and this screen finishes so Back does not return to the submitted
                    // order.
                    if (result.isResultOk()) {
                        CustomToast.showToast(HnOrderConfirmActivity.this, R.string.action_success);
                        Intent intent = new Intent(HnOrderConfirmActivity.this, HnRechargeActivity.class);
                        intent.putExtra("intent_price", result.getOrder().getOrderAmount());
                        intent.putExtra("intent_order_id", result.getOrder().getOrderId());
                        startActivity(intent);
                        finish();
                    } else {
                        // A non-OK result shows the server's prompt message and keeps the form for
                        // another try.
                        CustomToast.showToast(HnOrderConfirmActivity.this, result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    // Transport or parsing failures are reported through the shared exception
                    // prompt, and the form is kept.
                    HttpResponseHelper.exceptionPrompt(HnOrderConfirmActivity.this, errorMsg);
                }
            });
        }
    }
}

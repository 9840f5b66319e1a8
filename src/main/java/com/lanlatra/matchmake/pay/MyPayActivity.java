/*
 * Shows the signed-in user's membership state and a list of personal packages, and turns a tap on
 * a package into an order. initView builds MyPayAdapter over personMealList and wires its open
 * click. bindView fills the header from BaseInfo, creates httpProxy and requests the packages,
 * appending them to the same list the adapter reads. The open click posts a SubmitOrderRequest
 * through httpProxy, so it depends on bindView having run; on success it starts PayActivity with
 * the returned price and order id plus the package type. A separate row opens MyVipOrderActivity.
 */
package com.lanlatra.matchmake.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.PersonMeal;
import com.lanlatra.matchmake.common.bean.pay.PersonMealRequest;
import com.lanlatra.matchmake.common.bean.pay.PersonOrCompanyMealResponse;
import com.lanlatra.matchmake.common.bean.pay.SubmitOrderRequest;
import com.lanlatra.matchmake.common.bean.pay.SubmitOrderResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyPayActivity
 * @Description: 我的账户
 */
public class MyPayActivity extends ToolBarActivity implements View.OnClickListener{

    @BindView(R.id.amv_tv_name)
    TextView mNameTV;
    @BindView(R.id.amv_tv_time)
    TextView mTimeTV;

    @BindView(R.id.amv_iv_head)
    ImageView mHeadIV;
    @BindView(R.id.amv_iv_status)
    ImageView mStatusIV;

    @BindView(R.id.amv_iv_vip)
    ImageView mVipIV;
    @BindView(R.id.amv_tv_change)
    TextView mChangeTV;

    @BindView(R.id.amv_listview)
    NoScrollListView listView;

    private MyPayAdapter adapter;
    /**
     * Assigned only in bindView, then reused by the order submit in the package click handler.
     */
    private HttpProxy httpProxy;

    /**
     * Shared with the adapter by reference, so addAll followed by notifyDataSetChanged is how
     * loaded packages reach the list.
     */
    private List<PersonMeal> personMealList = new ArrayList<>();

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_vip);
        setStringTitle("我的账户");

        // Binding runs after setContentView so the annotated fields resolve against this layout,
        // and bindView reads those fields, so it has to come after.
        ButterKnife.bind(this);

        adapter = new MyPayAdapter(MyPayActivity.this, personMealList);
        adapter.setOnItemClickListener(new MyPayAdapter.OnViewClickListener() {
            @Override
            public void onOpenClick(final PersonMeal item) {
                // The order carries the current user token and the tapped package id; the package
                // type is not sent but is passed on to PayActivity.
                SubmitOrderRequest mSubmitOrderRequest = new SubmitOrderRequest();
                mSubmitOrderRequest.setUserToken(BaseInfo.getUserToken());
                mSubmitOrderRequest.setPackageId(item.getId());

                httpProxy.post(mSubmitOrderRequest, new HttpProxy.OnResponse<SubmitOrderResponse>() {
                    @Override
                    public void onResponse(SubmitOrderResponse result) {
                        // A result that is not ok keeps the user on this screen with a resubmit
                        // toast, while a network error shows the generic network toast.
                        if (!result.isResultOk()) {
                            CustomToast.showToast(MyPayActivity.this, "提交失败请重新提交");
                        } else {
                            Intent intent = new Intent(MyPayActivity.this, PayActivity.class);
                            intent.putExtra("price", result.getPrice());
                            intent.putExtra("orderId", result.getOrderId());
                            intent.putExtra("orderType", item.getType());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        CustomToast.showNetworkExceptionToast(MyPayActivity.this, null);
                    }
                });
            }
        });
        listView.setAdapter(adapter);

        findViewById(R.id.setItemView_activity_manager).setOnClickListener(this);

    }

    @Override
    public void bindView() {
        mNameTV.setText(BaseInfo.getInstance().getmUserInfo().getNickname());
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(
                BaseInfo.getInstance().getmUserInfo().getPortraitUrl()), mHeadIV, R.mipmap.head);
        if (BaseInfo.getInstance().isVip()) {
            mTimeTV.setText("有效期至：" + BaseInfo.getInstance().getmUserInfo().getExpiryDate());
            CommonUtils.displayImage("", mStatusIV, R.mipmap.yh_ykt);
            // Members get the renewal label on every package button; otherwise the adapter keeps
            // its default open label.
            adapter.setBtnText(true);
            mChangeTV.setText("续费延长");

        } else {
            if (BaseInfo.getInstance().getmUserInfo().getExpiryDays() >= 0) { // 已过期
                CommonUtils.displayImage("", mStatusIV, R.mipmap.yh_ygq);

                // Builds the expired text and colours the day count red. For 12 days the text is
                // 已过期12天, the key "12" starts at index 3, and the span covers indexes 3 to 5
                // exclusive; if the key is not found or would run past the text, the plain text is
                // shown instead.
                String contentLowCase = "已过期" + BaseInfo.getInstance().getmUserInfo().getExpiryDays() + "天";
                String key = BaseInfo.getInstance().getmUserInfo().getExpiryDays() + "";
                int keyStart = contentLowCase.indexOf(key);
                if (keyStart < 0 || key.length() <= 0 || key.length() + keyStart > contentLowCase.length()) {
                    mTimeTV.setText(contentLowCase);
                } else {
                    SpannableStringBuilder style = new SpannableStringBuilder(contentLowCase);
                    style.setSpan(new ForegroundColorSpan(Color.RED), keyStart, key.length() + keyStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTimeTV.setText(style);
                }
                mTimeTV.setVisibility(View.VISIBLE);
                findViewById(R.id.amv_iv_crown).setVisibility(View.GONE);
            } else { // 未开通
                CommonUtils.displayImage("", mStatusIV, R.mipmap.yh_wkt);
                mTimeTV.setVisibility(View.GONE);
                findViewById(R.id.amv_iv_crown).setVisibility(View.GONE);
            }
        }

        // httpProxy is created here before the package request, and the same instance later serves
        // the order submit.
        PersonMealRequest personMealRequest = new PersonMealRequest();
        httpProxy = new HttpProxy(MyPayActivity.this);
        personMealRequest.setUserToken(BaseInfo.getUserToken());
        httpProxy.post(personMealRequest, new HttpProxy.OnResponse<PersonOrCompanyMealResponse>() {
            @Override
            public void onResponse(PersonOrCompanyMealResponse result) {
                if (result.isResultOk()) {
                    // An empty package list hides both the renewal label and the list; the adapter
                    // is notified in either case.
                    if (result.getPersonalPackageMapList().size() > 0) {
                        personMealList.addAll(result.getPersonalPackageMapList());
                    } else {
                        mChangeTV.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    // The feature image is hidden when its path is empty; otherwise it loads from
                    // the converted URL, and its height is set from the screen width with the 690
                    // and 1035 values passed to CommonUtils.
                    if(TextUtils.isEmpty(result.getFeaturePrivilegeImage())) {
                        mVipIV.setVisibility(View.GONE);
                    } else {
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(
                                result.getFeaturePrivilegeImage()), mVipIV, R.drawable.ic_picture_loading);
                        CommonUtils.setImageViewHeightFromWidth(mVipIV, UIUtil.getScreenWidth(MyPayActivity.this), 690, 1035);
                        // 高度控制
                    }
                } else {
                    // For a result that is not ok, the toast shows the message list entry at index
                    // 1.
                    CustomToast.showToast(MyPayActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(MyPayActivity.this, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the order row registers this activity as its click listener, so it is the one id
        // handled.
        switch (v.getId()) {
            // 个人会员订单
            case R.id.setItemView_activity_manager:
                intent = new Intent(MyPayActivity.this, MyVipOrderActivity.class);
                startActivity(intent);
                break;

        }
    }

}

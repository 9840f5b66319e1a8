/*
 * Shows the details of one reward bill. initView reads an order id from the launching Intent, sets
 * and binds the layout, then requests the bill detail over HTTP. The request runs on an io thread
 * and its result comes back on the main thread, where each non-empty field of the bill map is
 * copied into its text or avatar view. A result that is not ok shows the server's prompt as a
 * toast, and any emitted error shows a fixed network message. The steps in initView must stay in
 * order, because the response callback writes into the bound view fields.
 */
package com.lanlatra.matchmake.hn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chatuidemo.widget.HeadView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetUserRewardBillDetailRequest;
import com.lanlatra.matchmake.common.bean.hn.GetUserRewardBillDetailResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MineRewardDetailActivity extends ToolBarActivity implements View.OnClickListener {
    /**
     * Intent extra key under which callers pass the order id that initView reads.
     */
    public static final String ORDER_ID = "ORDER_ID";
    @BindView(R.id.user_hv)
    HeadView user_hv;
    @BindView(R.id.hn_hv)
    HeadView hn_hv;
    @BindView(R.id.nick_name_tv)
    TextView nick_name_tv;
    @BindView(R.id.reward_msg)
    TextView reward_msg;
    @BindView(R.id.hn_name_tv)
    TextView hn_name_tv;
    @BindView(R.id.hn_date_tv)
    TextView hn_date_tv;
    @BindView(R.id.hn_pay_amount)
    TextView hn_pay_amount;
    private String mOrderId;
    /**
     * Created once, on the first call to requestData, then refilled on every call with the current
     * order id and user token.
     */
    private GetUserRewardBillDetailRequest mGetUserRewardBillDetailRequest;

    @Override
    public void bindView() {

    }

    @Override
    public void initView() {
        // Read before requestData runs; if the extra is absent, getStringExtra returns null and
        // that null is sent as the order id.
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        setContentView(R.layout.activity_mine_reward_details);
        // Binding must follow setContentView so the annotated views exist when they are looked up;
        // the callbacks in requestData depend on these fields.
        ButterKnife.bind(this);
        setStringTitle("账单详情");
        requestData();
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the request from mOrderId and the token held by BaseInfo, then subscribes; the third
     * argument to createObservable is a string formed from this class's simple name.
     */
    private void requestData() {
        if (mGetUserRewardBillDetailRequest == null)
            mGetUserRewardBillDetailRequest = new GetUserRewardBillDetailRequest();
        mGetUserRewardBillDetailRequest.setOrderId(mOrderId);
        mGetUserRewardBillDetailRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        OkHttpHelper
                .instance(this)
                .createObservable(mGetUserRewardBillDetailRequest, GetUserRewardBillDetailResponse.class,
                        MineRewardDetailActivity.class.getSimpleName() + "mineRewardDetail")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetUserRewardBillDetailResponse>() {
                    @Override
                    public void call(GetUserRewardBillDetailResponse getUserRewardBillDetailResponse) {
                        // Each field is applied only when it is non-empty, so a missing value
                        // leaves that view's layout text in place.
                        if (getUserRewardBillDetailResponse.isResultOk()){
                            GetUserRewardBillDetailResponse.BillMap b = getUserRewardBillDetailResponse.getBillMap();
                            if (!TextUtils.isEmpty(b.getMatchmakerName())){
                                hn_name_tv.setText(b.getMatchmakerName());
                            }
                            if (!TextUtils.isEmpty(b.getPayTime())){
                                hn_date_tv.setText(b.getPayTime());
                            }
                            if (!TextUtils.isEmpty(b.getPayAmount())){
                                hn_pay_amount.setText(b.getPayAmount());
                            }
                            if (!TextUtils.isEmpty(b.getPortraitUrl())){
                                // The user avatar's inner ImageView is resized to 80dp square,
                                // converted to pixels, before the URL is built, so the circular
                                // image is requested at that pixel width.
                                ImageView dynamic_icon = (ImageView) user_hv.findViewById(R.id.dynamic_icon);
                                int width = (int) CommonUtils.dip2px(MineRewardDetailActivity.this, 80);
                                dynamic_icon.getLayoutParams().width = width;
                                dynamic_icon.getLayoutParams().height = width;
                                String icon_url = WebAddressAdapter.toCirclePicUrl(b.getPortraitUrl(), dynamic_icon.getLayoutParams().width);
                                CommonUtils.displayImage(icon_url, dynamic_icon, R.mipmap.head);
                            }
                            if (!TextUtils.isEmpty(b.getMatchmakerPortraitUrl())){
                                // The matchmaker avatar keeps its existing layout width, and that
                                // width is passed as the requested image size.
                                ImageView dynamic_icon = (ImageView) hn_hv.findViewById(R.id.dynamic_icon);
                                String icon_url = WebAddressAdapter.toCirclePicUrl(b.getMatchmakerPortraitUrl(), dynamic_icon.getLayoutParams().width);
                                CommonUtils.displayImage(icon_url, dynamic_icon, R.mipmap.head);
                            }
                            if (!TextUtils.isEmpty(b.getNickname())){
                                nick_name_tv.setText(b.getNickname());
                            }
                            if (!TextUtils.isEmpty(b.getRemark())){
                                reward_msg.setText(b.getRemark());
                            }
                        }else{
                            // A response that is not ok shows the message the server supplied.
                            CustomToast.showToast(MineRewardDetailActivity.this,
                                    getUserRewardBillDetailResponse.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error emitted by the observable ends up here and shows the same
                        // fixed message.
                        CustomToast.showToast(MineRewardDetailActivity.this, "网络异常，请稍后重试");
                    }
                });

    }
}

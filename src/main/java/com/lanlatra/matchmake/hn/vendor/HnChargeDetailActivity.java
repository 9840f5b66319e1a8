/*
 * Shows the detail of one bill, in withdrawal mode when type is 2 and in reward mode for any other
 * type. intentAction starts it with an id and a type. bindView reads both, changes the layout for
 * withdrawal, and sends one request through OkHttpHelper's observable, relying on views bound in
 * initView. The request runs on an io thread and its result comes back on the main thread. A
 * successful result is stored in hnAccountDetailItem, and the matching set method writes it into
 * the header and the SetItemTxtView rows; errors only show a toast.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerAccountDetailResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerRewardBillDetailRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerWithdrawalsBillDetailRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.vendor.item.HnAccountDetailItem;
import com.lanlatra.matchmake.publicmatchmaker.HnMineFragment;
import com.renneza.view.SetItemTxtView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HnChargeDetailActivity extends ToolBarActivity {
    @BindView(R.id.hacd_tc_charge)
    TextView mChargeTV;
    @BindView(R.id.hacd_tc_hint)
    TextView mHintTV;
    @BindView(R.id.hacd_tv_declare)
    TextView mDeclareTV;
    @BindView(R.id.hacd_ll_head)
    LinearLayout mHeadLL;
    @BindView(R.id.hacd_iv_head)
    ImageView mHeadIV;
    @BindView(R.id.hacd_tc_name)
    TextView mNameTV;
    @BindView(R.id.hacd_tv_reword_tip)
    TextView mRewordTipTV;
    @BindView(R.id.setItemView_charge)
    SetItemTxtView setItemView_charge;
    @BindView(R.id.setItemView_service_charge)
    SetItemTxtView setItemView_service_charge;
    @BindView(R.id.setItemView_time)
    SetItemTxtView setItemView_time;
    @BindView(R.id.setItemView_final_get)
    SetItemTxtView setItemView_final_get;
    @BindView(R.id.setItemView_number)
    SetItemTxtView setItemView_number;

    /**
     * Both requests return the same response type, so one field serves both modes. It stays null
     * until a request succeeds, and the set methods check for that.
     */
    private HnAccountDetailItem hnAccountDetailItem;
    private String orderId;
    /**
     * 2 selects withdrawal mode; a missing extra gives 0, which falls into reward mode.
     */
    private int type;
    /**
     * The keys are private, so intentAction is the way to open this screen with its extras.
     */
    private static final String INTENT_ID = "intent_id";
    private static final String INTENT_TYPE = "intent_type";

    @Override
    public void initView() {
        setContentView(R.layout.hn_activity_charge_detail);
        ButterKnife.bind(this);
        setStringTitle("账单详情");

    }

    @Override
    public void bindView() {
        orderId = getIntent().getStringExtra(INTENT_ID);
        type = getIntent().getIntExtra(INTENT_TYPE, 0);
        // In withdrawal mode, the reward-only header and tip are hidden, the hint is shown and the
        // rows are retitled before the request is sent. The layout's defaults serve the reward
        // case.
        if (2 == type) {
            mHeadLL.setVisibility(View.GONE);
            mRewordTipTV.setVisibility(View.GONE);
            mHintTV.setVisibility(View.VISIBLE);
            mDeclareTV.setText("提现金额说明");
            setItemView_charge.setTitle("提现金额");
            setItemView_time.setTitle("时间");
            mChargeTV.setTextColor(getResources().getColor(R.color.txt_body));
            getWithdrawalDetail();
        } else {
            getRewordDetail();
        }
    }

    private void getWithdrawalDetail() {
        GetPublicMatchmakerWithdrawalsBillDetailRequest getPublicMatchmakerWithdrawalsBillDetailRequest = new
                GetPublicMatchmakerWithdrawalsBillDetailRequest();
        getPublicMatchmakerWithdrawalsBillDetailRequest.setOrderId(orderId);
        getPublicMatchmakerWithdrawalsBillDetailRequest.setUserToken(BaseInfo.getUserToken());
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks update views directly.
        OkHttpHelper.instance(this)
                .createObservable(getPublicMatchmakerWithdrawalsBillDetailRequest, GetPublicMatchmakerAccountDetailResponse.class, HnMineFragment.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetPublicMatchmakerAccountDetailResponse>() {
                    @Override
                    public void call(GetPublicMatchmakerAccountDetailResponse result) {
                        // On a non-OK result, the server's message is shown and the rows keep
                        // their layout defaults.
                        if (result.isResultOk()) {
                            hnAccountDetailItem = result.getBillMap();
                            setWithdrawalValue();
                        } else {
                            CustomToast.showToast(HnChargeDetailActivity.this, result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // Any thrown error, network or parsing, gets the same generic toast, and
                        // there is no retry.
                        CustomToast.showToast(HnChargeDetailActivity.this, "加载失败");
                    }
                });
    }

    private void setWithdrawalValue() {
        if (hnAccountDetailItem != null) {
            setItemView_service_charge.setDescription(hnAccountDetailItem.getFee());
            // The rate string is put inside the parentheses as received, with no formatting.
            setItemView_service_charge.setTitle("提现手续费(" + hnAccountDetailItem.getRate() + ")");
            setItemView_time.setDescription(hnAccountDetailItem.getCreateTime());
            // Withdrawals show the requested amount with a minus sign, while the reward screen
            // shows the actual amount with a plus sign.
            mChargeTV.setText("-" + hnAccountDetailItem.getAmount());
            setItemView_final_get.setDescription(hnAccountDetailItem.getActualAmount());
            // Appending "" turns the amount into text whatever getAmount returns.
            setItemView_charge.setDescription(hnAccountDetailItem.getAmount() + "");
            setItemView_number.setDescription(hnAccountDetailItem.getId());
        }
    }

    /**
     * Follows the same flow as getWithdrawalDetail but sends the reward-bill request and fills the
     * screen through setRewordValue.
     */
    private void getRewordDetail() {
        GetPublicMatchmakerRewardBillDetailRequest getUserRewardOrderDetailRequest = new GetPublicMatchmakerRewardBillDetailRequest();
        getUserRewardOrderDetailRequest.setOrderId(orderId);
        getUserRewardOrderDetailRequest.setUserToken(BaseInfo.getUserToken());
        OkHttpHelper.instance(this)
                .createObservable(getUserRewardOrderDetailRequest, GetPublicMatchmakerAccountDetailResponse.class, HnMineFragment.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetPublicMatchmakerAccountDetailResponse>() {
                    @Override
                    public void call(GetPublicMatchmakerAccountDetailResponse result) {
                        if (result.isResultOk()) {
                            hnAccountDetailItem = result.getBillMap();
                            setRewordValue();
                        } else {
                            CustomToast.showToast(HnChargeDetailActivity.this, result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        CustomToast.showToast(HnChargeDetailActivity.this, "加载失败");
                    }
                });
    }

    private void setRewordValue() {
        if (hnAccountDetailItem != null) {
            mRewordTipTV.setText(hnAccountDetailItem.getRemark());
            // The portrait URL is converted by WebAddressAdapter before loading, and head_t is
            // passed as the image resource alongside it.
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(hnAccountDetailItem.getPortraitUrl()), mHeadIV, R.mipmap.head_t);
            mChargeTV.setText("+" + hnAccountDetailItem.getActualAmount());
            mNameTV.setText(hnAccountDetailItem.getNickname());
            setItemView_charge.setDescription(hnAccountDetailItem.getPayAmount());
            setItemView_service_charge.setDescription(hnAccountDetailItem.getFee());
            // In reward mode this row's title is the payment channel, while withdrawal mode puts
            // the fee rate there.
            setItemView_service_charge.setTitle(hnAccountDetailItem.getChannel());
            setItemView_final_get.setDescription(hnAccountDetailItem.getActualAmount());
            // The time row is retitled only after data arrives here, whereas withdrawal mode
            // retitles it in bindView before the request.
            setItemView_time.setTitle("打赏时间");
            setItemView_time.setDescription(hnAccountDetailItem.getPayTime());
            setItemView_number.setDescription(hnAccountDetailItem.getId());
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


    /**
     * Starts the screen with a plain startActivity, not for a result. id becomes the order id sent
     * in either request, and type picks the mode as in bindView.
     */
    public static void intentAction(Activity activity, String id, int type) {
        Intent intent = new Intent(activity, HnChargeDetailActivity.class);
        intent.putExtra(INTENT_ID, id);
        intent.putExtra(INTENT_TYPE, type);
        activity.startActivity(intent);
    }







}

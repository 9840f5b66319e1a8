/*
 * Lets the current user apply for a refund on an offline activity. initView reads an ActiveItem
 * from the "outlineActiveInfo" extra and fills the header with the creator avatar, cover, user
 * nickname, activity name, time range, code, order time and fee. The title bar's right action
 * calls submit, which posts the typed reason together with the token, the user id and the
 * "outLineActiveId" extra. On a successful reply it toasts, sets result code 2 and finishes.
 */
package com.lanlatra.matchmake.ui.pay;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityApplyRefundBinding;
import com.lanlatra.matchmake.model.ApplicationForDrawbackRequest;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.Date;

public class ApplyRefundActivity extends BaseActivity<ActivityApplyRefundBinding> {
    /**
     * Activity being refunded; while it is null, isActivity returns false.
     */
    private ActiveItem outlineInfo;

    @Override
    protected void initModel() {

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initView() {
        outlineInfo = (ActiveItem) getIntent().getSerializableExtra("outlineActiveInfo");
        if (outlineInfo == null) {
            // Without the extra, no view is filled and the layout defaults stay, but submit still
            // works because it reads only the intent and the stored user info.
            return;
        }
        GlideUtils.loadImageNormal(this, isActivity() ? WebAddressAdapter.toPicsUrl(outlineInfo.getCreateHeadUrl()) :
                        WebAddressAdapter.toPicUrl(outlineInfo.getCreateHeadUrl()),
                dataBinding.imageView12, R.mipmap.ic_circle_logo);
        GlideUtils.loadImageNormal(this, WebAddressAdapter.toPicUrl(outlineInfo.getActiveCover()), dataBinding.imageView13);
        // Shows the nickname followed by the second underscore-separated segment of getHuanxinId,
        // e.g. "app_1024" gives "Nick(1024)".
        dataBinding.textView48.setText(BoxUtil.getInstance().getUserInfoBean().getNickname() + "(" + BoxUtil.getInstance().getUserInfoBean().getHuanxinId().split("_")[1] + ")");
        dataBinding.textView49.setText(outlineInfo.getCreateName());
        dataBinding.textView50.setText(outlineInfo.getActiveName());
        // Start and end strings are parsed to Date so both can be shown in the same month-day-time
        // form joined by " - ".
        Date start = DateUtils.timeDate(outlineInfo.getStartTime());
        Date end = DateUtils.timeDate(outlineInfo.getEndTime());
        dataBinding.textView52.setText(DateUtils.timeMonthDayTime(start) + " - " + DateUtils.timeMonthDayTime(end));
        dataBinding.textView53.setText("活动编号：" + outlineInfo.getCoding());
        // The order time shown is the moment this screen opens, formatted as yyyy-MM-dd HH:mm, not
        // a time taken from the item.
        dataBinding.textView54.setText("订单时间：" + DateUtils.getCurDate("yyyy-MM-dd HH:mm"));
        dataBinding.textView56.setText("¥" + outlineInfo.getActiveFee());
    }

    @Override
    protected void initListener() {
        // 发布申请
        dataBinding.titleBar6.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        ApplicationForDrawbackRequest request = new ApplicationForDrawbackRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setUserId(BoxUtil.getInstance().getUserInfoBean().getUserId());
        // The reason is sent exactly as typed; nothing here checks for empty text.
        request.setReason(dataBinding.etReason.getText().toString());
        // The activity id comes from its own extra key, spelled "outLineActiveId", so the caller
        // must supply it next to the serialized item.
        request.setOutlineActiveId(getIntent().getStringExtra("outLineActiveId"));
        // The request is wrapped by BaseRequest, whose getData supplies the body, and passed
        // through the base activity's apply() transformer before subscribing.
        getHttpService().applicationForDrawback(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        ToastUtils.toastSuccess("申请已提交");
                        // Result code 2 tells the caller a refund was submitted, separate from the
                        // code 1 that Pay returns after payment.
                        setResult(2);
                        finish();
                    }
                });
    }

    // identityType 为 2 时创建者头像使用 toPicsUrl 地址
    private boolean isActivity() {
        return outlineInfo != null && outlineInfo.getIdentityType() == 2;
    }
}

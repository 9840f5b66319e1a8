/*
 * Read-only view of a refund that has already been applied for. It uses the same header layout as
 * the apply screen, filled from the "outlineActiveInfo" ActiveItem, but the order time, amount and
 * reason come from the item's stored order time, refund money and reason. It registers no
 * listeners and makes no network calls.
 */
package com.lanlatra.matchmake.ui.pay;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityApplyRefundDetailBinding;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

import java.util.Date;

public class ApplyRefundDetailActivity extends BaseActivity<ActivityApplyRefundDetailBinding> {
    private ActiveItem outlineInfo;

    @Override
    protected void initModel() {

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_apply_refund_detail;
    }

    @Override
    protected void initView() {
        outlineInfo = (ActiveItem) getIntent().getSerializableExtra("outlineActiveInfo");
        // A missing item leaves every view at its layout default.
        if (outlineInfo == null) {
            return;
        }
        GlideUtils.loadImageNormal(this, isActivity() ? WebAddressAdapter.toPicsUrl(outlineInfo.getCreateHeadUrl()) :
                        WebAddressAdapter.toPicUrl(outlineInfo.getCreateHeadUrl()),
                dataBinding.imageView12, R.mipmap.ic_circle_logo);
        GlideUtils.loadImageNormal(this, WebAddressAdapter.toPicUrl(outlineInfo.getActiveCover()), dataBinding.imageView13);
        // The bracketed part is the second underscore-separated segment of getHuanxinId, e.g.
        // "app_1024" shows as "Nick(1024)".
        dataBinding.textView48.setText(BoxUtil.getInstance().getUserInfoBean().getNickname() + "(" + BoxUtil.getInstance().getUserInfoBean().getHuanxinId().split("_")[1] + ")");
        dataBinding.textView49.setText(outlineInfo.getCreateName());
        dataBinding.textView50.setText(outlineInfo.getActiveName());
        Date start = DateUtils.timeDate(outlineInfo.getStartTime());
        Date end = DateUtils.timeDate(outlineInfo.getEndTime());
        dataBinding.textView52.setText(DateUtils.timeMonthDayTime(start) + " - " + DateUtils.timeMonthDayTime(end));
        dataBinding.textView53.setText("活动编号：" + outlineInfo.getCoding());
        // Unlike the apply screen, the order time here is the stored value, not the current clock.
        dataBinding.textView54.setText("订单时间：" + outlineInfo.getOrderTime());
        // Shows the refund amount rather than the activity fee.
        dataBinding.textView56.setText("¥" + outlineInfo.getRefundMoney());
        dataBinding.tvReason.setText(outlineInfo.getReason());
    }

    @Override
    protected void initListener() {
    }

    // identityType 为 2 时创建者头像使用 toPicsUrl 地址
    private boolean isActivity() {
        return outlineInfo != null && outlineInfo.getIdentityType() == 2;
    }
}

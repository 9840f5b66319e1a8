/*
 * Runs a two-step reward flow in one dialog. In the first panel (top_rl), rewardClick checks the
 * amount and passes it with the remark to the listener, which creates the order and must then call
 * showPay to swap to the second panel. There the channel rows set the shared channel field, and
 * payCharge hands that channel to the listener. The view fields are not assigned in this class.
 * The constructor creates a binding object right after setting the content, whose views carry ids
 * matching those fields. The package-private click methods are not attached to views here.
 */
package com.lanlatra.matchmake.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatra.matchmake.R;

import java.math.BigDecimal;

/**
 * Rewards a matchmaker. The first panel takes an amount and a remark; "reward" asks the screen to
 * create the order. Once the order exists the screen calls showPay, and the second panel shows the
 * amount and lets the user pick Alipay ("alipay") or WeChat ("wx") and pay.
 */
public class RewardDialog extends Dialog {

    public interface RewardClickListener {
        void reuquestUserRewardOrder(String remark, String amount);

        void payCharge(String type);

        void cancleDialog();
    }

    public static final String CHANNEL_ALIPAY = "alipay";
    public static final String CHANNEL_WX = "wx";

    RelativeLayout zhi_rl;
    RelativeLayout wei_rl;
    EditText remark_et;
    TextView money_tv;
    EditText amount_et;
    TextView money_tv_two;
    RelativeLayout top_rl;
    TextView reward_tv;

    private LinearLayout payPanel;
    private String channel = CHANNEL_ALIPAY;
    private RewardClickListener mRewardClickListener;

    public RewardDialog(Context context) {
        super(context);
        setContentView(buildViews(context));
        // Must come after setContentView and before selectChannel: the views must exist first, and
        // selectChannel reads zhi_rl and wei_rl, which nothing else here assigns.
        new RewardDialog_ViewBinding(this);
        // The first channel is selected by default, so payCharge has a channel even if the user
        // never taps a row.
        selectChannel(CHANNEL_ALIPAY);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full-width window, as tall as the visible panel.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildViews(Context context) {
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        RelativeLayout top = new RelativeLayout(context);
        // Hiding this layout in showPay removes the whole first panel.
        top.setId(R.id.top_rl);
        LinearLayout first = new LinearLayout(context);
        first.setOrientation(LinearLayout.VERTICAL);
        EditText amount = new EditText(context);
        amount.setId(R.id.amount_et);
        amount.setHint("打赏金额(元)");
        // Allows only digits and a decimal point. rewardClick still checks the value, since the
        // text can be empty or a lone point.
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        first.addView(amount);
        EditText remark = new EditText(context);
        remark.setId(R.id.remark_et);
        remark.setHint("留言");
        first.addView(remark);
        TextView twoTV = new TextView(context);
        twoTV.setId(R.id.money_tv_two);
        // Repeats the amount in the first panel once showPay runs; it stays blank until then.
        first.addView(twoTV);
        LinearLayout firstButtons = new LinearLayout(context);
        firstButtons.addView(text(context, R.id.cancle_tv, "取消"), weight());
        firstButtons.addView(text(context, R.id.my_reward_tv, "我的打赏"), weight());
        firstButtons.addView(text(context, R.id.reward_tv, "打赏"), weight());
        first.addView(firstButtons);
        top.addView(first);
        root.addView(top);

        payPanel = new LinearLayout(context);
        payPanel.setOrientation(LinearLayout.VERTICAL);
        // Hidden until showPay.
        payPanel.setVisibility(View.GONE);
        TextView moneyTV = new TextView(context);
        moneyTV.setId(R.id.money_tv);
        moneyTV.setGravity(Gravity.CENTER);
        payPanel.addView(moneyTV);
        payPanel.addView(row(context, R.id.zhi_rl, "支付宝支付"));
        payPanel.addView(row(context, R.id.wei_rl, "微信支付"));
        payPanel.addView(text(context, R.id.pay_tv, "确认支付"));
        root.addView(payPanel);
        return root;
    }

    /**
     * Gives each button an equal share of the row's width.
     */
    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static TextView text(Context context, int id, String text) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static RelativeLayout row(Context context, int id, String text) {
        RelativeLayout rl = new RelativeLayout(context);
        rl.setId(id);
        // The label has no id; the row's id is what the channel fields match.
        rl.addView(text(context, View.NO_ID, text));
        return rl;
    }

    public void setmRewardClickListener(RewardClickListener listener) {
        mRewardClickListener = listener;
    }

    private void selectChannel(String channel) {
        this.channel = channel;
        zhi_rl.setSelected(CHANNEL_ALIPAY.equals(channel));
        wei_rl.setSelected(CHANNEL_WX.equals(channel));
        // The selected state and the tinted background both follow the channel, so exactly one row
        // is highlighted.
        zhi_rl.setBackgroundColor(CHANNEL_ALIPAY.equals(channel) ? Color.parseColor("#FFEFEF") : Color.TRANSPARENT);
        wei_rl.setBackgroundColor(CHANNEL_WX.equals(channel) ? Color.parseColor("#FFEFEF") : Color.TRANSPARENT);
    }

    public String getChannel() {
        return channel;
    }

    void zhiClick() {
        selectChannel(CHANNEL_ALIPAY);
    }

    void weiClick() {
        selectChannel(CHANNEL_WX);
    }

    /** Asks for the order when the amount is a positive number. */
    void rewardClick() {
        String amount = amount_et.getText().toString().trim();
        BigDecimal value;
        try {
            // Empty or unparsable text counts as zero. "abc" or "." fails parsing and falls to the
            // toast below, as do "0" and any negative value, while "12.50" passes and is sent as
            // typed.
            value = TextUtils.isEmpty(amount) ? BigDecimal.ZERO : new BigDecimal(amount);
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        if (value.signum() <= 0) {
            Toast.makeText(getContext(), "请输入打赏金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mRewardClickListener != null) {
            // The remark is sent untrimmed; the amount is the trimmed text.
            mRewardClickListener.reuquestUserRewardOrder(remark_et.getText().toString(), amount);
        }
    }

    void cancleDialog() {
        // With a listener, closing is left to it; otherwise the dialog cancels itself.
        if (mRewardClickListener != null) {
            mRewardClickListener.cancleDialog();
        } else {
            cancel();
        }
    }

    void payCharge() {
        if (mRewardClickListener != null) {
            mRewardClickListener.payCharge(channel);
        }
    }

    void myReward() {
        // Named by class name so that this dialog does not depend on the reward screen's code.
        getContext().startActivity(new Intent().setClassName(getContext(), "com.lanlatra.matchmake.hn.MineRewardActivity"));
    }

    /** Turns to the pay panel, showing the amount entered. */
    public void showPay() {
        // Reads the field again, so the price shown is the current text of the amount box.
        String amount = amount_et.getText().toString().trim();
        money_tv.setText("￥" + amount);
        money_tv_two.setText("￥" + amount);
        // Hiding top_rl and showing payPanel swaps the panels; nothing here swaps them back.
        top_rl.setVisibility(View.GONE);
        payPanel.setVisibility(View.VISIBLE);
    }
}

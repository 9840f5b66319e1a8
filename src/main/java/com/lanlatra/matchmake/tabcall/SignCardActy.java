/*
 * Builds a one-button check-in card in code and submits a sign request, returning the outcome to
 * the calendar that launched it. onCreate reads "signType" and "isSeries" from the intent, both to
 * choose the tip text and to fill the shared significancePointInfo. The button click sends that
 * object through HttpApi with SIGN_OK, and handleMessaged reads the result back from the same
 * object.
 */
package com.lanlatra.matchmake.tabcall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.sign.SignificancePointInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;

/**
 * The sign-in card of the legacy check-in calendar: "签到" sends the sign (with the calendar's
 * "signType" 2 for a second sign of a double day and "isSeries" 1 after a six-day run), and a
 * successful sign returns HASSIGN true to the calendar.
 */
public class SignCardActy extends BaseActy {

    /**
     * Message code of the sign request; handleMessaged ignores every other code.
     */
    private static final int SIGN_OK = 0x31;

    /**
     * Result extra the calendar reads; it is only set, to true, on a successful sign.
     */
    public static final String EXTRA_HAS_SIGN = "HASSIGN";

    private final SignificancePointInfo significancePointInfo = new SignificancePointInfo();
    private Button signBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 24 dp to pixels: at density 2.0 the padding becomes 48 px.
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        int signType = getIntent().getIntExtra("signType", 0);
        int isSeries = getIntent().getIntExtra("isSeries", 0);
        // signType 2 takes precedence over isSeries for the tip; neither gives the plain daily
        // text.
        tip.setText(signType == 2 ? "今日可再签一次" : isSeries == 1 ? "连续签到奖励" : "每日签到");
        root.addView(tip);
        signBtn = new Button(this);
        signBtn.setText("签到");
        signBtn.setOnClickListener(this);
        root.addView(signBtn);
        setContentView(root);

        // Zero means the extra was absent, so the request keeps the info object's own default for
        // that field.
        if (signType != 0) {
            significancePointInfo.setSignType(String.valueOf(signType));
        }
        if (isSeries != 0) {
            significancePointInfo.setIsSeries(String.valueOf(isSeries));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == signBtn) {
            // Disabled while the request is in flight; only a failed result enables it again.
            signBtn.setEnabled(false);
            HttpApi.getInstance().doActionWithMsg(significancePointInfo, mHandler, SIGN_OK);
        }
    }

    @Override
    public void handleMessaged(Message msg) {
        if (msg.what != SIGN_OK) {
            return;
        }
        // "0" means the sign was accepted; the calendar gets HASSIGN true and this card closes.
        if ("0".equals(significancePointInfo.requestResult())) {
            Intent data = new Intent();
            data.putExtra(EXTRA_HAS_SIGN, true);
            setResult(RESULT_OK, data);
            finish();
        } else {
            signBtn.setEnabled(true);
            String message = significancePointInfo.getMessage();
            Toast.makeText(mContext, TextUtils.isEmpty(message) ? "签到失败，请稍后再试" : message,
                    Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Profile screen for one member, driven by two requests whose replies both come through
 * handleMessaged. onCreate sends a UserInfo query for the "id" extra, and its GET_INFO_OK reply
 * fills the header views. The follow button sends a MemberFocusSomebody request, and its FOCUS_OK
 * reply flips isFocous and relabels the button. The sex read from the profile is passed on to the
 * posts and socials screens, so those taps carry an empty sex until the profile has loaded. finish
 * is overridden so every way out returns the current follow state and the caller's list position.
 */
package com.lanlatra.matchmake.tab.lotluck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.message.MemberFocusSomebody;
import com.lanlatra.matchmake.info.userinfo.UserInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.view.TitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 会员资料 (oldest generation): another member's profile ("id"): portrait, nickname, age, height,
 * unit and signature (findMyMemberInfo), a follow / unfollow button ("isFocous" says whether the
 * member is followed already) and the member's posts, activities and socials. On leaving it answers
 * with "isfocous" (followed now) and the caller's "position".
 */
public class LotLuckWantedDetailActy extends BaseActy {

    /**
     * Tells the profile reply apart from the follow reply in handleMessaged.
     */
    private static final int GET_INFO_OK = 1;
    private static final int FOCUS_OK = 2;

    private String memberId;
    /**
     * Whether the shown member is followed now. It starts from the "isFocous" extra and changes
     * only on a successful follow reply.
     */
    private boolean isFocous;
    /**
     * Empty until the profile loads; then the String form of the profile's sex.
     */
    private String sex = "";
    private UserInfo userInfo;
    /**
     * The latest follow request; handleMessaged reads its result for FOCUS_OK.
     */
    private MemberFocusSomebody focusInfo;

    private ImageView headIV;
    private TextView nameTV;
    private TextView baseTV;
    private TextView companyTV;
    private TextView signTV;
    private Button focusBTN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_lotluck_wanted_detail);
        memberId = getIntent().getStringExtra("id");
        // A missing extra, or any text other than "true", counts as not followed.
        isFocous = "true".equals(getIntent().getStringExtra("isFocous"));

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("TA的资料");
        titleBar.back.setOnClickListener(this);
        headIV = (ImageView) findViewById(R.id.alwd_iv_head);
        nameTV = (TextView) findViewById(R.id.alwd_tv_name);
        baseTV = (TextView) findViewById(R.id.alwd_tv_base);
        companyTV = (TextView) findViewById(R.id.alwd_tv_company);
        signTV = (TextView) findViewById(R.id.alwd_tv_sign);
        focusBTN = (Button) findViewById(R.id.alwd_btn_focus);
        focusBTN.setOnClickListener(this);
        findViewById(R.id.alwd_rl_update).setOnClickListener(this);
        findViewById(R.id.alwd_rl_event).setOnClickListener(this);
        findViewById(R.id.alwd_rl_group).setOnClickListener(this);
        // The label is set from the extra before any request, so it is right even if the profile
        // fails to load.
        showFocus();

        // Without an id no request is sent: the fields stay empty and the follow button does
        // nothing.
        if (TextUtils.isEmpty(memberId)) {
            CustomToast.showToast(mContext, "未获取合法的memberID");
            return;
        }
        userInfo = new UserInfo(mContext);
        userInfo.userToken = BaseInfo.mUserToken;
        userInfo.memberId = memberId;
        // The dialog opened here is closed at the start of handleMessaged.
        ProgressDialogUtil.startProgressBar(mContext, "加载中...");
        HttpApi.getInstance().doActionWithMsgAndTimeOut(userInfo, mHandler, GET_INFO_OK, 30000);
    }

    private void showFocus() {
        focusBTN.setText(isFocous ? "取消关注" : "关注");
    }

    @Override
    public void handleMessaged(Message msg) {
        // Closed for every message, whichever request it answers.
        ProgressDialogUtil.stopProgressBar();
        switch (msg.what) {
            case GET_INFO_OK:
                // On a failure, or when the reply has no profile item, the views stay empty and
                // the server message or a fallback is shown.
                if (!"0".equals(userInfo.requestResult()) || userInfo.getUserinfoItem() == null) {
                    CustomToast.showToast(mContext, TextUtils.isEmpty(userInfo.getMessage()) ? "网络异常" : userInfo.getMessage());
                    return;
                }
                ImageLoader.getInstance().displayImage(userInfo.getUserinfoItem().getPortraitUrl(), headIV);
                nameTV.setText(userInfo.getUserinfoItem().getNickname());
                sex = String.valueOf(userInfo.getUserinfoItem().getSex());
                // Age and height are joined with a separator only when both are present: age 28
                // and height "170" give "28岁 | 170cm", while age 0 and an empty height give an
                // empty line.
                StringBuilder base = new StringBuilder();
                if (userInfo.getUserinfoItem().getAge() > 0) {
                    base.append(userInfo.getUserinfoItem().getAge()).append("岁");
                }
                if (!TextUtils.isEmpty(userInfo.getUserinfoItem().getHeight())) {
                    if (base.length() > 0) {
                        base.append(" | ");
                    }
                    base.append(userInfo.getUserinfoItem().getHeight()).append("cm");
                }
                baseTV.setText(base.toString());
                companyTV.setText(userInfo.getUserinfoItem().getCompanyName());
                // An empty signature is replaced by a placeholder text.
                signTV.setText(TextUtils.isEmpty(userInfo.getUserinfoItem().getSignature()) ? "暂无个性签名" : userInfo.getUserinfoItem().getSignature());
                break;
            case FOCUS_OK:
                // Enabled again on any reply, so the member can try again after a failure.
                focusBTN.setEnabled(true);
                if ("0".equals(focusInfo.requestResult())) {
                    // Only a success flips the state: following from isFocous false sends mark
                    // "1", and on success isFocous becomes true and the label changes to 取消关注.
                    isFocous = !isFocous;
                    showFocus();
                    CustomToast.showToast(mContext, isFocous ? "关注成功" : "已取消关注");
                } else {
                    CustomToast.showToast(mContext, TextUtils.isEmpty(focusInfo.getMessage()) ? "网络连接超时,请重试~" : focusInfo.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.alwd_btn_focus:
                // With no id there is no one to follow or unfollow.
                if (TextUtils.isEmpty(memberId)) {
                    return;
                }
                // Disabled until FOCUS_OK arrives, so a second tap cannot send an overlapping
                // request.
                focusBTN.setEnabled(false);
                focusInfo = new MemberFocusSomebody();
                // "1" follows, "0" unfollows.
                focusInfo.mark = isFocous ? "0" : "1";
                // Spaces around the id are trimmed before it is sent.
                focusInfo.focusID = memberId.trim();
                HttpApi.getInstance().doActionWithMsgAndTimeOut(focusInfo, mHandler, FOCUS_OK, 30000);
                break;
            case R.id.alwd_rl_update:
                intent = new Intent(mContext, LotLuckUserUpdateActy.class);
                intent.putExtra("id", memberId);
                // sex is empty here if the profile has not loaded yet.
                intent.putExtra("sex", sex);
                startActivity(intent);
                break;
            case R.id.alwd_rl_event:
                intent = new Intent(mContext, LotluckUserEventActy.class);
                intent.putExtra("id", memberId);
                startActivity(intent);
                break;
            case R.id.alwd_rl_group:
                intent = new Intent(mContext, LotluckUserGroupActy.class);
                intent.putExtra("id", memberId);
                intent.putExtra("sex", sex);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Runs for back, for the title bar and for any other close, so the caller always gets the
        // current state; position is -1 when the caller gave none.
        Intent data = new Intent();
        data.putExtra("isfocous", isFocous);
        data.putExtra("position", getIntent().getIntExtra("position", -1));
        setResult(RESULT_OK, data);
        super.finish();
    }
}

/*
 * Shows a social the member has not joined and lets them apply to it. onCreate needs the
 * "gatherItem" extra and closes at once without it; otherwise it binds views and queries the group
 * by the item's id. The group query and the join request both come back through BaseActy's handler
 * to handleMessaged, told apart by message code. Each reply is read from the request object kept
 * in its field. The host unit row opens CompanyDetailActy with the unit id from the group reply.
 */
package com.lanlatra.matchmake.tab.gathering;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.info.gather.JoinActiveGroupRequestInfo;
import com.lanlatra.matchmake.info.gather.QueryActiveGroupInfo;
import com.lanlatra.matchmake.item.GatherItem;
import com.lanlatra.matchmake.item.GroupDetailItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 联谊预览: a social (联谊会) the member has not joined, passed as "gatherItem": its notice, host
 * unit and member counts, and a button to ask to join it (unless "isGroupReprot" says the member
 * already applied). The host unit opens CompanyDetailActy.
 */
public class PreviewGroupActy extends BaseActy {

    private static final int GET_GROUP_OK = 1;
    /**
     * Codes that tell the two replies apart in handleMessaged.
     */
    private static final int JOIN_GROUP_OK = 2;

    private GatherItem gatherItem;
    /**
     * True when the opener says the member already applied; the join button then starts disabled
     * and reads 已申请.
     */
    private boolean isGroupReprot;
    /**
     * Filled only by a successful group query; null before that.
     */
    private String lovecompanyId;
    private QueryActiveGroupInfo queryActiveGroupInfo;
    private JoinActiveGroupRequestInfo joinActiveGroupRequestInfo;

    private TextView descriptionTV;
    private TextView unitHostTV;
    private TextView femaleTV;
    private TextView maleTV;
    private Button joinBTN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_preview_group);
        gatherItem = (GatherItem) getIntent().getSerializableExtra("gatherItem");
        isGroupReprot = getIntent().getBooleanExtra("isGroupReprot", false);
        // Without the item there is no id to query or title to show, so the screen closes before
        // any view is touched.
        if (gatherItem == null) {
            finish();
            return;
        }
        findViews();
        queryGroup();
    }

    private void findViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText(gatherItem.getActiveName());
        titleBar.back.setOnClickListener(this);
        descriptionTV = (TextView) findViewById(R.id.apg_tv_notice);
        unitHostTV = (TextView) findViewById(R.id.apg_tv_unit);
        femaleTV = (TextView) findViewById(R.id.apg_tv_female);
        maleTV = (TextView) findViewById(R.id.apg_tv_male);
        joinBTN = (Button) findViewById(R.id.apg_btn_join);
        findViewById(R.id.apg_rl_unit).setOnClickListener(this);
        joinBTN.setOnClickListener(this);
        if (isGroupReprot) {
            joinBTN.setEnabled(false);
            joinBTN.setText("已申请");
        }
    }

    private void queryGroup() {
        queryActiveGroupInfo = new QueryActiveGroupInfo();
        queryActiveGroupInfo.setActiveGroupId(gatherItem.getId());
        HttpApi.getInstance().doActionWithMsg(queryActiveGroupInfo, mHandler, GET_GROUP_OK);
    }

    @Override
    public void handleMessaged(Message msg) {
        // Runs for every reply, though only the join request starts a progress dialog.
        ProgressDialogUtil.stopProgressBar();
        switch (msg.what) {
            case GET_GROUP_OK:
                if ("0".equals(queryActiveGroupInfo.requestResult())) {
                    GroupDetailItem groupDetailItem = queryActiveGroupInfo.getGroupDetailItem();
                    if (groupDetailItem != null) {
                        descriptionTV.setText(groupDetailItem.getDescription());
                        unitHostTV.setText(groupDetailItem.getOrganizer());
                        // Counts are turned into text by concatenating them with an empty string.
                        femaleTV.setText(groupDetailItem.getWomanCount() + "");
                        maleTV.setText(groupDetailItem.getManCount() + "");
                        // Kept for the host unit row's click.
                        lovecompanyId = groupDetailItem.getLovecompany_id();
                    }
                } else {
                    CustomToast.showToast(mContext, TextUtils.isEmpty(queryActiveGroupInfo.getMessage()) ? "网络异常" : queryActiveGroupInfo.getMessage());
                }
                break;
            case JOIN_GROUP_OK:
                // A successful join leaves the button disabled as 已申请, and the toast uses the
                // server message when there is one.
                if ("0".equals(joinActiveGroupRequestInfo.requestResult())) {
                    CustomToast.showToast(mContext, TextUtils.isEmpty(joinActiveGroupRequestInfo.getMessage()) ? "申请已发送，请等待审核~" : joinActiveGroupRequestInfo.getMessage());
                    joinBTN.setEnabled(false);
                    joinBTN.setText("已申请");
                } else {
                    // On failure the button is enabled again so the member can retry.
                    joinBTN.setEnabled(true);
                    CustomToast.showToast(mContext, TextUtils.isEmpty(joinActiveGroupRequestInfo.getMessage()) ? "网络异常" : joinActiveGroupRequestInfo.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.apg_rl_unit:
                Intent intent = new Intent(mContext, CompanyDetailActy.class);
                // Before the group reply this is null, and CompanyDetailActy then shows its
                // missing-unit toast.
                intent.putExtra("lovecompanyId", lovecompanyId);
                startActivity(intent);
                break;
            case R.id.apg_btn_join:
                // Disabled first so repeated taps send one request.
                joinBTN.setEnabled(false);
                ProgressDialogUtil.startProgressBar(mContext, "正在请求请稍后...");
                joinActiveGroupRequestInfo = new JoinActiveGroupRequestInfo();
                joinActiveGroupRequestInfo.setActiveGroupId(gatherItem.getId());
                HttpApi.getInstance().doActionWithMsg(joinActiveGroupRequestInfo, mHandler, JOIN_GROUP_OK);
                break;
            default:
                break;
        }
    }
}

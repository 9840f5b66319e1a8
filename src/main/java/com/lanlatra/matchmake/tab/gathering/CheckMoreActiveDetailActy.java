/*
 * Fetches one offline activity by the "activeId" extra and fills five text views with it. onCreate
 * binds the views and then sends findOutlineActiveInfo through HttpApi with mHandler. BaseActy's
 * handler passes the reply to handleMessaged on the main thread, unless the screen is finishing. A
 * result other than "0" shows the server's message, or 网络异常 when that is empty, and leaves the
 * views blank.
 */
package com.lanlatra.matchmake.tab.gathering;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.info.gather.FindOutLineActiveInfo;
import com.lanlatra.matchmake.item.OutLineActiveItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 活动详情: the whole description of an offline activity ("activeId"): name, time, place, organizer
 * and the full text (findOutlineActiveInfo), opened from the top of ActivieDetailActy.
 */
public class CheckMoreActiveDetailActy extends BaseActy {

    /**
     * Message code the reply is tagged with; handleMessaged ignores any other code.
     */
    private static final int GET_ACTIVE_OK = 1;

    private FindOutLineActiveInfo findOutLineActiveInfo;
    private TextView nameTV;
    private TextView timeTV;
    private TextView placeTV;
    private TextView organizerTV;
    private TextView descriptionTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_check_more_active_detail);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("活动详情");
        titleBar.back.setOnClickListener(this);
        nameTV = (TextView) findViewById(R.id.acmad_tv_name);
        timeTV = (TextView) findViewById(R.id.acmad_tv_time);
        placeTV = (TextView) findViewById(R.id.acmad_tv_place);
        organizerTV = (TextView) findViewById(R.id.acmad_tv_organizer);
        descriptionTV = (TextView) findViewById(R.id.acmad_tv_description);

        // The request object is kept in a field because the reply is read back from it, not from
        // the Message.
        findOutLineActiveInfo = new FindOutLineActiveInfo();
        findOutLineActiveInfo.setOutlineActiveId(getIntent().getStringExtra("activeId"));
        HttpApi.getInstance().doActionWithMsg(findOutLineActiveInfo, mHandler, GET_ACTIVE_OK);
    }

    @Override
    public void handleMessaged(Message msg) {
        if (msg.what != GET_ACTIVE_OK) {
            return;
        }
        if (!"0".equals(findOutLineActiveInfo.requestResult())) {
            CustomToast.showToast(mContext, TextUtils.isEmpty(findOutLineActiveInfo.getMessage()) ? "网络异常" : findOutLineActiveInfo.getMessage());
            return;
        }
        // A successful reply without an item leaves the screen as laid out.
        OutLineActiveItem item = findOutLineActiveInfo.getOutLineActiveItem();
        if (item == null) {
            return;
        }
        nameTV.setText(item.getActiveName());
        // Start and end time share one line, joined by " - ".
        timeTV.setText(item.getActiveStartTime() + " - " + item.getActiveEndTime());
        placeTV.setText(item.getPlace());
        organizerTV.setText(item.getOrganizer());
        descriptionTV.setText(item.getDescription());
    }
}

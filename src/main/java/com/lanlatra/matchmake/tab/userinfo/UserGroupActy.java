/*
 * Lists the member's gatherings page by page, ten rows per request, with load more but no
 * pull-to-refresh. sendRequest shows a progress dialog and sends a UserGroupInfo built from
 * pageNum. mHandler closes the dialog on every message, appends any returned rows to dataList, and
 * decides whether more pages exist. Tapping a row opens the gathering preview with the chosen
 * item.
 */
package com.lanlatra.matchmake.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.userinfo.UserGroupInfo;
import com.lanlatra.matchmake.item.GatherItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.gathering.PreviewGroupActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.TitleBar;

import com.lanlatra.matchmake.utils.Logs;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserGroupActy extends BaseActy {

    private HttpApi httpApi;
    private UserGroupInfo info;
    private PullToRefreshListView groupLV;
    private ItemAdapter adapter;
    private RelativeLayout noGroupRL;
    /**
     * Rows from every page loaded so far; nothing here clears it, so each reply only appends.
     */
    private List<GatherItem> dataList = new ArrayList<GatherItem>();
    /**
     * Page to request next; it starts at 1, and the load-more listener raises it before each
     * further request.
     */
    private int pageNum = 1;

    public static final int GROUP_INFO = 1;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The dialog is closed before the switch so it goes away for any message, failures
            // included.
            ProgressDialogUtil.stopProgressBar();
            switch (msg.what) {
            case GROUP_INFO:
                if (info.requestResult().equals("0")) {
                    // A missing item, a missing list or an empty list all mean there are no more
                    // rows. Load more is turned off, and the empty layout replaces the list only
                    // if no page ever returned rows.
                    if (info.getItem() == null || info.getItem().getActiveGroupList() == null || info.getItem().getActiveGroupList().size() == 0) {
                        groupLV.onMoreComplete(false);
                        if (dataList.size() == 0) {
                            noGroupRL.setVisibility(View.VISIBLE);
                            groupLV.setVisibility(View.GONE);
                        }
                        return;
                    }
                    noGroupRL.setVisibility(View.GONE);
                    groupLV.setVisibility(View.VISIBLE);

                    List<GatherItem> data = info.getItem().getActiveGroupList();
                    dataList.addAll(data);

                    adapter.setItems(dataList);
                    adapter.notifyDataSetChanged();

                    // Fewer than the 10 rows requested means this was the last page; with 10 rows
                    // the footer stays active so the next request asks for pageNum + 1.
                    if (data.size() < 10) {
                        groupLV.onMoreComplete(false);
                    } else {
                        groupLV.onMoreComplete(true);
                    }
                } else {
                    groupLV.onMoreComplete(false);
                    CustomToast.showToast(mContext, !TextUtils.isEmpty(info.message) ? info.message : "网络连接超时,请重试~");
                }
                break;
            default:
                break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_user_group);

        initView();

        sendRequest();
    }

    private void sendRequest() {
        ProgressDialogUtil.startProgressBar(mContext, "加载中...");

        httpApi = HttpApi.getInstance();
        info = new UserGroupInfo();
        // Matches the check for 10 rows in the handler, which uses that count to recognise the
        // last page.
        info.rowsPerPage = 10;
        info.pageNum = pageNum;
        httpApi.doActionWithMsgAndTimeOut(info, mHandler, GROUP_INFO, 30000);
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.title.setText("我的联谊");
        titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
        titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.back.setBackgroundResource(R.drawable.arrow_left); // 设置返回按钮图标
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                 android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
         // 设置返回按钮和文字的margin
        lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
        titleBar.back.setLayoutParams(lp);
        titleBar.backRL.setOnClickListener(this);

        noGroupRL = (RelativeLayout) findViewById(R.id.group_rl_nothing);
        groupLV = (PullToRefreshListView) findViewById(R.id.group_lv_content);

        adapter = new ItemAdapter(this);
        groupLV.setAdapter(adapter);
        groupLV.setShowFootView(true);
        // Only the footer is shown, so the list offers load more and no pull-to-refresh header.
        groupLV.setShowHeaderView(false);

        // 加载更多
        groupLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
            @Override
            public void onMore() {
                pageNum += 1;
                sendRequest();
            }
        });

        groupLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView <?> arg0,View arg1,int position,long arg3)
            {
                Logs.i("BaseActy", "setOnItemClickListener position:" + position);
                Intent intent = new Intent(UserGroupActy.this, PreviewGroupActy.class);
                intent.putExtra("isGroupReprot", true);
                // The list position is one ahead of dataList, so position 1 maps to dataList index
                // 0.
                GatherItem item = dataList.get(position - 1);
                // Copies the active id into the item's id field before the item is sent, which
                // also changes the entry kept in dataList.
                item.setId(item.getActiveId());
                intent.putExtra("gatherItem", item);
                startActivity(intent);
            }

        });

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the back button then finishes this screen.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tb_rl_back:
            //返回
            finish();
            break;
        default:
            break;
        }
    }
}

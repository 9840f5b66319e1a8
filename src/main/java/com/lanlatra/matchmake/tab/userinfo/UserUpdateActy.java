/*
 * Shows the user's own timeline posts in a paged pull-to-refresh list and lets them delete, like,
 * comment on, and view the photos of each post. sendRequest fetches ten rows after the id in
 * itemId, and every server reply arrives in mHandler, which routes it by message code. The shared
 * dataList backs the adapter; pos records which row a like or comment action targets so the later
 * reply can find it. Deleting a post, or returning from another screen with result code 18, clears
 * the list and reloads from the first page.
 */
package com.lanlatra.matchmake.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.annomation.utils.SqlBuilder;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.userinfo.UserUpdateInfo;
import com.lanlatra.matchmake.info.whathappen.DeleteTimelineByIdInfo;
import com.lanlatra.matchmake.info.whathappen.ZanInfo;
import com.lanlatra.matchmake.item.MemberTimeItem;
import com.lanlatra.matchmake.item.TimelinePicItem;
import com.lanlatra.matchmake.item.UserUpdateItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.lotluck.LotLuckPreviewUserPicActy;
import com.lanlatra.matchmake.tab.whathappen.CirclesCommentActy;
import com.lanlatra.matchmake.tab.whathappen.WriteActiveActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.MyDialog;
import com.lanlatra.matchmake.view.TitleBar;

import com.lanlatra.matchmake.utils.Logs;
import greendroid.widgetww.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserUpdateActy extends BaseActy {
    /** 我的动态 */
    private PullToRefreshListView updateLV;
    private RelativeLayout nothingRL;
    public static final int UPDATE_INFO = 0X0001;
    /**
     * All rows fetched so far, in load order; the adapter is given this same list, so clearing or
     * appending here changes what is shown.
     */
    private List<MemberTimeItem> dataList = new ArrayList<MemberTimeItem>();
    private ItemAdapter adapter;
    private UserUpdateInfo info;
    private UserUpdateItem item;
    private HttpApi httpApi;
    /**
     * Paging cursor: "0" asks for the first page, and after each non-empty page it holds the id of
     * the last row loaded.
     */
    private String itemId = "0";
    protected final int DELETE_TILELINE_FAIL = 0x235;
    protected final int DELETE_TILELINE_OK = 0x234;

    /**
     * Index of the row last targeted by a like or comment action; the like reply and
     * onActivityResult both read it, so it must still point at the same row when they run.
     */
    private int pos;
    // 点赞请求
    private ZanInfo zanInfo = new ZanInfo();
    // 点赞 result code
    protected final int GET_ZAN_OK = 0x789;

    private DeleteTimelineByIdInfo deleteTimelineByIdInfo = new DeleteTimelineByIdInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_user_update);
        initView();
        info = new UserUpdateInfo();
        // Flag "0" is used for the first load; the load-more callback switches it to "1".
        info.flag = "0";
        sendRequest();
    }

    private void sendRequest() {
        // The progress dialog stays up until mHandler stops it, which it does for every message
        // before switching on the code.
        ProgressDialogUtil.startProgressBar(mContext, "加载中...");
        httpApi = HttpApi.getInstance();
        info.rowsPerPage = "10";
        info.itemId = itemId;
        // The reply is posted to mHandler as UPDATE_INFO, with a 30000 ms (30 s) timeout.
        httpApi.doActionWithMsgAndTimeOut(info, mHandler, UPDATE_INFO, 30000);
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.title.setText("我的动态");
        titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
        titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.back.setBackgroundResource(R.drawable.arrow_left);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        // Both horizontal margins go through Util.dip2px with 20 and are rounded to whole pixels.
        lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
        titleBar.back.setLayoutParams(lp);
        titleBar.backRL.setOnClickListener(this);

        titleBar.additon.setVisibility(View.VISIBLE);
        titleBar.additon.setImageResource(R.drawable.add_update);
        titleBar.additon.setOnClickListener(this);

        nothingRL = (RelativeLayout) findViewById(R.id.update_rl_nothing);
        updateLV = (PullToRefreshListView) findViewById(R.id.update_lv_content);
        adapter = new ItemAdapter(this);
        updateLV.setAdapter(adapter);
        // Only the footer is enabled, so the list supports loading more at the bottom but not
        // pull-down refresh.
        updateLV.setShowFootView(true);
        updateLV.setShowHeaderView(false);
        updateLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
            @Override
            public void onMore() {
                info.flag = "1";
                sendRequest();
            }
        });

        // The checks below are independent ifs on the clicked view's id, and position indexes
        // dataList directly.
        adapter.setOnViewClickListener(new ItemAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, final int position) {
                // 删除
                if (view.getId() == R.id.update_del) {
                    final MyDialog customDialog = Util.getDialog(mContext, "提示",
                            "确认删除此条动态？", "删除", "取消");
                    customDialog.setOnClickListener(R.id.ok,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                    // The row and its index are stored on the request object, so
                                    // the handler can read them back through
                                    // deleteTimelineByIdInfo.
                                    deleteTimelineByIdInfo.setMemberTimeItem(dataList.get(position));
                                    deleteTimelineByIdInfo.setDeleteIndex(position);
                                    ProgressDialogUtil.startProgressBar(mContext, "正在删除...");
                                    // Success and failure come back under separate codes,
                                    // DELETE_TILELINE_OK and DELETE_TILELINE_FAIL.
                                    HttpApi.getInstance().doActionWithMsg(deleteTimelineByIdInfo, mHandler,
                                            DELETE_TILELINE_OK, DELETE_TILELINE_FAIL);
                                }
                            });
                    customDialog.setOnClickListener(R.id.cancel,
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                }
                            });
                    customDialog.show();
                }
                // 点赞
                if (view.getId() == R.id.update_ll_zan) {
                    // pos is saved before the request because the GET_ZAN_OK branch updates
                    // dataList.get(pos) when the reply arrives.
                    pos = position;
                    ProgressDialogUtil.startProgressBar(mContext, "加载中...");
                    zanInfo.setTimelineId(dataList.get(position).getId());
                    HttpApi.getInstance().doActionWithMsg(zanInfo, mHandler, GET_ZAN_OK);
                }

                // 进入评论
                if (view.getId() == R.id.update_root) {
                    // A post with no data string always opens comments and also passes its id as
                    // timeLineId.
                    if (TextUtils.isEmpty(dataList.get(position).getData())) {
                        Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
                        commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(position));
                        commentIntent.putExtra("timeLineId", dataList.get(position).getId());
                        startActivityForResult(commentIntent, 1);
                        pos = position;
                    } else {
                        try {
                            // Otherwise the data string is parsed as JSON. Only type "1" opens
                            // comments, without timeLineId. Other types do nothing, and a parse
                            // error is only logged.
                            String type = new JSONObject(dataList.get(position).getData()).getString("type");
                            if ("1".equals(type)) {
                                Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
                                commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(position));
                                startActivityForResult(commentIntent, 1);
                                pos = position;
                            }
                        } catch (Exception e) {
                            Logs.e("BaseActy", "onViewClick方法中-------->：e为：" + e);
                        }
                    }
                }

                if (view.getId() == R.id.update_gallery) {
                    ArrayList<String> photoList = new ArrayList<String>();
                    List<TimelinePicItem> list = dataList.get(position).getPicFileList();
                    // The preview opens only when the post has pictures; it gets every source path
                    // and starts at the first one.
                    if (list != null && list.size() > 0) {
                        for (TimelinePicItem item : list) {
                            photoList.add(item.getSourceFilePath());
                        }
                        Intent intent = new Intent(mContext, LotLuckPreviewUserPicActy.class);
                        intent.putStringArrayListExtra("items", photoList);
                        intent.putExtra("canDelete", true);
                        intent.putExtra("index", 0);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(android.os.Message msg) {
            ProgressDialogUtil.stopProgressBar();
            switch (msg.what) {
                case DELETE_TILELINE_OK:
                    // A "0" result counts as success; the list is then emptied and reloaded from
                    // the first page instead of removing one row in place.
                    if ("0".equals(deleteTimelineByIdInfo.requestResult())) {
                        dataList.clear();
                        itemId = "0";
                        sendRequest();
                        CustomToast.showToast(mContext, "删除成功");
                    } else {
                        CustomToast.showToast(mContext, "删除失败");
                    }
                    break;

                case DELETE_TILELINE_FAIL:
                    CustomToast.showToast(mContext, "删除失败");
                    break;
                // 点赞
                case GET_ZAN_OK:
                    if ("0".equals(zanInfo.requestResult())) {
                        CustomToast.showToast(
                                mContext,
                                TextUtils.isEmpty(zanInfo.getMessage()) ? "点赞成功" : zanInfo.getMessage());
                        // The shown count is the server's praise number plus one. For example, a
                        // reply of 4 shows 5.
                        dataList.get(pos).setPraiseNumber(
                                zanInfo.getPraiseNumber() + 1);
                        adapter.notifyDataSetChanged();

                        // The updated row is written as Gson JSON, keyed by its id, into the
                        // cache_timeline table through BaseInfo.dbManager.
                        Gson gson = new Gson();
                        String jsonObject = gson.toJson(dataList.get(pos));
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("id", dataList.get(pos).getId());
                        maps.put("data", jsonObject);
                        String sql = SqlBuilder.getInsertSql("cache_timeline", maps,
                                null, true, true, "id");
                        BaseInfo.dbManager.doSQL(sql);
                    } else {
                        CustomToast.showToast(
                                mContext,
                                TextUtils.isEmpty(zanInfo.getMessage()) ? "点赞失败"
                                        : zanInfo.getMessage());
                    }
                    break;
                case UPDATE_INFO:
                    // Only a "0" result counts as success; anything else shows the server message
                    // or a default timeout text.
                    if (info.requestResult().equals("0")) {
                        if (info.getItem() != null
                                && info.getItem().getItem() != null
                                && info.getItem().getItem().size() != 0) {
                            nothingRL.setVisibility(View.GONE);
                            updateLV.setVisibility(View.VISIBLE);
                            List<MemberTimeItem> data = info.getItem().getItem();
                            // New rows are appended, so load-more grows the list, while reloads
                            // clear it beforehand.
                            dataList.addAll(data);
                            // Every row in the list, old and new, is set to the item_my_update
                            // layout.
                            for (MemberTimeItem item : dataList) {
                                item.setLayout(R.layout.item_my_update);
                            }
                            adapter.setItems(dataList);
                            adapter.notifyDataSetChanged();
                            itemId = dataList.get(dataList.size() - 1).getId();
                            // A short page ends paging. For example, 7 rows pass false and stop
                            // further loads, while exactly 10 rows pass true and allow another.
                            if (data.size() < 10) {
                                updateLV.onMoreComplete(false);
                            } else {
                                updateLV.onMoreComplete(true);
                            }
                        } else {
                            // An empty page ends paging; the empty-state view replaces the list
                            // only if nothing was loaded before.
                            updateLV.onMoreComplete(false);
                            if (dataList.size() == 0) {
                                nothingRL.setVisibility(View.VISIBLE);
                                updateLV.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // On failure, paging stays enabled so the user can try loading more again.
                        updateLV.onMoreComplete(true);
                        CustomToast.showToast(mContext, TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~" : info.message);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tb_rl_back:
                finish();
                break;

            case R.id.tb_ibtn_addition: {
                Intent intent = new Intent(mContext, WriteActiveActy.class);
                // Request code 0 is used here, but onActivityResult checks only result codes, so
                // any screen returning 18 triggers the reload.
                startActivityForResult(intent, 0);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // 返回后重新加载列表
        if (resultCode == 18) {
            dataList.clear();
            itemId = "0";
            sendRequest();
        }

        // UPDATE_COMMENT_COUNT carries the new comment count for the row saved in pos.
        if (resultCode == CirclesCommentActy.UPDATE_COMMENT_COUNT) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // The count defaults to 0 when the extra is missing. It is written to the adapter
                // item at pos, which is the row that opened the comment screen.
                int commentCount = data.getIntExtra("commentCount", 0);
                MemberTimeItem updateMemberTimeItem = (MemberTimeItem) adapter.getItem(pos);
                updateMemberTimeItem.setCommentCount(commentCount);
                adapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Shows the gifts the current user has received in a pull-to-refresh list, paged by the id of the
 * last gift loaded. Each load builds a fresh UserGiftInfo carrying itemId and flag and hands it to
 * HttpApi. The reply comes back to mHandler as a GIFT_LIST message. The handler reads the info
 * field, then either replaces the shown gifts (flag "0", pull-to-refresh) or appends to them (flag
 * "1", load more), and toggles the empty-state layout. Tapping a sender's avatar opens that
 * member's detail screen unless the sender is the current user.
 */
package com.lanlatra.matchmake.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.userinfo.UserGiftInfo;
import com.lanlatra.matchmake.item.RecievedGiftItem;
import com.lanlatra.matchmake.item.UserRecievedGiftItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.lotluck.LotLuckWantedDetailActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我收到的礼物界面
 */
public class UserGiftActy extends BaseActy{

    private HttpApi httpApi;
    private UserGiftInfo info;
    private List<RecievedGiftItem> list;
    /**
     * Every gift shown so far; the adapter is pointed at this list, refresh clears it and load
     * more appends to it.
     */
    private List<RecievedGiftItem> giftList;
    private UserRecievedGiftItem item;
    private ItemAdapter adapter;
    private PullToRefreshListView giftLV;
    private RelativeLayout noGiftRL;//没有礼物

    /**
     * Id of the last gift shown, sent as the start point for the next page; it is "0" on refresh
     * and empty for the first load.
     */
    private String itemId = "";
    /**
     * Request mode: "0" makes the handler clear giftList before adding the reply (refresh), while
     * "1" keeps the old rows (first load and load more).
     */
    private String flag = "1";

    private static final int GIFT_LIST = 1;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GIFT_LIST:
                    // Any result other than "0" goes to the else branch, which stops both list
                    // indicators and shows the server message, or a timeout text when that message
                    // is empty.
                    if(info.requestResult().equals("0")){
                        //礼物列表
                        if (info.getItem() == null) {
                            // With no item in the reply, the empty layout appears only when
                            // nothing was loaded before, so earlier gifts stay on screen.
                            if(giftList.size()>0){
                                noGiftRL.setVisibility(View.GONE);
                            }
                            else{
                                noGiftRL.setVisibility(View.VISIBLE);
                            }                            
                            giftLV.onRefreshComplete();
                            giftLV.onMoreComplete(false);
                            CustomToast.showToast(mContext,"获取礼物列表失败！");
                            return;
                        }
                        item = info.getItem();
                        list = item.getListArr();
                        giftLV.onRefreshComplete();                      

                        if(list != null && list.size()>0){
                            noGiftRL.setVisibility(View.GONE);
                            // The list is cleared only after a non-empty page has arrived, so a
                            // refresh that returns nothing leaves the old gifts in place.
                            if(flag.equals("0")){
                                giftList.clear();
                            }

                            giftList.addAll(list);
                            adapter.setItems(giftList);
                            adapter.notifyDataSetChanged();

                            // 获取下一页的起始记录ID
                            itemId = giftList.get(giftList.size() - 1).getId();

                            // A page shorter than 10 is taken as the last one: 7 gifts turn load
                            // more off, while exactly 10 keep it on for another request.
                            if (list.size() < 10) {
                                giftLV.onMoreComplete(false);
                            } else {
                              giftLV.onMoreComplete(true);
                            }
                        }
                        else{
                            if(giftList.size()>0){
                                noGiftRL.setVisibility(View.GONE);
                            }
                            else{
                                noGiftRL.setVisibility(View.VISIBLE);
                            }
                             giftLV.onMoreComplete(false);
                        }
                    }
                    else{
                        giftLV.onRefreshComplete();
                        giftLV.onMoreComplete(false);
                        CustomToast.showToast(mContext,!TextUtils.isEmpty(info.message) ? info.message : "网络连接超时,请重试~");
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
        setContentView(R.layout.acty_user_gift);
        // Created before initView because initView sends the first request, and both the handler
        // and the avatar click index into this list.
        giftList = new ArrayList<RecievedGiftItem>();
        initView();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.title.setText("我收到的礼物");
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

        noGiftRL = (RelativeLayout) findViewById(R.id.gift_rl_nothing);
        giftLV = (PullToRefreshListView) findViewById(R.id.gift_lv_content);

        adapter = new ItemAdapter(this);
        giftLV.setAdapter(adapter);
        giftLV.setShowFootView(true);
        giftLV.setShowHeaderView(true);

        // 加载更多
        giftLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
            @Override
            public void onMore() {
                 // itemId is left as the last reply set it, so the server continues after the last
                 // gift shown.
                 flag = "1";
                // 加载更多
                 sendRequet();
            }
        });

        // 刷新
       giftLV.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
                itemId = "0";
                flag = "0";
                sendRequet();
            }
        });

       adapter.setOnViewClickListener(new ItemAdapter.OnViewClickListener() {
        
        @Override
        public void onViewClick(View view, int position) {
            if (view.getId() == R.id.adugi_civ_person) {
                // position indexes giftList directly; comparing the sender id with the logged-in
                // member's id keeps users from opening their own detail screen.
                if(BaseInfo.mPersonalInfo.getId().equals(giftList.get(position).getGift_member_id())){
                    Toast.makeText(UserGiftActy.this, "这是你自己哦!", Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(UserGiftActy.this, LotLuckWantedDetailActy.class);
                    intent.putExtra("id", giftList.get(position).getGift_member_id());
                    intent.putExtra("isFocous", "false");
                    startActivity(intent);
                }

            }
        }

    });

       // The first load goes out with the initial itemId "" and flag "1".
       sendRequet();


    }

    protected void sendRequet(){
        httpApi = HttpApi.getInstance();
        // A new info object per call replaces the field the handler reads, so the handler reads
        // whichever request object was created last.
        info = new UserGiftInfo();
        info.itemId = itemId;
        info.flag = flag;
        httpApi.doActionWithMsgAndTimeOut(info, mHandler, GIFT_LIST, 30000);
        
    }

    @Override
    public void onClick(View v) {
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

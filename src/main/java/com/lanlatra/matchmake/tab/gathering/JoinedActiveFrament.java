/*
 * Pages through the offline activities the member has signed up for and shows them in a
 * pull-to-refresh list. Pulling down resets pageNum to 1 and reloads, and reaching the foot raises
 * pageNum and fetches the next page. Each sendRequest builds a fresh request object in info, and
 * mHandler reads the reply from it. Page 1 replaces dataList and later pages append, and the list
 * view is told whether more may follow. A tap passes the chosen ActiveItem to ActivieDetailActy.
 */
package com.lanlatra.matchmake.tab.gathering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.info.gather.QueryAlreadyReportOutLineActiveListInfo;
import com.lanlatra.matchmake.item.ActiveItem;

import greendroid.widgetww.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 已报名活动: the offline activities the member signed up for, a page at a time; a tap opens the
 * activity (ActivieDetailActy) as signed up, where an ended one can be evaluated.
 */
public class JoinedActiveFrament extends Fragment {

    private static final int LIST_OK = 1;
    /**
     * Rows asked for per request; a reply this long or longer keeps load-more available.
     */
    private static final int ROWS_PER_PAGE = 10;

    private Context mContext;
    private PullToRefreshListView mListView;
    private TextView mNothingTV;
    private ItemAdapter adapter;
    private QueryAlreadyReportOutLineActiveListInfo info;
    /**
     * All rows loaded so far, across pages; the adapter is given this same list.
     */
    private final List<ActiveItem> dataList = new ArrayList<>();
    /**
     * Page to ask for, counted from 1; refresh resets it and load-more increments it before
     * sending.
     */
    private int pageNum = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_gather_list, container, false);
        mNothingTV = (TextView) view.findViewById(R.id.fgl_tv_nothing);
        mNothingTV.setText("还没有报名活动哦~");
        mListView = (PullToRefreshListView) view.findViewById(R.id.fgl_listview);
        adapter = new ItemAdapter(mContext);
        mListView.setAdapter(adapter);
        mListView.setShowFootView(true);
        mListView.setShowHeaderView(true);
        mListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                sendRequest();
            }
        });
        mListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
            @Override
            public void onMore() {
                pageNum++;
                sendRequest();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The list's header takes position 0.
                int index = position - 1;
                // Positions outside the loaded rows, such as the header at 0 or the footer at
                // dataList.size() + 1, are ignored.
                if (index < 0 || index >= dataList.size()) {
                    return;
                }
                Intent intent = new Intent(mContext, ActivieDetailActy.class);
                // Tells ActivieDetailActy the member is already signed up.
                intent.putExtra("isReprot", true);
                intent.putExtra("activeItem", (Serializable) dataList.get(index));
                startActivity(intent);
            }
        });
        pageNum = 1;
        sendRequest();
        return view;
    }

    private void sendRequest() {
        info = new QueryAlreadyReportOutLineActiveListInfo();
        info.setParams(ROWS_PER_PAGE, pageNum);
        HttpApi.getInstance().doActionWithMsgAndTimeOut(info, mHandler, LIST_OK, 30000);
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies arriving after the fragment is detached are dropped, since its views may be
            // gone.
            if (msg.what != LIST_OK || !isAdded()) {
                return;
            }
            // The header's refreshing state ends for success and failure alike.
            mListView.onRefreshComplete();
            if ("0".equals(info.requestResult())) {
                List<ActiveItem> data = info.getAlreadyReportActiveLists();
                // Page 1 replaces the list, so a pull-to-refresh does not duplicate rows. For
                // example, 10 rows and then a second page of 4 give 14 rows and turn load-more
                // off.
                if (pageNum == 1) {
                    dataList.clear();
                }
                if (data != null) {
                    dataList.addAll(data);
                }
                adapter.setItems(dataList);
                adapter.notifyDataSetChanged();
                // A full page leaves load-more on.
                mListView.onMoreComplete(data != null && data.size() >= ROWS_PER_PAGE);
                mNothingTV.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // On failure load-more is switched off, and the toast falls back to a timeout
                // message when the server sent none.
                mListView.onMoreComplete(false);
                CustomToast.showToast(mContext, TextUtils.isEmpty(info.getMessage()) ? "网络连接超时,请重试~" : info.getMessage());
            }
        }
    };
}

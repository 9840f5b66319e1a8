/*
 * Lists HnHomeInfo shops as rows with a name, logo, level icon and a BV level label, and asks for
 * more data as the user scrolls near the end. The constructor adds a scroll listener to the given
 * RecyclerView only when its layout manager is already a LinearLayoutManager, so the manager must
 * be set before the adapter is built. Paging state lives in totalItemCount,
 * lastVisibleItemPosition, isLoading and loadingItemCount. Taps on a whole row or on its contact
 * view go to setOnItemClickListenr.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.HnHomeInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class HnShouYeRecycleeviewAdapter extends RecyclerView.Adapter<HnShouYeRecycleeviewAdapter.ViewHolder> {
    private ArrayList<HnHomeInfo> data = new ArrayList<>();
    private Context context;

    public interface setOnItemClickListenr {
        void onItemClick(int position, HnHomeInfo data);

        void onContactClick(int position, HnHomeInfo data);
    }

    private setOnItemClickListenr mListenr;
    private int totalItemCount;
    private int lastVisibleItemPosition;
    /**
     * Number of rows from the end at which the next page is requested.
     */
    private int visibleThreshold = 10;
    private boolean isLoading;
    /**
     * Item count at the last load request, compared with the current count on each scroll.
     */
    private int loadingItemCount;
    private LoadMoreDataListener mMoreDataListener;
    private RecyclerView mRecyclerView;
    private int avatarDia;

    public LoadMoreDataListener getmMoreDataListener() {
        return mMoreDataListener;
    }

    public void setmMoreDataListener(LoadMoreDataListener mMoreDataListener) {
        this.mMoreDataListener = mMoreDataListener;
    }

    public setOnItemClickListenr getmListenr() {
        return mListenr;
    }

    public void setmListenr(setOnItemClickListenr mListenr) {
        this.mListenr = mListenr;
    }

    /**
     * Keeps the caller's list itself, so appending to it and notifying the adapter changes the
     * item count and lets paging resume.
     */
    public HnShouYeRecycleeviewAdapter(Context context, RecyclerView recyclerView, ArrayList<HnHomeInfo> data) {
        this.context = context;
        this.data = data;
        mRecyclerView = recyclerView;
        avatarDia = UIUtil.dip2px(context, 43);
        // GridLayoutManager passes this check because it extends LinearLayoutManager; other layout
        // managers get no paging at all.
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // The previous load has finished once the item count has changed.
                    if (isLoading && totalItemCount != loadingItemCount) {
                        isLoading = false;
                    }
                    // 接近列表末尾时加载更多
                    if (!isLoading && totalItemCount <= (lastVisibleItemPosition + visibleThreshold)) {
                        if (mMoreDataListener != null) {
                            mMoreDataListener.loadMoreData();
                        }
                        // The flag is set even with no listener. It clears only when the count
                        // differs from loadingItemCount, so repeated scrolls at the same count ask
                        // only once.
                        isLoading = true;
                        loadingItemCount = totalItemCount;
                    }
                }
            });
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_hongniang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        if (position >= 0) {
            final HnHomeInfo hnHomeInfo = data.get(position);
            holder.name.setText(hnHomeInfo.getShopName());
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnHomeInfo.getShopLogo()), holder.hongniangHead, R.drawable.head);
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnHomeInfo.getShopDepositLevelIcon()), holder.levelIcon, R.mipmap.h_gradea);
            // Prefixes the level with BV, e.g. level 3 prints BV3.
            holder.recycleviewHongniangLevel.setText("BV" + hnHomeInfo.getShopDepositLevel());
            // Both listeners are replaced on each bind and report the bind-time position. They
            // read mListenr at click time, so a listener set later still gets taps.
            holder.contactHongniang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListenr != null) {
                        mListenr.onContactClick(position, hnHomeInfo);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListenr != null) {
                        mListenr.onItemClick(position, hnHomeInfo);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView contactHongniang;
        private final TextView name;
        private final ImageView hongniangHead;
        private final ImageView levelIcon;
        private final TextView recycleviewHongniangLevel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            name = (TextView) itemView.findViewById(R.id.recycleview_hongniang_name);
            hongniangHead = (ImageView) itemView.findViewById(R.id.hongniang_head);//头像
            levelIcon = (ImageView) itemView.findViewById(R.id.level_icon);//等级图标
            recycleviewHongniangLevel = (TextView) itemView.findViewById(R.id.recycleview_hongniang_level);//等级
            contactHongniang = (TextView) itemView.findViewById(R.id.contact_hongniang);//联系红娘
        }

    }


    /**
     * Called from the scroll listener on the UI thread when the end is near. The adapter does not
     * wait for it; paging resumes once the item count changes.
     */
    public interface LoadMoreDataListener {

        void loadMoreData();
    }
}

/*
 * Supplies a RecyclerView grid of recommended users, with at most one head view before them and
 * one foot view after them. Each data position is bound to a square tile showing the avatar,
 * nickname, a crown for VIP users, and a tick or cross for the checked flag. Taps on a tile go to
 * the registered OnItemOnclickListener with the data index. When attached to a grid, the adapter
 * wraps the span lookup so head and foot fill a whole row. SpaceItemDecoration pads the tiles.
 */
package com.lanlatra.matchmake.login.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.PersonalRecycleAdapter;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 用户推荐列表适配器
 */
public class UserRecommendAdapter extends RecyclerView.Adapter<UserRecommendAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Its own list: setData appends the caller's item references, so the items are shared but the
     * list object is not.
     */
    private List<UserInfoItem> datas = new ArrayList<>();
    private View headView;
    private View footView;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and in the
     * span lookup.
     */
    public static final int HEAD = 1;
    public static final int NORMAL = 2;
    public static final int FOOT = 3;

    public UserRecommendAdapter(Context context) {
        this.mContext = context;
    }

    // 用户列表数据
    public void setData(List<UserInfoItem> d) {
        // Appends rather than replaces, so calling it twice shows the items twice unless clearData
        // runs in between.
        this.datas.addAll(d);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    public List<UserInfoItem> getData() {
        return this.datas;
    }

    /**
     * Only one head and one foot are kept, and a later call replaces the earlier view.
     */
    public void addHeadView(View v) {
        this.headView = v;
    }

    public void addFootView(View v) {
        this.footView = v;
    }

    public int getHeadViewCount() {
        return headView == null ? 0 : 1;
    }

    public int getFootViewCount() {
        return footView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return datas.size() + getHeadViewCount() + getFootViewCount();
    }

    @Override
    public int getItemViewType(int position) {

        // With a head view and 3 items, position 0 is HEAD, positions 1 to 3 are NORMAL, and
        // position 4 (3 + 1) is FOOT. Without a foot view, getItemCount is 4, so FOOT never comes
        // up.
        int type = position < getHeadViewCount() ? HEAD :
                (position >= datas.size() + getHeadViewCount() ? FOOT : NORMAL);

        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ViewHolder holder;
        if (type == HEAD) { //  head
            holder = new ViewHolder(headView);
        } else if (type == FOOT) { //  foot
            holder = new ViewHolder(footView);
        } else {
            // Inflated with a null parent, so the layout root's own layout parameters are dropped.
            // onBindViewHolder sets the tile size itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_recommend, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int posi) {
        // Head and foot holders have no bound child views, so binding stops here for them.
        if (getItemViewType(posi) == HEAD || getItemViewType(posi) == FOOT) return;
        // Converts an adapter position to a data index. For example, position 1 with a head view
        // maps to datas[0].
        final int pos = posi - getHeadViewCount();
        final UserInfoItem item = datas.get(pos);
        // 计算图片的宽和高
        int imgWidth = UIUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Tile side is (screen width - 20dp) / 3. On a 1080 px screen where 20dp is 60 px, that
        // gives (1080 - 60) / 3 = 340 px, and width equals height, so tiles are square.
        lp.width = (imgWidth - UIUtil.dip2px(mContext, 20)) / 3;
        lp.height = (imgWidth - UIUtil.dip2px(mContext, 20)) / 3;
        viewHolder.rootRl.setLayoutParams(lp);

        // 加载图片
        String picUrl = WebAddressAdapter.toCirclePicUrl(item.getPortraitUrl(),
                UIUtil.dip2px(mContext, 65));
        // The image URL comes from the portrait URL plus a 65dp size converted to pixels.
        ImageLoader.getInstance().displayImage(picUrl, viewHolder.avatarIv);
        viewHolder.nameTv.setText(item.getNickname());

        // Only the value 1 counts as VIP, and any other value hides the crown.
        if (item.getIsVIPUser() == 1) {
            viewHolder.crownIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.crownIv.setVisibility(View.GONE);
        }

        // Exactly one of the two marks is visible. INVISIBLE keeps the hidden mark's space in the
        // layout, unlike GONE.
        if (item.isChecked()) {
            viewHolder.okIv.setVisibility(View.VISIBLE);
            viewHolder.cancel_iv.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.okIv.setVisibility(View.INVISIBLE);
            viewHolder.cancel_iv.setVisibility(View.VISIBLE);
        }

        // A new listener capturing the data index pos is set on every bind. onItemOnclick must be
        // registered before the first tap, or the call throws NullPointerException.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemOnclick.onItem(v, pos);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.crown_iv)
        ImageView crownIv;
        @BindView(R.id.ok_iv)
        ImageView okIv;
        @BindView(R.id.root_ll)
        RelativeLayout rootRl;
        @BindView(R.id.cancel_iv)
        ImageView cancel_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Head and foot views are used as given, so their view fields stay unbound and null.
            if (itemView == headView) return;
            if (itemView == footView) return;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Head and foot take every column, for example 3 in a three-column grid. Data items keep
        // the span from the lookup that was set before, or 1 if there was none.
        onAttachedToRecyclerView(recyclerView, new PersonalRecycleAdapter.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                return (viewType == HEAD || viewType == FOOT) ? layoutManager.getSpanCount() : (oldLookup != null ? oldLookup.getSpanSize(position) : 1);
            }
        });
    }

    /**
     * Replaces the grid's span lookup with one that defers to callback, passing it the previous
     * lookup to consult. Layout managers other than GridLayoutManager are left alone.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView, final PersonalRecycleAdapter.SpanSizeCallback callback) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /**
     * Set through setOnItemClick and null until then.
     */
    private OnItemOnclickListener onItemOnclick;

    public interface OnItemOnclickListener {
        void onItem(View v, int position);
    }

    public void setOnItemClick(OnItemOnclickListener onItemOnclickListener) {
        this.onItemOnclick = onItemOnclickListener;
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(Context context, int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {

            // 位置 0 与 itemCount 处不设置间距
            int pos = parent.getChildAdapterPosition(view);
            int mItemCount = parent.getAdapter().getItemCount();
            // The tile at adapter position 0 gets no offsets, and every other tile gets mSpace on
            // all four sides. With space 5, two padded neighbours end up 10 px apart.
            if (pos == mItemCount || pos == 0) {
            } else {
                //为Item设定上下左右间距
                outRect.top = mSpace;
                outRect.left = mSpace;
                outRect.right = mSpace;
                outRect.bottom = mSpace;
            }
        }
    }
}

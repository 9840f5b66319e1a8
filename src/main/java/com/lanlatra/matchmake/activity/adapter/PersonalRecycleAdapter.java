/*
 * Shows dress items in a grid, with an optional single header view before them and an optional
 * footer view after them. Each item shows a picture, a name and a free or VIP tag. An item's cell
 * is highlighted when its resource picture equals the matching picture on the logged-in user's
 * profile, and the tab type decides which profile field is compared. When the adapter is attached
 * to a GridLayoutManager, the header and the footer each fill a whole row. Both setmCurrentTabType
 * and setOnItemClick must be called before rows are bound or clicked, because both values are read
 * without a null check.
 */
package com.lanlatra.matchmake.activity.adapter;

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
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.PersonalDressResponse;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalRecycleAdapter extends RecyclerView.Adapter<PersonalRecycleAdapter.ViewHolder> {
    /**
     * These view types are returned by getItemViewType. HEAD and FOOT rows reuse the views given
     * to addHeadView and addFootView and are not inflated.
     */
    public static final int HEAD = 1;
    public static final int NORMAL = 2;
    public static final int FOOT = 3;
    private OnItemOnclickListener onItemOnclick;
    /**
     * The adapter owns this list. setData appends to it, so reloading means calling clearData
     * first.
     */
    private List<PersonalDressResponse.PersonalDressItem> datas = new ArrayList<>();
    private Context mContext;
    private View headView;
    private View footView;
    /**
     * Holds "1", "2", "3" or "4", which picks the user field that items are compared with in
     * onBindViewHolder; any other value highlights nothing.
     */
    private String mCurrentTabType;

    public PersonalRecycleAdapter(Context context){
        this.mContext = context;
    }
    /**
     * Appends rather than replaces, so passing the same list twice shows every item twice. The
     * whole list is then redrawn.
     */
    public void setData(ArrayList<PersonalDressResponse.PersonalDressItem> data){
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData(){
        datas.clear();
        notifyDataSetChanged();
    }
    public void setmCurrentTabType(String currentType){
        this.mCurrentTabType = currentType;
    }
 
    /**
     * Returns the adapter's own list rather than a copy, and changes made through it appear only
     * after a notify call.
     */
    public List<PersonalDressResponse.PersonalDressItem> getData(){
        return datas;
    }
 
    /**
     * Only one header is kept, and a second call replaces the first. No notify follows, so set the
     * header before the list is shown.
     */
    public void addHeadView(View header){
        headView = header;
    }
 
    public void addFootView(View foot){
        footView = foot;
    }
 
    public int getHeadViewCount(){
        return headView == null ? 0 : 1;
    }
 
    public int getFootViewCount(){
        return footView == null ? 0 : 1;
    }
 
    @Override
    public int getItemCount() {
        // For example, 9 items with a header and a footer give 11 positions: position 0 is the
        // header, positions 1 to 9 are items and position 10 is the footer.
        return datas.size() + getHeadViewCount() + getFootViewCount();
    }
 
    @Override
    public int getItemViewType(int position) {
        if (position < getHeadViewCount()){
            return HEAD;
        }else if (position >= (datas.size() + getHeadViewCount())){
            return FOOT;
        }else{
            return NORMAL;
        }
    }
 
    @Override
    public PersonalRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder;
        // The header and the footer each reuse the one view that was provided, so each can fill
        // only one position at a time.
        if (viewType == HEAD) {
            holder = new PersonalRecycleAdapter.ViewHolder(headView);
        }else if (viewType == FOOT){
            holder = new PersonalRecycleAdapter.ViewHolder(footView);
        }else{
            // Inflating with a null parent drops the layout params from the XML root, which is why
            // onBindViewHolder sets the cell size explicitly.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_persional_dress_up_item,null);
            holder = new PersonalRecycleAdapter.ViewHolder(view);
        }
        return holder;
    }
 
    @Override
    public void onBindViewHolder(final PersonalRecycleAdapter.ViewHolder holder, int position) {
        // Header and footer holders have no bound fields, so there is nothing to fill.
        if (getItemViewType(position) == HEAD || getItemViewType(position) == FOOT){
            return;
        }


        // Turns the adapter position into a data index. With a header, position 1 maps to item 0.
        final int newPosition = position - getHeadViewCount();

        PersonalDressResponse.PersonalDressItem dressItem = datas.get(newPosition);
        int imgWidth = UIUtil.getScreenWidth(mContext);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Each cell is a square one third of the screen width minus 20dp. If dip2px(20) returns
        // 60, a 1080px-wide screen gives (1080 - 60) / 3 = 340px per side.
        lp.width = (imgWidth - UIUtil.dip2px(mContext,20)) / 3;
        lp.height = (imgWidth - UIUtil.dip2px(mContext,20)) / 3;
        holder.rootRl.setLayoutParams(lp);

        String picUrl =  WebAddressAdapter.toPicUrl(dressItem.getPic());
        ImageLoader.getInstance().displayImage(picUrl, holder.persionalIv);
        holder.itemTv.setText(dressItem.getName());

        // Consume type "1" shows the free tag and "2" shows the VIP tag. Any other value leaves
        // whatever image the recycled holder last had.
        if (dressItem.getConsumeType().equals("1")){
            holder.vipIv.setImageResource(R.drawable.icon_free);
        }else if (dressItem.getConsumeType().equals("2")){
            holder.vipIv.setImageResource(R.drawable.icon_vip);
        }

        // Default items hide the tag completely, whatever its image is.
        if (dressItem.getIsDefault().equals("1")){
            holder.vipIv.setVisibility(View.GONE);
        }else{
            holder.vipIv.setVisibility(View.VISIBLE);
        }

        // The cell is reset to transparent first so a recycled holder does not keep the highlight
        // of an earlier item. The branches below set the selection color only on a match.
        holder.rootRl.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();

        // Each tab type compares the item's resourcePic with a different field of the current
        // user. Both values must be non-null before equals is called, and unequal values keep the
        // cell transparent.
        if (mCurrentTabType.equals("1")){
            if (dressItem.getResourcePic() != null && userInfo.getPortraitBoxPic() != null){
                if (dressItem.getResourcePic().equals(userInfo.getPortraitBoxPic())){
                    holder.rootRl.setBackgroundColor(mContext.getResources().getColor(R.color.personal_dress_selector_color));
                }
            }
        }else if (mCurrentTabType.equals("4")){
            if (dressItem.getResourcePic() != null && userInfo.getHomeBackgroundPic() != null){
                if (dressItem.getResourcePic().equals(userInfo.getHomeBackgroundPic())){
                    holder.rootRl.setBackgroundColor(mContext.getResources().getColor(R.color.personal_dress_selector_color));
                }
            }
        }else if (mCurrentTabType.equals("3")){
            if (dressItem.getResourcePic() != null && userInfo.getPersonalPic() != null){
                if (dressItem.getResourcePic().equals(userInfo.getPersonalPic())){
                    holder.rootRl.setBackgroundColor(mContext.getResources().getColor(R.color.personal_dress_selector_color));
                }
            }
        }else if (mCurrentTabType.equals("2")){
            if (dressItem.getResourcePic() != null && userInfo.getMessageBoxPic() != null){
                if (dressItem.getResourcePic().equals(userInfo.getMessageBoxPic())){
                    holder.rootRl.setBackgroundColor(mContext.getResources().getColor(R.color.personal_dress_selector_color));
                }
            }
        }

        // The listener captures newPosition, so the click listener receives a data index rather
        // than the adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemOnclick.onItem(view,newPosition);
            }
        });


    }
 
    class ViewHolder extends RecyclerView.ViewHolder {
 
        @BindView(R.id.root_view)
        RelativeLayout rootRl;
        @BindView(R.id.persional_dress_tv)
        TextView itemTv;
        @BindView(R.id.persional_icon_iv)
        ImageView persionalIv;
        @BindView(R.id.vip_iv)
        ImageView vipIv;
        public ViewHolder(View itemView) {
            super(itemView);
            // Header and footer views lack the bound ids, so binding is skipped for them;
            // findRequiredViewAsType would otherwise fail on them.
            if(itemView == headView || itemView == footView){
                return;
            }
            ButterKnife.bind(this,itemView);
        }
    }
 
    /**
     * Passes the span rule both the layout manager and the lookup that was installed before it, so
     * the rule can defer to that lookup for normal items.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }



    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
 
        // Header and footer take the full span count, which fills a row. Normal items keep the
        // size from the previous lookup, or 1 if there was none.
        onAttachedToRecyclerView(recyclerView, new SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, final GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                if(viewType == HEAD || viewType == FOOT){
                    return layoutManager.getSpanCount();
                }
                return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
            }
        });
 
    }
 
    /**
     * Only a GridLayoutManager is changed, and it must already be set on the RecyclerView when the
     * adapter is attached. With any other layout manager, or none, nothing is wrapped.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView, final SpanSizeCallback callback) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The existing lookup is captured before it is replaced, so the callback can still
            // delegate to it.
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
 
    public interface OnItemOnclickListener{
        public void onItem(View view, int position);
    }
 
    public void setOnItemClick(OnItemOnclickListener item){
        onItemOnclick = item;
    }
 
 
 
    /**
     * Adds mSpace on all four sides of each cell. Position 0, which is the header when one is set,
     * and the footer get no offset.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;
        public SpaceItemDecoration(Context context, int space) {
            mSpace = space;
        }
        @Override
        public void getItemOffsets(final Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter().getItemCount();
            // Skips position 0 and the footer. With a footer and 11 positions, pos 10 equals 11 -
            // 1 and is skipped. Without a footer, count - 0 is never a valid position, so only pos
            // 0 gets no offset, even when it is an item.
            if(pos == count - getFootViewCount() || pos == 0){
                return;
            }
            outRect.top = mSpace;
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
        }
    }
}

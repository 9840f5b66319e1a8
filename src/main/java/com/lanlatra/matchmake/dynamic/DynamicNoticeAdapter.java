/*
 * Binds a list of DynamicNotice records into RecyclerView rows through the UltimateViewAdapter
 * base class. onCreateViewHolder inflates item_simple_dynamic, the ViewHolder looks up the row's
 * child views once, and onBindViewHolder fills them from the record at the bound position. Each
 * bind sets every view's visibility in both branches, so a recycled holder shows nothing left over
 * from its earlier record. The header hooks build and bind nothing. Tapping a row logs an
 * analytics event and opens DynamicDetailActivity with the notice as extras.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.dynamic.DynamicNotice;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.ArrayList;

public class DynamicNoticeAdapter extends UltimateViewAdapter<DynamicNoticeAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference and not copied; null is treated as an empty list by
     * getAdapterItemCount.
     */
    private ArrayList<DynamicNotice> data;
    /**
     * Used both to load the badge drawables and to start the detail activity from a row tap.
     */
    private Context context;

    public DynamicNoticeAdapter(Context context, ArrayList<DynamicNotice> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public DynamicNoticeAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public DynamicNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_dynamic, parent, false);

        return new DynamicNoticeAdapter.ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // Null and empty lists both report 0 rows, so onBindViewHolder is not reached with a null
        // list.
        if (data != null && data.size() != 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * Every position gets header id 0.
     */
    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(DynamicNoticeAdapter.ViewHolder holder, int position) {
        // Positions outside the list are skipped without touching the holder.
        if (position >= 0 && position < data.size()) {
            final DynamicNotice dynamicNotice = data.get(position);
            // Any reply type other than "2" takes the comment path: the text is shown and the like
            // icon is hidden.
            if (dynamicNotice.getTimelineReplyType().equals("2")) {//动态点赞
                holder.dynamic_notice_content.setVisibility(View.GONE);//对于点赞 内容不设置
                holder.dynamic_prise.setVisibility(View.VISIBLE);
            } else {
                holder.dynamic_notice_content.setVisibility(View.VISIBLE);
                holder.dynamic_prise.setVisibility(View.GONE);
            }

            //设置昵称
            holder.dynamic_notice_name.setText(dynamicNotice.getNickname());
            //设置通知内容
            holder.dynamic_notice_content.setText(dynamicNotice.getTimelineCommentSubject());

            // Matchmakers get the id-type badge, plus the auth view only when their status is "1".
            // Everyone else gets both hidden and an auth or auth_not icon to the right of the
            // name, chosen by isCompanyAuth.
            if("1".equals(dynamicNotice.getIsMatchmaker())){
                holder.dynamic_id_type.setVisibility(View.VISIBLE);
                // Holders are recycled, so a holder last bound to a non-matchmaker row still
                // carries the badge icon on the name; this clears it.
                holder.dynamic_notice_name.setCompoundDrawables(null, null, null, null);
                if("1".equals(dynamicNotice.getMatchmakerStatus())){
                    holder.dynamic_auth.setVisibility(View.VISIBLE);
                }else{
                    holder.dynamic_auth.setVisibility(View.GONE);
                }
            }else{
                holder.dynamic_id_type.setVisibility(View.GONE);
                holder.dynamic_auth.setVisibility(View.GONE);
                if (!dynamicNotice.isCompanyAuth()) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.auth_not);
                    // setCompoundDrawables draws the drawable with the bounds it already has, so
                    // without setBounds the icon would have empty bounds and not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.dynamic_notice_name.setCompoundDrawables(null, null, drawable, null);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.auth);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.dynamic_notice_name.setCompoundDrawables(null, null, drawable, null);
                }
            }
            // The portrait path is turned into a picture URL by WebAddressAdapter.toPicUrl, with
            // the head image as the fallback.
            CommonUtils.displayRImage(WebAddressAdapter.toPicUrl(dynamicNotice.getPortraitUrl()), holder.dynamic_notice_icon, R.mipmap.head, 50);

            // Company admin status 1 or 2 shows the admin badge; any other value hides it.
            if (dynamicNotice.getCompanyAdminStatus() == 1 || dynamicNotice.getCompanyAdminStatus() == 2) {
                holder.dynamic_notice_admin.setVisibility(View.VISIBLE);
            } else {
                holder.dynamic_notice_admin.setVisibility(View.GONE);
            }
            if (dynamicNotice.isCadre()) {
                holder.dynamic_notice_tuan.setVisibility(View.VISIBLE);
            } else {
                holder.dynamic_notice_tuan.setVisibility(View.GONE);
            }

            // Any value other than 1 takes the text path, showing getContent and hiding the
            // picture.
            if (dynamicNotice.getPicFlag() == 1) {//表示有图片 0 没有图片
                holder.tlt_dynamic_content.setVisibility(View.GONE);
                holder.img_dynamic_notice.setVisibility(View.VISIBLE);
                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(dynamicNotice.getSourceUrl()), holder.img_dynamic_notice, R.drawable.ic_picture_loading);
            } else {
                holder.img_dynamic_notice.setVisibility(View.GONE);
                holder.tlt_dynamic_content.setVisibility(View.VISIBLE);
                holder.tlt_dynamic_content.setText(dynamicNotice.getContent());
            }
            // The creation time is shown after formatting by CommonUtils.dateToChina.
            holder.dynamic_notice_time.setText(CommonUtils.dateToChina(dynamicNotice.getCreateTime()));

            //加上点击事件
            holder.view.setOnClickListener(new View.OnClickListener() {
                // The listener is replaced on every bind, so the captured dynamicNotice is always
                // the record this holder currently shows.
                @Override
                public void onClick(View view) {
                    CommonUtils.analytics(DynamicNoticeAdapter.this.context, "DynamicNoticeClick");
                    //跳转到新的页面
                    Intent intent = new Intent(DynamicNoticeAdapter.this.context, DynamicDetailActivity.class);
                    // The whole notice goes in as an extra as well, which compiles only because
                    // DynamicNotice is Serializable or Parcelable.
                    intent.putExtra("timeline_id", dynamicNotice.getTimelineId());//放入timeline_id
                    intent.putExtra("NOTICE_ITEM", dynamicNotice);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * No header holder is built; this returns null, and onBindHeaderViewHolder below does nothing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Holds the row's child views so that binding does not repeat the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView dynamic_notice_content, tlt_dynamic_content;
        private TextView dynamic_notice_name, dynamic_notice_admin, dynamic_notice_tuan;
        private ImageView dynamic_notice_icon;
        private TextView dynamic_notice_time;
        private ImageView img_dynamic_notice, dynamic_prise;//是否带图片 有就显示 没有就不显示
        /**
         * Only the visibility of these two is changed, so they stay typed as plain View.
         */
        View dynamic_id_type;
        View dynamic_auth;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tlt_dynamic_content = (TextView) itemView.findViewById(R.id.tlt_dynamic_content);
            dynamic_notice_time = (TextView) itemView.findViewById(R.id.dynamic_notice_time);
            dynamic_notice_admin = (TextView) itemView.findViewById(R.id.dynamic_notice_admin);
            dynamic_notice_tuan = (TextView) itemView.findViewById(R.id.dynamic_notice_tuan);
            dynamic_notice_name = (TextView) itemView.findViewById(R.id.dynamic_notice_name);
            dynamic_notice_icon = (ImageView) itemView.findViewById(R.id.dynamic_notice_icon);
            img_dynamic_notice = (ImageView) itemView.findViewById(R.id.img_dynamic_notice);
            dynamic_prise = (ImageView) itemView.findViewById(R.id.dynamic_prise);
            dynamic_notice_content = (TextView) itemView.findViewById(R.id.dynamic_notice_content);
            dynamic_id_type = itemView.findViewById(R.id.dynamic_id_type);
            dynamic_auth = itemView.findViewById(R.id.dynamic_auth);
        }
    }
}

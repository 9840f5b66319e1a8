/*
 * Backs a picture grid of a user's photos. When the grid belongs to the viewer (isSelf), an extra
 * last cell serves as the upload button. Cells reuse convertView through an ItemViewTag that holds
 * the ImageView, except the cell at index list size, which is always inflated again. Pictures load
 * from the URL or from the local file path, depending on isUserPic.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {
    private final static String TAG = GridViewAdapter.class.getSimpleName();

    private LayoutInflater mInflater; // 加载xml文件地
    private ArrayList<UserPicListItem> mUserPicListItem; // 存放图片的
    private Context mContext;
    private boolean mIsSelf;
    private final boolean mIsUserPic;

    public GridViewAdapter(Context context, ArrayList<UserPicListItem> list, boolean isSelf, boolean isUserPic)
    {
        this.mContext = context;
        this.mUserPicListItem = list;
        this.mIsSelf = isSelf;
        this.mIsUserPic = isUserPic;
        mInflater = LayoutInflater.from(context); // 给mInflater赋值
    }

    @Override
    public int getCount() {
        // For example, 3 pictures with isSelf give 4 cells, and cell 3 is the upload button.
        return mIsSelf ? mUserPicListItem.size() + 1 : mUserPicListItem.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the picture item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logs.i(TAG, "--- getView " + position);
        ItemViewTag viewTag;

        // 最后一项（上传按钮）总是重新加载布局
        if (convertView == null || position == mUserPicListItem.size())
        {
            convertView = mInflater.inflate(R.layout.item_gridview, null);

            viewTag = new ItemViewTag((ImageView) convertView.findViewById(R.id.grid_icon));

            convertView.setTag(viewTag);
        } else {
            viewTag = (ItemViewTag) convertView.getTag();
        }

        // 设置图片显示
        if(position != mUserPicListItem.size() && !(9 == position)) {
            if(mIsUserPic){
                CommonUtils.displayImage(mUserPicListItem.get(position).getPicUrl(),viewTag.mIcon, R.drawable.ic_picture_loading);
            } else {
                CommonUtils.displayImage(mUserPicListItem.get(position).getPicFilePath(),viewTag.mIcon, R.drawable.ic_picture_loading);
            }
        } else {
            if(mIsSelf) {
                viewTag.mIcon.setImageResource(R.mipmap.upload);
            }
        }

        return convertView;
    }

    class ItemViewTag
    {
        protected ImageView mIcon;

        public ItemViewTag(ImageView icon)
        {
            this.mIcon = icon;
        }
    }
}

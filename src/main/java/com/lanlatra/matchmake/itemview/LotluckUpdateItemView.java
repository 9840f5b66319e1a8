/*
 * Binds a member timeline post: text, time, praise and comment counts, and a horizontal gallery of
 * 300×300 thumbnails built as each picture loads through BaseInfo.syncImageLoader. Every setObject
 * clears the gallery and bumps bindCount. Load callbacks compare their captured bind number with
 * bindCount, so pictures meant for a row's earlier item are dropped after the view is reused. Taps
 * on the praise area, comment area and root go to the adapter's listener with the stored position.
 * A tap on the gallery opens LotLuckPreviewUserPicActy with the post's picture paths.
 */
package com.lanlatra.matchmake.itemview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.item.Item;
import com.lanlatra.matchmake.item.MemberTimeItem;
import com.lanlatra.matchmake.item.TimelinePicItem;
import com.lanlatra.matchmake.tab.lotluck.LotLuckPreviewUserPicActy;
import com.lanlatra.matchmake.utils.SyncImageLoader;
import com.lanlatra.matchmake.utils.Util;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class LotluckUpdateItemView extends LinearLayout implements ItemView, View.OnClickListener {

    /**
     * True until the first thumbnail of the current bind is added; only that thumbnail gets no
     * left margin.
     */
    private boolean isFirst = true;
    private int bindCount;
    private String TAG = LotluckUpdateItemView.class.getSimpleName();

    private TextView content, time, zan_num, comment_num;
    private ImageView delete;
    private LinearLayout zanLL;
    private LinearLayout commentLL;

    private ItemAdapter.OnViewClickListener onViewClickListener;

    private int position;
    private Context mContext;
    private LinearLayout gallery;
    private LinearLayout root;

    public LotluckUpdateItemView(Context context) {
        super(context);
        mContext = context;
    }

    public LotluckUpdateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public void findViewsByIds() {
        delete = (ImageView) findViewById(R.id.update_del);
        content = (TextView) findViewById(R.id.update_content);
        time = (TextView) findViewById(R.id.update_time);
        zan_num = (TextView) findViewById(R.id.update_zan_num);
        comment_num = (TextView) findViewById(R.id.update_comment_num);
        gallery = (LinearLayout) findViewById(R.id.update_gallery);
        zanLL = (LinearLayout) findViewById(R.id.update_ll_zan);
        commentLL = (LinearLayout) findViewById(R.id.update_ll_comment);
        root = (LinearLayout)findViewById(R.id.update_root);
    }

    @Override
    public void setObject(Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener) {
        Logs.i(TAG, "CommentItemView中：setObject方法-------------->" + position);
        // Both resets must happen before any load is requested, or a reused row would keep old
        // thumbnails and spacing.
        isFirst = true;
        gallery.removeAllViews();
        final int bind = ++bindCount;
        if (onViewClickListener != null) {
            this.position = position;
            this.onViewClickListener = onViewClickListener;
            zanLL.setOnClickListener(this);
            commentLL.setOnClickListener(this);
            root.setOnClickListener(this);
        }

        // Every bind hides the delete icon, whatever the item.
        delete.setVisibility(View.GONE);
        MemberTimeItem memberTimeItem = (MemberTimeItem) item;
        if (!TextUtils.isEmpty(memberTimeItem.getContent())) {
            content.setText(memberTimeItem.getContent());
        } else {
            content.setText("");
        }
        // The time falls back from the short creation time to the full one, then to "".
        if(!TextUtils.isEmpty(memberTimeItem.getShortCreateTime())){
            time.setText(memberTimeItem.getShortCreateTime());
        }else if (!TextUtils.isEmpty(memberTimeItem.getCreateTime())) {
            time.setText(memberTimeItem.getCreateTime());
        } else {
            time.setText("");
        }
        comment_num.setText(memberTimeItem.getCommentCount()+"");
        zan_num.setText(memberTimeItem.getPraiseNumber()+"");
        if (memberTimeItem.getPicFileList() != null && (memberTimeItem.getPicFileList().size() > 0)) {
            final ArrayList<String> photoList = new ArrayList<String>();
            for(TimelinePicItem mItem : memberTimeItem.getPicFileList()){
                // Each picture is requested at 300×300 through Util.getUrl, and thumbnails are
                // appended in the order loadFinish runs.
                BaseInfo.syncImageLoader.loadImage(Util.getUrl(mItem.getSourceFilePath()), new SyncImageLoader.OnloadImage() {

                    @Override
                    public void loadFinish(Bitmap bitmap) {
                        // A mismatch means setObject ran again on this view after the request, so
                        // the bitmap belongs to another item.
                        if (bind != bindCount) {
                            return;
                        }
                        ImageView image = new ImageView(mContext);
                        image.setImageBitmap(bitmap);
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(300, 300);

                        // For example, three loaded pictures get left margins of 0, 20 and 20
                        // pixels.
                        if (isFirst) {
                            isFirst = false;
                        } else {
                            lp.setMargins(20, 0, 0, 0);
                        }
                        gallery.addView(image, lp);
                    }

                    @Override
                    public void loadFail(boolean hasNet) {

                    }
                },true,300,300);
                // The preview receives the raw source paths, not the URLs built by Util.getUrl.
                photoList.add(mItem.getSourceFilePath());
            }
            // This listener is set only when pictures exist. Otherwise the gallery listener is
            // cleared.
            gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LotLuckPreviewUserPicActy.class);
                    intent.putStringArrayListExtra("items", photoList);
                    intent.putExtra("canDelete", true);
                    intent.putExtra("index", 0);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // setClickable(false) is needed as well, because setting a listener in an earlier bind
            // made the gallery clickable.
            gallery.setOnClickListener(null);
            gallery.setClickable(false);
        }

    }

    @Override
    public void onClick(View v) {
        onViewClickListener.onViewClick(v, position);
    }

}

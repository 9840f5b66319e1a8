/*
 * A grid adapter for the photos or video picked for a post, stored as PhotoModel entries in
 * arrays. The grid shows one cell per entry plus a trailing upload cell until max is reached.
 * Tapping the upload cell offers camera or photo picker, both started for result with request code
 * 0, which needs context to be an Activity. Long-pressing a photo cell toggles its delete icon,
 * and deleting removes the entry and tells the delete listener. The isVideo flag is shared state:
 * setVideo sets it, getView rewrites it from file extensions, and getCount and the tap handler
 * read it.
 */
package com.lanlatra.matchmake.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.CameraActivity;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.MyListViewDialog;
import com.renneza.view.NoScrollGridview;

import java.io.File;
import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {
    private Context context;

    /**
     * Returned as-is by getArrays, so changes made through that reference reach the grid once
     * notifyDataSetChanged runs.
     */
    ArrayList<PhotoModel> arrays = new ArrayList<>();

    public ArrayList<PhotoModel> getArrays() {
        return arrays;
    }

    public void setGridViewAdapterDeletePhotoListenser(GridViewAdapterDeletePhotoListenser gridViewAdapterDeletePhotoListenser) {
        this.gridViewAdapterDeletePhotoListenser = gridViewAdapterDeletePhotoListenser;
    }

    GridViewAdapterDeletePhotoListenser gridViewAdapterDeletePhotoListenser;

    /**
     * Called after a delete icon has removed an entry, with that entry's former index.
     */
    public interface GridViewAdapterDeletePhotoListenser {
        void deletephoto(int position);
    }

    public GridViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Analytics event name logged on each upload-cell tap; setStrings replaces it.
     */
    private String strings = "SendDynamicUploadImage";

    public String getStrings() {
        return strings;
    }

    public void setStrings(String strings) {
        this.strings = strings;
    }

    /**
     * True shrinks the grid to a single cell; getView also rewrites it when it binds a local file.
     */
    boolean isVideo = false;

    public int getMax() {
        return max;
    }

    /**
     * Caps the cell count and sets how many more photos the picker may allow.
     */
    int max = 9;

    public void setVideo(boolean video) {
        isVideo = video;
    }

    @Override
    public int getCount() {
        // With 3 photos this gives 4 cells: 3 photos and the upload cell at position 3. With 9 or
        // more it gives 9, so position never equals arrays.size() and no upload cell appears.
        if (isVideo) {
            return 1;
        } else {
            if (arrays.size() >= max) {
                return max;
            }
            return arrays.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The upload cell is always inflated fresh instead of reusing a recycled photo cell, so it
        // never shows a photo cell's leftover state.
        if (convertView == null || position == arrays.size()) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.senddynamicgrid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.gridimage = (ImageView) convertView
                    .findViewById(R.id.gridimage);
            viewHolder.griddelete = (ImageView) convertView
                    .findViewById(R.id.delete_photo);
            viewHolder.gif_tag_iv = (ImageView) convertView.findViewById(R.id.gif_tag_iv);
            viewHolder.sd_iv_video = (ImageView) convertView.findViewById(R.id.sd_iv_video);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // While NoScrollGridview's isOnMeasure flag is set, the view is returned unbound, skipping
        // the image loads and listener setup.
        if (parent instanceof NoScrollGridview) {
            if (((NoScrollGridview) parent).isOnMeasure) {
                return convertView;
            }
        }

        // Recycled cells may still show a GIF tag or delete icon; INVISIBLE keeps the delete
        // icon's space until a long-press shows it.
        viewHolder.gif_tag_iv.setVisibility(View.GONE);
        viewHolder.griddelete.setVisibility(View.INVISIBLE);

        viewHolder.griddelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; the listener receives the same index
                // after the entry at it is gone.
                arrays.remove(position);
                notifyDataSetChanged();
                if (gridViewAdapterDeletePhotoListenser != null) {
                    gridViewAdapterDeletePhotoListenser.deletephoto(position);
                }
            }
        });

        // Short-circuiting means arrays.get runs only for positions below arrays.size(); null
        // entries also show the upload image.
        if (position == arrays.size()|| arrays.get(position) == null) {

            viewHolder.gridimage.setImageResource(R.mipmap.n9_upload);
        } else {

            // The extension is the last piece after splitting the path on dots; "/x/a.GIF" gives
            // "gif" and shows the GIF tag, while "mp4" sets the adapter-wide isVideo. A path with
            // no dot keeps the whole path as its only piece, so neither tag shows.
            if (!arrays.get(position).isWebAddress()) {
                boolean isGif = false;
                String[] tags = arrays.get(position).getOriginalPath().split("[.]");
                if (tags != null && tags.length > 0) {
                    if (tags[tags.length - 1].toLowerCase().equals("gif")) {
                        isGif = true;
                    }
                    if (tags[tags.length - 1].toLowerCase().equals("mp4")) {
                        isVideo = true;
                    } else {
                        isVideo = false;
                    }
                } else {
                    isVideo = false;
                }
                if (isGif) {
                    viewHolder.gif_tag_iv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.gif_tag_iv.setVisibility(View.GONE);
                }

                if (isVideo) {
                    viewHolder.sd_iv_video.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.sd_iv_video.setVisibility(View.GONE);
                }

                File file = new File(arrays.get(position).getOriginalPath());
                Uri uri = Uri.fromFile(file);

                // Local files load through a file Uri with fitCenter; RESOURCE caches only the
                // transformed result on disk.
                Glide.with(context)
                        .load(uri)
                        .priority(Priority.IMMEDIATE)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(viewHolder.gridimage);
            } else {
                // Web entries are paths appended to WebUrl.COMPANY_FILE_URL, with defeat as the
                // fallback image.
                CommonUtils.displayImage(WebUrl.COMPANY_FILE_URL
                                + arrays.get(position).getOriginalPath(),
                        viewHolder.gridimage, R.mipmap.defeat);
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the upload cell, or any cell while isVideo is set, reacts to a tap; in
                // video mode the list is cleared first, so picking starts over.
                if (position == arrays.size() || isVideo) {
                    if(isVideo){
                        arrays.clear();
                        notifyDataSetChanged();
                    }
                    CommonUtils.analytics(context, strings);
                    String[] str = {"拍摄\n照片或视频", "选择照片"};
                    MyListViewDialog mTypeDialog = new MyListViewDialog(
                            context, "", str,
                            new MyListViewDialog.OnDlgItemOnClickListener() {
                                @Override
                                public void onDlgItemOnClick(int position, String itemStr) {
                                    // Video is allowed only while nothing is picked; here position
                                    // is the dialog item index, 0 for camera. The camera gets
                                    // intent_type true once something is picked, and the picker's
                                    // limit is the remaining slots, e.g. max 9 minus 3 picked
                                    // gives 6.
                                    boolean isCanSelectVideo = arrays.size() > 0 ? false : true;
                                    if (position == 0) {//拍照
                                        Intent intent = new Intent(context, CameraActivity.class);
                                        intent.putExtra("intent_type", isCanSelectVideo ? false : true);
                                        ((Activity) context).startActivityForResult(intent, 0);
                                    } else {//选择照片
                                        Intent intent = new Intent(context, PhotoSelectorActivity.class);
                                        intent.putExtra("INTENT_ISCANSELECTGIF", true);//是否可选择gif
                                        intent.putExtra("intent_iscanselectvideo", isCanSelectVideo);//是否可选择视频
                                        intent.putExtra("intent_iscan_select_imgs", true);//是否可选择图片
                                        intent.putExtra("intent_photo_num_limit", max - arrays.size());
                                        ((Activity) context).startActivityForResult(intent, 0);
                                    }
                                }
                            });
                    mTypeDialog.show();
                }
            }
        });

        // A final copy that the long-press listener below can capture.
        final ViewHolder holder = viewHolder;

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The upload cell ignores long-presses; returning false leaves the long-press
                // unconsumed.
                if (position != arrays.size()) {
                    if (holder.griddelete.getVisibility() == View.VISIBLE) {
                        holder.griddelete.setVisibility(View.INVISIBLE);
                    } else {
                        holder.griddelete.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        return convertView;
    }

    /**
     * Kept in the cell's tag so that recycled cells skip the view lookups.
     */
    private class ViewHolder {
        ImageView gridimage;
        ImageView griddelete;
        ImageView gif_tag_iv;
        ImageView sd_iv_video;
    }
}

/*
 * Backs a photo grid where each picked photo gets a cell and one trailing "add" cell follows until
 * the limit is reached. The list in arrays is the single source of truth: getCount, getView and
 * the click handlers all compare a cell's position with arrays.size() to tell photo cells from the
 * add cell. Tapping the add cell opens PhotoSelectorActivity for a result, asking for at most the
 * remaining slots. Long-pressing a photo toggles its delete icon, and tapping that icon removes
 * the photo and reports it to the delete listener. Local photos load from file paths, and web
 * photos load from the company file URL.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.CommonUtils;

import java.util.ArrayList;

public class AddComGridViewAdapter extends BaseAdapter {
    /**
     * Callers get this same list from getArrays and change it directly, so they must call
     * notifyDataSetChanged afterwards for the grid to match.
     */
    ArrayList<PhotoModel> arrays = new ArrayList<PhotoModel>();
    GridViewAdapterDeletePhotoListenser gridViewAdapterDeletePhotoListenser;
    private Context context;
    /**
     * Event name sent to analytics each time the add cell is tapped; setStrings replaces it.
     */
    private String analyticsEvent = "SendDynamicUploadImage";
    boolean isEditAble = true;
    public AddComGridViewAdapter(Context context) {
        this.context = context;
    }

    public String getStrings() {
        return analyticsEvent;
    }

    public void setStrings(String analyticsEvent) {
        this.analyticsEvent = analyticsEvent;
    }

    public ArrayList<PhotoModel> getArrays() {
        return arrays;
    }

    public void setGridViewAdapterDeletePhotoListenser(GridViewAdapterDeletePhotoListenser gridViewAdapterDeletePhotoListenser) {
        this.gridViewAdapterDeletePhotoListenser = gridViewAdapterDeletePhotoListenser;
    }

    /**
     * Caps both the number of cells and the number of photos the picker may return.
     */
    int max = 9;

    public int getMax() {
        return max;
    }

    @Override
    public int getCount() {
        // With 3 photos this gives 4 cells: positions 0 to 2 are photos and 3 is the add cell.
        // With 9 photos it gives 9, so the add cell disappears.
        return arrays.size() >= max ? max : arrays.size() + 1;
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

        final ViewHolder viewHolder;
        // The add cell is always inflated fresh, so it never reuses a recycled photo cell along
        // with that cell's delete icon state.
        if (convertView == null||position==arrays.size()) {
            convertView = LayoutInflater.from(context).inflate(R.layout.senddynamicgrid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.gridimage = (ImageView) convertView
                    .findViewById(R.id.gridimage);
            viewHolder.griddelete = (ImageView) convertView.findViewById(R.id.delete_photo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.griddelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener captured position when the cell was bound, and the list may have
                // shrunk since then, so stale positions are ignored.
                if (position < 0 || position >= arrays.size())
                    return;
                final PhotoModel photoModel = arrays.get(position);
                arrays.remove(position);
                notifyDataSetChanged();
                // The listener gets the index the photo had before removal and the removed model,
                // after the list has already shrunk.
                if (null != gridViewAdapterDeletePhotoListenser)
                    gridViewAdapterDeletePhotoListenser.deletephoto(position, photoModel);
            }
        });
        if (position != arrays.size()) {
            viewHolder.gridimage.setVisibility(View.VISIBLE);
            viewHolder.gridimage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Photos that are not web addresses are treated as local paths and given a file URI
            // prefix. Web paths are appended to the company file URL and show a fallback image on
            // failure.
            if (arrays.get(position).isWebAddress() == false) {
                ImageLoader.getInstance().displayImage("file:///" + arrays.get(position).getOriginalPath(), viewHolder.gridimage);
            } else {
                CommonUtils.displayImage(WebUrl.COMPANY_FILE_URL + arrays.get(position).getOriginalPath(), viewHolder.gridimage, R.mipmap.defeat);
            }
        } else {
            // In read-only mode the add cell stays in getCount but its image is hidden.
            if(isEditAble) {
                viewHolder.gridimage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                viewHolder.gridimage.setImageResource(R.mipmap.y_upload);
            } else {
                viewHolder.gridimage.setVisibility(View.GONE);
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == arrays.size() && isEditAble) {
                    CommonUtils.analytics(context, analyticsEvent);
                    Intent intent = new Intent(context, PhotoSelectorActivity.class);
                    // Passes the free slots to the picker, so 3 existing photos allow 6 more. The
                    // context must be an Activity for the cast, and that Activity receives the
                    // result for request code 0.
                    intent.putExtra("intent_photo_num_limit", max - arrays.size());
                    ((Activity) context).startActivityForResult(intent, 0);
                }
            }
        });
        if(isEditAble) {
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (position != arrays.size()) {
                        if (viewHolder.griddelete.getVisibility() == View.VISIBLE)
                            viewHolder.griddelete.setVisibility(View.INVISIBLE);
                        else viewHolder.griddelete.setVisibility(View.VISIBLE);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        } else {
            // Cells are reused, so read-only mode must actively hide the delete icon and drop any
            // long-click listener set earlier.
            viewHolder.griddelete.setVisibility(View.INVISIBLE);
            convertView.setOnLongClickListener(null);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView gridimage;
        ImageView griddelete;
    }

    public boolean isEditAble() {
        return isEditAble;
    }

    public void setEditAble(boolean editAble) {
        isEditAble = editAble;
    }

    /**
     * Callback fired after a photo has been removed through its delete icon.
     */
    public interface GridViewAdapterDeletePhotoListenser {
        void deletephoto(int position, PhotoModel photoModel);
    }

}

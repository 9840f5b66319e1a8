/*
 * Shows a swipeable, zoomable pager of images passed in the launching intent, and lets the user
 * save or forward the image on screen. initView gathers the image list from the extras and
 * attaches the inner ViewPagerAdapter. The adapter builds one page per entry and wires the tap,
 * long-press and dialog actions on it. Entries may carry a second part after "_&_". For building
 * URLs, the part before the marker is used when it is present, otherwise the whole entry. The
 * images list and the index1 flag are set in initView and read by the adapter, so initView must
 * run before any page is built.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityShowWebimageBinding;
import com.lanlatra.matchmake.dialog.TwoButtonDialog;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.ui.msg.ChooseChatActivity;
import com.lanlatra.matchmake.utils.BitmapHelper;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.SaveImageTask;
import com.lanlatra.matchmake.utils.StatusBarUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.io.File;
import java.util.ArrayList;

public class ShowWebImageActivity extends BaseActivity<ActivityShowWebimageBinding> {

    /**
     * Created anew on every long press. Only the latest one is kept, for the button handlers and
     * for dismissal in onDestroy.
     */
    private TwoButtonDialog dialog;
    private ArrayList<String> images;
    /**
     * Copied from the "index1" extra. A value of -1 hides the page counter on every page, and any
     * other value shows it. A missing extra reads as 0 (the Bundle.getInt default), so the counter
     * shows.
     */
    int index1;

    /**
     * Keeps the status bar from being forced away while the viewer is shown, then applies the
     * shared status-bar helpers.
     */
    @Override
    protected void setStatus() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        StatusBarUtil.setStatusBar(true, this);
        StatusBarUtil.setLightMode(getWindow());
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_show_webimage;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initModel() {

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void initView() {
        // Callers must pass extras, because the bundle is used without a null check.
        Bundle bundle = getIntent().getExtras();
        images = bundle.getStringArrayList("list_image");
        // Falls back to the parcelable "image_lists" extra when no string list was given. That
        // extra must then be present, and items with an empty path are skipped.
        if (images == null) {
            images = new ArrayList<>();
            ArrayList<UserPicListItem> userPicListItems = bundle.getParcelableArrayList("image_lists");
            for (int i = 0; i < userPicListItems.size(); i++) {
                if (!TextUtils.isEmpty(userPicListItems.get(i).getPicFilePath())) {
                    images.add(userPicListItems.get(i).getPicFilePath());
                }
            }
        }
        // ArrayList.remove(Object) drops only the first empty string in the list.
        images.remove("");
        // Sets the start page. A missing extra gives 0, the first image.
        int index = bundle.getInt("index");
        index1 = bundle.getInt("index1");
        // The adapter reads images on every call, so the list must be complete before the adapter
        // is attached.
        dataBinding.viewPager.setAdapter(new ViewPagerAdapter());
        dataBinding.viewPager.setCurrentItem(index);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing zero resources turns off the exit animation, so the viewer closes at once.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog from outliving the activity when the activity finishes
        // with the dialog open.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Pages map one-to-one to entries of images. Each page's root view is also the key returned
     * from instantiateItem. That is why isViewFromObject compares by identity and destroyItem
     * casts the key back to a View.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final View view = View.inflate(ShowWebImageActivity.this, R.layout.view_pager_item, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview);
            TextView indicator = (TextView) view.findViewById(R.id.indicator);
            // Every page gets the same transition name, taken from the "TransitionName" extra.
            photoView.setTransitionName(getIntent().getStringExtra("TransitionName"));
            // A single tap closes the viewer through onBackPressed, so it also skips the exit
            // animation.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // entries may carry extra data after "_&_"
            final String[] split = images.get(position).split("_&_");
            // For "p/a_&_x", the URL is built from "p/a", and "x" is passed to GlideUtils as an
            // extra argument.
            if (split.length > 1) {
                GlideUtils.loadImageNormal(ShowWebImageActivity.this, WebAddressAdapter.toPicUrl(split[0]),
                        photoView, split[1]);
            } else {
                GlideUtils.loadImageNormal(ShowWebImageActivity.this,
                        WebAddressAdapter.toPicUrl(images.get(position)), photoView);
            }
            // With 3 images, the second page shows the viewpager_indicator string formatted with 2
            // and 3.
            if (index1 != -1) {
                indicator.setText(getString(R.string.viewpager_indicator, (position + 1), images.size()));
            } else {
                indicator.setVisibility(View.GONE);
            }
            // The page has to be added to the container here; destroyItem only removes it again.
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);

            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A non-empty "from" extra turns the long-press menu off. Both branches return
                    // false, which leaves the event unconsumed.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("from")))
                        return false;
                    dialog = new TwoButtonDialog(ShowWebImageActivity.this, new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            String[] permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            // Without storage permission, this only requests it (request code 1)
                            // and stops. The dialog stays open, and the user has to press save
                            // again after granting.
                            if (!PermissionCheckUtils.getInstance().
                                    checkPermissionsGranted(ShowWebImageActivity.this, permissions)) {
                                PermissionCheckUtils.getInstance().requestPermissions(ShowWebImageActivity.this, permissions, 1);
                            } else {
                                String imagePath = null;
                                final String[] split = images.get(position).split("_&_");
                                if (split.length > 1) {
                                    imagePath = split[0];
                                } else {
                                    imagePath = images.get(position);
                                }
                                // The current time in milliseconds names the file, so repeated
                                // saves of one image create separate files.
                                String fileName = System.currentTimeMillis() + "";
                                String filepath = getFilesDir() + "/" +
                                        "data/";
                                File file = new File(filepath);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // A source path ending in "gif" is saved as .gif, and anything
                                // else as .jpg.
                                if (imagePath.endsWith("gif")) {
                                    filepath = filepath + fileName + ".gif";
                                } else {
                                    filepath = filepath + fileName + ".jpg";
                                }
                                Log.i("路径===", "presentClick: " + filepath);
                                BitmapHelper.saveBitmap(photoView.getDrawingCache(), DateUtils.getCurTimeLong() + "", ShowWebImageActivity.this);
                                final String finalFilepath = filepath;
                                // SaveImageTask gets the target path and the URL built from the
                                // chosen path. Its onSuccess shows a toast, inserts the file into
                                // MediaStore and asks the media scanner to index it.
                                new SaveImageTask(ShowWebImageActivity.this, filepath, new OnUpdateListener() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showToast("图片保存成功");
                                        try {
                                            MediaStore.Images.Media.insertImage(getContentResolver(), new File(finalFilepath).getAbsolutePath(), finalFilepath, null);
                                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + finalFilepath)));
                                        } catch (Exception e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                        WebAddressAdapter.toPicUrl(imagePath));
                                // The dialog closes as soon as the task starts, before the
                                // download finishes.
                                dialog.dismiss();
                            }
                        }
                    }, "保存到本地", new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            // The file name is the second "/"-separated segment, so "p/a" is saved
                            // as data/a.jpg. With no slash, the whole entry is used as the name.
                            String[] split = null;
                            final String[] split1 = images.get(position).split("_&_");
                            if (split1.length > 1) {
                                split = split1[0].split("/");
                            } else {
                                split = images.get(position).split("/");
                            }
                            String fileName;
                            if (split.length > 1) {
                                fileName = split[1];
                            } else {
                                fileName = images.get(position);
                            }
                            String filepath = getFilesDir() + "/" +
                                    "data/";
                            File file = new File(filepath);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // The extension is decided from the part before "_&_".
                            if (split1[0].endsWith("gif")) {
                                filepath = filepath + fileName + ".gif";
                            } else {
                                filepath = filepath + fileName + ".jpg";
                            }
                            final String finalFilepath = filepath;
                            // Once the file is written, ChooseChatActivity opens with its path in
                            // the "forward_pic_path_" extra.
                            new SaveImageTask(ShowWebImageActivity.this, filepath, new OnUpdateListener() {
                                @Override
                                public void onSuccess() {
                                    Intent intent = new Intent(ShowWebImageActivity.this, ChooseChatActivity.class);
                                    intent.putExtra("forward_pic_path_", finalFilepath);
                                    startActivity(intent);
                                }
                            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    WebAddressAdapter.toPicUrl(split1[0]));
                            dialog.dismiss();
                        }
                    }, "转发");
                    dialog.show();

                    return false;
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as this position's key.
            container.removeView((View) object);
        }
    }
}

/*
 * Builds a screen in code with a cancel button, a title, a done button and a three-column grid,
 * fills the grid from the media store, and lets the user tick items up to the limit. models holds
 * every listed item in grid order, with images (newest first) before videos (newest first).
 * selected holds the ticked items in the order they were ticked. toggle keeps the checked flag,
 * the selected list, the grid and the done button in step, and done returns a copy of selected
 * under "photos".
 */
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures (and, when allowed, videos) from the device's media store. Extras:
 * "intent_photo_num_limit" (most to pick, default 9), "intent_iscanselectvideo",
 * "intent_iscan_select_imgs" (default true), "INTENT_ISCANSELECTGIF". The result holds the
 * picked items as an ArrayList of PhotoModel under "photos".
 */
public class PhotoSelectorActivity extends Activity {

    public static final String KEY_PHOTOS = "photos";
    public static final String INTENT_PHOTO_NUM_LIMIT = "intent_photo_num_limit";

    /**
     * Every listed item; a grid position is an index into this list.
     */
    private final List<PhotoModel> models = new ArrayList<PhotoModel>();
    /**
     * Ticked items in tick order; its size never exceeds limit, because toggle refuses a tick once
     * the limit is reached.
     */
    private final ArrayList<PhotoModel> selected = new ArrayList<PhotoModel>();
    private int limit;
    private Button doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The most items that may be ticked, 9 unless the caller sets it.
        limit = intent.getIntExtra(INTENT_PHOTO_NUM_LIMIT, 9);
        boolean canImages = intent.getBooleanExtra("intent_iscan_select_imgs", true);
        boolean canVideo = intent.getBooleanExtra("intent_iscanselectvideo", false);
        boolean canGif = intent.getBooleanExtra("INTENT_ISCANSELECTGIF", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText("取消");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setGravity(Gravity.CENTER);
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneButton);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(models.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // Images are loaded before videos, so when both are allowed every video comes after the
        // last image in the grid.
        if (canImages) {
            loadImages(canGif);
        }
        if (canVideo) {
            loadVideos();
        }
        // Sets the done button to its initial count of 0 and disables it, which needs doneButton
        // to be created above.
        updateDone();
    }

    private void loadImages(boolean canGif) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mime = cursor.getString(1);
                // Skips rows without a path, GIFs unless they are allowed, and rows whose file no
                // longer exists on disk.
                if (path == null || (!canGif && "image/gif".equals(mime)) || !new File(path).exists()) {
                    continue;
                }
                models.add(new PhotoModel(path));
            }
        } catch (RuntimeException e) {
            // no media store here
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void loadVideos() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                PhotoModel model = new PhotoModel(path);
                // The media store gives the duration in milliseconds, and it is kept as text; a
                // 12.5 s video gives "12500".
                model.setDuration(String.valueOf(cursor.getLong(1)));
                models.add(model);
            }
        } catch (RuntimeException e) {
            // no media store here
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void toggle(PhotoModel model) {
        if (model.isChecked()) {
            model.setChecked(false);
            // remove matches by path through PhotoModel.equals.
            selected.remove(model);
        } else if (selected.size() >= limit) {
            Toast.makeText(this, "最多选择" + limit + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            model.setChecked(true);
            selected.add(model);
        }
        // Redraws the grid so the dim overlay follows the new checked flag.
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        // Shows the count against the limit; for example, two ticked of nine reads "(2/9)" after
        // the label.
        doneButton.setText("完成(" + selected.size() + "/" + limit + ")");
        // Done can only be pressed with at least one item ticked.
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void done() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // A new ArrayList goes into the bundle, holding the ticked items in tick order.
        bundle.putSerializable(KEY_PHOTOS, (Serializable) new ArrayList<PhotoModel>(selected));
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public Object getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled ImageView when the grid offers one.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Cells are a third of the grid's width, so 1080 px gives 360 px squares; before the
            // grid has a width, 240 px is used.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            view.setLayoutParams(new AdapterView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PhotoModel model = models.get(position);
            // Ticked cells are darkened with a half-transparent black overlay; unticked cells get
            // a transparent filter, which clears any filter left on a recycled view.
            view.setColorFilter(model.isChecked() ? Color.argb(120, 0, 0, 0) : Color.TRANSPARENT);
            Glide.with(parent.getContext()).load(new File(model.getOriginalPath())).into(view);
            return view;
        }
    }
}

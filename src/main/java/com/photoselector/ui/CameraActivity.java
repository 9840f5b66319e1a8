/*
 * Runs the system camera into a file of its own, then returns that file as a one-item list of
 * PhotoModel under "photos". The file path is kept across recreation, so the result can still be
 * matched to the file when the camera returns.
 */
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.photoselector.model.PhotoModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Takes one picture with the system camera and returns it like the picker does: an ArrayList of
 * PhotoModel under "photos". "intent_type" true means only a picture may be taken.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final String KEY_FILE = "camera_file";

    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated while the camera is open, only the target file is
        // restored; the camera is not started again, and its result arrives in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_FILE) != null) {
            mFile = new File(savedInstanceState.getString(KEY_FILE));
            return;
        }
        // Uses the app's external pictures folder, or internal files when external storage is not
        // available.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // The current time in milliseconds names the file, so each capture gets a new one.
        mFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes through a content URI; the authority must match a FileProvider the app
        // declares, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.lanlatra.matchmake.fileprovider", mFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFile != null) {
            outState.putString(KEY_FILE, mFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result needs both an OK code and an existing file; anything else is returned to the
        // caller as a cancel.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && mFile != null && mFile.exists()) {
            ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
            photos.add(new PhotoModel(mFile.getAbsolutePath()));
            Intent result = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", (Serializable) photos);
            result.putExtras(bundle);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

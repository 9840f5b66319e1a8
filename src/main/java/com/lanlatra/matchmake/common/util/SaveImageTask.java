/*
 * Saves the image at a URL to a chosen path. doInBackground downloads it at original size through
 * Glide and waits for the file. onPostExecute then copies it to mPath and shows a toast for
 * success or failure. Pass the URL as the first execute parameter.
 */
package com.lanlatra.matchmake.common.util;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.renneza.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class SaveImageTask extends AsyncTask<String, Void, File> {
    private Context context;
    private String mPath;

    public SaveImageTask(Context context, String path) {
        this.context = context;
        mPath = path;
    }

    @Override
    protected File doInBackground(String... params) {
        String url = params[0];
        FutureTarget<File> target = null;
        File file = null;
        try {
            target = Glide
                    .with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // get blocks until the download finishes. Any error is printed and null is returned,
            // which onPostExecute reports as a failed save.
            file = target.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onPostExecute(File result) {
        if (result != null) {
            try {
                FileUtil.copy(result, new File(mPath));
                CustomToast.showToast(context, "图片保存在" + mPath + "的目录下");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            CustomToast.showToast(context, "图片保存失败");
        }
    }
}

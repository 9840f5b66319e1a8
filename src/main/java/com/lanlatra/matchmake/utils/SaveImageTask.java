package com.lanlatra.matchmake.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.renneza.util.FileUtil;

import java.io.File;

/**
 * Downloads the picture at the address given to execute and saves it as path; the listener hears
 * when the file is in place (a failed download or copy shows "图片保存失败").
 */
public class SaveImageTask extends AsyncTask<String, Void, Boolean> {

    private final Context context;
    private final String mPath;
    private final OnUpdateListener mListener;

    public SaveImageTask(Context context, String path, OnUpdateListener listener) {
        this.context = context.getApplicationContext();
        this.mPath = path;
        this.mListener = listener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            File file = Glide.with(context).load(params[0])
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if (file == null) {
                return false;
            }
            FileUtil.copy(file, new File(mPath));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (!Boolean.TRUE.equals(saved)) {
            ToastUtils.showToast("图片保存失败");
        } else if (mListener != null) {
            mListener.onSuccess();
        }
    }
}

/*
 * Downloads a file from a URL on a background thread while showing a notification with a progress
 * bar, and reports progress, completion or failure to a listener. The notification manager and
 * notification are built once, on the first call, and are reused by every later call and callback.
 * Download callbacks compute a percentage and post UI work to the handler, so the notification
 * updates and the listener calls run on the handler's thread. The listener must be set before
 * downLoadApp is called, because every callback calls it without a null check.
 */
package com.lanlatra.matchmake.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.renneza.io.FileDownloader;

import java.io.IOException;

public class UpdateVersionUtil {
    private Context context;
    private Handler handler;
    /**
     * Last percentage pushed to the notification; it throttles updates and is reset to 0 when a
     * download finishes or fails. It is written both on the download thread and on the handler's
     * thread.
     */
    private int beforeProcess=0;
    private String tip;
    private UploadOverListenser uploadOverListenser;
    NotificationManager mNotificationManager;
    Notification notification;
    /**
     * The handler decides which thread runs the notification updates and the listener calls; tip
     * prefixes the notification title and every status text.
     */
    public UpdateVersionUtil(Context context, Handler handler,String tip ){
        this.context=context;
        this.handler=handler;
        this.tip=tip;
    }
    public void setUploadOverListenser(UploadOverListenser listenser){
        this.uploadOverListenser=listenser;
    }
    /**
     * The intent only takes effect on the first call, since the notification and its tap action
     * are built only while mNotificationManager is null.
     */
    public  void downLoadApp(final String url,Intent intent){
        //下载函数
        if(mNotificationManager==null) {
            mNotificationManager = (NotificationManager) context.getSystemService
                    (Context.NOTIFICATION_SERVICE);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // Later updates modify this layout through notification.contentView and re-post it
            // rather than building a new one.
            RemoteViews contentview = new RemoteViews("com.lanlatra.matchmake",R.layout.uploadapp_notification);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(tip+"进度").setTicker(tip+"进度");
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setContent(contentview);
            notification = mBuilder.build();
            // The fixed id 10001 is shared by every notify call below, so each update replaces
            // this same notification instead of adding a new one.
            mNotificationManager.notify(10001,
                    notification);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileDownloader fileutils = new FileDownloader();
                // The saved file name is the last path segment: a URL ending in /files/app.apk
                // gives app.apk, and because split drops trailing empty strings, a URL ending in
                // /files/ gives files.
                String[] strings=url.split("/");
                final String apkname=strings[strings.length-1];
                fileutils.setmOnDownloadingListerner(new FileDownloader.OnDownloadingListerner() {
                    @Override
                    public void onDownloading(int currentSize, final int totalSize) {
                        // Float division keeps the fraction before scaling: 300 of 1200 bytes
                        // gives 0.25 * 100 = 25. With totalSize 0 the division gives Infinity,
                        // which casts to Integer.MAX_VALUE, or NaN, which casts to 0.
                        final int process=(int)((float)currentSize/totalSize*100);
                        // Only jumps of two or more points are posted: from 10, a reading of 11 is
                        // skipped and 12 is sent. beforeProcess is updated here on the download
                        // thread, before the post runs.
                        if(process-beforeProcess>1) {
                            beforeProcess=process;
                            handler.post(new Runnable() {
                                public void run() {
                                    RemoteViews contentview = notification.contentView;
                                    contentview.setViewVisibility(R.id.uploadapp_process, View
                                            .VISIBLE);
                                    contentview.setTextViewText(R.id.uploadapp_processtext, tip+"进度  " +
                                            process + "%");
                                    contentview.setProgressBar(R.id.uploadapp_process, 100,
                                            process, false);
                                    mNotificationManager.notify(10001,
                                            notification);
                                    uploadOverListenser.uploaddownloading(process);
                                }
                            });
                        }
                        // For files under 1 MiB (1048576 bytes) each progress callback sleeps 50
                        // ms, which spreads the progress updates out over time.
                        if(totalSize<1048576) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                fileutils.setmOnDownloadOverListerner(new FileDownloader.OnDownloadOverListerner() {
                    @Override
                    public void onDownloadOver() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Resetting the throttle lets the next download report progress
                                // from 0 again.
                                beforeProcess=0;
                                RemoteViews contentview = notification.contentView;
                                contentview.setViewVisibility(R.id.uploadapp_process, View
                                        .GONE);
                                contentview.setTextViewText(R.id.uploadapp_processtext,
                                        tip+"完成");
                                mNotificationManager.notify(10001,
                                        notification);
                                 // Only the bare file name is passed to the listener; the file is
                                 // saved under Constant.APP_DIR.
                                 uploadOverListenser.uploadOver(apkname);
                            }
                        });
                    }
                });
                fileutils.setmOnDownloadFailListerner(new FileDownloader.OnDownloadFailListerner() {
                    @Override
                    public void onDownLoadFail() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                beforeProcess=0;
                                RemoteViews contentview = notification.contentView;
                                contentview.setViewVisibility(R.id.uploadapp_process, View
                                        .GONE);
                                contentview.setTextViewText(R.id.uploadapp_processtext,tip+"失败");
                                mNotificationManager.notify(10001,
                                        notification);
                                uploadOverListenser.uploaddownFail();
                            }
                        });
                    }
                });
                try {

                    // The three listeners must be registered before this call, because it starts
                    // the download that fires them.
                    fileutils.downloadFile(url, Constant.APP_DIR,apkname);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }
    /**
     * All three methods are called from Runnables posted to the handler, so they run on the
     * handler's thread.
     */
    public  interface  UploadOverListenser{
        void uploadOver(String apkname);
        void uploaddownloading(int process);
        void uploaddownFail();
    }
}

/*
 * Downloads a file on a new thread with FileDownloader into Constant.APP_DIR, naming it after the
 * last URL segment. Progress, completion and failure reach an UploadOverListenser through the
 * supplied handler. When isDownloaderApp is true, it also shows notification 10001 with a custom
 * progress layout and updates it from the handler. The listener must be set before downLoadApp,
 * because every posted callback calls it without a null check. beforeProcess is shared by the
 * download thread and the handler thread.
 */
package com.lanlatra.matchmake.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lanlatra.matchmake.R;

import java.io.IOException;
import com.renneza.io.FileDownloader;

public class UpdateVersionUtil {

    private Context context;
    /**
     * Used as the channel name and as the prefix of the notification's title and its progress,
     * done and failed texts.
     */
    private String tip;

    //进度条
    NotificationManager mNotificationManager;
    /**
     * Built once per instance, on the first downLoadApp with isDownloaderApp; its contentView is
     * edited in place for each update.
     */
    Notification notification;
    private Handler handler;

    public UpdateVersionUtil(Context context, Handler handler, String tip) {
        this.context = context;
        this.handler = handler;
        this.tip = tip;
    }
    /**
     * Last percentage forwarded; reset to 0 on completion or failure so a new download starts from
     * zero.
     */
    private int beforeProcess = 0;//显示下载进度机制
    private UploadOverListenser uploadOverListenser;
    public interface UploadOverListenser{
        void uploadOver(String s);
        void uploaddownloading(int filelength);
        void uploaddownFail();
    }
    public void setUploadOverListenser(UploadOverListenser uploadOverListenser){
        this.uploadOverListenser = uploadOverListenser;
    }
    public void downLoadApp(final String url, Intent intent, final boolean isDownloaderApp){
        // A null mNotificationManager is the only check for whether the notification exists, so
        // later downloads on this instance reuse the same notification and RemoteViews.
        if (isDownloaderApp && mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Tapping the notification launches the given intent; FLAG_IMMUTABLE stops the
            // receiver from filling in that intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent , PendingIntent.FLAG_IMMUTABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26; low importance means no sound, and creating an
                // existing channel id again has no effect.
                mNotificationManager.createNotificationChannel(new NotificationChannel("update_version", tip, NotificationManager.IMPORTANCE_LOW));
            }
            // RemoteViews表示一个可以被加到用户界面上的view，可以用设定专门的布局文件来用于实例化,指定要使用的layout文件以及所显示的内容
            RemoteViews contentView = new RemoteViews("com.lanlatra.matchmake", R.layout.uploadapp_notification);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "update_version")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(tip+"进度")
                    .setTicker(tip+"进度");
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContent(contentView);
            notification = notificationBuilder.build();
            // The fixed id 10001 makes each later notify replace this notification rather than add
            // another.
            mNotificationManager.notify(10001, notification);
        }

        new Thread(new Runnable() {
            public void run() {
                FileDownloader fileDownloader = new FileDownloader();
                // The name is the text after the last slash, e.g. a/b/c.apk gives c.apk.
                String [] apkstring = url.split("/");
                final String apkname = apkstring[apkstring.length-1];
                fileDownloader.setmOnDownloadingListerner(new FileDownloader.OnDownloadingListerner() {
                    @Override
                    public void onDownloading(final int filelength, final int contentlength) {
                        // The percentage is truncated to an int, e.g. 1,500,000 of 4,000,000 bytes
                        // gives 37. A value is posted only if it is more than one point above the
                        // last one forwarded: 37 after 35 posts, 36 after 35 does not.
                        final int process = (int) ((float)filelength/(float)contentlength *100);
                        if (process - beforeProcess > 1) {
                            beforeProcess = process;
                            handler.post(new Runnable() {
                                public void run() {
                                    if (isDownloaderApp) {//显示悬浮框
                                        // Edits the RemoteViews set through setContent, then
                                        // notifies again so the system redraws it.
                                        RemoteViews contentView = notification.contentView;

                                        contentView.setTextViewText(R.id.uploadapp_processtext, tip + "进度" + " " + " " + process + "%");
                                        contentView.setProgressBar(R.id.uploadapp_process, 100, process, false);
                                        mNotificationManager.notify(10001, notification);
                                    }

                                    uploadOverListenser.uploaddownloading(process);
                                }
                            });
                        }
                        //若是更新应用则更新较慢
                        if (isDownloaderApp && contentlength < 1*1024*1024) {
                            try {
                                Thread.sleep(50);//防止太快
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                fileDownloader.setmOnDownloadOverListerner(new FileDownloader.OnDownloadOverListerner() {
                    @Override
                    public void onDownloadOver() {
                        handler.post(new Runnable() {
                            public void run() {
                                // Reset on the handler thread before the listener is told, so a
                                // download started from uploadOver begins at zero.
                                beforeProcess = 0;
                                if (isDownloaderApp) {//隐藏悬浮框
                                    RemoteViews contentView = notification.contentView;
                                    // Hides the bar and shows the done label; the failure path
                                    // does the same with the failed label.
                                    contentView.setViewVisibility(R.id.uploadapp_process, View.GONE);
                                    contentView.setTextViewText(R.id.uploadapp_processtext, tip + "完成");
                                    mNotificationManager.notify(10001, notification);
                                }

                               // Passes the bare file name, not the full path.
                               uploadOverListenser.uploadOver(apkname);
                            }
                        });
                    }
                });

                fileDownloader.setmOnDownloadFailListerner(new FileDownloader.OnDownloadFailListerner() {
                    @Override
                    public void onDownLoadFail() {
                        handler.post(new Runnable() {
                            public void run() {
                                beforeProcess = 0;
                                if (isDownloaderApp) {//隐藏悬浮框
                                    RemoteViews contentView = notification.contentView;
                                    contentView.setViewVisibility(R.id.uploadapp_process, View.GONE);
                                    contentView.setTextViewText(R.id.uploadapp_processtext, tip + "失败");
                                    mNotificationManager.notify(10001, notification);
                                }
                                uploadOverListenser.uploaddownFail();
                            }
                        });
                    }
                });
                try {
                    // Blocks this thread for the whole download; an IOException is only printed
                    // here and does not call uploaddownFail.
                    fileDownloader.downloadFile(url, Constant.APP_DIR,apkname);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}

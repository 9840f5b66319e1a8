/*
 * A single shared helper that reports the signed-in chat user, builds the settings model from the
 * EaseUI context on first use, and owns one notifier. The notifier keeps one notification under a
 * fixed id. Each new message adds one to a counter, which restarts from zero once that
 * notification is no longer shown, and the title shows either the sender or the count.
 */
package com.lanlatra.matchmake.tab.message.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.lanlatra.matchmake.tab.message.model.DemoHXSDKModel;

/**
 * The chat helper of the oldest pages: who is signed in, the chat settings, and the
 * notification for a message that arrives while its screen is not open.
 */
public class HXSDKHelper {
    private static final HXSDKHelper INSTANCE = new HXSDKHelper();
    private DemoHXSDKModel model;
    private final HXNotifier notifier = new HXNotifier();

    public static HXSDKHelper getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return EaseUI.getInstance().getContext();
    }

    /** The signed-in chat user. */
    public String getHXId() {
        return EMChatManager.getInstance().getCurrentUser();
    }

    /**
     * Created on the first call and reused on every later call.
     */
    public DemoHXSDKModel getModel() {
        if (model == null) {
            model = new DemoHXSDKModel(context());
        }
        return model;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    /** Shows one notification for new chat messages, counting them. */
    public class HXNotifier {
        static final int NOTIFY_ID = 0x0341;
        static final String CHANNEL_ID = "chat_messages";
        private int newMessageCount;

        public void onNewMsg(EMMessage message) {
            Context context = context();
            // With no EaseUI context yet, the message is dropped and the counter stays as it was.
            if (context == null) {
                return;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A notification that was cleared or opened (it auto-cancels) restarts the count, so
            // the next message shows its sender again instead of going on to, say, 4.
            if (!isShowing(manager)) {
                newMessageCount = 0;
            }
            newMessageCount++;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not make a second one, so this can
                // run on every message.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
            }
            String text = message.getBody() instanceof TextMessageBody ? ((TextMessageBody) message.getBody()).getMessage() : "[新消息]";
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
            builder.setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(newMessageCount > 1 ? newMessageCount + "条新消息" : message.getStringAttribute("fromNickName", message.getFrom()))
                    .setContentText(text)
                    .setAutoCancel(true);
            if (launch != null) {
                // NOTIFY_ID is also used as the request code, and the launch intent opens the
                // app's start screen.
                builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, launch, PendingIntent.FLAG_IMMUTABLE));
            }
            if (getModel().getSettingMsgSound()) {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
            manager.notify(NOTIFY_ID, builder.build());
        }

        private boolean isShowing(NotificationManager manager) {
            // Before Android 6.0 the active notifications cannot be read, so the notification
            // counts as still shown and the counter only grows.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true;
            }
            for (StatusBarNotification shown : manager.getActiveNotifications()) {
                if (shown.getId() == NOTIFY_ID) {
                    return true;
                }
            }
            return false;
        }
    }
}

// Stand-in for the EaseUI 3.x source module (com.hyphenate.easeui) that the code was built with; the served
// io.hyphenate:ease-im-kit has another API, so it is not used.
package com.hyphenate.easeui;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private EaseUserProfileProvider userProvider;
    private Context appContext;
    private final EaseNotifier notifier = new EaseNotifier();

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /**
     * In this stub the options argument is ignored, no SDK setup happens and the result is always
     * true. EaseUI 3.x returns false outside the app's main process and initializes the chat
     * client with those options.
     */
    public synchronized boolean init(Context context, Object options) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notifier.context = appContext;
        return true;
    }

    public Context getContext() {
        return appContext;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /** Whether the calling process is the app's main process (named after the package). */
    public boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getApplicationInfo().packageName.equals(info.processName);
            }
        }
        return true;
    }

    /** Posts and clears the new-message notifications. */
    public static class EaseNotifier {
        static final int NOTIFY_ID = 0x1a2b;
        Context context;
        int newMessageCount;

        public void reset() {
            newMessageCount = 0;
            if (context != null) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.cancel(NOTIFY_ID);
                }
            }
        }
    }
}

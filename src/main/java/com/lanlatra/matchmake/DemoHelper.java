/*
 * A singleton that holds the application context, the settings model and the signed-in IM name for
 * the newer chat screens. init must run before the chat SDK or EaseUI is used. It builds the
 * options, starts both, and installs a profile provider that reads nicknames and portraits from
 * BoxUtil. It also registers message and connection listeners that turn SDK events into EventBus
 * posts. getModel returns null until init has run.
 */
package com.lanlatra.matchmake;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.chatuidemo.DemoModel;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.EMLog;
import com.lanlatra.matchmake.bean.HuanxinUserBean;
import com.lanlatra.matchmake.events.LoadUnreadCountEvent;
import com.lanlatra.matchmake.events.LoginConflictEvent;
import com.lanlatra.matchmake.events.RefreshMsgEvent;
import com.lanlatra.matchmake.utils.BoxUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Sets up the chat SDK for the new screens: the options, the user lookups the chat rows use, and
 * the listeners that refresh the conversation list and the unread badge when a message arrives.
 */
public class DemoHelper {
    private static final String TAG = "DemoHelper";
    private static DemoHelper instance;

    private Context appContext;
    private DemoModel demoModel;
    private String currentUserName;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Runs once per application; later calls with the same application do nothing. */
    public void init(Context context) {
        // The once-only check is keyed on the application context, so calls from different
        // activities of one process match.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == appContext) {
            return;
        }
        appContext = app;
        demoModel = new DemoModel(appContext);
        EMOptions options = new EMOptions();
        // Invitations wait for the user instead of being accepted. Acknowledgements are requested,
        // and the SDK logs back in by itself with the last account.
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(true);
        options.setAutoLogin(true);
        // The SDK starts before EaseUI, which is given the same options.
        EMClient.getInstance().init(appContext, options);
        EaseUI.getInstance().init(appContext, options);
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
        // Picks up the account the SDK has restored, if any.
        currentUserName = EMClient.getInstance().getCurrentUser();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /** The cached chat user for this IM id, with the nickname and portrait the server gave. */
    private EaseUser getUserInfo(String username) {
        // Returns null for a null or empty id. Otherwise it returns a new user each call, with
        // nickname and avatar set only when BoxUtil holds a record for the id.
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        EaseUser user = new EaseUser(username);
        HuanxinUserBean bean = BoxUtil.getInstance().getHuanxinUser(username);
        if (bean != null) {
            user.setNickname(bean.getNickname());
            user.setAvatar(bean.getPortraitUrl());
        }
        return user;
    }

    /** Refreshes the conversation list and the unread badge when messages arrive. */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The ids are only logged. Neither event carries anything from the messages, so
            // subscribers must reload what they show.
            for (EMMessage message : messages) {
                EMLog.d(TAG, "onMessageReceived id : " + message.getMsgId());
            }
            EventBus.getDefault().post(new RefreshMsgEvent());
            EventBus.getDefault().post(new LoadUnreadCountEvent());
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            // A recall posts only the list refresh, not the unread count.
            EventBus.getDefault().post(new RefreshMsgEvent());
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * Other disconnect codes, such as a lost network, post nothing.
     */
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int errorCode) {
            // Another device took the account: the main screen logs out and returns to login.
            if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE || errorCode == EMError.USER_REMOVED) {
                EventBus.getDefault().post(new LoginConflictEvent());
            }
        }
    };

    public DemoModel getModel() {
        return demoModel;
    }

    public void setCurrentUserName(String username) {
        // Only this field changes; the SDK's own current user is left as it is.
        currentUserName = username;
    }

    public boolean isLoggedIn() {
        // True when the SDK holds a session from an earlier login, even before it has reconnected.
        return EMClient.getInstance().isLoggedInBefore();
    }
}

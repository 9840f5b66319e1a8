package com.lanlatra.matchmake;

import android.app.Activity;
import android.content.ContextWrapper;

import com.baidu.location.LocationClient;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.lanlatra.matchmake.common.AppManager;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.login.LoginBackInfo;
import com.lanlatra.matchmake.tab.message.domain.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The application as the oldest screens see it: the running app's context, the open screens, the
 * location client, the login answer and the chat contact list.
 */
public class ZhangYuanApp extends ContextWrapper {

    public static LocationClient locationClient;
    public static LoginBackInfo loginBackInfo;

    private static ZhangYuanApp instance;

    private Map<String, User> contactList = new HashMap<String, User>();

    private ZhangYuanApp() {
        super(ZYApp.getInstance());
    }

    public static synchronized ZhangYuanApp getInstance() {
        if (instance == null) {
            instance = new ZhangYuanApp();
        }
        return instance;
    }

    public static void addActivity(Activity activity) {
        AppManager.getInstance().addActivity(activity);
    }

    public static void finishAllActy() {
        AppManager.getInstance().finishAllActivity();
    }

    public Map<String, User> getContactList() {
        return contactList;
    }

    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList == null ? new HashMap<String, User>() : contactList;
    }

    /**
     * Signs out of chat and forgets the session: contacts, token and login answer. The callback,
     * when given, hears the end.
     */
    public void logout(EMCallBack callBack) {
        EMChatManager.getInstance().logout();
        contactList = new HashMap<String, User>();
        BaseInfo.mUserToken = "";
        loginBackInfo = null;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}

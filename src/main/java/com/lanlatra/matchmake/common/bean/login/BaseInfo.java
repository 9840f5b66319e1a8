/*
 * Holds the logged-in user's session for the whole process. A lazily created singleton keeps the
 * profile, partner record, auth token and VIP flags in static fields. Each value is loaded on
 * first read from the login preferences file, or from the local database keyed by the stored
 * userName as phone number. Setters write through to the same stores, so a later cold start reads
 * back what was last saved. updateUserInfoFromNet posts the token, stored version and current
 * location, and on an "ok" reply saves the returned profile with its VIP flags through
 * setmUserInfo.
 */
package com.lanlatra.matchmake.common.bean.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.easemob.chatuidemo.DemoHelper;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.db.DBManager;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.utils.Logs;

import java.lang.reflect.InvocationTargetException;

public class BaseInfo {
    private static final String TAG = BaseInfo.class.getSimpleName();
    private static final boolean DEBUG = true;
    /**
     * The VIP flags are static caches. Each getter overwrites its flag from the cached profile, so
     * a value given to a setter lasts only until that flag's next getter call.
     */
    private static int isVIPUser = 0;
    private static int isCompanyVIP = 0;
    private static int isSilverVIP = 0;
    private static int isGoldVIP = 0;
    private static String isOpenCompanyPackage = "0";
    /**
     * Application context taken in the constructor, so the singleton does not hold on to any
     * activity.
     */
    private Context mContext;

    private static BaseInfo sBaseInfo;
    private static SharedPreferences sSharedPreferences;

    /**
     * Static, so it is shared by every caller for the life of the process. It stays null until
     * getmUserInfo loads it or setmUserInfo sets it.
     */
    private static UserInfoItem mUserInfo;
    private static SharedPreferences baseDataSpf;

    /**
     * A null or empty value means getUserToken rereads the token from preferences.
     */
    private static String sUserToken;

    private static MateItem mateItem;

    private BaseInfo() {
        if (DEBUG) {
            Logs.v(TAG, "--- BaseInfo() ");
        }
        mContext = ZYApp.getInstance().getApplicationContext();
        sSharedPreferences = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    public static BaseInfo getInstance() {
        if (DEBUG) {
            Logs.v(TAG, "--- getInstance() ");
        }

        // The outer check skips the lock once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (sBaseInfo == null) {
            synchronized (BaseInfo.class) {
                if (sBaseInfo == null) {
                    sBaseInfo = new BaseInfo();
                }
            }
        }
        return sBaseInfo;
    }

    public UserInfoItem getmUserInfo() {
        // Loads only on a cache miss, using the stored userName as the phoneNumber key. With no
        // stored name it logs and returns the still-null field.
        if (mUserInfo == null) {
            String phoneNum = ZYApp.getInstance().getSharedPreferences("Login20160507", Context.MODE_PRIVATE).
                    getString("userName", "");
            if (!TextUtils.isEmpty(phoneNum)) {
                mUserInfo = DBManager.getInstance().querySingleRecord(UserInfoItem.class,
                        " phoneNumber = ? ", new String[]{phoneNum});
            } else {
                Logs.e(TAG, "---- phoneNum is null ");
            }
        }

        return mUserInfo;
    }

    public void setmUserInfo(UserInfoItem mUserInfo) {
        // The cache is updated before the database write, so readers see the new profile even if
        // the write then fails.
        BaseInfo.mUserInfo = mUserInfo;
        try {
            String phoneNum =
                    ZYApp.getInstance().getSharedPreferences("Login20160507", Context.MODE_PRIVATE).
                            getString("userName", "");
            // The row for the stored phone number is deleted before the insert, which keeps one
            // profile row per user. With no stored name the delete is skipped but the insert still
            // runs.
            if (!TextUtils.isEmpty(phoneNum)) {
                DBManager.getInstance().delete(UserInfoItem.class.getSimpleName(), "phoneNumber = ?",
                        new String[]{phoneNum});
            }

            DBManager.getInstance().insert(mUserInfo);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            CommonUtils.deleteDatabase(ZYApp.getInstance().getApplicationContext());
        }
    }

    public MateItem getMateItem() {
        // Same lazy lookup as getmUserInfo, against the MateItem table, keyed by the same stored
        // phone number.
        if (mateItem == null) {
            //查询数据库
            String phoneNum = ZYApp.getInstance().getSharedPreferences("Login20160507", Context.MODE_PRIVATE).
                    getString("userName", "");
            if (!TextUtils.isEmpty(phoneNum)) {
                mateItem = DBManager.getInstance().querySingleRecord(MateItem.class, " phoneNumber = ?",
                        new String[]{phoneNum});
            } else {
                Logs.e(TAG, "---- phoneNum is null ");
            }
        }

        return mateItem;
    }


    public void setMateItem(MateItem mateItem) {

        BaseInfo.mateItem = mateItem;
        try {

            // Unlike setmUserInfo, no existing row for the phone number is deleted before this
            // insert.
            DBManager.getInstance().insert(mateItem);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            CommonUtils.deleteDatabase(ZYApp.getInstance().getApplicationContext());
        }
    }

    /**
     * 退出登录
     */
    public void ttjLogOut() {
        SharedPreferences spf = ZYApp.getInstance().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Only the flag is cleared. Name, password, token and the static caches stay, so
        // isZYLoggedIn turns false while getmUserInfo still returns the cached profile.
        editor.putBoolean("isLoggedIn", false);
        editor.commit();
    }

    /**
     * 判断我们应用是否登录了
     *
     * @return true 代表有用户登录
     */
    public boolean isZYLoggedIn() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("userName", "");
        String password = sharedPreferences.getString("PassWord", "");
        boolean isLogin = sharedPreferences.getBoolean("isLoggedIn", false);
        // All three must hold. For example, a true flag with an empty stored password gives false.
        return isLogin && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(password);
    }

    /**
     * 判断登陆了的用户是不是环信账号登陆成功了
     *
     * @return true 有用户登录，并且环信用户登陆了成功了
     */
    public boolean isLoggedIn() {
        // Both the app login and the chat helper's own login must be true.
        return isZYLoggedIn() && DemoHelper.getInstance().isLoggedIn();
    }

    public static String getUserToken() {

        // If the stored token is also missing, the result is "" and the preferences are read again
        // on every call until a token is set.
        if (TextUtils.isEmpty(sUserToken)) {
            sUserToken = ZYApp.getInstance().getSharedPreferences("Login20160507",
                    Context.MODE_PRIVATE).getString("userToken", "");
            return sUserToken;
        }

        return sUserToken;
    }

    public static void setUserToken(String userToken) {
        sUserToken = userToken;
        SharedPreferences spf =
                ZYApp.getInstance().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = spf.edit();
        editor.putString("userToken", userToken);
        // commit writes synchronously, so a getUserToken after a cache reset sees the new value.
        editor.commit();
    }

    /**
     * Loads the profile on demand, then refreshes the static flag from it on each call.
     */
    public int getIsVIPUser() {
        if (mUserInfo == null) {
            getmUserInfo();
        }

        isVIPUser = mUserInfo.getIsVIPUser();

        return isVIPUser;
    }


    public boolean isVip() {
        // Any nonzero value counts; for example, 2 gives true and 0 gives false. The same rule
        // holds for the gold, company and silver checks.
        return getIsVIPUser() != 0;
    }

    public void setIsVIPUser(int isVIPUser) {
        BaseInfo.isVIPUser = isVIPUser;
    }

    public int getIsGoldVIP() {
        if (mUserInfo == null) {
            getmUserInfo();
        }
        isGoldVIP = mUserInfo.getIsGoldVIP();

        return isGoldVIP;
    }

    public boolean isGoldVip() {
        return getIsGoldVIP() != 0;
    }

    public void setIsGoldVIP(int isGoldVIP) {
        BaseInfo.isGoldVIP = isGoldVIP;
    }

    public int getIsCompanyVIP() {
        if (mUserInfo == null) {
            getmUserInfo();
        }
        isCompanyVIP = mUserInfo.getIsCompanyVIP();

        return isCompanyVIP;
    }

    public boolean isCompanyVip() {
        return getIsCompanyVIP() != 0;
    }

    public void setIsCompanyVIP(int isCompanyVIP) {
        BaseInfo.isCompanyVIP = isCompanyVIP;
    }

    public int getIsSilverVIP() {
        if (mUserInfo == null) {
            getmUserInfo();
        }
        isSilverVIP = mUserInfo.getIsSilverVIP();

        return isSilverVIP;
    }

    public boolean isSilverVip() {
        return getIsSilverVIP() != 0;
    }

    public void setIsSilverVIP(int isSilverVIP) {
        BaseInfo.isSilverVIP = isSilverVIP;
    }

    public void setIsOpenCompanyPackage(String isOpenCompanyPackage) {
        BaseInfo.isOpenCompanyPackage = isOpenCompanyPackage;
    }


    /**
     * Unlike the int flags, this reads the profile's own field, which updateUserInfoFromNet does
     * not copy from the reply.
     */
    public String getIsOpenCompanyPackage() {
        if (mUserInfo == null) {
            getmUserInfo();
        }
        isOpenCompanyPackage = mUserInfo.getIsOpenCompanyPackage();

        return isOpenCompanyPackage;
    }


    public void updateUserInfoFromNet() {
        SharedPreferences spf = ZYApp.getInstance().
                getSharedPreferences("Login20160507", Context.MODE_PRIVATE);

        // Falls back to "0" when no version has been stored.
        String version = spf.getString("version", "0");

        GetUserInfoRequest mGetUserInfoRequest = new GetUserInfoRequest();
        mGetUserInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mGetUserInfoRequest.setVersion(version);

        // Latitude and longitude are turned into text by string concatenation before being sent.
        mGetUserInfoRequest.setLatitude(BLocationUtil.getInstance(ZYApp.getInstance()).
                getLocation().getLat() + "");
        mGetUserInfoRequest.setLongitude(BLocationUtil.getInstance(ZYApp.getInstance()).
                getLocation().getLng() + "");

        HttpProxy mHttpProxy = new HttpProxy(ZYApp.getInstance());

        mHttpProxy.post(mGetUserInfoRequest, new HttpProxy.OnResponse<GetUseInfoResponse>() {
            @Override
            public void onResponse(GetUseInfoResponse result) {
                // Only an "ok" result is applied. Any other result is ignored without logging.
                if ("ok".equals(result.getResult())) {
                    // The reply carries the flags beside the profile. They are copied into it
                    // before saving, so the stored profile agrees with what the flag getters later
                    // read.
                    result.getUserInfoItem().setIsVIPUser(result.getIsVIPUser());
                    result.getUserInfoItem().setIsCompanyVIP(result.getIsCompanyVIP());
                    result.getUserInfoItem().setIsGoldVIP(result.getIsGoldVIP());
                    result.getUserInfoItem().setIsSilverVIP(result.getIsSilverVIP());

                    BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());

                    // The static flags are set as well, though the next getter call rereads them
                    // from the profile saved just above.
                    BaseInfo.getInstance().setIsVIPUser(result.getIsVIPUser());
                    BaseInfo.getInstance().setIsSilverVIP(result.getIsSilverVIP());
                    BaseInfo.getInstance().setIsGoldVIP(result.getIsGoldVIP());
                    BaseInfo.getInstance().setIsCompanyVIP(result.getIsCompanyVIP());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // Errors are only logged; the cached profile and flags are left as they were.
                Logs.e("=======PersonInfo=======", "===========LoginService++++");
            }
        });
    }

}

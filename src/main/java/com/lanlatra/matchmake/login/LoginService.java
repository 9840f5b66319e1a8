/*
 * Signs the user in again in the background with the account name and password saved in a private
 * preferences file, then runs up to three HTTP posts through HttpProxy in a fixed order: login,
 * then the user profile, then (only when needed) the base code and config tables. Each post is
 * sent from the previous post's success callback, because the user token that login stores in
 * BaseInfo is what the profile request sends. Every branch that does not start another post calls
 * stopSelf. A rejected login whose first message matches a fixed text logs the user out, clears
 * local state and opens the account login screen instead.
 */
package com.lanlatra.matchmake.login;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.easemob.chatuidemo.DemoHelper;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.AppManager;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.common.bean.login.GetUseInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.common.bean.login.LoginRequest;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.db.DBManager;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.PersonalDressUpDialog;
import com.lanlatra.matchmake.utils.Logs;

/**
 * @功能:自动登陆
 */

public class LoginService extends Service {

    /**
     * Reused for the login post; the profile step later reads its phone back as the user's phone
     * number.
     */
    private LoginRequest mLoginRequest = new LoginRequest();
    /**
     * Created in onCreate, so the request methods below rely on the service having been created
     * first.
     */
    private HttpProxy mHttpProxy;
    /**
     * Filled by loginTTJ from preferences, with an empty string when nothing was saved, and read
     * by postLogin.
     */
    private String name;
    private String pwd;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service is only driven by start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHttpProxy = new HttpProxy(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Each start intent begins a new login chain, so starting the service again posts another
        // login.
        loginTTJ();
    }

    /**
     * 读取保存的账号密码并登录
     */
    private void loginTTJ() {
        // Every method uses this same preferences file; it holds the credentials, the base-data
        // version, the theme flag, the logged-in flag and the portrait URL.
        SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Activity.MODE_PRIVATE);
        name = sharedPreferences.getString("userName", "");
        pwd = sharedPreferences.getString("PassWord", "");
        // The pair is posted as read, with no check for empty values.
        postLogin();
    }

    /**
     * @功能: 登陆请求
     */
    private void postLogin() {
        mLoginRequest.setPhone(name);
        mLoginRequest.setPassword(pwd);
        // Writes the posted pair back under the same keys, so the file holds exactly what was
        // sent.
        SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Activity
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userName", name);
        editor.putString("PassWord", pwd);
        editor.commit();
        mHttpProxy.post(mLoginRequest, new HttpProxy.OnResponse<LoginResponse>() {

            @Override
            public void onResponse(LoginResponse json) {
                // Only the result "ok" counts as success; the token must be stored before
                // getPersonInfo, which reads it from BaseInfo.
                if ("ok".equals(json.getResult())) {
                    BaseInfo.getInstance().setUserToken(json.getUserToken());
                    getPersonInfo();
                } else if ("\u8d26\u53f7\u6709\u8bef".equals(json.getMessage().get(0))) {
                    CustomToast.showToast(ZYApp.getInstance(), json.getMessageToPrompt());
                    // Tears down the session: chat helper logout, BaseInfo logout, database close,
                    // then every tracked activity is finished.
                    DemoHelper.getInstance().logout(true, null);
                    getResources().getString(R.string.Remove_the_notification);
                    BaseInfo.getInstance().ttjLogOut();
                    DBManager.getInstance().closeDB();
                    AppManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(ZYApp.getInstance(), LoginWithAccountActivity.class);
                    // A Service is not an Activity context, so Android needs
                    // FLAG_ACTIVITY_NEW_TASK to start the login screen from here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    stopSelf();
                } else {
                    // Any other failed result stops quietly and leaves the saved credentials as
                    // they are.
                    stopSelf();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Network or HTTP errors are only logged with the status code before the service
                // stops.
                Logs.v("Login", "---- onErrorResponse " + errorMsg.statusCode + " " + errorMsg
                        .getMessage());
                stopSelf();
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getPersonInfo() {
        final SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Activity
                .MODE_PRIVATE);

        // Defaults to "0" when no base-data version has been saved yet.
        String version = sharedPreferences.getString("version", "0");
        GetUserInfoRequest mGetUserInfoRequest = new GetUserInfoRequest();
        mGetUserInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mGetUserInfoRequest.setVersion(version);
        mGetUserInfoRequest.setLatitude(BLocationUtil.getInstance(this).getLocation().getLat() + "");
        mGetUserInfoRequest.setLongitude(BLocationUtil.getInstance(this).getLocation().getLng() + "");
        mHttpProxy.post(mGetUserInfoRequest, new HttpProxy.OnResponse<GetUseInfoResponse>() {

            @Override
            public void onResponse(GetUseInfoResponse json) {
                if ("ok".equals(json.getResult())) {
                    UserInfoItem user = BaseInfo.getInstance().getmUserInfo();
                    // These defaults hold when BaseInfo has no stored user: current theme version
                    // 0 and no unzipped theme.
                    long currentThemeAndroidVersion = 0;
                    long newThemeAndroidVersion = 0;
                    boolean oldZipSuccess = false;
                    final SharedPreferences.Editor editorTheme = sharedPreferences.edit();
                    // An empty server theme version sets IS_CHANGE_THEME to "0" and leaves the new
                    // version at 0; otherwise the flag is "1" and the version is parsed as a long.
                    if (TextUtils.isEmpty(json.getUserInfoItem().getHolidayThemeAndroidVersion())) {
                        editorTheme.putString(Constant.Login.IS_CHANGE_THEME, "0");
                    } else {
                        editorTheme.putString(Constant.Login.IS_CHANGE_THEME, "1");
                        newThemeAndroidVersion = Long.parseLong(json.getUserInfoItem().getHolidayThemeAndroidVersion());
                    }
                    editorTheme.commit();
                    if (user != null) {
                        if (TextUtils.isEmpty(user.getHolidayThemeAndroidVersion())) {
                            currentThemeAndroidVersion = 0;
                        } else {
                            // The current version comes from the user info stored before this
                            // response arrived.
                            currentThemeAndroidVersion = Long.parseLong(user.getHolidayThemeAndroidVersion());
                        }
                        oldZipSuccess = user.isUpZip();
                    }
                    // Phone and VIP flags are copied from the login request and the response root
                    // onto the item before it is stored.
                    json.getUserInfoItem().setPhoneNumber(mLoginRequest.getPhone());
                    json.getUserInfoItem().setHasPaymentPassword(json.isHasPaymentPassword());
                    json.getUserInfoItem().setIsVIPUser(json.getIsVIPUser());
                    json.getUserInfoItem().setIsCompanyVIP(json.getIsCompanyVIP());
                    json.getUserInfoItem().setIsGoldVIP(json.getIsGoldVIP());
                    json.getUserInfoItem().setIsSilverVIP(json.getIsSilverVIP());
                    // The item is first saved with the old theme version and zip flag, so a newer
                    // version is only recorded after unzipping ends. Example: stored 3, server 5,
                    // so the item is saved as "3", then unzip starts and downOver writes "5" and
                    // true. With server 3 or empty (0), no unzip runs and "3" stays.
                    json.getUserInfoItem().setHolidayThemeAndroidVersion(currentThemeAndroidVersion + "");
                    json.getUserInfoItem().setUpZip(oldZipSuccess);
                    BaseInfo.getInstance().setmUserInfo(json.getUserInfoItem());
                    // A final copy is needed so the anonymous listener below can read the new
                    // version.
                    final long themeAndroidVersion = newThemeAndroidVersion;
                    if (newThemeAndroidVersion > currentThemeAndroidVersion) {
                        json.getUserInfoItem().setUpZip(false);
                        BaseInfo.getInstance().setmUserInfo(json.getUserInfoItem());
                        CommonUtils.unZipThemeFile(json.getUserInfoItem().getHolidayThemeAndroidFileName(), new
                                PersonalDressUpDialog.OnDownOverListener() {

                                    @Override
                                    public void downOver() {
                                        // Re-reads the user from BaseInfo instead of capturing the
                                        // item, so it updates whatever user is stored when
                                        // unzipping ends.
                                        UserInfoItem user = BaseInfo.getInstance().getmUserInfo();
                                        user.setHolidayThemeAndroidVersion(themeAndroidVersion + "");
                                        user.setUpZip(true);
                                        BaseInfo.getInstance().setmUserInfo(user);
                                    }
                                });
                    }
                    // Started whether or not the theme unzip has finished.
                    startService(new Intent(getApplicationContext(), GetUserGuildListService.class));
                    BaseInfo.getInstance().setIsVIPUser(json.getIsVIPUser());
                    BaseInfo.getInstance().setIsSilverVIP(json.getIsSilverVIP());
                    BaseInfo.getInstance().setIsGoldVIP(json.getIsGoldVIP());
                    BaseInfo.getInstance().setIsCompanyVIP(json.getIsCompanyVIP());
                    SharedPreferences sp = getSharedPreferences("Login20160507", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Marks the session as logged in and keeps the portrait URL for later screens.
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("user_head", json.getUserInfoItem().getPortraitUrl());
                    editor.commit();
                    // Base tables are fetched when the server flags an update or the local base
                    // database is empty; otherwise the chain ends here.
                    if (json.isUpdate() == true || BaseDBManager.getInstance().isEmpty(LoginService.this)) {
                        getBaseInfro();
                    } else {
                        Logs.e("=======PersonInfo=======", "===========LoginService++++");
                        stopSelf();
                    }
                } else {
                    stopSelf();
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                Logs.e("=======PersonInfo=======", "===========LoginService++++");
                stopSelf();
            }
        });
    }

    /**
     * 获取基础信息接口
     */
    private void getBaseInfro() {
        final SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Activity
                .MODE_PRIVATE);
        String version = sharedPreferences.getString("version", "0");
        GetBaseInfroRequest getBaseInfroRequest = new GetBaseInfroRequest();
        getBaseInfroRequest.setVersion(version);
        mHttpProxy.post(getBaseInfroRequest, new HttpProxy.OnResponse<GetBaseInfroResponse>() {
            @Override
            public void onResponse(GetBaseInfroResponse json) {
                // Tables change only when the result is ok and an update is flagged; each list
                // replaces its table only if it is non-empty, so an empty list keeps the old rows.
                if (json.isResultOk() && json.isUpdate()) {
                    // 数据本地化
                    if (json.getCodeList() != null && json.getCodeList().size() > 0) {
                        BaseDBManager.getInstance().deleteAllBaseInfro();
                        BaseDBManager.getInstance().insertBaseInfros(json.getCodeList());
                    }
                    if (json.getCommonConfigList() != null && json.getCommonConfigList().size() > 0) {
                        BaseDBManager.getInstance().deleteAllConfig();
                        BaseDBManager.getInstance().insertConfigs(json.getCommonConfigList());
                    }
                    // The version is saved after the tables are written, and the next profile or
                    // base request sends it.
                    sharedPreferences.edit().putString("version", json.getVersion()).commit();
                }
                Logs.e("=======BaseInfro=======", "===========LoginService++++");
                // Stops after both a completed update and a response with no update.
                stopSelf();
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Failure leaves the local tables and saved version unchanged.
                stopSelf();
            }
        });
    }
}

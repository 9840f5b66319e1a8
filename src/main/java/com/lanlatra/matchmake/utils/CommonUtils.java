/*
 * Static helpers for an Android app: reading the installed package's version, launching the system
 * installer for an APK, formatting distances, keeping per-conversation MessageGameBean records,
 * and showing prompts that gate features on company verification, real-name verification and the
 * friend-making switch. Each record lives in the "MESSAGE_GAME_DB_KEY" preference group under a
 * conversation key, stored as a Base64 string of a Java-serialized object. Updates follow one
 * path: read the string, decode it with readObjectFromShared, cast, change fields, encode with
 * saveObjectToShared and save, all while holding MESSAGE_GAME_LOCK. The prompt methods share the
 * static dialog field, and their click listeners dismiss through it.
 */
package com.lanlatra.matchmake.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lanlatra.matchmake.bean.MessageGameBean;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.ui.login.auth.AuthenticationActivity;
import com.lanlatra.matchmake.ui.mine.setup.SetUpActivity;
import com.lanlatra.matchmake.ui.msg.ChatActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.view.OnClickViewListener;

import internal.org.java_websocket.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;

public class CommonUtils {


    public static final String SP_GROUP = "SP_GROUP";
    public static final String SP_GROUP_ID_KEY = "SP_GROUP_ID_KEY";
    /**
     * Guards each read-modify-write of the message-game records in this class, on the caller's
     * thread or a pool thread, so two updates made through these methods to the same key cannot
     * read the same old value and drop each other's change.
     */
    private static final Object MESSAGE_GAME_LOCK = new Object();
    /**
     * Holds the most recently created prompt; each listener dismisses through this field at click
     * time rather than through a local reference.
     */
    public static AttentionDialog dialog;

    /**
     * 获得App版本号
     *
     * @param activity
     * @return 版本号，获取失败时为0
     */
    public static int getVersionCode(FragmentActivity activity) {
        PackageManager pm = activity.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            versionCode = pi.versionCode;
            Logs.v("CommonUtils", "" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    public static String getVersion(FragmentActivity activity) {
        PackageManager pm = activity.getPackageManager();
        String versionName = "";

        try {
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            versionName = pi.versionName;
            Logs.v("CommonUtils", versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup returns this fixed text, not the empty initial value.
            return "Version number is wrong";
        }


        return versionName;

    }

    /**
     * 安装apk
     *
     * @param localPath
     * @param context
     */
    public static void installApp(String localPath, Context context) {

        /**
         * 兼容Android 7
         */
        File file = new File(localPath);
        Uri uri = Uri.fromFile(file);

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

            file = new File(localPath);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = FileProvider.getUriForFile(context, "com.lanlatra.matchmake.fileprovider", file);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        // The new-task flag lets startActivity work from a context that is not an activity, such
        // as the application context.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(installIntent);
    }

    /**
     * 距离转换
     *
     * @param distance 距离(单位m)
     * @return 转换后的距离:大于999m,显示Km
     */
    public static String distanceConvert(String distance) {
        // Empty input returns "0" with no unit, and a non-numeric string makes parseDouble throw
        // NumberFormatException. Values above 999 become kilometres: "1234" gives 1.234, formatted
        // as "1.23km", while "999" stays "999m". Metre values echo the input unchanged, so "12.50"
        // gives "12.50m".
        if (distance.length() > 0) {
            double mm = Double.parseDouble(distance);
            if (mm > 999) {
                double km = mm / 1000.0;
                return CommonUtils.dobCoverTwoDecimal(km) + "km";
            } else {
                return distance + "m";
            }
        } else {
            return "0";
        }


    }

    //保留最多两位小数
    public static String dobCoverTwoDecimal(double dou) {
        // Each '#' prints only when needed, so at most two fraction digits appear and trailing
        // zeros vanish: 3.456 gives "3.46" and 2.0 gives "2".
        DecimalFormat df2 = new DecimalFormat("######.##");
        return df2.format(dou);
    }

    /**
     * @param context
     * @param type            为2时记录最后的私密时间
     * @param messageGameHXId
     */
    public static void saveLastSecretTime(Context context, int type, String messageGameHXId) {
        // A null key skips the update entirely; unlike the other two record updaters, the work
        // runs on the calling thread.
        if (messageGameHXId != null) {
            synchronized (MESSAGE_GAME_LOCK) {
            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil();
            ObjectInputStream objectInputStream = null;
            // Null means no record is stored yet for this conversation, and a fresh bean is
            // created below.
            String messageGameBean = sharedPreferencesUtil.getString(context, "MESSAGE_GAME_DB_KEY", messageGameHXId, null);
            MessageGameBean messageGameBean1 = null;
            if (messageGameBean != null) {
                try {
                    objectInputStream = readObjectFromShared(messageGameBean);
                    messageGameBean1 = (MessageGameBean) objectInputStream.readObject();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }


            if (messageGameBean1 == null) {
                messageGameBean1 = new MessageGameBean();
            }
            // Only type 2 stamps the last secret time; every call, whatever the type, appends the
            // current time to the recent-message list.
            if (type == 2) {
                messageGameBean1.setLastSecrectTime(System.currentTimeMillis());
            }
            messageGameBean1.getLastTwoMessageTimeList().add(System.currentTimeMillis());
            // Keeps just the two newest timestamps: a list [t1, t2] becomes [t1, t2, t3] after the
            // append and [t2, t3] after index 0 is removed.
            while (messageGameBean1.getLastTwoMessageTimeList().size() > 2) {
                messageGameBean1.getLastTwoMessageTimeList().remove(0);
            }
            // Saving while still holding the lock makes the read, change and write one step with
            // respect to the other updaters.
            sharedPreferencesUtil.save(context, "MESSAGE_GAME_DB_KEY", messageGameHXId, saveObjectToShared(messageGameBean1));
            }
        }

    }

    /**
     * Serializes and saves on the shared AsyncTask thread pool, so the method returns before the
     * write happens; the bean is serialized only when the task runs, so changes the caller makes
     * in the meantime end up in the stored copy.
     */
    public static void saveMessageGameBean(final Context context, final MessageGameBean messageGameBean, final SharedPreferencesUtil sharedPreferencesUtil, final String messageGameHXId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Taking the same lock keeps this whole-record overwrite from landing in the
                // middle of another method's read-modify-write.
                synchronized (MESSAGE_GAME_LOCK) {
                String save = saveObjectToShared(messageGameBean);
                sharedPreferencesUtil.save(context, "MESSAGE_GAME_DB_KEY", messageGameHXId, save);
                }
                return null;
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }


    /**
     * 1
     * 使用Java Serializable 序列化为Base64字符串，保存到Shared
     *
     * @param o
     */
    public static String saveObjectToShared(Object o) {
        ObjectOutputStream out = null;
        // 3000 bytes is only the starting buffer size; the stream grows as needed.
        ByteArrayOutputStream bs = new ByteArrayOutputStream(3000);
        try {
            out = new ObjectOutputStream(bs);
            out.writeObject(o);
        } catch (IOException e) {

        } finally {
            // Closing the object stream flushes its buffered data into bs, which is why the bytes
            // are taken only after this block; write errors are swallowed, so the Base64 covers
            // whatever was written.
            try {
                out.close();
                bs.close();
            } catch (IOException e) {
            }
        }
        return new String(Base64.encodeBytes(bs.toByteArray()));
    }

    /**
     * 2
     * 将saveObjectToShared()生成的Base64字符串转换为ObjectInputStream，读取出来的Object对象需要强制转换成相应的类型.
     *
     * @param key Base64字符串
     * @return 解码失败时为null
     */
    public static ObjectInputStream readObjectFromShared(String key) {
        ObjectInputStream in = null;
        try {
            // Reverses saveObjectToShared: Base64 text becomes bytes and then an
            // ObjectInputStream, whose constructor reads and checks the stream header at once; the
            // caller still has to call readObject and cast.
            byte[] buff = Base64.decode(key.getBytes());
            ByteArrayInputStream bs = new ByteArrayInputStream(buff);
            in = new ObjectInputStream(bs);
            bs.close();
            in.close();
        } catch (IOException e) {

        }
        // Null when decoding or the header check throws before the stream is built.
        return in;
    }

    public static void changeAgreeStateAndLastReceiveTime(final Context context, final String txt, final long times, final boolean isReceiveUnLiveMsg, final String userName) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Runs only for non-null text, and only when a chat screen instance exists or the
                // message arrived outside a live chat.
                if (txt != null && (ChatActivity.activityInstance != null || isReceiveUnLiveMsg)) {
                    String messageGameIdKey;
                    // For a message received outside a live chat, the key is rebuilt as the
                    // signed-in user's getHuanxinId() value followed by userName, or an empty key
                    // when no user info is loaded; otherwise the open chat screen supplies its own
                    // key.
                    if (isReceiveUnLiveMsg) {
                        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
                        if (userInfoBean != null) {
                            messageGameIdKey = userInfoBean.getHuanxinId() + userName;
                        } else {
                            messageGameIdKey = "";
                        }
                    } else {
                        messageGameIdKey = ChatActivity.activityInstance.messageGameIdKey;
                    }


                    // A null key from the chat screen leaves the record untouched.
                    if (messageGameIdKey != null) {
                        synchronized (MESSAGE_GAME_LOCK) {

                        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil();
                        ObjectInputStream objectInputStream = null;
                        String messageGameBean = sharedPreferencesUtil.getString(context, "MESSAGE_GAME_DB_KEY", messageGameIdKey, null);
                        MessageGameBean messageGameBean1 = null;
                        if (messageGameBean != null) {
                            try {
                                objectInputStream = readObjectFromShared(messageGameBean);

                                messageGameBean1 = (MessageGameBean) objectInputStream.readObject();

                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }


                        if (messageGameBean1 == null) {
                            messageGameBean1 = new MessageGameBean();
                        }
                        // "同意" marks the record agreed and "拒绝" marks it refused, each clearing
                        // the other flag; any other text changes neither flag but still updates
                        // the receive time below.
                        if ("同意".equals(txt)) {
                            messageGameBean1.setAgreeed(true);
                            messageGameBean1.setRefuse(false);
                        } else if ("拒绝".equals(txt)) {
                            messageGameBean1.setRefuse(true);
                            messageGameBean1.setAgreeed(false);
                        }


                        messageGameBean1.setLastReceiveMessageTime(times);
                        // The save runs in this task while the lock is held, so it finishes before
                        // this task does.
                        sharedPreferencesUtil.save(context, "MESSAGE_GAME_DB_KEY", messageGameIdKey, saveObjectToShared(messageGameBean1));
                        }
                    }
                }
                return null;
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * @param context
     * @return true 表示可以匹配
     */
    public static boolean checkCanMakeFriend(final Context context) {
        // A missing or pending company verification blocks matching, and checkIsCompanyAuth has
        // already shown its prompt in that case.
        boolean isComp = CommonUtils.checkIsCompanyAuth(context);
        if (isComp) {

            return false;
        }
        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
        // Any status other than 1 counts as switched off; the confirm button opens the settings
        // screen, while the cancel button gets no listener here.
        if (userInfoBean.getMakeFriendStatus() != 1) {
            dialog = new AttentionDialog(context, "您已关闭交友状态，开启后才可以进行相关操作哦～", "取消", null, "去开启", new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    context.startActivity(new Intent(context, SetUpActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.show();
            return false;
        }
        return true;
    }


    /**
     * 检测单位认证状态
     *
     * @param context
     * @return true 表示未提交单位认证或者单位审核中
     */
    public static boolean checkIsCompanyAuth(final Context context) {

        final String companyAuthStatus = BoxUtil.getInstance().getUserInfoBean().getCompanyAuthStatus();
        // Status "0" (not submitted) and "1" (under review) both return true after showing a
        // prompt; only with "0" does the button open company search, while with "1" it just
        // dismisses. Any other value, null included, returns false silently, since
        // TextUtils.equals accepts null.
        if (TextUtils.equals(companyAuthStatus, "0") || TextUtils.equals(companyAuthStatus, "1")) {
            String secondOption = "";
            String firstOption = "";
            if (TextUtils.equals(companyAuthStatus, "0")) {
                secondOption = "抱歉！您还未提交单位认证";
                firstOption = "去认证";
            } else {
                secondOption = "抱歉！单位信息正在审核中";
                firstOption = "好的";
            }
            dialog = new AttentionDialog(context, secondOption, "", null, firstOption, new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    if (TextUtils.equals(companyAuthStatus, "0")) {
                        Intent intent = new Intent(context, SearchCompanyActivity.class);
                        context.startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
            return true;
        } else {
            return false;
        }

    }

    /**
     * 检测是否是审核中
     *
     * @param context
     * @return true 表示审核中
     */
    public static boolean checkIsCompanyAuthStatus(final Context context) {

        final String companyAuthStatus = BoxUtil.getInstance().getUserInfoBean().getCompanyAuthStatus();
        // Unlike checkIsCompanyAuth, status "0" returns false with no prompt; only "1" shows the
        // under-review prompt and returns true.
        if (TextUtils.equals(companyAuthStatus, "0") || TextUtils.equals(companyAuthStatus, "1")) {
            String secondOption = "";
            String firstOption = "";
            if (TextUtils.equals(companyAuthStatus, "0")) {
                return false;
            } else {
                secondOption = "抱歉！单位信息正在审核中";
                firstOption = "好的";
            }
            dialog = new AttentionDialog(context, secondOption, "", null, firstOption, new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    if (TextUtils.equals(companyAuthStatus, "0")) {
                        Intent intent = new Intent(context, SearchCompanyActivity.class);
                        context.startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
            return true;
        } else {
            return false;
        }

    }


    /**
     * 检测是否是实名认证
     *
     * @param context
     */
    public static void checkIsEnticationAuth(final Context context) {

        // Shown unconditionally, so the caller decides when verification is missing; the button
        // opens the verification screen with isFirstLogin set to true.
        dialog = new AttentionDialog(context, "抱歉！您还未通过实名认证", "", null, "去认证", new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(context, AuthenticationActivity.class);
                intent.putExtra("isFirstLogin", true);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 获取省市名称
     *
     * @return 长度为2的空数组
     */
    public static String[] getProvinceCityName(Context context) {
        // Both elements are null.
        return new String[2];
    }


    /**
     * 是否是管理员
     *
     * @return 始终为false
     */
    public static boolean checkIsAdmin(Context context) {
        return false;
    }

}

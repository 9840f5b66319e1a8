/*
 * Static helpers whose only shared state is two compiled patterns and one date format. Network
 * checks query ConnectivityManager or WifiManager, and phone checks match trimmed input against
 * the patterns. The time helpers build a new SimpleDateFormat on each call, so getFormatTime can
 * try several input forms and compare calendar days as formatted strings. The dialog helpers build
 * MyDialog around the button ids its layout defines.
 */
package com.lanlatra.matchmake.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.view.MyDialog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers of the oldest screens: network checks, phone number checks, times, sizes and prompts.
 */
public class Util {

    public static final SimpleDateFormat sdf_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /** 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 11 digits of a mainland mobile number: 13x, 14x, 15x, 16x, 17x, 18x, 19x. */
    private static final Pattern PHONE_STRICT = Pattern.compile("^1[3-9]\\d{9}$");

    // ------------------------------------------------------------ network

    public static boolean hasNet(Context context) {
        // A missing service counts as no network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the active network counts, and it must be connected, not merely available.
        return info != null && info.isConnected();
    }

    /** As hasNet; with showToast a missing network is also told to the user. */
    public static boolean hasNet(Context context, boolean showToast) {
        boolean has = hasNet(context);
        if (!has && showToast) {
            Toast.makeText(context, "网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
        }
        return has;
    }

    /** Whether any network (not only the active one) is connected. */
    public static boolean hasNetByQuery(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Walks every network the system reports, so a connected network that is not the default
        // also counts.
        NetworkInfo[] infos = cm.getAllNetworkInfo();
        if (infos != null) {
            for (NetworkInfo info : infos) {
                if (info != null && info.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void showNoNetDlg(Context context) {
        final MyDialog dialog = new MyDialog(context, "提示", "当前网络不可用，请检查您的网络设置", "确定", null);
        dialog.setOnClickListener(com.lanlatra.matchmake.R.id.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static String getLocalIpAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null && wm.isWifiEnabled()) {
                WifiInfo info = wm.getConnectionInfo();
                // WifiInfo reports 0 when it has no address, and that falls through to the
                // interface scan.
                int ip = info == null ? 0 : info.getIpAddress();
                if (ip != 0) {
                    // The int holds the first octet in its low byte, so bytes are read low to
                    // high: 0x0101A8C0 gives 192.168.1.1.
                    return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
                }
            }
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Four address bytes means IPv4; loopback is skipped and the first match on
                    // any interface wins.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no address known
        }
        // Empty string when neither source gives an IPv4 address or the lookup throws.
        return "";
    }

    // ------------------------------------------------------------ phone numbers

    public static boolean checkPhoneNum(String phoneNum) {
        // Spaces around the number are trimmed first, so " 13812345678 " passes; null gives false.
        return phoneNum != null && PHONE.matcher(phoneNum.trim()).matches();
    }

    public static boolean checkPhoneNumStrict(String phoneNum) {
        return phoneNum != null && PHONE_STRICT.matcher(phoneNum.trim()).matches();
    }

    // ------------------------------------------------------------ times

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime() {
        return getTime("yyyy-MM-dd HH:mm:ss");
    }

    /** Now in the given pattern. */
    public static String getTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * A past time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm") as relative text: "刚刚",
     * "N分钟前", "N小时前", "昨天 HH:mm", else "MM-dd HH:mm" in this year, else "yyyy-MM-dd".
     */
    public static String getFormatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // A time in the future gives a negative diff and also shows as "刚刚".
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Integer division: 90 seconds gives "1分钟前".
            return diff / (60 * 1000L) + "分钟前";
        }
        // Minutes are checked before the calendar day, so 30 minutes ago shows as minutes even
        // across midnight.
        String today = sdf("yyyy-MM-dd").format(new Date());
        String day = sdf("yyyy-MM-dd").format(date);
        if (today.equals(day)) {
            // Same calendar day and at least an hour old gives whole hours: 5 h 50 min gives
            // "5小时前".
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // Yesterday is the calendar day of now minus exactly 24 hours.
        String yesterday = sdf("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L));
        if (yesterday.equals(day)) {
            return "昨天 " + sdf("HH:mm").format(date);
        }
        // Older than yesterday but in the same calendar year keeps month, day and time; earlier
        // years show only the date.
        if (sdf("yyyy").format(new Date()).equals(sdf("yyyy").format(date))) {
            return sdf("MM-dd HH:mm").format(date);
        }
        return day;
    }

    /** The closing time of an activity as "MM月dd日 HH:mm". */
    public static String getCloseTime(Date date) {
        return sdf("MM月dd日 HH:mm").format(date);
    }

    private static SimpleDateFormat sdf(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static Date parse(String time) {
        // The longest form comes first, because a string shorter than the pattern throws
        // ParseException and falls to the next form. The first form that parses wins.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                return sdf(p).parse(time);
            } catch (ParseException e) {
                // next form
            }
        }
        // null makes getFormatTime return its input unchanged.
        return null;
    }

    // ------------------------------------------------------------ sizes and misc

    public static float dip2px(Context context, float dpValue) {
        // The result is not rounded: 10 dp at density 3 gives 30.0 px.
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int[] getWidgetWidthAndHeight(View view) {
        // Unconstrained measuring gives the view's natural size in px, even before layout.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /** A stored picture path as a full address; full addresses stay as they are. */
    public static String getUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Relative paths are appended to the image base address as they are; no slash is added.
        return ConstString.downalImageUrl + path;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty string when the package manager does not know this package.
            return "";
        }
    }

    /** A prompt with the two buttons R.id.ok (okText) and R.id.cancel (cancelText). */
    public static MyDialog getDialog(Context context, String title, String message, String okText, String cancelText) {
        return new MyDialog(context, title, message, okText, cancelText);
    }
}

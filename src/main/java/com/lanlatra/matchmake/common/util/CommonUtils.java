package com.lanlatra.matchmake.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.easemob.chatuidemo.widget.NinePicView;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.AppManager;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.SaveMakeFriendsStatusRequest;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.db.DBManager;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.PersonalDressUpDialog;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.io.FileDownloader;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Static helpers of the old screens: image loading, date and time text, screen and status bar
 * sizes, versions, and a few account actions.
 */
public class CommonUtils {

    private static final String TAG = CommonUtils.class.getSimpleName();

    /** The old login screen, opened after the server ends the session. */
    public static final String LOGIN_ACTIVITY = "com.lanlatra.matchmake.login.LoginWithAccountActivity";
    /** The old profile editor, opened when the profile lacks what making friends needs. */
    public static final String EDIT_USER_INFO_ACTIVITY = "com.lanlatra.matchmake.usercenter.user.EditUserInfo3Activity";

    /** File name of the theme description inside an unpacked theme package. */
    public static final String THEME_JSON_FILE = "theme.json";

    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** Last day of each month that still belongs to the sign starting the month before. */
    private static final int[] CONSTELLATION_EDGE_DAYS = {19, 18, 20, 19, 20, 21, 22, 22, 22, 23, 22, 21};
    private static final String[] ZODIACS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    public interface LoaderImageBmpListener {
        void loadSuccess(Bitmap bmp);
    }

    public interface LoaderImageDoubleBmpListener {
        void loadSuccess(Bitmap bmp1, Bitmap bmp2);
    }

    // ---------------------------------------------------------------- images

    public static void displayImage(String url, ImageView imageView, int defaultResId) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(defaultResId).error(defaultResId))
                .into(imageView);
    }

    /**
     * Loads the picture with its corners rounded by radiusDp.
     */
    public static void displayRImage(String url, ImageView imageView, int defaultResId, int radiusDp) {
        if (imageView == null) {
            return;
        }
        int radius = Math.max(1, (int) dip2px(imageView.getContext(), radiusDp));
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(defaultResId).error(defaultResId)
                        .transform(new RoundedCorners(radius)))
                .into(imageView);
    }

    public static void displayRoundConerImage(String url, ImageView imageView, int defaultResId) {
        displayRImage(url, imageView, defaultResId, 5);
    }

    public static void displayDefineRoundConerImage(String url, ImageView imageView, int defaultResId) {
        displayRImage(url, imageView, defaultResId, 8);
    }

    /**
     * Loads an animated picture (or a video's first frame); asGif forces the GIF decoder.
     */
    public static void LoaderGifImg(Context context, String url, ImageView imageView, int defaultResId, boolean asGif) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(defaultResId).error(defaultResId);
        if (asGif) {
            Glide.with(context).asGif().load(url).apply(options).into(imageView);
        } else {
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * Loads one picture of a nine-picture grid into its cell view (an ImageView); index is the
     * cell, listener hears the result, and gifListener (may be null) is told whether the loaded
     * picture is animated.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadGif(Context context, boolean isVideo, int index, String url, View imageView,
                               int defaultResId, final RequestListener listener,
                               final NinePicView.GifListener gifListener) {
        if (!(imageView instanceof ImageView)) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(defaultResId).error(defaultResId);
        if (isVideo) {
            options = options.frame(0);
        }
        Glide.with(context).load(url).apply(options).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                        com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                return listener != null && listener.onLoadFailed(e, model, target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target,
                                           com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                if (gifListener != null) {
                    gifListener.isGif(resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
                }
                return listener != null && listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
            }
        }).into((ImageView) imageView);
    }

    /**
     * Decorates a portrait with its frame picture; an empty frame hides the frame view.
     */
    public static void initPortraitBox(Context context, String portraitBoxPic, ImageView boxView) {
        if (boxView == null) {
            return;
        }
        if (TextUtils.isEmpty(portraitBoxPic)) {
            boxView.setVisibility(View.GONE);
            return;
        }
        boxView.setVisibility(View.VISIBLE);
        Glide.with(context).load(WebAddressAdapter.toPicUrl(portraitBoxPic)).into(boxView);
    }

    /**
     * Decodes a theme picture from the unpacked theme folder and hands it to the listener; a
     * missing or unreadable file never calls it.
     */
    public static void loadeImageBmp(String themeName, LoaderImageBmpListener listener) {
        if (themeName == null) {
            return;
        }
        File file = new File(Constant.THEME_UN_ZIP_PATH + themeName);
        if (!file.exists()) {
            return;
        }
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bmp != null && listener != null) {
            listener.loadSuccess(bmp);
        }
    }

    /**
     * Reads the theme description of the unpacked theme package, or null when there is none.
     */
    public static String readThemeJsonFile() {
        File file = new File(Constant.THEME_UN_ZIP_PATH + THEME_JSON_FILE);
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Downloads the holiday theme package named fileName and unpacks it into the theme folder;
     * the listener hears when the files are in place.
     */
    public static void unZipThemeFile(final String fileName, final PersonalDressUpDialog.OnDownOverListener listener) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        final String zipPath = Constant.THEME_PATH + fileName;
        final FileDownloader downloader = new FileDownloader();
        downloader.setmOnDownloadOverListerner(new FileDownloader.OnDownloadOverListerner() {
            @Override
            public void onDownloadOver() {
                try {
                    unZip(new File(zipPath), Constant.THEME_UN_ZIP_PATH);
                    if (listener != null) {
                        listener.downOver();
                    }
                } catch (IOException e) {
                    Logs.e(TAG, "unzip theme failed " + e.getMessage());
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    downloader.downloadFile(WebUrl.WEB_FileUrl + fileName, Constant.THEME_PATH, fileName);
                } catch (IOException e) {
                    Logs.e(TAG, "theme download failed " + e.getMessage());
                }
            }
        }).start();
    }

    static void unZip(File zip, String targetDir) throws IOException {
        File dir = new File(targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(out);
                try {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                } finally {
                    fos.close();
                }
            }
        } finally {
            in.close();
        }
    }

    // ---------------------------------------------------------------- sizes

    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return (int) dip2px(context, 25);
    }

    /**
     * Measured width and height of a view that may not be laid out yet.
     */
    public static int[] getWidgetWidthAndHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public static int[] getViewWidthAndHeight(View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            return new int[]{view.getWidth(), view.getHeight()};
        }
        return getWidgetWidthAndHeight(view);
    }

    /**
     * Gives the image view the height that keeps the picture's width:height ratio at the given
     * width.
     */
    public static void setImageViewHeightFromWidth(ImageView imageView, int width, int picWidth, int picHeight) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        int height = picWidth == 0 ? 0 : width * picHeight / picWidth;
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        imageView.setLayoutParams(lp);
    }

    // ---------------------------------------------------------------- status bar

    /**
     * Whether the layout reaches under the status bar (a translucent status bar).
     */
    public static boolean isStatusBarHide() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Makes a top bar taller by the status bar height, with the extra height as top padding.
     */
    public static void changeViewHeight(Activity activity, View view) {
        if (!isStatusBarHide() || view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Moves a tool bar down by the status bar height.
     */
    public static void changeToolViewHeight(Activity activity, View view) {
        if (!isStatusBarHide() || view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
            view.setLayoutParams(lp);
        }
    }

    /**
     * Translucent status bar with white (light) text.
     */
    public static void setWhiteStatusBarTxt(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setWhiteStatusBarTxtIgnoreHn(Activity activity) {
        setWhiteStatusBarTxt(activity);
    }

    /**
     * Translucent status bar with dark text, for light backgrounds.
     */
    public static void setLightStatusBarTxt(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setWhiteStatusBarTxt(activity);
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // ---------------------------------------------------------------- dates and times

    /** "yyyy-MM-dd HH:mm", the form the server takes for active times. */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd". */
    public static String getDayTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** The first day of the picked month, "yyyy-MM-01", for month filters. */
    public static String getDate(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date) + "-01";
    }

    /** The picked month as shown on the filter button, "yyyy年MM月". */
    public static String getStringDate(Date date) {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(date);
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss" or a prefix of it, or epoch milliseconds) as relative
     * text: "刚刚", "5分钟前", "3小时前", "2天前", else the date "yyyy-MM-dd".
     */
    public static String dateToChina(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parseDate(time);
        if (date == null) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    static Date parseDate(String time) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException e) {
                // try the next form
            }
        }
        try {
            return new Date(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whole years from birthday to today. */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** Age from a "yyyy-MM-dd" birthday; 0 when it cannot be read. */
    public static int getAgeByBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        Date date = parseDate(birthday);
        return date == null ? 0 : getAge(date);
    }

    /** Seconds as a count-down text "mm:ss" (or "h:mm:ss" from one hour on). */
    public static String getTimeToString(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Count-down seconds as text, "3s". */
    public static String getTimeToSecond(long seconds) {
        return seconds + "s";
    }

    /** A video duration in milliseconds as whole seconds, rounded to the nearest. */
    public static int getTimeToSecond(int millis) {
        return Math.round(millis / 1000f);
    }

    /** The sign of a month (1-12) and day, looked up in the base data by name. */
    public static BaseInfro getConstellation(int month, int day) {
        if (month < 1 || month > 12) {
            return null;
        }
        String name = getConstellationName(month, day);
        return BaseDBManager.getInstance().getBaseInfrosFromNameAndtype(name, "constellation");
    }

    static String getConstellationName(int month, int day) {
        return day <= CONSTELLATION_EDGE_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }

    /** The zodiac animal of a year, looked up in the base data by name. */
    public static BaseInfro getYear(int year) {
        return BaseDBManager.getInstance().getBaseInfrosFromNameAndtype(getZodiacName(year), "zodiac");
    }

    static String getZodiacName(int year) {
        int index = (year - 4) % 12;
        if (index < 0) {
            index += 12;
        }
        return ZODIACS[index];
    }

    // ---------------------------------------------------------------- text and numbers

    /** Null-safe text: null becomes "". */
    public static String getStr(String str) {
        return str == null ? "" : str;
    }

    /** A topic name without surrounding '#' marks, so callers can add their own. */
    public static String getCharaterString(String str) {
        if (str == null) {
            return "";
        }
        String s = str.trim();
        while (s.startsWith("#")) {
            s = s.substring(1);
        }
        while (s.endsWith("#")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** v1 - v2, exactly. */
    public static double sub(BigDecimal v1, BigDecimal v2) {
        BigDecimal a = v1 == null ? BigDecimal.ZERO : v1;
        BigDecimal b = v2 == null ? BigDecimal.ZERO : v2;
        return a.subtract(b).doubleValue();
    }

    /** Whether a file extension names a video. */
    public static boolean checkAddress(String extension) {
        if (extension == null) {
            return false;
        }
        String[] videos = {"mp4", "3gp", "avi", "mov", "wmv", "mkv", "flv", "rmvb", "rm", "mpeg", "mpg", "m4v"};
        for (String v : videos) {
            if (v.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /** "Province·City" text (or whichever of the two is known) from the area data. */
    public static String getDisplayCityLocation(String cityCode, String provinceCode) {
        String province = "";
        String city = "";
        ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(provinceCode);
        if (provinceEntity != null && provinceEntity.getProvince() != null) {
            province = provinceEntity.getProvince();
        }
        CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
        if (cityEntity != null && cityEntity.getCity() != null) {
            city = cityEntity.getCity();
        }
        if (province.length() == 0) {
            return city;
        }
        if (city.length() == 0 || city.equals(province)) {
            return province;
        }
        return province + city;
    }

    /**
     * Fills the row of tag views: each tag in a rounded text view, lines wrap at maxWidth; with no
     * tags the hint is shown instead.
     */
    public static void addTagsView(Context context, String hint, List<String> tags, LinearLayout container,
                                   View anchor, int maxWidth, int lineWidth) {
        container.removeAllViews();
        container.setOrientation(LinearLayout.VERTICAL);
        if (tags == null || tags.isEmpty()) {
            TextView tv = new TextView(context);
            tv.setText(hint);
            tv.setTextColor(Color.GRAY);
            container.addView(tv);
            return;
        }
        int margin = (int) dip2px(context, 5);
        LinearLayout line = null;
        int used = 0;
        for (String tag : tags) {
            TextView tv = new TextView(context);
            tv.setText(tag);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(margin * 2, margin / 2, margin * 2, margin / 2);
            int width = getWidgetWidthAndHeight(tv)[0] + margin;
            if (line == null || (used + width > lineWidth && used > 0)) {
                line = new LinearLayout(context);
                line.setOrientation(LinearLayout.HORIZONTAL);
                container.addView(line);
                used = 0;
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, margin / 2, margin, margin / 2);
            line.addView(tv, lp);
            used += width;
        }
    }

    /**
     * Fills the label views of a user row: portrait, crown for VIPs, name, company, age, education,
     * industry and company type (from the base data). showCompany hides the company line when
     * false.
     */
    public static void setUserLabel(UserInfoItem user, ImageView icon, ImageView crown, TextView name,
                                    TextView company, TextView age, TextView edu, TextView industry,
                                    TextView companyType, boolean showCompany, Context context) {
        if (user == null) {
            return;
        }
        if (icon != null) {
            displayImage(WebAddressAdapter.toCirclePicUrl(user.getPortraitUrl()), icon, 0);
        }
        if (crown != null) {
            crown.setVisibility(user.getIsVIPUser() == 1 || user.getIsGoldVIP() == 1 ? View.VISIBLE : View.GONE);
        }
        if (name != null) {
            name.setText(getStr(user.getNickname()));
        }
        if (company != null) {
            company.setText(getStr(user.getCompanyName()));
            company.setVisibility(showCompany && !TextUtils.isEmpty(user.getCompanyName()) ? View.VISIBLE : View.GONE);
        }
        if (age != null) {
            age.setText(user.getAge() > 0 ? user.getAge() + "岁" : "");
        }
        setBaseInfroText(edu, user.getEdu(), "edu");
        setBaseInfroText(industry, user.getCompanyIndustry(), "industry");
        setBaseInfroText(companyType, user.getCompanyType(), "companyType");
    }

    private static void setBaseInfroText(TextView view, String code, String type) {
        if (view == null) {
            return;
        }
        BaseInfro baseInfro = TextUtils.isEmpty(code) ? null
                : BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(code, type);
        if (baseInfro != null) {
            view.setText(baseInfro.getName());
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------- app and device

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Opens the installer for a downloaded package file. */
    public static void installApp(String path, Context context) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        // The installer intent, with the file provider's address from API 24, is the one utils' CommonUtils builds.
        com.lanlatra.matchmake.utils.CommonUtils.installApp(path, context);
    }

    public static boolean gPSIsOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void analytics(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** As analytics(Context, String), counted for the fragment's screen. */
    public static void analytics(android.support.v4.app.Fragment fragment, String eventId) {
        if (fragment.getActivity() != null) {
            analytics(fragment.getActivity(), eventId);
        }
    }

    /**
     * Removes the user and base databases of the old screens (ttj_*.db), after a failure to open
     * them; they are filled again from the server. The downloaded area database stays.
     */
    public static void deleteDatabase(Context context) {
        File dir = new File(Constant.DB_DIR);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                String name = f.getName();
                if (name.startsWith("ttj_") && !name.startsWith(AreaDBManager.AREA_DB_NAME)) {
                    f.delete();
                }
            }
        }
    }

    // ---------------------------------------------------------------- objects in preferences

    /** Serialises an object to Base64 text for storing in preferences. */
    public static String saveObjectToShared(Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            return null;
        }
    }

    /** The reader of an object stored by saveObjectToShared. */
    public static ObjectInputStream readObjectFromShared(String value) throws IOException {
        byte[] bytes = Base64.decode(value, Base64.DEFAULT);
        return new ObjectInputStream(new ByteArrayInputStream(bytes));
    }

    // ---------------------------------------------------------------- account

    /**
     * Ends the session after the server said the user is not logged in: clears it, closes every
     * screen and opens the login screen.
     */
    public static void logout(Activity activity) {
        BaseInfo.getInstance().ttjLogOut();
        DBManager.getInstance().closeDB();
        CustomToast.showToast(activity, "你还未登录");
        AppManager.getInstance().finishAllActivity();
        // Named by class name so that this helper does not depend on the login screen's code.
        activity.startActivity(new Intent().setClassName(activity, LOGIN_ACTIVITY));
    }

    /**
     * Asks the server to switch the make-friends status, and on success keeps it in the local
     * profile. show tells whether to confirm with a toast.
     */
    public static void saveMakeFriendStatus(final Context context, final int status, final boolean show) {
        SaveMakeFriendsStatusRequest request = new SaveMakeFriendsStatusRequest();
        request.setUserToken(BaseInfo.getUserToken());
        request.setMakeFriendStatus(String.valueOf(status));
        new HttpProxy(context).post(request, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result != null && result.isResultOk()) {
                    UserInfoItem user = BaseInfo.getInstance().getmUserInfo();
                    if (user != null) {
                        user.setMakeFriendStatus(status);
                        BaseInfo.getInstance().setmUserInfo(user);
                    }
                    if (show) {
                        CustomToast.showToast(context, status == 1 ? "已开启交友" : "已关闭交友");
                    }
                } else if (result != null) {
                    CustomToast.showToast(context, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse error) {
                CustomToast.showToast(context, "网络异常");
            }
        });
    }

    /**
     * Whether the profile has the items that making friends needs (portrait, nickname, birthday);
     * if not, tells the user and, when open is true, opens the profile editor.
     */
    public static boolean judgePersonalInfoIsDone(Activity activity, boolean open) {
        UserInfoItem user = BaseInfo.getInstance().getmUserInfo();
        boolean done = user != null && !TextUtils.isEmpty(user.getPortraitUrl())
                && !TextUtils.isEmpty(user.getNickname()) && !TextUtils.isEmpty(user.getBirthday());
        if (!done) {
            CustomToast.showToast(activity, "请先完善个人资料");
            if (open) {
                activity.startActivity(new Intent().setClassName(activity, EDIT_USER_INFO_ACTIVITY));
            }
        }
        return done;
    }
}

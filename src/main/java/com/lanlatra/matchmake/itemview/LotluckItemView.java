/*
 * Binds a member card row from a LotLuckItem. The card shows a head picture through an
 * AsyncImageDisplayManager whose local cache dir is the app cache, plus nickname, an age badge,
 * education and company-type labels, a relative last-login time, distance, company, a verification
 * badge and follow state. The adapter calls findViewsByIds once, then setObject for each item.
 * Once wired, taps on the head, follow, message and cyx areas and the send-message text reach
 * onClick, which forwards the view and the stored position to the adapter listener. dateDiff
 * builds the "time ago" text, and getStringFromArray with setText turn numeric codes into labels
 * and hide empty ones.
 */
package com.lanlatra.matchmake.itemview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.courysky.ycommonutils.bitmap.AsyncImageDisplayManager;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.item.Item;
import com.lanlatra.matchmake.item.LotLuckItem;
import com.lanlatra.matchmake.utils.Util;

import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 会员
 */
@TargetApi(8)
public class LotluckItemView extends LinearLayout implements ItemView, View.OnClickListener {

    private String TAG = LotluckItemView.class.getSimpleName();
    private TextView time;
    private TextView name;
    private TextView distance;
    private TextView company;
    private TextView age, height, edu, income, sign;
    private TextView sendMessageTextView;
    private TextView authentication; //是否认证
    private ItemAdapter.OnViewClickListener onViewClickListener;

    private int position;
    /**
     * The field is static, so every instance shares one manager. Each constructor replaces it with
     * a new one, which leaves all rows on the most recently created manager.
     */
    private static AsyncImageDisplayManager sAsyncImageDisplayManager;
    private ImageView lable;//标签
    private RelativeLayout collect;
    private ImageView collectIV;
    private TextView collectTV;
    private RelativeLayout message;
    private ImageView messageIV;
    private RelativeLayout cyx;
    private ImageView cyxIV;
    private ImageView head;

    public LotluckItemView(Context context) {
        super(context);
        sAsyncImageDisplayManager = new AsyncImageDisplayManager();

        String cachePath = getCachePath(context);
        Logs.d(TAG, "--- cachePath " + cachePath);
        sAsyncImageDisplayManager.setLocalCacheDir(cachePath);
    }

    public LotluckItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sAsyncImageDisplayManager = new AsyncImageDisplayManager();

        String cachePath = getCachePath(context);
        Logs.d(TAG, "--- cachePath " + cachePath);
        sAsyncImageDisplayManager.setLocalCacheDir(cachePath);
    }

    /**
     * Image cache files go under the app's external cache directory, or the internal one when
     * external storage is unavailable.
     */
    private static String getCachePath(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getAbsolutePath();
    }

    @Override
    public void findViewsByIds() {
        head = (ImageView) findViewById(R.id.luck_ci_head);
        name = (TextView) findViewById(R.id.luck_tv_name);
        company = (TextView) findViewById(R.id.luck_tv_company);
        time = (TextView) findViewById(R.id.luck_tv_time);
        distance = (TextView) findViewById(R.id.luck_tv_distance);
        collect = (RelativeLayout) findViewById(R.id.luck_ll_collect);
        message = (RelativeLayout) findViewById(R.id.luck_ll_message);
        cyx = (RelativeLayout) findViewById(R.id.luck_ll_cyx);
        collectIV = (ImageView) findViewById(R.id.luck_iv_collect);
        collectTV = (TextView) findViewById(R.id.luck_tv_collect);
        cyxIV = (ImageView) findViewById(R.id.luck_iv_cyx);
        messageIV = (ImageView) findViewById(R.id.luck_iv_message);
        age = (TextView) findViewById(R.id.age);
        height = (TextView) findViewById(R.id.height);
        edu = (TextView) findViewById(R.id.edu);
        income = (TextView) findViewById(R.id.income);
        sign = (TextView) findViewById(R.id.luck_tv_sign);
        sendMessageTextView = (TextView) findViewById(R.id.tlt_send_msg);
        authentication = (TextView) findViewById(R.id.authentication);

        // The send-message text is wired here rather than in setObject, so its taps also go
        // through onClick and the stored listener.
        sendMessageTextView.setOnClickListener(this);
    }

    @Override
    public void setObject(Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener) {
        Logs.i(TAG, "CommentItemView中：setObject方法-------------->" + position);

        // Position and listener are saved only when a listener is given; otherwise the previous
        // bind's values remain.
        if (onViewClickListener != null) {
            this.position = position;
            this.onViewClickListener = onViewClickListener;
            head.setOnClickListener(this);
            collect.setOnClickListener(this);
            message.setOnClickListener(this);
            cyx.setOnClickListener(this);
        }
        LotLuckItem lotLuckItem = (LotLuckItem) item;
        String url = ConstString.downalImageUrl + lotLuckItem.getHeadFilePath();
        // The default head is set first, so a reused row drops the previous member's picture
        // before displayImage runs.
        head.setImageResource(R.drawable.head);
        sAsyncImageDisplayManager.displayImage(head, url, 0, 0);
        if (!TextUtils.isEmpty(lotLuckItem.getPetName())) {
            name.setText(lotLuckItem.getPetName());
        } else {
            name.setText("");
        }


        if (!TextUtils.isEmpty(lotLuckItem.getAge())) {
            age.setText(lotLuckItem.getAge());
            Drawable drawable;
            // The badge style follows the sex in BaseInfo.mPersonalInfo, not this item's. "1"
            // gives the female icon on pink; any other value gives the male icon on blue.
            if (BaseInfo.mPersonalInfo.getSex().trim().equals("1")) {
                drawable = getResources().getDrawable(R.drawable.light_female);
                age.setBackgroundResource(R.drawable.shape_pink_rect);
            } else {
                drawable = getResources().getDrawable(R.drawable.light_male);
                age.setBackgroundResource(R.drawable.shape_blue_rect);
            }
            // Bounds must be set before setCompoundDrawables, which uses the drawable's existing
            // bounds. Both sides use the minimum width, giving a square icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
            age.setCompoundDrawables(drawable, null, null, null);
        } else {
            age.setText("");
        }

        // Education and company-type codes are indexes into ConstString arrays. An unparsable or
        // out-of-range code gives "", which setText turns into a hidden view.
        String edustr = getStringFromArray(ConstString.edu_else, lotLuckItem.getEdu(), 0);
        setText(edu, edustr);

        String income = getStringFromArray(ConstString.companyType, lotLuckItem.getLoveCompanyType(), 0);
        setText(this.income, income);

        // Last login is compared with the current time in "yyyy-MM-dd HH:mm". A parse failure is
        // only logged and leaves the time text from the previous bind.
        if (!TextUtils.isEmpty(lotLuckItem.getLastLoginTime())) {
            try {
                time.setText(dateDiff(lotLuckItem.getLastLoginTime(), Util.getTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            time.setText("");
        }

        if (!TextUtils.isEmpty(lotLuckItem.getDistance()) && !lotLuckItem.getDistance().trim().equals("0")) {
            String dis = lotLuckItem.getDistance();
            // Distance is multiplied by 1000 and shown in metres, so "0.35" becomes 350 and
            // "350m". The cast truncates, so "0.0004" gives "0m".
            int distan = (int) (Double.parseDouble(dis) * 1000);
            distance.setText(String.valueOf(distan) + "m");
        } else {
            distance.setText("");
        }

        if (!TextUtils.isEmpty(lotLuckItem.getCompanyName())) {
            company.setText(lotLuckItem.getCompanyName());
        } else {
            company.setText("");
        }

        // Status "2" means verified. For any other status the company text set above is cleared,
        // so only verified members show a company.
        if ("2".equals(lotLuckItem.getStatus())) {
            authentication.setBackgroundResource(R.drawable.whathappen_authenticationed);
            authentication.setText("已认证");
            authentication.setTextColor(getResources().getColor(R.color.whathappen_authenticationed));
        } else {
            company.setText("");
            authentication.setText("");
            authentication.setBackgroundResource(R.drawable.whathappen_unauthentication);
            authentication.setText("未认证");
            authentication.setTextColor(getResources().getColor(R.color.whathappen_unauthentication));
        }

        // A non-empty focus id marks the member as already followed.
        if (!TextUtils.isEmpty(lotLuckItem.getFocusId())) {
            collectIV.setImageResource(R.drawable.new_like);
            collectTV.setText("已关注");
        } else {
            collectIV.setImageResource(R.drawable.new_unlike);
            collectTV.setText("关注");
        }

    }

    @Override
    public void onClick(View v) {
        // Every wired child forwards here, and the listener tells them apart by the view passed
        // in.
        onViewClickListener.onViewClick(v, position);
    }

    /**
     * Turns the gap between two times in the given format into text like "2小时5分钟前". A gap of
     * 365/12 days or more (12 × diff ≥ one year in ms) gives "1个月前". Below that, non-zero days,
     * hours and minutes are joined in order. For example, 10:00 to 12:05 gives day 0, hour 2, min
     * 5 and sec 0, hence "2小时5分钟前". A gap of 30 days gives month 360/365 = 0 and "30天前". Throws
     * ParseException when either string does not match the format.
     */
    public String dateDiff(String startTime, String endTime, String format) throws ParseException {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long yd = 365L * 24 * 60 * 60 * 1000;// 一年的毫秒数
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        // 获得两个时间的毫秒时间差异
        diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
        long month = 12 * diff / yd;// 计算差多少月
        long day = diff / nd;// 计算差多少天
        long hour = diff % nd / nh;// 计算差多少小时
        long min = diff % nd % nh / nm;// 计算差多少分钟
        // Seconds decide the ending: sec 0, or sec with any larger unit present, appends "前",
        // while a gap of seconds alone becomes "刚刚".
        long sec = diff % nd % nh % nm / ns;// 计算差多少秒
        String msg = "";
        if (month != 0) {
            msg = "1个月前";
        } else {
            if (day != 0) {
                msg = msg + day + "天";
            }
            if (hour != 0) {
                msg = msg + hour + "小时";
            }
            if (min != 0) {
                msg = msg + min + "分钟";
            }
            if (sec != 0) {
                if (month != 0 || day != 0 || hour != 0 || min != 0) {
                    msg = msg + "前";
                } else {
                    msg = "刚刚";
                }
            } else {
                msg = msg + "前";
            }
        }
        return msg;
    }

    /**
     * 设置文本是否显示
     */
    private void setText(TextView view, String content) {
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(GONE);
        } else {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            view.setText(content);
        }
    }

    /**
     * Parses num and adds minus to get the index, so "2" with minus 0 gives strings[2]. A null or
     * non-numeric num, or a negative index, throws inside the try and gives "". An index at or
     * past the end also gives "".
     */
    private String getStringFromArray(String[] strings, String num, int minus) {
        String res = "";
        try {
            int index = Integer.parseInt(num) + minus;
            if (strings != null && strings.length > 0 && index < strings.length) {
                res = strings[index];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

}

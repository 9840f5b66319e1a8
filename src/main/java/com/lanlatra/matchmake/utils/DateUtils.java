/*
 * Converts between epoch timestamps, date strings and Date objects, and builds relative or
 * duration text in Chinese. Most String inputs are read as epoch seconds and multiplied by 1000;
 * timedateMM(String) instead takes milliseconds. Every method builds its own SimpleDateFormat, so
 * no formatter is shared between calls or threads, and all of them use the device's default time
 * zone and locale. Bad input is handled differently per method: some return an empty string, some
 * null, one the current time, others throw.
 */
package com.lanlatra.matchmake.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    //获取当前的时间（秒）
    public static long getCurTimeLong(){
        // Integer division drops the millisecond part, e.g. 1234567 ms gives 1234 s.
        return System.currentTimeMillis() /   1000;
    }

    public static String timedateMM(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Unlike the seconds-based converters below, this string is taken as milliseconds;
        // non-numeric text throws NumberFormatException.
        long lcc = Long.valueOf(time);
        return sdr.format(new Date(lcc));
    }

    public static String timedateMM(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdr.format(new Date(time));
    }


    public static String timeToDate(String time,String pattern) {
        SimpleDateFormat sdr = new SimpleDateFormat(pattern);
        long lcc = Long.valueOf(Long.valueOf(time));
        // Integer.parseInt limits the input to int range, so a 13-digit millisecond string throws
        // NumberFormatException; i*1000L widens to long before multiplying, so the product does
        // not overflow int.
        int  i = Integer.parseInt(time);
        return sdr.format(new Date(i*1000L));
    }

    // 时间戳——》时分
    public static String timeHM(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
        long lcc = Long.valueOf(Long.valueOf(time));
        int  i = Integer.parseInt(time);
        return sdr.format(new Date(i*1000L));
    }
    //时间当前的格式
    public static String getCurDate(String pattern) {

        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new java.util.Date());
    }

    //时间戳转换成字符窜
    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lcc = Long.valueOf(Long.valueOf(time));
        int  i = Integer.parseInt(time);
        return sdr.format(new Date(i*1000L));
    }

    //时间当前的格式
    public static String getCurDate() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new java.util.Date(System.currentTimeMillis()));
    }

    //yyyyMMdd   时间戳——》（年-月-日）
    public static String yearMD(String time) {
        // The guards run in order: null or fewer than 10 characters gives an empty string, and
        // text already containing a dash is treated as a formatted date and returned as is; only
        // then is it parsed as seconds.
        if (time==null){
            return "";
        }
        if (time.length()<10){
            return "";
        }
        if (time.contains("-")){
            return time;
        }
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long lcc = Long.valueOf(Long.valueOf(time));
        int  i = Integer.parseInt(time);
        return sdr.format(new Date(i*1000L));
    }

    // 时间戳——》（年-月-日 时：分）
    public static String yearMDtime(String time) {
       // Unlike yearMD there is no null check, and the dash test comes before the length test, so
       // a short dashed string is returned rather than blanked.
       if (time.contains("-")){
            return time;
        }
        if (time.length()<10){
            return "";
        }
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lcc = Long.valueOf(Long.valueOf(time));
        int  i = Integer.parseInt(time);
        return sdr.format(new Date(i*1000L));
    }

    // 时间戳——》（年月日 时：分）
    public static String timet(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        long lcc = Long.valueOf(Long.valueOf(time));
        // Non-numeric input or a value beyond int range throws NumberFormatException, as in the
        // other seconds converters.
        int  i = Integer.parseInt(time);
        return sdr.format(new Date(i*1000L));
    }

    /*
     * 将时间戳转换为时间
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null){
            return "";
        }
        if (seconds.contains("-")){
            return seconds;
        }
        // Ten characters is the shortest string accepted as epoch seconds; anything shorter gives
        // an empty string.
        if (seconds.length()<10){
            return "";
        }

        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending three zeros to the text multiplies the seconds by 1000 without arithmetic,
        // e.g. "1500000000" becomes 1500000000000 ms.
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }

    /*
     * 将时间转换为时间戳
     */
    public static String date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Any failure, including unparseable text or a null format, is caught and becomes an
            // empty string instead of an exception.
            return String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //毫秒值——》指定格式的时间字符串
    public static String getDateToString(long times,String pattern) {
        Date d = new Date(times);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }

    //时间字符串——》秒级时间戳
    public static long getStringToDate(String time,String format){
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date d = new Date();
        try {
            // If parsing fails, d keeps the Date created above, so the method returns the current
            // time in seconds rather than signalling the error.
            d = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime()/1000;
    }

    // 转换为中国式的时间
    public static String dateToChina(String timess){
        String timestampString=null;

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdr.parse(timess);

            // Whole seconds elapsed since the parsed time; the branches test the largest unit
            // first, e.g. 90000 s: 90000/2592000 is 0, 90000/86400 is 1, giving 1天前. A future time
            // gives a negative value, every test fails and the result is 刚刚.
            Long timestamp = (new Date().getTime() - date.getTime())/1000;
            if(timestamp/(30*24*60*60)>0){
                timestampString = new SimpleDateFormat("yyyy-MM-dd").format(date);
            }else if(timestamp/(24*60*60)>0){
                timestampString = timestamp/(24*60*60)+"天前";
            }else if(timestamp/(60*60)>0){
                timestampString = timestamp/(60*60)+"小时前";
            }else if(timestamp/60>0){
                timestampString = timestamp/(60)+"分钟前";
            }else{
                timestampString = "刚刚";
            }
            return timestampString;
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Throwable e){

        }
        // Reached after any caught failure, so the caller gets its own input string back
        // unchanged.
        return timess;
    }

    public static Date timeDate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date=null;
        try {
            // On a mismatch with yyyy-MM-dd HH:mm the method returns null, so callers must check
            // before use.
            date=sdr.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date timeDate1(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        // Same null-on-failure result as timeDate, for a date with no time part.
        Date date=null;
        try {
            date=sdr.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //时间展示格式
    public static String timeMonthDayTime(Date mytime){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月d日 HH:mm");
        return simpleDateFormat.format(mytime);
    }
    // 时间展示格式
    public static String timeMonthDayTime1(Date mytime){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月d日");
        return simpleDateFormat.format(mytime);
    }
    //时间展示格式
    public static String dayTime1(Date mytime){

        // d here is the Date's day-of-month field, not a count of elapsed days.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d天HH:mm");
        return simpleDateFormat.format(mytime);
    }

    //时间差值（第二个参数减去第一个参数）
    public static String dayHoursMinutes(Date mystartTime, Date mytime) {
        // Formatting both dates to minute precision and parsing them back drops seconds and
        // milliseconds before the subtraction.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String endTime = simpleDateFormat.format(mytime);
        String startTime = simpleDateFormat.format(mystartTime);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date end = df.parse(endTime);
            Date start = df.parse(startTime);

            long diff = end.getTime() - start.getTime();
            long day = 1000 * 60 * 60 * 24;
            // Whole days come first, then hours and minutes from the remainders, e.g. 93780000 ms
            // gives 1天2小时3分; if mytime is earlier, each part comes out zero or negative.
            long days = diff / day;

            long restAfterDays = diff - days * day;
            long hour = 1000 * 60 * 60;
            long hours = restAfterDays / hour;
            long restAfterHours = diff - days * day -hours * hour;
            long minute = 1000 * 60;
            long minutes = restAfterHours / minute;
            return  days + "天" +hours +"小时" +minutes + "分" ;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Same day/hour/minute split as dayHoursMinutes(Date, Date), but on raw milliseconds. Leftover
     * seconds are lost to integer division.
     */
    public static String dayHoursMinutes(long millis) {
        // Example: 3723000 ms is 0 days, 3723000/3600000 = 1 hour, and the remaining 123000/60000
        // = 2 minutes, giving 0天1小时2分.
        long day = 1000 * 60 * 60 * 24;
        long days = millis / day;
        long hour = 1000 * 60 * 60;
        long restAfterDays = millis - days * day;
        long hours = restAfterDays / hour;
        long minute = 1000 * 60;
        long restAfterHours = restAfterDays - hours * hour;
        long minutes = restAfterHours / minute;
        return days + "天" + hours + "小时" + minutes + "分";
    }

    // 07月01 12:00
    public static String dateMonthTime(Date mytime){

        // Unlike timeMonthDayTime, month and day are zero-padded and no 日 follows the day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd HH:mm");
        return simpleDateFormat.format(mytime);
    }
}

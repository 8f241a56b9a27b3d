/*
 * Converts between second-based Unix timestamps (usually passed as decimal strings), Date and
 * Calendar objects, and formatted text. It also builds relative-age and countdown strings. Seconds
 * become milliseconds by appending "000" to the string before Long.valueOf, and come back by
 * dividing getTime() by 1000. Each call builds its own SimpleDateFormat in the default time zone,
 * except txTimeToLong, which sets UTC. Many methods return "" or 0 instead of throwing, and the
 * getStrTime family screens out empty and "0" input before delegating to timeStamp2Strtime.
 */
package com.dorrerel.base.utils.date;

import com.dorrerel.base.utils.check.CheckUtil;
import com.dorrerel.base.utils.string.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The pattern fields are public and not final, so reassigning one changes the output of every
 * method that reads it.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /**
     * 日期格式：年-月-日
     */
    public static String FORMART_DAY = "yyyy-MM-dd";
    /**
     * 日期格式：年.月.日
     */
    public static String FORMART_DAY2 = "yyyy.MM.dd";
    /**
     * 日期格式：日
     */
    public static String FORMART_ONLY_DAY = "dd";

    /**
     * 日期格式：月
     */
    public static String FORMART_ONLY_MONTH = "MM";
    /**
     * 日期格式：月/日 时:分
     */
    public static String FORMART_TM = "MM/dd HH:mm";

    /**
     * 日期格式：年-月-日 时:分
     */
    public static String FORMART_HM = "yyyy-MM-dd HH:mm";

    /**
     * 日期格式：时-分
     */
    public static String FORMART_NO_DAY_HM = "HH:mm";

    /**
     * 日期格式：年-月-日 时:分:秒
     */
    public static String FORMART_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 日期格式：时分秒
     */
    public static String FORMART_ONLY_HMS = "HH:mm:ss";

    /**
     * 天
     */
    public static final long DAY_LONG = 24 * 60 * 60;
    /**
     * 小时
     */
    public static final long MINUTE_LONG = 60 * 60;
    /**
     * utc时间
     */
    public static String FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'";


    /**
     * 功能描述:时间戳转字符串
     */
    public static String timeStamp2Strtime(String timeStamp, String format) {
        // Any failure, including a NumberFormatException from non-numeric text, is caught and
        // turned into "".
        try {
            if (CheckUtil.isEmpty(timeStamp)) {
                return "";
            }
            if (CheckUtil.isEmpty(format)) {
                format = FORMART_HMS;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Appending "000" multiplies the seconds by 1000 as text: "1700000000" parses as
            // 1700000000000 ms. A value with a sign, a decimal point or inner spaces fails and
            // falls to the catch.
            return sdf.format(new Date(Long.valueOf(timeStamp + "000")));
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取月份
     *
     * @param timeStamp 秒级时间戳
     * @return 月
     */
    public static String getMonth(String timeStamp) {
        // Unlike timeStamp2Strtime there is no try here, so non-numeric text throws
        // NumberFormatException to the caller.
        if (CheckUtil.isEmpty(timeStamp)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(FORMART_ONLY_MONTH);
        return sdf.format(new Date(Long.valueOf(timeStamp + "000")));
    }


    /**
     * 获取天数
     *
     * @param timeStamp 秒级时间戳
     * @return 日
     */
    public static String getDay(String timeStamp) {
        if (CheckUtil.isEmpty(timeStamp)) {
            return "";
        }
        // "dd" yields the two-digit day of the month in the default time zone, e.g. "07".
        SimpleDateFormat sdf = new SimpleDateFormat(FORMART_ONLY_DAY);
        return sdf.format(new Date(Long.valueOf(timeStamp + "000")));
    }


    /**
     * 是否是未来时间
     *
     * @param timeStamp 秒级时间戳
     */
    public static boolean isfutureTime(long timeStamp) {
        // The argument must be in seconds; a value equal to the current second counts as not in
        // the future.
        if (timeStamp > (System.currentTimeMillis() / 1000)) {
            return true;
        }
        return false;
    }

    /**
     * 将时间格式转化为时间字符串
     */
    public static String date2Strtime(Date date, String format) {
        if (date == null) {
            return "";
        }
        if (CheckUtil.isEmpty(format)) {
            format = FORMART_HMS;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 将字符串转为时间戳
     */
    public static Long date2TimeStamp(String date_str, String format) {
        try {
            // There is no default pattern here. A bad pattern or unparsable text prints the stack
            // trace and returns 0, which cannot be told apart from the epoch.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 将时间字符串转为时间long
     */
    public static long strTimeToLong(String strTime, String format) {
        try {
            // This is the same parse as date2TimeStamp, but an empty pattern falls back to
            // FORMART_HMS; the text is read in the default time zone.
            if (CheckUtil.isEmpty(format)) {
                format = FORMART_HMS;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(strTime);
            return date.getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将utc时间  字符串转为时间long
     */
    public static long txTimeToLong(String strTime) {
        try {
            // The 'Z' in FORMAT_UTC is quoted and matched as literal text, so the formatter's
            // time zone is set to UTC explicitly.
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_UTC);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(strTime);
            // A parse failure falls through to return 0.
            return date.getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将时间字符串转为类型转为Calendar
     *
     * @param strTime 时间字符串
     * @param format  格式
     */
    public static Calendar strTimeToCalendar(String strTime, String format) {
        // The formatter is built outside the try, so an invalid pattern throws
        // IllegalArgumentException; only a ParseException gets the current-time fallback.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return Calendar.getInstance();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }


    /**
     * 描述:时间戳格式化几天、几小时前
     */
    public static String timeStampFormat(String timeStamp) {
        if (CheckUtil.isEmpty(timeStamp)) {
            return "未知";
        }
        long currentTime = System.currentTimeMillis() / 1000;
        // parseLong is not guarded, so non-numeric text throws. A future timestamp gives a
        // negative difference and lands in the seconds branch.
        long oldTime = Long.parseLong(timeStamp);
        long result = currentTime - oldTime;
        if (result < 60) {
            return result / 1 + "秒前";
        } else if (result < MINUTE_LONG) {
            return (result / 60) + "分钟前";
        } else if (result < DAY_LONG) {
            return (result / MINUTE_LONG) + "小时前";
        } else if (result < 7 * DAY_LONG) {
            return (result / DAY_LONG) + "天前";
        } else if (result < 30 * DAY_LONG) {
            // Weeks are 7-day blocks and months are 30-day blocks: 20 days (1728000 s) gives
            // 1728000/604800 = "2周前".
            return (result / (7 * DAY_LONG)) + "周前";
        } else {
            return (result / (30 * DAY_LONG)) + "个月前";
        }
    }

    /**
     * 获取当前时间戳,utc时间戳
     */
    public static String currentTimeStamp() {
        // Seconds are truncated from milliseconds, which is the string form timeStamp2Strtime
        // expects.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    //endTime 秒 ,得到的为 秒
    public static Long getCountTime(long endTime) {
        // A non-positive endTime returns 0; otherwise the result is the seconds remaining, which
        // turns negative once endTime has passed.
        if (endTime <= 0) {
            return 0L;
        }
        return endTime - (System.currentTimeMillis() / 1000);
    }

    public static Long getABSCountTime(long endTime) {
        if (endTime <= 0) {
            return 0L;
        }
        // The distance is the same whether endTime is ahead or behind the current second.
        return Math.abs(endTime - (System.currentTimeMillis() / 1000));
    }

    public static String getStrTime(String timeStamp) {
        // "0" is treated like empty, so an unset timestamp shows nothing instead of the epoch
        // date.
        if (StringUtil.isEmpty(timeStamp) || "0".equals(timeStamp)) {
            return "";
        }
        return timeStamp2Strtime(timeStamp, FORMART_DAY);
    }

    public static String getStrTimeTm(String timeStamp) {
        if (StringUtil.isEmpty(timeStamp) || "0".equals(timeStamp)) {
            return "";
        }
        return timeStamp2Strtime(timeStamp, FORMART_TM);
    }

    public static String getStrTimeHM(String timeStamp) {
        if (StringUtil.isEmpty(timeStamp) || "0".equals(timeStamp)) {
            return "";
        }
        return timeStamp2Strtime(timeStamp, FORMART_HM);
    }

    public static String getStrTimePoint(String timeStamp) {
        if (StringUtil.isEmpty(timeStamp) || "0".equals(timeStamp)) {
            return "";
        }
        return timeStamp2Strtime(timeStamp, "yyyy.MM.dd");
    }

    /**
     * 秒数转倒计时字符串：分:秒、时:分:秒 或 天 时:分:秒
     */
    public static String getCountDownTime(long secondTime) {
        long second = secondTime % 60;
        long minite = (secondTime / 60) % 60;
        long hour = (secondTime / (60 * 60)) % 24;
        long day = (secondTime / (60 * 60 * 24));
        String str_day = String.format("%s", hour);
        String str_hour = String.format("%02d", minite);
        String str_min = String.format("%02d", second);
        // Under an hour only minutes and seconds show (125 gives "02:05"). Under a day an unpadded
        // hour is added in front.
        if (secondTime < 60 * 60) {
            return str_hour + ":" + str_min;
        } else if (secondTime < 24 * 60 * 60) {
            return str_day + ":" + str_hour + ":" + str_min;
        } else {
            return day + "天\u2000" + str_day + ":" + str_hour + ":" + str_min;
        }

    }

    public static String getStrTime2(String timeStamp) {
        if (StringUtil.isEmpty(timeStamp) || "0".equals(timeStamp)) {
            return "";
        }
        return timeStamp2Strtime(timeStamp, FORMART_HMS);
    }

    public static String getStrTime(String timeStamp, String formart) {
        if (StringUtil.isEmpty(timeStamp) || "0".equals(timeStamp)) {
            return "";
        }
        String str = formart;
        // The double negative means an empty formart falls back to FORMART_DAY.
        if (!StringUtil.isNotEmpty(str)) {
            str = FORMART_DAY;
        }
        return timeStamp2Strtime(timeStamp, str);
    }

    /**
     * 休息状态
     */
    public static boolean isRestStatus(long startTime, long endTime) {

        long lg = System.currentTimeMillis() / 1000;
        // -------休息状态
        if (startTime < lg && lg < endTime) {
            return true;
        }

        return false;
    }

    public static String getTodayTime() {
        return getTodayTime(FORMART_DAY);
    }

    public static String getTodayTime(String formart) {
        // This goes through getStrTime with the current second, so an empty pattern still yields
        // FORMART_DAY.
        return getStrTime(currentTimeStamp(), formart);
    }

    public static String getBeforeTime(int day) {
        // The code subtracts day × 86400 seconds, so 1 gives yesterday's date and a negative value
        // gives a future date.
        return getStrTime("" + (getCurrentTime() - DAY_LONG * day), FORMART_DAY);
    }

    public static String dateToStr(Date date) {
        // The date is formatted as "yyyy-MM-dd HH:mm" in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(FORMART_HM);
        return format.format(date);
    }

    /**
     * UTC时间转为东八区时间字符串
     *
     * @param utcTime：2016-05-06T02：20：24Z
     */
    public static String utcFormat(String utcTime) {
        // Unlike txTimeToLong, this formatter keeps the default time zone, so the quoted Z is
        // matched as text and the fields are read as local time.
        SimpleDateFormat format = new SimpleDateFormat(DateUtil.FORMAT_UTC);
        Date date;
        try {
            date = format.parse(utcTime);
        } catch (ParseException e) {
            // Unparsable text falls back to the current time rather than failing.
            date = new Date();
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int timezone = 8;
        // Calendar.HOUR is the 12-hour field. Adding 8 to it moves the instant 8 hours ahead, and
        // the lenient Calendar carries any overflow: 20:00 becomes 04:00 on the next day.
        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + timezone);
        // The adjusted instant is turned back into a seconds string so that timeStamp2Strtime can
        // format it with FORMART_HMS.
        return timeStamp2Strtime("" + calendar.getTimeInMillis() / 1000, DateUtil.FORMART_HMS);
    }
}

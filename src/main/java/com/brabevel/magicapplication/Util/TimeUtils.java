/*
 * Formats the current time in several fixed patterns and hands out increasing time-based ids. Only
 * createID keeps state: the last id sits in a static field guarded by the class lock.
 */
package com.brabevel.magicapplication.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static long sLastID;

    public static String getTime(){
        // A new formatter per call, so no instance is shared across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

    /**
     * A new id per call, from the current time in milliseconds; calls within the same millisecond
     * still get different ids, so file names and stored ids never clash.
     */
    public static synchronized String createID() {
        long id = System.currentTimeMillis();
        // Example: two calls within millisecond 1000 give 1000, then 1001. A later call at clock
        // 1001 gives 1002, so ids keep rising even if the clock steps back.
        if (id <= sLastID) {
            id = sLastID + 1;
        }
        sLastID = id;
        return String.valueOf(id);
    }

    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The four date formats offered for the watermark; each returns the current time rendered.
     */
    public static String getTimeformatone() {
        return format("yyyy-MM-dd HH:mm");
    }

    public static String getTimeformattwo() {
        return format("yyyy/MM/dd HH:mm");
    }

    public static String getTimeformatthree() {
        return format("yyyy年MM月dd日 HH:mm");
    }

    public static String getTimeformatfour() {
        return format("yyyy.MM.dd");
    }

    private static String format(String pattern) {
        // A new formatter per call, since SimpleDateFormat keeps mutable state while formatting.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }
}

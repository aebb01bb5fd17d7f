package com.brabevel.magicapplication.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUitil {
    public static String getTime(){
        // A new formatter per call, so no instance is shared across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date d2 = new Date(System.currentTimeMillis());
        String str = format.format(d2);
        return str;
    }
}

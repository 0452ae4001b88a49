package com.dalrazo.app.utils;

import java.util.Calendar;

public class CacheUtils {

    /** Whether the time falls on today's date, in the device's time zone. */
    public static boolean isSameDayOfMillis(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}

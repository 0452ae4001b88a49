package com.quararex.playerlib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times of the watch history: when a title was watched and how far. */
public class DateTools {

    /** Now, as "yyyy-MM-dd HH:mm:ss" (the history's add time, which sorts as text). */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** "HH:mm:ss", "mm:ss" or "ss" to seconds; 0 for text that is no time. */
    public static long fromTimeString(String time) {
        long seconds = 0;
        if (time == null) return 0;
        try {
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /** A duration in ms as "1小时2分3秒" (hours only when there are any). */
    public static String formatDuring(long ms) {
        long total = ms / 1000;
        long hours = total / 3600, minutes = total % 3600 / 60, seconds = total % 60;
        return (hours > 0 ? hours + "小时" : "") + minutes + "分" + seconds + "秒";
    }
}

package com.quararex.playerlib.rule.model.content;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The trace of a rule run: each step of the search, detail, line and play parsing writes one line.
 */
public class Debug {
    private static final String LOG_TAG = "SourceDebug";
    private final long startTime = System.currentTimeMillis();

    /** The clock time and the time spent since this run began. */
    public String getDoTime() {
        long now = System.currentTimeMillis();
        return String.format(Locale.ROOT, "%s [%dms]",
                new SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(new Date(now)), now - startTime);
    }

    public void printLog(String msg) {
        Log.d(LOG_TAG, msg);
    }

    public void printLog(String tag, String msg) {
        printLog(tag, 1, msg, true, false);
    }

    public void printLog(String tag, int level, String msg) {
        printLog(tag, level, msg, true, false);
    }

    public void printLog(String tag, int level, String msg, boolean print) {
        printLog(tag, level, msg, print, false);
    }

    /**
     * print false drops the line; formatHtml turns markup into plain lines; level 111 marks a
     * line of lesser interest (verbose).
     */
    public void printLog(String tag, int level, String msg, boolean print, boolean formatHtml) {
        if (!print) {
            return;
        }
        if (formatHtml && msg != null) {
            msg = msg.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]+>", "");
        }
        Log.println(level == 111 ? Log.VERBOSE : Log.DEBUG, LOG_TAG, tag + " " + msg);
    }
}

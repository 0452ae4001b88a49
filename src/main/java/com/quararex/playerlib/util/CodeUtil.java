package com.quararex.playerlib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quararex.playerlib.PlayerApplication;

public class CodeUtil {

    /** Puts the link on the clipboard. */
    public static void copyLink(String link) {
        ClipboardManager cm = (ClipboardManager) PlayerApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("link", link));
    }

    /**
     * The keyed cipher of the yun.nxflv.com parser (key GlobalConstants.nxflvenc) is not known here: the parser
     * line that needs it fails and the other lines are used.
     */
    public static String enc1(String key, String text) {
        throw new UnsupportedOperationException("yun.nxflv.com cipher");
    }

    /** The reverse of enc1 (key GlobalConstants.nxflvdec); not known here, like enc1. */
    public static String dec(String key, String text) {
        throw new UnsupportedOperationException("yun.nxflv.com cipher");
    }
}

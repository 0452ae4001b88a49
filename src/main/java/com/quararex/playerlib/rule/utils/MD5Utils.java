package com.quararex.playerlib.rule.utils;

public class MD5Utils {

    /** The MD5 of the UTF-8 text as 32 lower-case hex digits. */
    public static String strToMd5By32(String str) {
        return app.quararex.com.common.MD5Utils.stringToMD5(str);
    }
}

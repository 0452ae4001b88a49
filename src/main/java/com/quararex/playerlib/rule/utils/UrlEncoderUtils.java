package com.quararex.playerlib.rule.utils;

import java.util.regex.Pattern;

public class UrlEncoderUtils {
    private static final Pattern ENCODED = Pattern.compile("%[0-9a-fA-F]{2}");

    /** Whether the text already holds %XX escapes, so that it must not be encoded again. */
    public static boolean hasUrlEncoded(String str) {
        return str != null && ENCODED.matcher(str).find();
    }
}

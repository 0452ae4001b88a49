package com.quararex.playerlib.rule.utils;

import android.util.Base64;

import app.quararex.com.common.StringUtils;

import java.nio.charset.StandardCharsets;

/** The NanGua site's request_key / response_key encoding: the JSON text's UTF-8 bytes in Base64. */
public class NanguaTVUtil {

    public static String encodeSting(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException on a key that is not Base64. */
    public static String decode(String key) {
        return StringUtils.base64Decode(key);
    }
}

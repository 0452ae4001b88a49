package com.quararex.playerlib.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Helpers of the page sniffers: a request's file extension, whether it names a video, and text as a stream. */
public class ParserTool {
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "m3u8", "mp4", "flv", "f4v", "mkv", "avi", "mov", "wmv", "rm", "rmvb", "3gp", "webm", "m4v", "mpg", "mpeg"));

    /** The lower-case extension of the url's file name (query and fragment left out); null when it has none. */
    public static String getFileExt(String url) {
        if (url == null) {
            return null;
        }
        String path = url.split("[?#]", 2)[0];
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            if (slash < 0) {
                return null;
            }
            path = path.substring(slash);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Whether the extension is one of a video file or playlist. */
    public static boolean isVideoHz(String ext) {
        return ext != null && VIDEO.contains(ext.toLowerCase(Locale.ROOT));
    }

    public static InputStream strToInputStream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }
}

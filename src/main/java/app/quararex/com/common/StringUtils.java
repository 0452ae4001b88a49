package app.quararex.com.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** Trims spaces, including the no-break and ideographic ones that pages carry. */
    public static String trim(String text) {
        if (text == null) {
            return null;
        }
        int start = 0;
        int end = text.length();
        while (start < end && isSpace(text.charAt(start))) start++;
        while (end > start && isSpace(text.charAt(end - 1))) end--;
        return text.substring(start, end);
    }

    private static boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** The text without its HTML tags and &amp;nbsp; entities, trimmed; "" for null. */
    public static String delHtml(String html) {
        if (html == null) {
            return "";
        }
        return trim(html.replaceAll("(?s)<[^>]*>", "").replaceAll("&nbsp;?", " "));
    }

    public static boolean startWithIgnoreCase(String text, String prefix) {
        return text != null && prefix != null && text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /**
     * Whether the text contains one of the keywords of the list; the keywords are separated by '#', '|', ',' or
     * line breaks. An empty list holds no keyword.
     */
    public static boolean huan(String text, String list) {
        if (isEmpty(text) || isBlank(list)) {
            return false;
        }
        for (String key : list.split("[#|,\\r\\n]+")) {
            key = key.trim();
            if (key.length() > 0 && text.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the text is a JSON object: "{...}" once trimmed. */
    public static boolean isJsonObject(String text) {
        String t = trim(text);
        return t != null && t.startsWith("{") && t.endsWith("}");
    }

    /** Whether the text is a JSON object or array. */
    public static boolean isJsonType(String text) {
        String t = trim(text);
        return isJsonObject(t) || (t != null && t.startsWith("[") && t.endsWith("]"));
    }

    public static String base64Decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** The extension of a url's file name, without the query or fragment; "" when it has none. */
    public static String getExtNameNoFile(String url) {
        if (url == null) {
            return "";
        }
        String path = url.split("[?#]", 2)[0];
        path = path.substring(path.lastIndexOf('/') + 1);
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }
}

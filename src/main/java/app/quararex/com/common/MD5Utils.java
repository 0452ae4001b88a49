/*
 * Hashes text to a hex MD5 string.
 */
package app.quararex.com.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /** The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String stringToMD5(String text) {
        try {
            // String.valueOf turns null into the text "null", which is then hashed.
            byte[] hash = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : hash) {
                // & 0xff makes the byte unsigned, and %02x pads it: 0x0a becomes "0a" and -1
                // becomes "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

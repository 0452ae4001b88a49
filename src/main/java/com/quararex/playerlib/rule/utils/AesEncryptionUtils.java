/*
 * Each call builds its own Cipher, so no cipher state is shared between threads; Enc fails loudly
 * while Dec falls back to its input.
 */
package com.quararex.playerlib.rule.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The Uw site's encryption: AES/ECB/PKCS5Padding under the site's 16-byte key, in Base64. */
public class AesEncryptionUtils {
    private static final String KEY = "YOUR_AES_KEY_16B";

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    public static String Enc(String text) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null text, is rethrown unchecked with the cause kept.
            throw new IllegalStateException(e);
        }
    }

    /** The text itself when it does not decrypt. */
    public static String Dec(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key or bad padding all land here, so callers cannot tell plain
            // text from a failed decryption.
            return text;
        }
    }
}

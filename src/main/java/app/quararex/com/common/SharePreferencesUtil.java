/*
 * Gets and sets single boolean, string and int settings in the private preferences file
 * app_settings, fetching it from the given Context on every call.
 */
package app.quararex.com.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in one SharedPreferences file. */
public class SharePreferencesUtil {
    /**
     * Changing this name would leave existing settings behind in the old file.
     */
    private static final String FILE = "app_settings";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSharePreferences(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static String getStringSharePreferences(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setStringSharePreferences(Context context, String key, String value) {
        // apply() writes to disk in the background, but the next get on the same file already sees
        // the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getIntSharePreferences(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setIntSharePreferences(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}

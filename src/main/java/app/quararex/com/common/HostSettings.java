package app.quararex.com.common;

/**
 * Where the app finds the servers that its code names: each is a setting, the Java system property
 * "host.&lt;key&gt;", whose default is the address the code names.
 */
public final class HostSettings {
    private HostSettings() {
    }

    public static String url(String key, String defaultUrl) {
        return System.getProperty("host." + key, defaultUrl);
    }
}

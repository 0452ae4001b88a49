package com.quararex.playerlib.rule.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.regex.Pattern;

import retrofit2.Response;

public class NetworkUtils {

    /** "@Header:" followed by a JSON object of request headers, written inside a URL rule. */
    public static final Pattern headerPattern = Pattern.compile("@Header:\\{.+?\\}", Pattern.CASE_INSENSITIVE);

    /** Whether a VPN interface (tun/ppp) is up. */
    public static boolean isVpnUsed() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /** The first IPv4 address of this device that is not the loopback one. */
    public static InetAddress getLocalIPAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return InetAddress.getLoopbackAddress();
    }

    /** The address the response came from, after redirects. */
    public static String getUrl(Response<String> response) {
        return response.raw().request().url().toString();
    }

    /** rel resolved against base; rel itself when either is not a URL. */
    public static String getAbsoluteURL(String base, String rel) {
        if (rel == null || rel.isEmpty() || base == null || base.isEmpty()) {
            return rel;
        }
        try {
            return new URL(new URL(base), rel.trim()).toString();
        } catch (Exception e) {
            return rel;
        }
    }
}

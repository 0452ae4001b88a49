package app.quararex.com.common;

import java.util.ArrayList;

/** App-wide values: the ones the remote config sets (TabInfoBuilder.build) and the player's current tasks. */
public class GlobalConstants {
    /** Enabled parser API urls and names from the config's jsapi list, index-aligned. */
    public static ArrayList<String> lstApi;
    public static ArrayList<String> lstName;
    public static String caokey;
    public static String caokey2;
    /** Keyword list (StringUtils.huan) of parser hosts whose "=http" urls carry the origin. */
    public static String gurl;
    /** Keyword list (StringUtils.huan) of urls that the sniffers skip. */
    public static String Jxpai;
    public static String nxflvenc;
    public static String nxflvdec;
    /** When set, the network models send no request while a VPN is in use. */
    public static boolean iszhua;
    public static String NAGUA_TOKEN = "";
    public static String NAGUA_TID = "";

    public static String XunLeiPath;
    public static String XunLeiTid;
    public static String XunLeifileNamePath;
    public static String TMP_TORRENT_FILE_PATH;
    public static String Aria2Tid;
    public static String burl;
    public static String nowPlayUrl;
}

/*
 * Sets up the player library once per process and keeps the process-wide helpers it needs. init
 * stores the application context, registers play parsers, starts XLTaskHelper, creates a download
 * folder and then picks a decoder through swich using the player type from AppConfig. The other
 * static methods read that stored context, so init must run before getNormalSDCardPath, getp2p or
 * swich. The header builders return signed request headers for remote video sources. stopAllTask
 * tears down any P2P, XLDownloadManager or DownloadEngine task whose id and paths are kept in
 * GlobalConstants.
 */
package com.quararex.playerlib;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.quararex.com.common.GlobalConstants;

import com.ghost.flashdownloadengine.DownloadEngine;
import com.google.gson.Gson;
import com.quararex.playerlib.manager.ExoMediaPlayer;
import com.quararex.playerlib.manager.IjkPlayer;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.model.parse.PlayParser;
import com.quararex.playerlib.rule.utils.MD5Utils;
import com.quararex.playerlib.util.JieXiUtils;
import com.quararex.playerlib.util.ParsePlayUtils;
import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.p2p.P2PClass;
import com.xunlei.downloadlib.XLDownloadManager;
import com.xunlei.downloadlib.XLTaskHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PlayerApplication {

    /**
     * Application context set by init; it stays null until then, so getNormalSDCardPath and swich
     * throw NullPointerException if called earlier.
     */
    private static Context context;

    public static int tid;

    /**
     * Plan ids for the player. Only PLAN_ID_MEDIA matches a case in swich, so PLAN_ID_EXO (200)
     * goes to the default ExoMediaPlayer branch.
     */
    public final static int PLAN_ID_EXO = 200;
    public final static int PLAN_ID_MEDIA = 0;
    public final static int PLAN_ID_IJK = 101;

    /**
     * Lazily created P2P client, shared by getp2p and stopAllTask.
     */
    private static P2PClass p2p;


    /**
     * @param context applicationContext
     */
    public static void init(@NonNull Context context) {
        // Stored first because getNormalSDCardPath and swich below both read it.
        PlayerApplication.context = context;
        ParsePlayFactory.registeParsers();
        XLTaskHelper.init(context);
        // The folder sits under the app's external Downloads directory when one is available, e.g.
        // <app external files>/Download/xunlei, and otherwise under the shared storage root.
        GlobalConstants.XunLeiPath = PlayerApplication.getNormalSDCardPath() + "/xunlei";
        File xunleiDir = new File(GlobalConstants.XunLeiPath);
        if (!xunleiDir.exists()) {
            // mkdirs also creates any missing parent folders.
            xunleiDir.mkdirs();
        }
        swich(AppConfig.getInstance().getPlayerType());
    }

    /**
     * Returns the app-specific external Downloads folder. It falls back to the shared external
     * storage root when getExternalFilesDir returns null, for example when external storage is not
     * mounted.
     */
    public static String getNormalSDCardPath() {
        if (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) != null
                && context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() != null) {
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } else {
            return Environment.getExternalStorageDirectory().getPath();
        }
    }

    /**
     * Builds the P2P client on the first call, rooted at the storage path, and returns the same
     * instance after that. If the constructor throws, null is returned and the next call tries
     * again, so callers must handle null.
     */
    public static P2PClass getp2p() {
        try {
            if (p2p == null) {
                p2p = new P2PClass(PlayerApplication.getNormalSDCardPath());
            }
            return p2p;
        } catch (Exception e){
            return null;
        }
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * Configures playerbase and then initialises one decoder. Network events and the switch-off of
     * progress recording apply to every choice. Example: 0 sets the default plan to PLAN_ID_MEDIA
     * and runs PlayerLibrary.init, 2 runs IjkPlayer.init, and any other value, such as 200, runs
     * ExoMediaPlayer.init.
     */
    public static void swich(int playPlanId) {
        PlayerConfig.setUseDefaultNetworkEventProducer(true);
        //关闭进度记录。
        PlayerConfig.playRecord(false);

        switch (playPlanId) {
            case PLAN_ID_MEDIA:
                PlayerConfig.setDefaultPlanId(PlayerApplication.PLAN_ID_MEDIA);
                PlayerLibrary.init(context);  // 使用mediaplayer解码
                break;
            case 2:
                IjkPlayer.init(context);
                break;
            default:
                ExoMediaPlayer.init(context);
                break;
        }
    }

    /**
     * Returns two headers: a timestamp in whole seconds, and an MD5Utils.strToMd5By32 digest of a
     * salt followed by the timestamp and an empty imei as name=value text. Example: 1234567 ms
     * gives "1234". The key changes each second, so build the headers per request.
     */
    public static Map<String, String> getDTHeaders() {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> header = new HashMap<>();
        header.put("x-header-request-timestamp", timestamp);

        header.put("x-header-request-key", MD5Utils.strToMd5By32(
                "YOUR_SIGN_SALT" + "x-header-request-timestamp=" + timestamp + "x-header-request-imei=" + ""));
        return header;
    }

    /**
     * Returns fixed appid and appversion plus a "sign". The sign is an AES-CBC/PKCS5 encryption of
     * a JSON object holding fixed fields and the current millisecond time, Base64 encoded. Gson
     * serialises the HashMap, so key order in the JSON follows the map's iteration order, not the
     * order of the put calls.
     */
    public static Map<String, String> getYUHeaders() {
        Map<String, String> yuParamsMap = new HashMap<>();
        yuParamsMap.put("appid", "YOUR_APP_ID");
        yuParamsMap.put("appversion", "1.0.2");

        //加密json参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("bundleId", "app.yumin.video");
        paramMap.put("fullKey", "YOUR_FULL_KEY");
        paramMap.put("startKey", "YOUR_START_KEY");
        paramMap.put("timeStamp", System.currentTimeMillis());
        paramMap.put("uuid", "YOUR_DEVICE_UUID");
        String paramJson = new Gson().toJson(paramMap).trim();

        //加密秘钥
        final String iv = "YOUR_AES_IV_16BY"; //偏移量
        final String KEY = "YOUR_AES_KEY_16B"; //密钥
        String base64 = "";
        try {
            // The key and IV are the raw bytes of the strings. AES accepts only 16-, 24- or
            // 32-byte keys and a 16-byte IV; any other length makes init throw, which the catch
            // below handles.
            Cipher cipher = Cipher.getInstance("AES/CBC/Pkcs5Padding");
            byte[] raw = KEY.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] encrypted = cipher.doFinal(paramJson.getBytes());
            if (encrypted == null || encrypted.length == 0) {
                base64 = "";
            } else {
                // NO_WRAP keeps the output on one line with no newline characters.
                base64 = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            }
        } catch (Exception e) {
            e.printStackTrace();
            base64 = null;
        }

        yuParamsMap.put("sign", base64.replace(" ", ""));
        return yuParamsMap;
    }

    //获取小草请求头
    public static Map<String, String> getXCHeaders() {
        long timestamp = System.currentTimeMillis();
        Map<String, String> deviceHeader = new HashMap<>();
        deviceHeader.put("User-Agent", "okhttp/3.10.0");
        deviceHeader.put("app_id", "xiaocao");
        deviceHeader.put("channel_code", "ysq_ds01");
        deviceHeader.put("cur_time", String.valueOf(timestamp));
        String deviceId = "YOUR_DEVICE_ID";
        deviceHeader.put("device_id", deviceId);
        deviceHeader.put("sign",
                MD5Utils.strToMd5By32(deviceId + GlobalConstants.caokey2 + timestamp).toUpperCase());
        deviceHeader.put("version", "12000");
        return deviceHeader;
    }

    /**
     * Stops each backend that has an id in GlobalConstants, deletes its temp files, clears those
     * globals and then closes the parsing helpers. The argument names a torrent file to keep: the
     * temporary torrent file is deleted only when its path differs from it.
     */
    public static void stopAllTask(String DOWNLOAD_TORRENT_FILE_PATH) {
        if (!TextUtils.isEmpty(GlobalConstants.burl)) {
            try {
                // burl is passed as GBK bytes and is paused before it is deleted. Only
                // UnsupportedEncodingException is caught here, so the NullPointerException from
                // requireNonNull propagates.
                Objects.requireNonNull(PlayerApplication.getp2p()).P2Pdoxpause(GlobalConstants.burl.getBytes("GBK"));
                PlayerApplication.getp2p().P2Pdoxdel(GlobalConstants.burl.getBytes("GBK"));
                GlobalConstants.burl = "";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(GlobalConstants.XunLeiTid)) {
            // The id is kept as decimal text, and parseLong throws NumberFormatException on
            // anything else. The task is stopped before it is released.
            XLDownloadManager.getInstance().stopTask(Long.parseLong(GlobalConstants.XunLeiTid));
            XLDownloadManager.getInstance().releaseTask(Long.parseLong(GlobalConstants.XunLeiTid));
            if (!TextUtils.isEmpty(GlobalConstants.XunLeifileNamePath)) {
                File f = new File(GlobalConstants.XunLeifileNamePath);
                if (f.exists()) {
                    f.delete();
                }
            }
            if (!TextUtils.isEmpty(GlobalConstants.TMP_TORRENT_FILE_PATH) && !GlobalConstants.TMP_TORRENT_FILE_PATH.equals(DOWNLOAD_TORRENT_FILE_PATH)) {
                File f = new File(GlobalConstants.TMP_TORRENT_FILE_PATH);
                if (f.exists()) {
                    f.delete();
                }
            }
        }
        if (!TextUtils.isEmpty(GlobalConstants.Aria2Tid)) {
            // The DownloadEngine id is parsed as an int.
            DownloadEngine.stopTask(Integer.parseInt(GlobalConstants.Aria2Tid));
            if (!TextUtils.isEmpty(GlobalConstants.XunLeifileNamePath)) {
                File f = new File(GlobalConstants.XunLeifileNamePath);
                if (f.exists()) {
                    f.delete();
                }
            }
        }
        // The chained assignment clears all four globals even when a branch was skipped, so a
        // second call finds nothing to stop.
        GlobalConstants.XunLeiTid = GlobalConstants.XunLeifileNamePath = GlobalConstants.TMP_TORRENT_FILE_PATH = GlobalConstants.Aria2Tid = "";
        PlayParser.onClose();
        ParsePlayUtils.getInstance().releaseWebView();
        JieXiUtils.INSTANCE.stopGet();
    }
}

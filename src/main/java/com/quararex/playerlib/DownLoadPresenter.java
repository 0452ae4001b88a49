package com.quararex.playerlib;

import android.text.TextUtils;

import app.quararex.com.common.GlobalConstants;

import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.TorrentInfo;

import java.io.File;

/**
 * Starts the Xunlei task for the checked file of a torrent and notes it in GlobalConstants (task id, the
 * file's path, the torrent), which PlayerApplication.stopAllTask reads to stop it and clean up.
 */
public class DownLoadPresenter {

    /** Returns the engine's local URL (http://127.0.0.1:…) that streams the file while it downloads. */
    public static String addTorrentTask(String torrentPath, String saveDir, TorrentInfo torrentInfo) {
        TorrentFileInfo chosen = null;
        for (TorrentFileInfo f : torrentInfo.mSubFileInfo) {
            if (f.checked) {
                chosen = f;
                break;
            }
        }
        if (chosen == null) throw new IllegalArgumentException("no file chosen");
        long taskId = XLTaskHelper.instance().addTorrentTask(torrentPath, saveDir, new int[]{chosen.mFileIndex});
        File file = new File(saveDir);
        if (!TextUtils.isEmpty(torrentInfo.mMultiFileBaseFolder)) file = new File(file, torrentInfo.mMultiFileBaseFolder);
        if (!TextUtils.isEmpty(chosen.mSubPath)) file = new File(file, chosen.mSubPath);
        file = new File(file, chosen.mFileName);
        GlobalConstants.XunLeiTid = String.valueOf(taskId);
        GlobalConstants.XunLeifileNamePath = file.getPath();
        GlobalConstants.TMP_TORRENT_FILE_PATH = torrentPath;
        return XLTaskHelper.instance().getLoclUrl(file.getPath());
    }
}

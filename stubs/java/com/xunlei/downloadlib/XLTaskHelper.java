// Stand-in for the Xunlei download library (com.xunlei.downloadlib), a native engine that is not here.
// It reads .torrent files for real; it has no BitTorrent network, so a magnet task fails at once (no
// torrent arrives) and a torrent task is booked as running but no data arrives at its local URL.
package com.xunlei.downloadlib;

import android.content.Context;
import android.net.Uri;

import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XLTaskHelper {

    /** Port of the engine's local HTTP server that getLoclUrl names. */
    private static final int LOCAL_PORT = 38127;
    private static final XLTaskHelper INSTANCE = new XLTaskHelper();

    public static void init(Context context) {
    }

    public static XLTaskHelper instance() {
        return INSTANCE;
    }

    /** Would fetch the magnet's .torrent as savePath/fileName; fails here. */
    public long addMagentTask(String url, String savePath, String fileName) {
        return XLDownloadManager.getInstance().book(XLTaskInfo.STATUS_FAILED);
    }

    /** Downloads the chosen files (indexes of mSubFileInfo) under savePath. */
    public long addTorrentTask(String torrentPath, String savePath, int[] indexes) {
        return XLDownloadManager.getInstance().book(XLTaskInfo.STATUS_RUNNING);
    }

    public XLTaskInfo getTaskInfo(long taskId) {
        return XLDownloadManager.getInstance().getTaskInfo(taskId);
    }

    /** The engine's local URL that streams a file of a task while it downloads. */
    public String getLoclUrl(String filePath) {
        return "http://127.0.0.1:" + LOCAL_PORT + "/" + Uri.encode(filePath.replaceFirst("^/+", ""), "/");
    }

    /** The files of a .torrent file; null when it cannot be read. */
    public TorrentInfo getTorrentInfo(String torrentPath) {
        try {
            File torrentFile = new File(torrentPath);
            byte[] data = new byte[(int) torrentFile.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(torrentFile))) {
                in.readFully(data);
            }
            Map<?, ?> info = (Map<?, ?>) ((Map<?, ?>) new Bencode(data).read()).get("info");
            TorrentInfo torrent = new TorrentInfo();
            List<?> files = (List<?>) info.get("files");
            torrent.mMultiFileBaseFolder = files != null ? text(info.get("name")) : "";
            if (files == null) {
                files = Arrays.asList(info);
            }
            torrent.mSubFileInfo = new TorrentFileInfo[files.size()];
            for (int i = 0; i < files.size(); i++) {
                Map<?, ?> f = (Map<?, ?>) files.get(i);
                List<?> path = f.get("path") != null ? (List<?>) f.get("path") : Arrays.asList(f.get("name"));
                TorrentFileInfo file = new TorrentFileInfo();
                file.mFileIndex = i;
                file.mFileName = text(path.get(path.size() - 1));
                file.mFileSize = (Long) f.get("length");
                StringBuilder sub = new StringBuilder();
                for (int p = 0; p < path.size() - 1; p++) sub.append(p > 0 ? "/" : "").append(text(path.get(p)));
                file.mSubPath = sub.toString();
                torrent.mSubFileInfo[i] = file;
            }
            return torrent;
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(Object bytes) {
        return new String((byte[]) bytes, StandardCharsets.UTF_8);
    }

    /** Reads bencoded data: Long, byte[], List, Map with String keys. */
    private static class Bencode {
        private final byte[] b;
        private int pos;

        Bencode(byte[] b) {
            this.b = b;
        }

        Object read() {
            byte c = b[pos];
            if (c == 'i') {
                int end = indexOf('e');
                long v = Long.parseLong(new String(b, pos + 1, end - pos - 1, StandardCharsets.US_ASCII));
                pos = end + 1;
                return v;
            }
            if (c == 'l' || c == 'd') {
                pos++;
                List<Object> list = new ArrayList<>();
                Map<String, Object> map = new LinkedHashMap<>();
                while (b[pos] != 'e') {
                    if (c == 'l') list.add(read());
                    else map.put(text(read()), read());
                }
                pos++;
                return c == 'l' ? list : map;
            }
            int colon = indexOf(':');
            int len = Integer.parseInt(new String(b, pos, colon - pos, StandardCharsets.US_ASCII));
            pos = colon + 1 + len;
            return Arrays.copyOfRange(b, colon + 1, colon + 1 + len);
        }

        private int indexOf(char ch) {
            int i = pos;
            while (b[i] != ch) i++;
            return i;
        }
    }
}

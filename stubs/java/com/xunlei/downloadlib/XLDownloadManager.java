// Stand-in for the Xunlei download library (com.xunlei.downloadlib), a native engine that is not here.
// It books tasks but downloads nothing; thunder:// links are decoded for real.
package com.xunlei.downloadlib;

import android.util.Base64;

import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class XLDownloadManager {

    private static final XLDownloadManager INSTANCE = new XLDownloadManager();
    private final Map<Long, XLTaskInfo> tasks = new HashMap<>();
    private long nextId = 1;

    public static XLDownloadManager getInstance() {
        return INSTANCE;
    }

    synchronized long book(int status) {
        XLTaskInfo info = new XLTaskInfo();
        info.mTaskId = nextId++;
        info.mTaskStatus = status;
        tasks.put(info.mTaskId, info);
        return info.mTaskId;
    }

    /** null when there is no such task. */
    public synchronized XLTaskInfo getTaskInfo(long taskId) {
        return tasks.get(taskId);
    }

    public synchronized void stopTask(long taskId) {
        XLTaskInfo info = tasks.get(taskId);
        if (info != null) info.mTaskStatus = XLTaskInfo.STATUS_STOPPED;
    }

    public synchronized void releaseTask(long taskId) {
        tasks.remove(taskId);
    }

    /**
     * thunder://BASE64 holds "AA" + url + "ZZ" (UTF-8, or GBK from older tools); anything else comes back
     * as it is.
     */
    public String parserThunderUrl(String url) {
        if (url == null || !url.toLowerCase().startsWith("thunder://")) return url;
        byte[] bytes;
        try {
            bytes = Base64.decode(url.substring("thunder://".length()).trim(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return url;
        }
        String text;
        try {
            text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            text = new String(bytes, Charset.forName("GBK"));
        }
        if (text.startsWith("AA") && text.endsWith("ZZ") && text.length() >= 4) {
            return text.substring(2, text.length() - 2);
        }
        return url;
    }
}

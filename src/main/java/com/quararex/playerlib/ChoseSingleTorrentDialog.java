/*
 * Centre popup that resolves a magnet link, an http(s) .torrent URL or a local path to a torrent
 * file on disk, parses it with the Xunlei helper and lists its files for the user to check.
 * Loading runs once, from onCreate, on an IO thread: fetch writes under the cache's torrent
 * folder, and parsing sets torrentPath and then torrentInfo. Only after that is the OK button
 * enabled, so its click handler finds both set. Dismissing the popup disposes the load.
 */
package com.quararex.playerlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.xunlei.downloadlib.XLDownloadManager;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gets the torrent of a magnet link (through Xunlei), an http(s) .torrent link (downloaded) or a local .torrent
 * file, lists its files for the user to check one, and hands the torrent's info and local path to the listener
 * (info null when no file is checked).
 */
public class ChoseSingleTorrentDialog extends CenterPopupView {

    public interface OnChoseListener {
        void onChose(TorrentInfo info, String torrentFilePath);
    }

    /**
     * Upper bound on waiting for a magnet task to produce its .torrent; polled every half second,
     * that is about 120 checks.
     */
    private static final long MAGNET_TIMEOUT_MS = 60_000;
    private final String url;
    private final OnChoseListener listener;
    private TorrentInfo torrentInfo;
    private String torrentPath;
    private Disposable loading;

    public ChoseSingleTorrentDialog(@NonNull Context context, String magnetOrTorrentUrl, OnChoseListener listener) {
        super(context);
        this.url = magnetOrTorrentUrl;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chose_torrent;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate() {
        TextView status = findViewById(R.id.torrent_status);
        RecyclerView list = findViewById(R.id.torrent_list);
        View ok = findViewById(R.id.torrent_ok);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // OK stays disabled until the torrent is parsed, because its handler reads
        // torrentInfo.mSubFileInfo.
        ok.setEnabled(false);
        loading = Observable.fromCallable(() -> {
            String path = fetch(url);
            TorrentInfo info = XLTaskHelper.instance().getTorrentInfo(path);
            // A missing info or file list becomes an error, so the error branch shows the failure
            // text instead of an empty list.
            if (info == null || info.mSubFileInfo == null) throw new IOException("种子解析失败");
            // torrentPath is written on the IO thread before the item is emitted; the OK click
            // that reads it can only happen after the main-thread onNext enables the button.
            torrentPath = path;
            return info;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(info -> {
            torrentInfo = info;
            status.setVisibility(GONE);
            list.setAdapter(new TorrentSAdapter(info));
            ok.setEnabled(true);
        }, e -> status.setText("种子获取失败：" + e.getMessage()));
        ok.setOnClickListener(v -> {
            dismiss();
            boolean chosen = false;
            // Any checked file counts; how many can be checked is up to the adapter.
            for (TorrentFileInfo f : torrentInfo.mSubFileInfo) chosen |= f.checked;
            // With no file checked, the listener receives null info together with the path.
            listener.onChose(chosen ? torrentInfo : null, torrentPath);
        });
    }

    @Override
    protected void onDismiss() {
        // Disposing stops the result from reaching the views of a popup that is already closed.
        if (loading != null) loading.dispose();
    }

    /** The local path of the torrent. */
    private String fetch(String url) throws Exception {
        // Creating the folder on every call is harmless when it already exists.
        File dir = new File(getContext().getCacheDir(), "torrent");
        dir.mkdirs();
        if (url.toLowerCase().startsWith("magnet")) {
            // A millisecond timestamp name keeps successive magnet fetches from writing over one
            // another.
            String name = System.currentTimeMillis() + ".torrent";
            long taskId = XLTaskHelper.instance().addMagentTask(url, dir.getPath(), name);
            try {
                // Checks the task every 500 ms until the deadline. A missing task or a failed
                // status breaks out early, and success returns the file named above.
                for (long end = System.currentTimeMillis() + MAGNET_TIMEOUT_MS; System.currentTimeMillis() < end; Thread.sleep(500)) {
                    XLTaskInfo task = XLTaskHelper.instance().getTaskInfo(taskId);
                    if (task == null || task.mTaskStatus == XLTaskInfo.STATUS_FAILED) break;
                    if (task.mTaskStatus == XLTaskInfo.STATUS_SUCCESS) return new File(dir, name).getPath();
                }
            } finally {
                // The task is released on every way out of the poll (success, failure, timeout or
                // interruption), so no magnet task is left running.
                XLDownloadManager.getInstance().releaseTask(taskId);
            }
            // Reached after a failed or missing task, or once the 60-second wait runs out.
            throw new IOException("磁力链接无法获取种子");
        }
        if (url.toLowerCase().startsWith("http")) {
            // try-with-resources closes the response on every path, including the error thrown for
            // a non-success code.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // The file is named after the URL's last path segment, so a later download with
                // the same name overwrites it.
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at end of stream; a zero-length
                    // read would also end the loop.
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                return file.getPath();
            }
        }
        return url.startsWith("file://") ? Uri.parse(url).getPath() : url;
    }
}

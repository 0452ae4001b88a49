package com.quararex.playerlib.util;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.quararex.playerlib.PlayKey;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.model.ParseResultEvent;
import com.quararex.playerlib.model.ResDataBean;
import com.quararex.playerlib.model.VideoVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses a page through the parser APIs of the config (PlayKey.ParseRes, its parserjson list): one JieXiWebView
 * a parser, all at once. Each url found is posted as a line (RxBus "parse_result"); the first one goes to the
 * listener, so a parser that fails is passed over for the next one that answers. The parsers are stopped after
 * 15 s.
 */
public enum JieXiUtils {
    INSTANCE;

    private static final long TIMEOUT_MS = 15000;
    private final List<JieXiWebView> running = new ArrayList<>();
    private Runnable timeout;

    public interface OnPlayUrlFindListener {
        void onFindUrl(String url, Map<String, String> headers);

        /** No parser found a url in time, or there is none. */
        default void onFail(String error) {
        }
    }

    public void startGet(final VideoVo vo, final OnPlayUrlFindListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> startGet(vo, listener));
            return;
        }
        stopGet();
        final boolean[] found = {false};
        OnPlayUrlFindListener lines = (url, headers) -> {
            HashMap<String, String> header = headers == null ? new HashMap<>() : new HashMap<>(headers);
            RxBus.get().post("parse_result", new ParseResultEvent(url, header));
            synchronized (found) {
                if (found[0]) return;
                found[0] = true;
            }
            listener.onFindUrl(url, header);
        };
        if (PlayKey.ParseRes != null) {
            for (ResDataBean parser : PlayKey.ParseRes) {
                if (parser.isEnable()) {
                    JieXiWebView webView = new JieXiWebView(PlayerApplication.getAppContext(), vo, lines);
                    running.add(webView);
                    webView.startParse(parser);
                }
            }
        }
        if (running.isEmpty()) {
            listener.onFail("没有可用的解析接口");
            return;
        }
        timeout = () -> {
            stopGet();
            if (!found[0]) listener.onFail("解析超时");
        };
        main.postDelayed(timeout, TIMEOUT_MS);
    }

    /** Stops every parser still running. */
    public void stopGet() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::stopGet);
            return;
        }
        if (timeout != null) {
            new Handler(Looper.getMainLooper()).removeCallbacks(timeout);
            timeout = null;
        }
        for (JieXiWebView webView : running) {
            webView.releaseWebView();
        }
        running.clear();
    }
}

/*
 * Looks up the episode's rule source by its tag, asks WebBook for the play URL and reports the
 * result to the listener. Every subscription joins one static CompositeDisposable, which onClose
 * clears.
 */
package com.quararex.playerlib.model.parse;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.content.WebBook;
import com.quararex.playerlib.rule.utils.RxUtils;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;

/** Parses an episode by its rule source's play rules (WebBook.getPlayUrl: the parser URL page, then "play"). */
public class PlayParser implements IParser {
    /**
     * Shared by all instances and all parses. clear() disposes the pending subscriptions but
     * leaves the container usable for later parses.
     */
    private static final CompositeDisposable running = new CompositeDisposable();

    @Override
    public void doParse(VideoVo vo, OnResponseListener listener) {
        // This lookup runs synchronously on the thread that calls doParse, before the Rx chain
        // starts.
        RuleSourceInfo source = AppDbManager.getInstance(PlayerApplication.getAppContext()).ruleSourceDao().getName(vo.getTag());
        // Headers come from the result's extra, else its headerMap, else an empty map. An error
        // reaches onFail with its message, which may be null.
        running.add(WebBook.getInstance(vo.getTagurl(), source).getPlayUrl(vo)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(result -> listener.onResult(result.getPlayUrl(),
                                result.getExtra() != null ? result.getExtra()
                                        : result.getHeaderMap() != null ? result.getHeaderMap() : new HashMap<>()),
                        e -> listener.onFail(e.getMessage())));
    }

    /** Stops the play-rule requests still running. */
    public static void onClose() {
        running.clear();
    }
}

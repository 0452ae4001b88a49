/*
 * Keeps a static map from parse type to IParser: registeParsers fills it and doParse reads it. If
 * doParse runs before registeParsers, it finds no parser and every episode plays as it is. Type 4
 * can chain into type 3 when the sniffed page yields an origin episode.
 */
package com.quararex.playerlib.model.parse;

import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.util.JieXiUtils;
import com.quararex.playerlib.util.ParsePlayUtils;
import com.xunlei.downloadlib.XLDownloadManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns an episode into a playable URL, one parser a parse type (VideoVo.parseType): 2 the source's play rules,
 * 3 the config's parser APIs, 4 a page sniffed in a hidden WebView. An episode of another type (a media, file or
 * magnet URL) plays as it is.
 */
public class ParsePlayFactory {
    /**
     * A plain HashMap filled by registeParsers; calling that method again replaces the same three
     * entries.
     */
    private static final Map<Integer, IParser> PARSERS = new HashMap<>();

    public static void registeParsers() {
        PARSERS.put(2, new PlayParser());
        // The found headers are copied into a new HashMap because the IParser listener takes a
        // HashMap, while JieXiUtils supplies a Map.
        PARSERS.put(3, (vo, listener) -> JieXiUtils.INSTANCE.startGet(vo, new JieXiUtils.OnPlayUrlFindListener() {
            @Override
            public void onFindUrl(String url, Map<String, String> headers) {
                listener.onResult(url, new HashMap<>(headers));
            }

            @Override
            public void onFail(String error) {
                listener.onFail(error);
            }
        }));
        PARSERS.put(4, (vo, listener) -> ParsePlayUtils.getInstance().toParsePlay(vo, new ParsePlayUtils.OnPlayUrlFindListener() {
            @Override
            public void onError(String error) {
                listener.onFail(error);
            }

            @Override
            public void onFindOrigin(VideoVo origin) {
                // The origin episode is parsed by the type 3 parser with the same listener, so its
                // result reaches the caller as if the episode had been type 3.
                PARSERS.get(3).doParse(origin, listener);
            }

            @Override
            public void onFindUrl(String url, Map<String, String> headers) {
                // A null header map becomes an empty one, so this path never hands the listener a
                // null map.
                listener.onResult(url, headers == null ? new HashMap<>() : new HashMap<>(headers));
            }
        }));
    }

    public static void doParse(VideoVo vo, IParser.OnResponseListener listener) {
        IParser parser = PARSERS.get(vo.getParseType());
        if (parser != null) {
            parser.doParse(vo, listener);
            return;
        }
        String url = vo.getPlayUrl();
        if (url != null && url.toLowerCase().startsWith("thunder")) {
            url = XLDownloadManager.getInstance().parserThunderUrl(url);
        }
        // Unlike the parser paths, the episode's own header map is passed without a copy, so a
        // listener that changes it changes the episode.
        listener.onResult(url, vo.getHeaderMap() == null ? new HashMap<>() : vo.getHeaderMap());
    }
}

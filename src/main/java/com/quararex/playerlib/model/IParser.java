package com.quararex.playerlib.model;

import java.util.HashMap;

/** A parser that turns an episode into a playable URL (ParsePlayFactory registers one a parse type). */
public interface IParser {
    interface OnResponseListener {
        void onResult(String url, HashMap<String, String> headers);

        void onFail(String msg);
    }

    void doParse(VideoVo vo, OnResponseListener listener);
}

package com.quararex.playerlib.model;

import java.util.HashMap;

public interface IParser {
    interface OnResponseListener {
        void onResult(String url, HashMap<String, String> headers);

        void onFail(String msg);
    }
}

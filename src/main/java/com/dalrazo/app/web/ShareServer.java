/*
 * Serves the callback's current rule sources as JSON to every request, whatever its path or
 * method, asking the callback for a fresh list each time.
 */
package com.dalrazo.app.web;

import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;

import fi.iki.elonen.NanoHTTPD;

import java.util.List;

public class ShareServer extends NanoHTTPD {
    private final Callback callback;

    public ShareServer(int port, Callback callback) {
        super(port);
        this.callback = callback;
    }

    @Override
    public Response serve(final IHTTPSession session) {
        // A new Gson is built per request, and the response goes out with status OK.
        return newFixedLengthResponse(new Gson().toJson(callback.getSources()));
    }

    public interface Callback {
        List<RuleSourceInfo> getSources();
    }
}

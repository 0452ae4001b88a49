/*
 * Runs one NanoWSD server on a port. It upgrades "/sourceDebug" requests to a debugging WebSocket
 * and routes three remote-play paths to one shared WebplayController. Later paths read what
 * earlier ones stored: getInfo uses the list from the last getKey, and getPlay uses the detail
 * from the last getInfo.
 */
package com.dalrazo.app.web;

import com.dalrazo.app.web.controller.SourceDebugWebSocket;
import com.dalrazo.app.web.controller.WebplayController;
import com.dalrazo.app.web.utils.ReturnData;
import com.google.gson.Gson;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

import java.util.List;
import java.util.Map;

public class WebSocketServer extends NanoWSD {
    /**
     * One controller serves every client, so its stored search and detail are shared across them.
     */
    private final WebplayController webplayController = new WebplayController();

    public WebSocketServer(int port) {
        super(port);
    }

    @Override
    protected WebSocket openWebSocket(final IHTTPSession session) {
        if(session.getUri().equals("/sourceDebug")){
            return new SourceDebugWebSocket(session);
        }
        return null;
    }

    /** The remote play API: /getKey?key=, /getInfo?id=, /getPlay?sid=&id=, each answered with a ReturnData as JSON. */
    @Override
    protected Response serveHttp(final IHTTPSession session) {
        Map<String, List<String>> params = session.getParameters();
        ReturnData data;
        switch (session.getUri()) {
            case "/getKey": data = webplayController.getKey(params); break;
            case "/getInfo": data = webplayController.getInfo(params); break;
            case "/getPlay": data = webplayController.getPlay(params); break;
            // Paths outside the API fall back to NanoWSD's default handling.
            default: return super.serveHttp(session);
        }
        // Error results also go out with status 200; the error is carried inside the ReturnData
        // body.
        return newFixedLengthResponse(Response.Status.OK, "application/json", new Gson().toJson(data));
    }
}

package com.dalrazo.app.web;

import com.dalrazo.app.web.controller.SourceDebugWebSocket;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

public class WebSocketServer extends NanoWSD {
    public WebSocketServer(int port) {
        super(port);
    }

    @Override
    protected WebSocket openWebSocket(final IHTTPSession session) {
        // Only the /sourceDebug path opens a socket; any other URI gets null instead.
        if(session.getUri().equals("/sourceDebug")){
            return new SourceDebugWebSocket(session);
        }
        return null;
    }
}

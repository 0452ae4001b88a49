/*
 * WebSocket endpoint for debugging a rule source. Each incoming text message stops the previous
 * run and looks the source up by its URL in the app database's rule-source table. It then runs a
 * search followed by a detail fetch on an IO thread, while the static Debug.callback relays each
 * debug line back to this client. The run ends by sending the completion text or the error message
 * and detaching. Closing the socket or an IO error detaches the same way.
 */
package com.dalrazo.app.web.controller;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.dalrazo.app.MyApplication;
import com.google.gson.Gson;
import com.quararex.playerlib.Params;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.WebBookModel;
import com.quararex.playerlib.rule.model.content.Debug;

import java.io.IOException;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One source-debug session: the client sends {"tag": a source's sourceUrl, "key": a keyword}; the source is searched
 * for the keyword and the first result's detail is fetched, and each Debug line of that run is sent back as a
 * text frame, the last one "调试结束" (or the error).
 */
public class SourceDebugWebSocket extends NanoWSD.WebSocket {
    /**
     * One callback instance per socket, so stop can tell whether the static Debug.callback still
     * belongs to this session before clearing it.
     */
    private final Debug.Callback callback = this::sendLine;
    private Disposable disposable;

    public SourceDebugWebSocket(NanoHTTPD.IHTTPSession handshakeRequest) {
        super(handshakeRequest);
    }

    @Override
    protected void onOpen() {
    }

    @Override
    protected void onClose(NanoWSD.WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
        stop();
    }

    @Override
    protected void onMessage(NanoWSD.WebSocketFrame message) {
        // A new request cancels any run still in flight on this socket before starting another.
        stop();
        Map<String, String> request = new Gson().fromJson(message.getTextPayload(), Params.MAP_STRING);
        String tag = request.get("tag");
        RuleSourceInfo rule = AppDbManager.getInstance(MyApplication.getContext()).ruleSourceDao().getUrl(tag);
        if (rule == null) {
            sendLine("未找到源: " + tag);
            return;
        }
        WebBookModel model = WebBookModel.getInstance(rule);
        // Debug.callback is a single static slot, so a newer session on any socket replaces this
        // one and lines then go to that client.
        Debug.callback = callback;
        // The search asks for page 1. An empty result completes at once and only the completion
        // line is sent. Otherwise only the first result's detail is fetched. Emitted items are
        // ignored, because the client sees the Debug lines and the end line. String.valueOf turns
        // a null error message into the text "null".
        disposable = model.searchBook(request.get("key"), 1, tag)
                .flatMap(list -> list.isEmpty() ? Observable.<CommonVideoVo>empty() : model.getBookInfo(list.get(0), tag))
                .subscribeOn(Schedulers.io())
                .subscribe(vo -> {
                }, e -> end(String.valueOf(e.getMessage())), () -> end("调试结束"));
    }

    @Override
    protected void onPong(NanoWSD.WebSocketFrame pong) {
    }

    @Override
    protected void onException(IOException exception) {
        stop();
    }

    private void end(String line) {
        sendLine(line);
        stop();
    }

    private void stop() {
        // The slot is cleared only if it still holds this session's callback, so ending here does
        // not cut off another socket's run.
        if (Debug.callback == callback) Debug.callback = null;
        if (disposable != null) disposable.dispose();
    }

    private void sendLine(String line) {
        try {
            send(line);
        } catch (IOException e) {
            // A failed send stops the run, since later lines could not reach the client either.
            stop();
        }
    }
}

/*
 * Calls the app's HTTP and websocket servers on localhost with OkHttp while the test thread pumps
 * the Robolectric main looper. Before the app starts, ports fills the port properties. Before each
 * test, db resets the rule-source table. The share server is read with one GET. The debug socket
 * is a websocket exchange that ends on a final marker line. The remote API is a chain of GETs,
 * where each later call uses an id taken from an earlier answer.
 */
package com.dalrazo.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quararex.playerlib.rule.model.content.WebBookTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The app's servers, started by its start: the LAN share, the source-debug websocket and the remote play API. */
@RunWith(RobolectricTestRunner.class)
public class WebServersTest {
    /**
     * One shared client; the 60 s read timeout leaves room for answers that wait on a search or a
     * parse.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();

    /** Points the app's server port settings at free ports before the app starts (once per JVM). */
    @BeforeClass
    public static void ports() throws Exception {
        // Only unset keys are filled, so ports set on the command line or by an earlier class in
        // the same JVM are kept.
        for (String key : new String[]{"port.share", "port.websocket"})
            if (System.getProperty(key) == null)
                try (ServerSocket s = new ServerSocket(0)) {
                    System.setProperty(key, String.valueOf(s.getLocalPort()));
                }
    }

    /**
     * Empties every table, then inserts exactly the given sources, so each test sees only its own
     * rows.
     */
    private static AppDbManager db(RuleSourceInfo... sources) {
        AppDbManager db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
        db.ruleSourceDao().insert(sources);
        return db;
    }

    /** A GET on the app's server at the given port setting, answered while the main looper runs. */
    private static String get(String port, String path) throws Exception {
        Future<String> answer = Executors.newSingleThreadExecutor().submit(() -> {
            try (Response r = CLIENT.newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + System.getProperty(port) + path).build()).execute()) {
                // The body is read inside try-with-resources so the response is closed.
                return r.body().string();
            }
        });
        // Polls every 10 ms, running main-looper tasks each round, until the call completes or
        // fails; get then returns the body or rethrows the failure.
        while (!answer.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    @Test
    public void shareAnswersTheEnabledSources() throws Exception {
        RuleSourceInfo on = new RuleSourceInfo(), off = new RuleSourceInfo();
        on.setSourceUrl("http://on.example");
        on.setEnable(true);
        off.setSourceUrl("http://off.example");
        off.setEnable(false);
        db(on, off);
        // Any path works on the share port; the answer is a JSON list of sources.
        List<RuleSourceInfo> got = new Gson().fromJson(get("port.share", "/any"), new TypeToken<List<RuleSourceInfo>>() {
        }.getType());
        List<String> urls = got.stream().map(RuleSourceInfo::getSourceUrl).collect(Collectors.toList());
        assertTrue(urls.contains("http://on.example"));
        assertFalse(urls.contains("http://off.example"));
    }

    @Test
    public void sourceDebugSendsTheLinesOfASearchAndDetail() throws Exception {
        RuleSourceInfo source = WebBookTest.siteSources()[0];
        db(source);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        WebSocket socket = CLIENT.newWebSocket(new Request.Builder()
                .url("ws://127.0.0.1:" + System.getProperty("port.websocket") + "/sourceDebug").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                lines.add(text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // A failure is queued as a line too, so it shows in the lines reported when the
                // next wait times out.
                lines.add("failure " + t);
            }
        });
        // The source is named by its URL under tag, and the search word goes under key.
        socket.send("{\"tag\":\"" + source.getSourceUrl() + "\",\"key\":\"快递\"}");
        List<String> got = new ArrayList<>();
        // Each wait lasts up to 30 s; a timeout yields null, which fails the assertion and prints
        // the lines received so far.
        for (String line = lines.poll(30, TimeUnit.SECONDS); !"调试结束".equals(line); line = lines.poll(30, TimeUnit.SECONDS)) {
            assertNotNull("the run ended without its last line: " + got, line);
            got.add(line);
        }
        // 1000 is the normal-closure code.
        socket.close(1000, null);
        String all = String.join("\n", got);
        assertTrue(all, all.contains("找到 2 个匹配的结果"));
        assertTrue(all, all.contains("≡线路页解析完成"));
    }

    @Test
    public void remoteApiSearchesDetailsAndPlays() throws Exception {
        RuleSourceInfo source = WebBookTest.siteSources()[0];
        AppDbManager db = db(source);
        // The position of a result in this data array is the id later given to getInfo.
        JsonObject search = new Gson().fromJson(get("port.websocket", "/getKey?key=快递"), JsonObject.class);
        assertTrue(search.toString(), search.get("success").getAsBoolean());
        List<String> names = new ArrayList<>();
        search.getAsJsonArray("data").forEach(e -> names.add(e.getAsJsonObject().get("originTag").getAsString()
                + "/" + e.getAsJsonObject().get("movName").getAsString()));
        assertTrue(names.toString(), names.contains("片库网页/夏日快递员"));
        // id is the index of the chosen result in the search answer.
        JsonObject detail = new Gson().fromJson(get("port.websocket", "/getInfo?id=" + names.indexOf("片库网页/夏日快递员")),
                JsonObject.class).getAsJsonObject("data");
        assertEquals("夏日快递员", detail.get("movName").getAsString());
        // The first line group has 10 episodes.
        assertEquals(10, detail.getAsJsonArray("groupVideos").get(0).getAsJsonArray().size());
        assertEquals("{\"success\":true,\"data\":\"" + source.getSourceUrl() + "/media/9/0/1.m3u8\"}",
                get("port.websocket", "/getPlay?sid=0&id=1"));

        // a failed parse answers its error, and the next play is not held to it
        db.ruleSourceDao().delete(source.getSourceUrl());
        JsonObject failed = new Gson().fromJson(get("port.websocket", "/getPlay?sid=0&id=2"), JsonObject.class);
        assertFalse(failed.get("success").getAsBoolean());
        assertTrue(failed.toString(), failed.get("errorMsg").getAsString().contains("没有找到配置"));
        // The same row goes back under the same URL before the identical request is repeated.
        db.ruleSourceDao().insert(source);
        assertTrue(get("port.websocket", "/getPlay?sid=0&id=2").endsWith("/media/9/0/2.m3u8\"}"));
    }
}

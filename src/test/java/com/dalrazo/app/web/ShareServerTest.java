package com.dalrazo.app.web;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The LAN share that the app starts: a GET on its port answers the enabled sources as JSON. */
@RunWith(RobolectricTestRunner.class)
public class ShareServerTest {
    /** Points the app's server port settings at free ports before the app starts (once per JVM). */
    @BeforeClass
    public static void ports() throws Exception {
        for (String key : new String[]{"port.share", "port.websocket"})
            if (System.getProperty(key) == null)
                try (ServerSocket s = new ServerSocket(0)) {
                    System.setProperty(key, String.valueOf(s.getLocalPort()));
                }
    }

    private static RuleSourceInfo source(String url, boolean enable) {
        RuleSourceInfo r = new RuleSourceInfo();
        r.setSourceUrl(url);
        r.setSourceName(url);
        r.setEnable(enable);
        return r;
    }

    @Test
    public void getAnswersTheEnabledSources() throws Exception {
        AppDbManager db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
        db.ruleSourceDao().insert(source("http://on.example", true), source("http://off.example", false));

        String body = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + System.getProperty("port.share") + "/any").build()).execute().body().string();
        List<RuleSourceInfo> got = new Gson().fromJson(body, new TypeToken<List<RuleSourceInfo>>() {}.getType());
        List<String> urls = got.stream().map(RuleSourceInfo::getSourceUrl).collect(Collectors.toList());
        assertTrue(urls.contains("http://on.example"));
        assertFalse(urls.contains("http://off.example"));
    }
}

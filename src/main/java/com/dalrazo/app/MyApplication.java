package com.dalrazo.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.quararex.com.common.HostSettings;
import app.quararex.com.common.room.AppDbManager;

import com.dalrazo.app.network.OKHttpUtils;
import com.dalrazo.app.viewmodel.ResEngineFactory;
import com.dalrazo.app.viewmodel.TabInfoBuilder;
import com.dalrazo.app.viewmodel.iEngine.RuleEngine;
import com.dalrazo.app.web.ShareServer;
import com.dalrazo.app.web.WebSocketServer;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.model.Res;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApplication extends Application {
    public static MyApplication APPLICATION;
    /** The app's one rule engine: registering it again (a new Application in the same process) adds nothing. */
    private static final RuleEngine RULE_ENGINE = new RuleEngine();

    public static Context getContext() {
        return APPLICATION;
    }

    public static Context appInstance() {
        return APPLICATION;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        APPLICATION = this;
        Hawk.init(this).build();
        // Where the web-plugin list (apiUrl + "web1.json") is read from: a setting, host "gitee".
        Hawk.put("apiUrl", HostSettings.url("gitee", "https://gitee.com") + "/");
        OKHttpUtils.INSTANCE.init(this);
        ResEngineFactory.register(RULE_ENGINE);
        PlayerApplication.init(this);
        // The remote config: fetched off the UI thread, then applied (it seeds the rule sources).
        Observable.fromCallable(() -> new Gson().fromJson(new OkHttpClient().newCall(new Request.Builder()
                        .url(HostSettings.url("config", "http://config.example/config")).build()).execute().body().string(), Res.class))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(TabInfoBuilder::build, e -> Log.e("MyApplication", "config", e));
        // The LAN share of the enabled sources and the source-debug websocket (which also answers the remote play
        // API); their ports are settings, the Java system properties "port.share" and "port.websocket".
        try {
            new ShareServer(Integer.getInteger("port.share", 8090), () -> AppDbManager.getInstance(this).ruleSourceDao().getAllEnabled()).start();
            new WebSocketServer(Integer.getInteger("port.websocket", 8091)).start(0);
        } catch (IOException e) {
            Log.e("MyApplication", "servers", e);
        }
    }
}

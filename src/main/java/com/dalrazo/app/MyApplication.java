package com.dalrazo.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.quararex.com.common.HostSettings;

import com.dalrazo.app.network.OKHttpUtils;
import com.dalrazo.app.viewmodel.ResEngineFactory;
import com.dalrazo.app.viewmodel.TabInfoBuilder;
import com.dalrazo.app.viewmodel.iEngine.RuleEngine;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.model.Res;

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
        OKHttpUtils.INSTANCE.init(this);
        ResEngineFactory.register(RULE_ENGINE);
        PlayerApplication.init(this);
        // The remote config: fetched off the UI thread, then applied (it seeds the rule sources).
        Observable.fromCallable(() -> new Gson().fromJson(new OkHttpClient().newCall(new Request.Builder()
                        .url(HostSettings.url("config", "http://config.example/config")).build()).execute().body().string(), Res.class))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(TabInfoBuilder::build, e -> Log.e("MyApplication", "config", e));
    }
}

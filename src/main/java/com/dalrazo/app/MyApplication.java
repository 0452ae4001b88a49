package com.dalrazo.app;

import android.app.Application;
import android.content.Context;

import com.dalrazo.app.network.OKHttpUtils;
import com.orhanobut.hawk.Hawk;

public class MyApplication extends Application {
    public static MyApplication APPLICATION;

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
    }
}

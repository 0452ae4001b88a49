// Stand-in for PlayerBase (player framework): holds the application context.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class AppContextAttach {

    private static Context appContext;

    public static void attach(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return appContext;
    }
}

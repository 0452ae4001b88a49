// Stand-in for the playerbase player framework (com.kk.taurus.playerbase): library start.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class PlayerLibrary {

    public static void init(Context context) {
        AppContextAttach.attach(context);
    }
}

// Stand-in for PlayerBase (player framework): library start.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class PlayerLibrary {

    public static void init(Context context) {
        AppContextAttach.attach(context);
    }
}

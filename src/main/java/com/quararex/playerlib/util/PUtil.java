package com.quararex.playerlib.util;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Screen units, and whether an activity is the one in front. */
public class PUtil {

    /**
     * True while the activity is being created or is started (in front of the user), false once it is
     * stopped (e.g. the user went home) or finishing.
     */
    public static boolean isTopActivity(Activity activity) {
        if (activity.isFinishing()) return false;
        if (!(activity instanceof LifecycleOwner)) return true;
        Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
        return state == Lifecycle.State.INITIALIZED || state.isAtLeast(Lifecycle.State.STARTED);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

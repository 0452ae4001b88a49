package com.quararex.playerlib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** The overlay permission that the float window needs. */
public class WindowPermissionCheck {

    /** True when the app may draw over others; otherwise the system page to grant it is opened. */
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            return true;
        }
        ToastUtil.showMessage(activity, "请开启悬浮窗权限");
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        return false;
    }
}

/*
 * Shows short toasts by posting them to the main looper, so a caller on any thread gets the toast
 * once the main thread runs the message. The one-argument form uses the context from
 * MyApplication.
 */
package com.quararex.playerlib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalrazo.app.MyApplication;

/** Short messages to the user, from any thread. */
public class ToastUtil {

    public static void showMessage(String message) {
        showMessage(MyApplication.getContext(), message);
    }

    public static void showMessage(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}

package com.quararex.playerlib.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalrazo.app.MyApplication;

/** Short messages to the user, from any thread. */
public class ToastUtil {

    public static void showMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show());
    }
}

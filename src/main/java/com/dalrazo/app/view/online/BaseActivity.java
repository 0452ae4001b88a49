package com.dalrazo.app.view.online;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the web plugin screens. Subclasses set their content and call their own initView.
 */
public class BaseActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }
}

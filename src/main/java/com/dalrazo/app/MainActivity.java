package com.dalrazo.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher: hosts the app's screens. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

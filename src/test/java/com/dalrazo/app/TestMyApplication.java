package com.dalrazo.app;

import stubs.server.StubServer;

/** Robolectric's application for the tests and the start: starts the stand-in servers before the app's start. */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            StubServer.startAll();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

package com.quararex.playerlib.rule.constant;

import java.util.concurrent.ExecutorService;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The executor that rule work runs on; null means RxJava's io scheduler. */
public class RxExecutors {
    private static Scheduler scheduler;

    public static synchronized void setDefault(ExecutorService executor) {
        scheduler = executor == null ? null : Schedulers.from(executor);
    }

    public static synchronized Scheduler getDefault() {
        return scheduler == null ? Schedulers.io() : scheduler;
    }
}

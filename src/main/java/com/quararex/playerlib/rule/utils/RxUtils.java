package com.quararex.playerlib.rule.utils;

import com.quararex.playerlib.rule.constant.RxExecutors;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {

    /** Work on the rule executor, results on the main thread. */
    public static <T> Observable<T> toSimpleSingle(Observable<T> observable) {
        return observable.subscribeOn(RxExecutors.getDefault())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

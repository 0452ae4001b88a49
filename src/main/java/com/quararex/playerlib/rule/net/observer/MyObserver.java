package com.quararex.playerlib.rule.net.observer;

import io.reactivex.Observer;

/** An Observer whose completion needs no handling. */
public abstract class MyObserver<T> implements Observer<T> {

    @Override
    public void onComplete() {
    }
}

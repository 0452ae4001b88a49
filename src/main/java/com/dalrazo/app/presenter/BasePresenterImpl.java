/*
 * Base presenter that keeps the attached view in mView, cast unchecked to T, and on detach resets
 * RxExecutors' default to null.
 */
package com.dalrazo.app.presenter;

import com.quararex.playerlib.rule.constant.RxExecutors;
import com.dalrazo.app.presenter.contract.IPresenter;
import com.dalrazo.app.presenter.contract.IView;

public abstract class BasePresenterImpl<T extends IView> implements IPresenter {

    protected T mView;

    @Override
    public void attachView(IView iView) {
        mView = (T) iView;
    }

    @Override
    public void detachView() {
        RxExecutors.setDefault(null);
    }
}

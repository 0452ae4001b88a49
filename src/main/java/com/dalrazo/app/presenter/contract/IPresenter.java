package com.dalrazo.app.presenter.contract;

/** A screen's presenter: attached to its view when the screen is made, detached when it goes. */
public interface IPresenter {
    void attachView(IView iView);

    void detachView();
}

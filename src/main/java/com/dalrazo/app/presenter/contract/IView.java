package com.dalrazo.app.presenter.contract;

/** A screen that a presenter fills. */
public interface IView {
}

package com.dalrazo.app.view.online;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalrazo.app.presenter.contract.IPresenter;
import com.dalrazo.app.presenter.contract.IView;

/**
 * A fragment with a presenter: makes its view, attaches the presenter (the fragment is its view), then binds
 * the views and events and sends the first request; the presenter is detached when the view goes.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    protected View view;
    protected P mPresenter;

    protected abstract P initInjector();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected void bindView() {
    }

    protected void bindEvent() {
    }

    protected void firstRequest() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = createView(inflater, container);
        mPresenter = initInjector();
        if (mPresenter != null) mPresenter.attachView((IView) this);
        bindView();
        bindEvent();
        firstRequest();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }

    /** True when the fragment handled the back key. */
    public boolean onBackPressed() {
        return false;
    }

    /** True when the fragment consumed the touch event. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}

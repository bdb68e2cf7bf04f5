package com.evvovia.driver.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvovia.driver.app.App;
import com.evvovia.driver.di.component.DaggerFragmentComponent;
import com.evvovia.driver.di.component.FragmentComponent;
import com.evvovia.driver.di.module.FragmentModule;

import javax.inject.Inject;

/**
 * Fragment base with a presenter: injects it and attaches the fragment as its view before the
 * views are bound and initEventAndData runs; detaches it when the view goes.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T mPresenter;

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initInject();
        mPresenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    protected abstract void initInject();
}

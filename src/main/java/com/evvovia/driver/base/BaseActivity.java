package com.evvovia.driver.base;

import com.evvovia.driver.app.App;
import com.evvovia.driver.di.component.ActivityComponent;
import com.evvovia.driver.di.component.DaggerActivityComponent;
import com.evvovia.driver.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * Activity base with a presenter: injects it and attaches the activity as its view once the
 * views are bound, and detaches it on destroy.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    /**
     * Two taps closer than this count as one.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;

    @Inject
    protected T mPresenter;

    private long lastClickTime = -1;

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * @return true if the previous call was less than a second ago
     */
    protected boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    protected abstract void initInject();
}

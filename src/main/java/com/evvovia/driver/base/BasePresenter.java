package com.evvovia.driver.base;

/**
 * An MVP presenter: the screen attaches itself once its views are bound and detaches when it
 * goes away.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}

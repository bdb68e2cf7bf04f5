package com.evvovia.driver.presenter.main;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.WelcomeContract;
import com.evvovia.driver.model.DataManager;

import javax.inject.Inject;

/**
 * Presenter for the splash screen. WelcomeActivity decides where to go by itself, so no request is
 * made here.
 */
public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public WelcomePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}

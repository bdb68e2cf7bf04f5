/*
 * Presenter bound to the logistics order details contract and its view through RxPresenter; Dagger
 * creates it with the injected DataManager, which the constructor keeps in mDataManager.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.LogisticsOrderDetailsContract;
import com.evvovia.driver.model.DataManager;

import javax.inject.Inject;

public class LogisticsOrderDetailsPresenter extends RxPresenter<LogisticsOrderDetailsContract.View> implements LogisticsOrderDetailsContract.Presenter{
    private DataManager mDataManager;

    @Inject
    public LogisticsOrderDetailsPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void fetchReceiveOrder_(String orderId) {
    }
}

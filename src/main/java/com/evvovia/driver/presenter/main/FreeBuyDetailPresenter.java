/*
 * Presenter bound to the free-buy detail contract and its view through RxPresenter; Dagger builds
 * it with the @Inject constructor, which keeps the given DataManager in mDataManager.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.FreeBuyDetailContract;
import com.evvovia.driver.model.DataManager;

import javax.inject.Inject;

public class FreeBuyDetailPresenter extends RxPresenter<FreeBuyDetailContract.View> implements FreeBuyDetailContract.Presenter{
    private DataManager mDataManager;

    @Inject
    public FreeBuyDetailPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void fetchMainDetail(String id) {
    }
}

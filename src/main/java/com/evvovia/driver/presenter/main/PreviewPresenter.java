/*
 * Sends one print confirmation per call: the order id goes to DataManager, the request passes
 * through RxUtil's scheduler and base-response transformers, and the view is told only that it
 * succeeded.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.PrintCallbackContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * Presenter for the e-waybill print screen. It reports to the server that the waybill of an order
 * has been printed.
 */
public class PreviewPresenter extends RxPresenter<PrintCallbackContract.View> implements PrintCallbackContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public PreviewPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchPrintCallBack(String orderId) {
        // The reply body is not read. A failure is left to CommonSubscriber, since there is no
        // onError override here.
        addSubscribe(mDataManager.fetchPrintCallBack(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchPrintCallBackSuccess();
                    }
                })
        );
    }
}

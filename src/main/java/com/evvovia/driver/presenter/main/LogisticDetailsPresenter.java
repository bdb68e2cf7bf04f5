/*
 * Presenter for a logistics order detail screen that runs the order's actions: loading the detail,
 * receiving, shipping, finishing loading with two image URLs, completing, cancelling, fetching the
 * planned trace, and uploading a driver file. Each action sends one DataManager request through
 * rxSchedulerHelper into a CommonSubscriber bound to the view and registered with addSubscribe.
 * Actions that return data use handleResult and pass the bean to the matching _done callback.
 * Status-only actions use handleBaseResponse and call a _done method with no arguments. The
 * presenter keeps no order state and enforces no order between actions, so the caller supplies the
 * order id each time.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.LogisticDetailsContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.bean.LogisticBean;
import com.evvovia.driver.model.bean.LogisticLoadingCompleteBean;
import com.evvovia.driver.model.bean.PlanTraceBean;
import com.evvovia.driver.model.bean.UploadFileBean;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class LogisticDetailsPresenter extends RxPresenter<LogisticDetailsContract.View> implements LogisticDetailsContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public LogisticDetailsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void logisticsDetail_(String orderId) {
        // The LogisticBean is forwarded whole. onError is not overridden, so any failure is left
        // to CommonSubscriber.
        addSubscribe(mDataManager.logisticsDetail(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LogisticBean>(mView) {
                                   @Override
                                   public void onNext(LogisticBean logisticBean) {
                                        mView.logisticsDetail_done(logisticBean);
                                   }

                               }
                ));
    }

    @Override
    public void receiveLogisticsOrder_(String orderId) {
        // Receive, ship, complete and cancel all share this shape: handleBaseResponse keeps the
        // stream as BaseResponse, and onNext ignores the response and signals the view with no
        // payload.
        addSubscribe(mDataManager.receiveLogisticsOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.receiveLogisticsOrder_done();
                    }
                }));
    }

    @Override
    public void shipmentOrder_(String orderId) {
        addSubscribe(mDataManager.shipmentOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.shipmentOrder_done();
                    }
                }));
    }

    @Override
    public void loadingComplete_(String orderId, String commonImage, String goodsImage) {
        // The two image URLs stay strings and are neither parsed nor checked here. The resulting
        // LogisticLoadingCompleteBean goes straight to the view.
        addSubscribe(mDataManager.loadingComplete(orderId, commonImage, goodsImage)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LogisticLoadingCompleteBean>(mView) {
                                   @Override
                                   public void onNext(LogisticLoadingCompleteBean response) {
                                        mView.loadingComplete_done(response);
                                   }
                               }
                ));
    }

    @Override
    public void completeLogisticsOrder_(String orderId) {
        addSubscribe(mDataManager.completeLogisticsOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.completeLogisticsOrder_done();
                    }
                }));
    }

    @Override
    public void cancelOrder_(String orderId) {
        addSubscribe(mDataManager.cancelOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.cancelOrder_done();
                    }
                }));
    }

    @Override
    public void getPlanTrace_(String orderId) {
        // handleResult produces a PlanTraceBean, which reaches getPlanTrace_done unchanged.
        addSubscribe(mDataManager.getPlanTrace(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PlanTraceBean>(mView) {
                    @Override
                    public void onNext(PlanTraceBean response) {
                        mView.getPlanTrace_done(response);
                    }
                }));
    }

    @Override
    public void driverUpload_(MultipartBody.Part file,String tag) {
        // Only the file is sent. tag is captured by the anonymous subscriber, so it must stay
        // effectively final, and is returned beside the UploadFileBean so the caller can match
        // each result to its request. Unlike updateImage in LogisticsAuthPresenter, this upload
        // goes through handleResult and CommonSubscriber.
        addSubscribe(mDataManager.driverUpload(file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<UploadFileBean>(mView) {
                    @Override
                    public void onNext(UploadFileBean bean) {
                        mView.driverUpload_done(bean,tag);
                    }
                }));
    }
}

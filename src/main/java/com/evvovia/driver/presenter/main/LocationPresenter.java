/*
 * Presenter behind the driver's location and duty screen. It sends the current coordinates and the
 * commute status, reads the wallet/config data for auth checks, and fetches and confirms system
 * order info. It uses two styles of subscriber. A CommonSubscriber after handleResult or
 * handleBaseResponse leaves error handling to that class. A VObserver with a separate Throwable
 * Consumer shows failures as toasts itself. Every chain goes through rxSchedulerHelper and is
 * registered with addSubscribe, and the presenter keeps no state between calls apart from the
 * injected DataManager.
 */
package com.evvovia.driver.presenter.main;

import com.blankj.utilcode.util.ToastUtils;
import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.LocationContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.bean.ConfigInfoBean;
import com.evvovia.driver.model.bean.SystemOrderBean;
import com.evvovia.driver.model.http.VObserver;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LocationPresenter extends RxPresenter<LocationContract.View> implements LocationContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public LocationPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void sendLocation(String lng, String lat) {
        // The coordinates are forwarded as strings, longitude first, exactly as the caller passes
        // them. A success only tells the view that the send went through; no data comes back.
        addSubscribe(mDataManager.fetchLocationInfo(lng, lat)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.sendLocationSuccess();
                    }
                }));
    }

    /**
     * jumpAuth is final so that the anonymous VObserver below can capture it and read it when the
     * response arrives.
     */
    @Override
    public void sendAuthStatus(final boolean jumpAuth) {
        // Here fetchWallet goes through VObserver, not CommonSubscriber. onSuccess gets the whole
        // BaseResponse and passes its data on. A failure message or a network error is shown as a
        // toast rather than sent to the view. jumpAuth is only carried through to the callback.
        addSubscribe(mDataManager.fetchWallet().compose(RxUtil.rxSchedulerHelper()).subscribe(new VObserver<ConfigInfoBean>() {
            @Override
            protected void onSuccess(BaseResponse<ConfigInfoBean> response) {
                mView.sendAuthStatusSuccess(response.getData(), jumpAuth);
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        }));
    }

    @Override
    public void fetchDriverAuth() {
        // This is the same fetchWallet request as sendAuthStatus. Here handleResult unwraps the
        // ConfigInfoBean and errors go through CommonSubscriber.
        addSubscribe(
                mDataManager.fetchWallet()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new CommonSubscriber<ConfigInfoBean>(mView) {
                            @Override
                            public void onNext(ConfigInfoBean bean) {
                                mView.fetchDriverAuthSuccess(bean);
                            }

                        })
        );
    }

    @Override
    public void fetchGetSystemOrderInfo() {
        // Unlike the other CommonSubscriber chains in this class, this one overrides onError with
        // an empty body and never calls super. Any failure, including one raised inside
        // handleResult, is therefore dropped without reaching CommonSubscriber's handling or the
        // view.
        addSubscribe(mDataManager.fetchGetSystemOrderInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SystemOrderBean>(mView) {
                                   @Override
                                   public void onNext(SystemOrderBean bean) {
                                       mView.fetchGetSystemOrderInfoSuccess(bean);
                                   }

                                   @Override
                                   public void onError(Throwable t) {

                                   }
                               }
                ));
    }

    @Override
    public void fetchConfirmSystemOrder(String type, String order_id) {
        // type and order_id go out unchanged. onNext ignores the BaseResponse and only signals
        // that the confirmation succeeded.
        addSubscribe(mDataManager.fetchConfirmSystemOrder(type, order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                                   @Override
                                   public void onNext(BaseResponse baseResponse) {
                                        mView.fetchConfirmSystemOrderSuccess();
                                   }
                               }
                ));
    }

    @Override
    public void sendCommute(String status) {
        // Raw VObserver: on success the view callback runs first, then the server's message is
        // toasted. A failure or a network error is toasted and not passed to the view.
        addSubscribe(mDataManager.fetchCommute(status)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        mView.sendCommuteSuccess();
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }
                }));
    }
}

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

/**
 * Presenter for one logistics order's actions. Each method forwards its arguments to DataManager
 * unchanged and reports back through the matching *_done view callback.
 */
public class LogisticDetailsPresenter extends RxPresenter<LogisticDetailsContract.View> implements LogisticDetailsContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public LogisticDetailsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void logisticsDetail_(String data) {
        // handleResult unwraps the payload, so the view receives the LogisticBean itself.
        addSubscribe(mDataManager.logisticsDetail(data)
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
    public void receiveLogisticsOrder_(String data) {
        // Receive, ship, complete and cancel only need success. They use handleBaseResponse and
        // call back with no argument.
        addSubscribe(mDataManager.receiveLogisticsOrder(data)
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
    public void shipmentOrder_(String data) {
        addSubscribe(mDataManager.shipmentOrder(data)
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
    public void loadingComplete_(String data, String weight, String volume) {
        // weight and volume stay strings and are neither parsed nor checked here. The resulting
        // LogisticLoadingCompleteBean goes straight to the view.
        addSubscribe(mDataManager.loadingComplete(data, weight, volume)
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
    public void completeLogisticsOrder_(String data) {
        addSubscribe(mDataManager.completeLogisticsOrder(data)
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
    public void cancelOrder_(String data) {
        addSubscribe(mDataManager.cancelOrder(data)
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
    public void getPlanTrace_(String data) {
        // The unwrapped PlanTraceBean is handed to the view unchanged.
        addSubscribe(mDataManager.getPlanTrace(data)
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
        // tag is not sent with the upload; it is only echoed back in driverUpload_done beside the
        // result. Because the anonymous subscriber captures it, tag must stay effectively final.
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

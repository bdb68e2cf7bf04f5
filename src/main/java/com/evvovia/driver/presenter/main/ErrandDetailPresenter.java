/*
 * Turns each view request about an errand order into one DataManager call, passes it through
 * RxUtil.rxSchedulerHelper and a result transformer, and answers through the matching
 * ErrandDetailContract.View callback. Every subscription is registered with addSubscribe from
 * RxPresenter. Calls that return a payload use handleResult, so their subscribers receive the bean
 * itself. Status-only calls use handleBaseResponse and receive the whole BaseResponse. Nothing
 * here enforces the order of the steps; the view chooses it.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.ErrandDetailContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.bean.InsuranceBean;
import com.evvovia.driver.model.bean.RunOrderDetailBean;
import com.evvovia.driver.model.bean.UploadFileBean;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;
import com.google.gson.JsonElement;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Presenter for one errand order: detail, arrive at the store, upload the pick-up photos, pick up,
 * arrive and release. Each success is reported through the matching view callback.
 */
public class ErrandDetailPresenter extends RxPresenter<ErrandDetailContract.View> implements ErrandDetailContract.Presenter {
    /**
     * Injected data source; every request in this presenter goes through it.
     */
    private DataManager mDataManager;

    @Inject
    public ErrandDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchRunOrderDetail(String orderId) {
        // No onError override here, so a failure is left to CommonSubscriber's own handling and
        // the view gets no success callback.
        addSubscribe(mDataManager.fetchRunOrderDetail(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<RunOrderDetailBean>(mView) {
                    @Override
                    public void onNext(RunOrderDetailBean bean) {
                        mView.fetchRunOrderDetailSuccess(bean);
                    }
                }));
    }

    @Override
    public void errandArrivedStore(String orderId) {
        // The reply may carry no data, so the whole response is taken and its insurance read here.
        addSubscribe(mDataManager.errandArrivedStore(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse<InsuranceBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<InsuranceBean> response) {
                        InsuranceBean bean = response.getData();
                        // A reply without data becomes an empty string rather than null. A present
                        // bean's insurance value is passed on as it is.
                        mView.errandArrivedStoreSuccess(bean == null ? "" : bean.getInsurance());
                    }
                }));
    }

    @Override
    public void driverUpload(MultipartBody.Part file, String tag) {
        // Only the file part is sent. tag never leaves the device; it is handed back with the
        // result so the view can tell which picture an upload belongs to when several run at once.
        addSubscribe(mDataManager.driverUpload(file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<UploadFileBean>(mView) {
                    @Override
                    public void onNext(UploadFileBean bean) {
                        mView.driverUploadSuccess(bean, tag);
                    }
                }));
    }

    @Override
    public void errandPickGoods(String orderId, String goodsImg, String invoiceImg, String goodsPrice, String isSyg) {
        // The five values are forwarded unchanged, and the reply body is never read.
        addSubscribe(mDataManager.errandPickGoods(orderId, goodsImg, invoiceImg, goodsPrice, isSyg)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse<JsonElement>>(mView) {
                    @Override
                    public void onNext(BaseResponse<JsonElement> response) {
                        mView.errandPickGoodsSuccess();
                    }
                }));
    }

    @Override
    public void errandArrived(String orderId, String pickCode, String isSyg) {
        // As with errandPickGoods, pickCode and isSyg go to DataManager unchanged and only success
        // reaches the view.
        addSubscribe(mDataManager.errandArrived(orderId, pickCode, isSyg)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse<JsonElement>>(mView) {
                    @Override
                    public void onNext(BaseResponse<JsonElement> response) {
                        mView.errandArrivedSuccess();
                    }
                }));
    }

    @Override
    public void releaseOrder(String orderId) {
        // DataManager names this call Releaseorder. The reply body is ignored and the view only
        // learns that the release succeeded.
        addSubscribe(mDataManager.Releaseorder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse<JsonElement>>(mView) {
                    @Override
                    public void onNext(BaseResponse<JsonElement> response) {
                        mView.releaseOrderSuccess();
                    }
                }));
    }
}

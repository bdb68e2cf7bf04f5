/*
 * Presenter for the logistics driver authentication screen. It turns view requests into
 * DataManager calls and sends the results back to the bound view. Each call builds an Rx chain,
 * passes it through RxUtil.rxSchedulerHelper, and registers the resulting subscription with
 * addSubscribe from RxPresenter. Two chains end in a CommonSubscriber: one keeps the whole
 * BaseResponse and one receives a List<TruckBean> after handleResult. The image upload instead
 * ends in a pair of plain Consumers. The callbacks read mView when they fire, not when the request
 * is made.
 */
package com.evvovia.driver.presenter.logistics;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.LogisticsAuthContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.bean.TruckBean;
import com.evvovia.driver.model.bean.UploadFileBean;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.util.ToastUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class LogisticsAuthPresenter extends RxPresenter<LogisticsAuthContract.View> implements LogisticsAuthContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public LogisticsAuthPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }


    @Override
    public void fetchDriverAuth(String plateNumber, String carType, String drivingLicence, String runLicence, String runPersonImage) {
        // The five strings go to the request unchanged. handleBaseResponse keeps the stream typed
        // as BaseResponse, so a success carries no payload to the view. onError is not overridden,
        // so failures are left to CommonSubscriber.
        addSubscribe(mDataManager.fetchDriverAuth(plateNumber, carType, drivingLicence, runLicence, runPersonImage)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.fetchDriverAuthSuccess();
                    }

                })
        );

    }

    @Override

    public void updateImage(final int type, MultipartBody.Part file, String source) {
        // This uses a plain Consumer instead of CommonSubscriber, so no handleResult unwrapping
        // happens and the raw UploadFileBean reaches the view. type is not sent with the file; it
        // is only echoed back beside the result. A failed upload is shown as a toast.
        addSubscribe(mDataManager.fetchPickFile("https://img.logistics-app.example/saveOss", file, source)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UploadFileBean>() {
                    @Override
                    public void accept(UploadFileBean uploadFileBean) throws Exception {
                        mView.updateImageSuccess(uploadFileBean, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.shortShow("网络异常，请稍后重试");
                    }
                })
        );
    }

    @Override
    public void getTruckList_() {
        // The truck-type list comes from a fixed endpoint, which is why this method takes no
        // arguments. handleResult turns the stream into a List<TruckBean>, and that list reaches
        // the view as received, even when it is empty.
        addSubscribe(mDataManager.getTruckList("https://member.logistics-app.example/userapi/v2/logistics/Car/types")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<TruckBean>>(mView) {
                                   @Override
                                   public void onNext(List<TruckBean> beans) {
                                        mView.getTruckList_done(beans);
                                   }
                               }
                )
        );
    }
}

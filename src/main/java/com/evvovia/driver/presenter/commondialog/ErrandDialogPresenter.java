/*
 * Sends the grab request for a pushed errand order and reports the reply's insurance message to
 * the dialog view. The call runs through RxUtil's scheduler and response transformers, and the
 * subscriber returned by subscribeWith is handed to addSubscribe.
 */
package com.evvovia.driver.presenter.commondialog;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.ErrandDialogContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.bean.InsuranceBean;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * Grabs the errand order of the popup. The view gets the insurance message of the reply (empty
 * when there is none).
 */
public class ErrandDialogPresenter extends RxPresenter<ErrandDialogContract.View> implements ErrandDialogContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public ErrandDialogPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchErrandOrder(String orderId) {
        addSubscribe(mDataManager.fetchReceiverRunOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse<InsuranceBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<InsuranceBean> response) {
                        InsuranceBean bean = response.getData();
                        // A null data object becomes "", but a data object without the insurance
                        // key still passes null, so the view must handle both an empty string and
                        // null.
                        mView.fetchErrandOrderSuccess(bean == null ? "" : bean.getInsurance());
                    }
                }));
    }
}

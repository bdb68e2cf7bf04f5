package com.evvovia.driver.presenter.commondialog;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.DialogContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * Presenter for the new express order popup. It grabs the pushed order; the view is handed the
 * server's reply message, which CommonDialog shows as a toast.
 */
public class DialogPresenter extends RxPresenter<DialogContract.View> implements DialogContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public DialogPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchReceiveOrder(String orderId) {
        addSubscribe(mDataManager.fetchReceiverOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchReceiveOrderSuccess(baseResponse.getMsg());
                    }
                })
        );
    }
}

/*
 * Backs the personal centre with two independent requests. Each goes through DataManager, RxUtil's
 * scheduler and result transformers, and a CommonSubscriber bound to the view, and is registered
 * with addSubscribe.
 */
package com.evvovia.driver.presenter.mine;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.MineContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.bean.MineBean;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Presenter for the personal centre: the finished-order count and the head icon upload.
 */
public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public MinePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getOrderNum() {
        // handleResult delivers the MineBean itself, and it goes to the view unchanged.
        addSubscribe(mDataManager.fetchOrderNum()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MineBean>(mView) {
                    @Override
                    public void onNext(MineBean mineBean) {
                        mView.getOrderNumSuccess(mineBean);
                    }
                }));
    }

    @Override
    public void sendHeadIcon(MultipartBody.Part part) {
        // The multipart part is uploaded as given. The reply body is ignored and the view only
        // hears that the upload succeeded; failures stay with CommonSubscriber.
        addSubscribe(mDataManager.fetchUploadHead(part)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.sendHeadIconSuccess();
                    }
                }));
    }
}

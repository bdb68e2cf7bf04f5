/*
 * Drives the home screen's list and grab actions. Each method makes one DataManager request
 * through RxUtil's scheduler and result transformers and registers it with addSubscribe. Both list
 * loads end the view's refresh state on success and on failure. A home-list reply also supplies
 * the three badge counts. The three grab calls use GrabSubscriber, which hides the loading state
 * on failure and also reports an order-taken code. fetchAuthStatus reads the driver's config and
 * returns the caller's type with it.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.MainHomeContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.bean.ConfigInfoBean;
import com.evvovia.driver.model.bean.InsuranceBean;
import com.evvovia.driver.model.bean.LogisticsListBean;
import com.evvovia.driver.model.bean.MainHomeBean;
import com.evvovia.driver.model.http.exception.ApiException;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * Presenter for the home order list: express/errand list with badge counts, logistics list,
 * grabbing an order of each type and the driver's auth status before a grab.
 */
public class MainHomePresenter extends RxPresenter<MainHomeContract.View> implements MainHomeContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public MainHomePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * The nine values are passed in the order home/newOrderList takes them (page, limit,
     * receiptStatus, orderType, orderTime, distance, remainTime, orderStatus, finishTime).
     */
    @Override
    public void getHomeList(String page, String limit, String receiptStatus, String orderType, String orderTime,
                            String distance, String remainTime, String orderStatus, String finishTime) {
        addSubscribe(mDataManager.fetchHomeBean(page, limit, receiptStatus, orderType, orderTime,
                distance, remainTime, orderStatus, finishTime)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MainHomeBean>(mView) {
                    @Override
                    public void onNext(MainHomeBean bean) {
                        mView.stopRefresh();
                        mView.getHomeListSuccess(bean);
                        // The same reply feeds the list and the badges. getBadgeNumber takes the
                        // errand, express and logistics counts in that order.
                        mView.getBadgeNumber(bean.getErrand_count(), bean.getExpress_count(), bean.getLogistics_count());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError keeps CommonSubscriber's error handling. stopRefresh is
                        // added so a failed load also ends the refresh state, as onNext does.
                        super.onError(t);
                        mView.stopRefresh();
                    }
                })
        );
    }

    /**
     * Passed in the order logistics/logisticsList takes them (page, limit, receiptStatus).
     */
    @Override
    public void fetchLogistic(String page, String pageSize, String status) {
        addSubscribe(mDataManager.fetchLogisticsList(page, pageSize, status)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LogisticsListBean>(mView) {
                    @Override
                    public void onNext(LogisticsListBean bean) {
                        mView.stopRefresh();
                        mView.fetchLogisticSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Same pairing as the home list: the refresh state ends whether the load
                        // succeeds or fails.
                        mView.stopRefresh();
                    }
                })
        );
    }

    @Override
    public void fetchReceiveOrder(String orderId) {
        // handleBaseResponse hands over the raw BaseResponse. Its message is passed to the view
        // together with status 1.
        addSubscribe(mDataManager.fetchReceiverOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new GrabSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Loading is hidden here on success and in GrabSubscriber.onError on
                        // failure, so either outcome clears it.
                        mView.hideLoading();
                        // A taken express order is in status 1 (accepted).
                        mView.fetchReceiveOrderSuccess(baseResponse.getMsg(), 1);
                    }
                })
        );
    }

    @Override
    public void fetchErrandOrder(String orderId) {
        addSubscribe(mDataManager.fetchReceiverRunOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new GrabSubscriber<BaseResponse<InsuranceBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<InsuranceBean> response) {
                        mView.hideLoading();
                        InsuranceBean bean = response.getData();
                        // A reply without data gives the view null here; the errand detail screen
                        // passes an empty string in the same case.
                        mView.fetchInsuranceSuccess(bean == null ? null : bean.getInsurance());
                    }
                })
        );
    }

    @Override
    public void receiveLogisticsOrder_(String orderId) {
        addSubscribe(mDataManager.receiveLogisticsOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new GrabSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.hideLoading();
                        // The reply is not read; the view gets back the same orderId it passed in.
                        mView.receiveLogisticsOrder_done(orderId);
                    }
                })
        );
    }

    /**
     * Reads ConfigInfoBean through fetchWallet. Only onError hides the loading state here; onNext
     * does not.
     */
    @Override
    public void fetchAuthStatus(final int type) {
        // type is only carried through to the callback.
        addSubscribe(mDataManager.fetchWallet()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ConfigInfoBean>(mView) {
                    @Override
                    public void onNext(ConfigInfoBean bean) {
                        mView.fetchAuthStatusSuccess(bean, type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * Grab replies: the error is shown as usual; an order already taken by another driver (43002)
     * is also handed to the view.
     */
    private abstract static class GrabSubscriber<T> extends CommonSubscriber<T> {
        /**
         * Holds the view with its MainHomeContract.View type, which onError needs to call
         * hideLoading and showOrderStatusException.
         */
        private final MainHomeContract.View view;

        GrabSubscriber(MainHomeContract.View view) {
            super(view);
            this.view = view;
        }

        @Override
        public void onError(Throwable t) {
            // Steps run in this order: the common error handling, then hideLoading, then the
            // order-taken check. Only an ApiException whose code equals
            // Constants.HttpCode.ORDERSTOLEN reaches showOrderStatusException. Any other failure,
            // including one that is not an ApiException, stops after hideLoading.
            super.onError(t);
            view.hideLoading();
            if (t instanceof ApiException && ((ApiException) t).getCode() == Constants.HttpCode.ORDERSTOLEN) {
                view.showOrderStatusException(((ApiException) t).getCode());
            }
        }
    }
}

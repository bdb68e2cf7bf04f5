/*
 * Presenter for an order detail screen that loads the order and then runs follow-up actions on it.
 * These actions receive the order, offer or check a price with a weight, enter an express number,
 * print or preview the express slip, check payment, and get a price for a weight. Each action
 * sends one DataManager request keyed by the order id, passes it through rxSchedulerHelper, and
 * registers a CommonSubscriber with addSubscribe. Requests that return data use handleResult and
 * pass the bean, or for printing only its image URL, to the view. The rest use handleBaseResponse
 * and send a bare success callback. Only the detail load adds its own failure callback.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.MainDetailContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.bean.ExpressPreviewBean;
import com.evvovia.driver.model.bean.MainDetailBean;
import com.evvovia.driver.model.bean.PrintBean;
import com.evvovia.driver.model.bean.WeightPriceBean;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class MainDetailPresenter extends RxPresenter<MainDetailContract.View> implements MainDetailContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public MainDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchMainDetail(String orderId) {
        addSubscribe(mDataManager.fetchMainDetail(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MainDetailBean>(mView, true) {
                    @Override
                    public void onNext(MainDetailBean bean) {
                        mView.fetchMainSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so CommonSubscriber's usual error handling
                        // still happens, and fetchMainFailed is called after it. Dropping the
                        // super call would skip that shared handling.
                        super.onError(t);
                        mView.fetchMainFailed();
                    }
                })
        );
    }

    @Override
    public void fetchReceiveOrder(String orderId) {
        addSubscribe(mDataManager.fetchReceiverOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchReceiveOrderSuccess();
                    }
                })
        );
    }

    @Override
    public void fetchOfferPrice(String orderId, String price, String weight) {
        // price and weight are forwarded as given, with no parsing or range check here.
        addSubscribe(mDataManager.fetchOfferPrice(orderId, price, weight)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchOfferPriceSuccess();
                    }
                })
        );
    }

    @Override
    public void fetchEntryExpress(String orderId, String expressNumber) {
        // The express number is sent as the caller gives it. Only a success reaches the view, and
        // it carries no data.
        addSubscribe(mDataManager.fetchEntryExpress(orderId, expressNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchEntryExpressSuccess();
                    }
                }));
    }

    @Override
    public void fetchPrintExpress(String orderId) {
        addSubscribe(mDataManager.fetchPrintExpress(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PrintBean>(mView) {
                    @Override
                    public void onNext(PrintBean printBean) {
                        // Only the image URL from the PrintBean goes to the view; the rest of the
                        // bean is not passed on.
                        mView.fetchPrintExpressSuccess(printBean.getImg_url());
                    }
                }));
    }

    @Override
    public void fetchPayStatus(String orderId) {
        // Success means the request came back without error. The response body is not read, so any
        // status detail it holds never reaches the view.
        addSubscribe(mDataManager.fetchPayStatus(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.fetchPayStatusSuccess();
                    }
                }));
    }

    @Override
    public void fetchPreviewExpress(String orderId) {
        // The ExpressPreviewBean is handed to the view whole, with no fields picked out.
        addSubscribe(mDataManager.fetchPreviewExpress(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ExpressPreviewBean>(mView) {
                    @Override
                    public void onNext(ExpressPreviewBean previewBean) {
                        mView.fetchPreviewExpressSuccess(previewBean);
                    }
                }));
    }

    @Override
    public void fetchCheckPrice(String orderId, String price, String weight) {
        // Success-only: price and weight go out unchanged, and the view gets no payload back.
        addSubscribe(mDataManager.fetchCheckPrice(orderId, price, weight)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.fetchCheckPriceSuccess();
                    }
                }));
    }

    @Override
    public void fetchGetWeightPrice(String orderId, String weight) {
        // The whole WeightPriceBean goes to the view.
        addSubscribe(mDataManager.fetchGetWeightPrice(orderId, weight)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WeightPriceBean>(mView) {
                    @Override
                    public void onNext(WeightPriceBean weightPriceBean) {
                        mView.fetchGetWeightPriceSuccess(weightPriceBean);
                    }
                }));
    }
}

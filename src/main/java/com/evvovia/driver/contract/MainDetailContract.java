package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.ExpressPreviewBean;
import com.evvovia.driver.model.bean.MainDetailBean;
import com.evvovia.driver.model.bean.WeightPriceBean;

/**
 * Order detail flow: receive, quote, express entry, printing, preview, weight pricing and payment
 * status.
 */
public interface MainDetailContract {

    interface View extends BaseView {

        void fetchMainSuccess(MainDetailBean mainDetailBean);

        void fetchMainFailed();

        void fetchReceiveOrderSuccess();

        void fetchOfferPriceSuccess();

        void fetchEntryExpressSuccess();

        /**
         * Print data arrives as a single string buffer.
         */
        void fetchPrintExpressSuccess(String print_buffer);

        void fetchPreviewExpressSuccess(ExpressPreviewBean previewBean);

        void fetchGetWeightPrice(WeightPriceBean weightPriceBean);

        void fetchCheckPriceSuccess();

        void fetchPayStatusSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void fetchMainDetail(String orderId);

        void fetchReceiveOrder(String orderId);

        void fetchOfferPrice(String orderId, String price, String remark);

        void fetchEntryExpress(String expressId, String expressNumber);

        void fetchPrintExpress(String orderId);

        void fetchPreviewExpress(String orderId);

        /**
         * weight is a string. The result comes back through View.fetchGetWeightPrice.
         */
        void fetchGetWeightPrice(String orderId, String weight);

        void fetchCheckPrice(String orderId, String weight, String realPrice);

        void fetchPayStatus(String orderId);
    }
}

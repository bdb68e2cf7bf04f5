/*
 * MVP contract for an order's main detail. It covers the detail itself, taking the order, offering
 * and checking a price, entering, printing and previewing the express waybill, weight pricing and
 * pay status. Each presenter request has a view callback of matching name.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.ExpressPreviewBean;
import com.evvovia.driver.model.bean.MainDetailBean;
import com.evvovia.driver.model.bean.WeightPriceBean;

public interface MainDetailContract {

    interface View extends BaseView {

        void fetchMainSuccess(MainDetailBean mainDetailBean);

        /**
         * fetchMainFailed is the only failure callback; no other request here has one.
         */
        void fetchMainFailed();

        void fetchReceiveOrderSuccess();

        void fetchOfferPriceSuccess();

        void fetchEntryExpressSuccess();

        /**
         * The waybill image arrives as its URL.
         */
        void fetchPrintExpressSuccess(String imgUrl);

        void fetchPreviewExpressSuccess(ExpressPreviewBean previewBean);

        void fetchGetWeightPriceSuccess(WeightPriceBean weightPriceBean);

        void fetchCheckPriceSuccess();

        void fetchPayStatusSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void fetchMainDetail(String orderId);

        void fetchReceiveOrder(String orderId);

        /**
         * fetchOfferPrice and fetchCheckPrice take the same three strings in the same order:
         * orderId, price, weight.
         */
        void fetchOfferPrice(String orderId, String price, String weight);

        void fetchEntryExpress(String orderId, String expressNumber);

        /**
         * Printing returns an image URL string through fetchPrintExpressSuccess, while previewing
         * returns an ExpressPreviewBean.
         */
        void fetchPrintExpress(String orderId);

        void fetchPreviewExpress(String orderId);

        /**
         * weight is a string. The result comes back through View.fetchGetWeightPriceSuccess.
         */
        void fetchGetWeightPrice(String orderId, String weight);

        void fetchCheckPrice(String orderId, String price, String weight);

        void fetchPayStatus(String orderId);
    }
}

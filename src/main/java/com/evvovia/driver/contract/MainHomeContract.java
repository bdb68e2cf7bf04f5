/*
 * MVP contract for the main page: the order list, logistics list, auth status, taking orders and
 * badge counts. The view also receives refresh, loading and order-status-exception signals.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.ConfigInfoBean;
import com.evvovia.driver.model.bean.LogisticsListBean;
import com.evvovia.driver.model.bean.MainHomeBean;

/**
 * 〈主页面数据〉
 */
public interface MainHomeContract {

    interface View extends BaseView {

        void getHomeListSuccess(MainHomeBean mainHomeBean);

        void fetchAuthStatusSuccess(ConfigInfoBean bean, int type);

        /**
         * The int order status here has the same type as the one passed to
         * showOrderStatusException.
         */
        void fetchReceiveOrderSuccess(String message, int orderStatus);

        void fetchLogisticSuccess(LogisticsListBean bean);

        void fetchInsuranceSuccess(String message);

        void stopRefresh();

        void hideLoading();

        void showOrderStatusException(int orderStatus);

        /**
         * The three badge counts arrive as strings.
         */
        void getBadgeNumber(String errand, String express, String logistic);

        void receiveLogisticsOrder_done(String orderId);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * page, pageSize and status are strings.
         */
        void fetchLogistic(String page, String pageSize, String status);

        void fetchReceiveOrder(String orderId);

        void fetchErrandOrder(String orderId);

        /**
         * type is an int, and fetchAuthStatusSuccess has an int type parameter of its own.
         */
        void fetchAuthStatus(int type);

        /**
         * Nine arguments, all strings: paging, the receipt status and order type, then the sort
         * values. The order matters.
         */
        void getHomeList(String page, String limit, String receiptStatus, String orderType,
                         String orderTime, String distance, String remainTime, String orderStatus, String finishTime);

        void receiveLogisticsOrder_(String orderId);
    }
}

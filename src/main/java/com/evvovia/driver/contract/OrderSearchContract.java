/*
 * MVP contract for order search. Its view mirrors MainHomeContract's auth, receive-order,
 * insurance, refresh, loading and order-status callbacks, with search results delivered as a
 * MainHomeBean.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.ConfigInfoBean;
import com.evvovia.driver.model.bean.MainHomeBean;

/**
 * 〈订单搜索〉
 */
public interface OrderSearchContract {

    interface View extends BaseView {

        void responseOrderSearch(MainHomeBean mainHomeBean);

        void fetchAuthStatusSuccess(ConfigInfoBean configInfoBean, int status);

        void fetchReceiveOrderSuccess(String message, int orderStatus);

        void fetchInsuranceSuccess(String message);

        void stopRefresh();

        void hideLoading();

        void showOrderStatusException(int orderStatus);

    }

    interface Presenter  extends BasePresenter<View>{

        /**
         * is_new, keywords, page and pageSize are all strings, in this order.
         */
        void fetchOrderSearch(String is_new, String keywords, String page,String pageSize);

        void fetchAuthStatus(int status);

        void fetchReceiveOrder(String orderId);

        void fetchErrandOrder(String orderId);
    }
}

package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;

/**
 * 〈小吗快递接单弹窗〉
 */
public interface ErrandDialogContract {

    interface View extends BaseView {

        /**
         * Success hands back only an order id string.
         */
        void fetchErrandOrderSuccess(String orderId);
    }

    interface Presenter extends BasePresenter<View> {

        void fetchErrandOrder(String orderId);
    }
}

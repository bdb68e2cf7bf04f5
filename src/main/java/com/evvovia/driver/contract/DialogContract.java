/*
 * MVP contract for the order-taking dialog: fetchReceiveOrder takes an order id and
 * fetchReceiveOrderSuccess receives a message string.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;

/**
 * 〈接单弹窗实现〉
 */
public interface DialogContract {
    interface View extends BaseView {

        void fetchReceiveOrderSuccess(String message);

    }

    interface Presenter extends BasePresenter<View> {
        void fetchReceiveOrder(String orderId);
    }
}

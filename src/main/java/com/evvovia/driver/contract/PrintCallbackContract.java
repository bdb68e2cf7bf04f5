/*
 * MVP contract for the print callback: fetchPrintCallBack takes an order id and
 * fetchPrintCallBackSuccess carries no data.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;

/**
 * 〈打印完成回调〉
 */
public interface PrintCallbackContract {

    interface View extends BaseView {

        void fetchPrintCallBackSuccess();

    }

    interface Presenter  extends BasePresenter<View>{

        void fetchPrintCallBack(String orderId);
    }
}

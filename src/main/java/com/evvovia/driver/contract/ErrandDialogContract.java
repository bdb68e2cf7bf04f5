package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;

/**
 * 〈小吗快递接单弹窗〉
 */
public interface ErrandDialogContract {

    interface View extends BaseView {

        /**
         * Success hands back the insurance message, empty when there is none.
         */
        void fetchErrandOrderSuccess(String insurance);
    }

    interface Presenter extends BasePresenter<View> {

        void fetchErrandOrder(String orderId);
    }
}

package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.ConfigInfoBean;
import com.evvovia.driver.model.bean.SystemOrderBean;

/**
 * 〈Location〉
 */
public interface LocationContract {

    /**
     * Callbacks for location reporting, commute, auth status and system orders.
     */
    interface View extends BaseView {

        void sendLocationSuccess();

        void sendCommuteSuccess();

        void sendAuthStatusSuccess(ConfigInfoBean configInfoBean, boolean isTransition);

        void fetchGetSystemOrderInfoSuccess(SystemOrderBean systemOrderBean);

        void fetchConfirmSystemOrderSuccess();

        void fetchDriverAuth(ConfigInfoBean configInfoBean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * destination_name and lng are both passed as strings.
         */
        void sendLocation( String destination_name,  String lng);

        void sendCommute(String destination_name);

        void sendAuthStatus(boolean isTransition);

        void fetchGetSystemOrderInfo();

        /**
         * Takes two order id arguments, orderId and order_id, in this order.
         */
        void fetchConfirmSystemOrder(String orderId, String order_id);

        void fetchDriverAuth();

    }
}

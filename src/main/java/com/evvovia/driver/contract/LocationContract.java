/*
 * MVP contract for location-related requests, with six presenter methods and six view callbacks
 * covering location upload, commute status, auth status, system orders and driver auth.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.ConfigInfoBean;
import com.evvovia.driver.model.bean.SystemOrderBean;

/**
 * 〈Location〉
 */
public interface LocationContract {

    interface View extends BaseView {

        void sendLocationSuccess();

        void sendCommuteSuccess();

        /**
         * sendAuthStatus takes isTransition and this callback has an isTransition parameter too,
         * so the flag can travel with the result.
         */
        void sendAuthStatusSuccess(ConfigInfoBean configInfoBean, boolean isTransition);

        void fetchGetSystemOrderInfoSuccess(SystemOrderBean systemOrderBean);

        void fetchConfirmSystemOrderSuccess();

        /**
         * Both this callback and sendAuthStatusSuccess deliver a ConfigInfoBean.
         */
        void fetchDriverAuthSuccess(ConfigInfoBean configInfoBean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * lng and lat are both passed as strings.
         */
        void sendLocation( String lng,  String lat);

        /**
         * The commute status is passed as a string.
         */
        void sendCommute(String status);

        void sendAuthStatus(boolean isTransition);

        void fetchGetSystemOrderInfo();

        /**
         * Takes the confirm type, then the order id.
         */
        void fetchConfirmSystemOrder(String type, String order_id);

        void fetchDriverAuth();

    }
}

/*
 * MVP contract for an order's contact: getContact takes a driver id and an order id, and
 * contactSuccess carries no data.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;

/**
 * 〈订单联系人〉
 */
public interface ContactContract {
     interface View extends BaseView {
         void contactSuccess();
     }

     interface Presenter extends BasePresenter<View> {
         void getContact(String driverId, String order_id);
     }
}

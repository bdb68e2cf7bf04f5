/*
 * MVP contract for order detail: fetching the detail into an OrderDetailBean, changing the order
 * status, and a failure callback for the fetch.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.OrderDetailBean;

/**
 * 〈订单详情〉
 */
public interface OrderDetailContract {
     interface View extends BaseView {
         void changeOrderStatusSuccess();

         void getOrderDetailSuccess(OrderDetailBean bean);

         void getOrderFailed();
     }

     interface Presenter extends BasePresenter<View> {
         /**
          * Four strings in this order: order_id, status, truck_amount, truck_time.
          */
         void changeOrderStatus(String order_id, String status, String truck_amount, String truck_time);

         void getOrderDetail(String order_id);
     }
}

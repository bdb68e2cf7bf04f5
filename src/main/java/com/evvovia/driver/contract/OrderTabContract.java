/*
 * MVP contract for an order tab list, whose view receives an OrderListBean and a stopRefresh
 * signal.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.OrderListBean;

/**
 * 〈订单Tab〉
 */
public interface OrderTabContract {
     interface View extends BaseView {
         void getOrderListSuccess(OrderListBean orderListBean);
         void stopRefresh();
     }

     interface Presenter extends BasePresenter<View> {
         /**
          * page, pageSize, status and order_type are all strings.
          */
         void getOrderList( String page, String pageSize,String status, String order_type);
     }
}

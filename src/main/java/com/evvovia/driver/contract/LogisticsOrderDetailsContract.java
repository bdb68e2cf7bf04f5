/*
 * MVP contract for the logistics order detail style: fetchReceiveOrder_ takes an order id and
 * fetchReceiveOrder_done receives a MainHomeBean.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.MainHomeBean;

/**
 * 〈物流订单详情样式〉
 */
public interface LogisticsOrderDetailsContract {

    interface View extends BaseView {

        void fetchReceiveOrder_done(MainHomeBean mainHomeBean);

    }

    interface Presenter extends BasePresenter<View> {

        void fetchReceiveOrder_(String orderId);

    }

}

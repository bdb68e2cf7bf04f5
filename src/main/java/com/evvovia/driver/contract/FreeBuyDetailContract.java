/*
 * MVP contract for the free-buy detail view, reusing MainDetailBean and the fetchMainDetail and
 * fetchMainSuccess names from MainDetailContract, but with only that one pair.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.MainDetailBean;

/**
 * 〈自由购详情样式〉
 */
public interface FreeBuyDetailContract {

    interface View extends BaseView {

        void fetchMainSuccess(MainDetailBean mainDetailBean);

    }

    interface Presenter extends BasePresenter<View> {

        void fetchMainDetail(String orderId);

    }

}

/*
 * MVP contract for the home list, whose view receives a HomeBean and a stopRefresh signal.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.HomeBean;

/**
 * 〈Home〉
 */
public interface HomeContract {
     interface View extends BaseView {
          void getHomeListSuccess(HomeBean homeBean);
          void stopRefresh();
     }

     interface Presenter extends BasePresenter<View> {
          /**
           * Unlike most contracts here, paging and the two filters are ints.
           */
          void getHomeList(int page, int pageSize,int display_order,int order_status);
     }
}

/*
 * MVP contract for the history list, whose view receives a HistoryBean and can be told to hide
 * loading or stop refreshing.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.HistoryBean;

/**
 * 〈History〉
 */
public interface HistoryListContract {
     interface View extends BaseView {
         void getHistoryList(HistoryBean historyBean);
         void hideLoading();

        void stopRefresh();
    }

     interface Presenter extends BasePresenter<View> {
          /**
           * Eight string arguments: page, pageSize, month and year come before the three status
           * filters and order_type, and since all are strings the compiler cannot catch a swapped
           * order.
           */
          void getHistoryList(String page, String pageSize, String month, String year, String  status,String express_status,String time_status,String order_type);
     }
}

/*
 * MVP contract for the account flow list: fetchAccountFlow takes paging, a date range and a type,
 * all as strings, and ResponseView receives an AccountFlowBean.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.AccountFlowBean;

/**
 * 〈账户流水〉
 */
public interface AccountFlowContract {

    interface ResponseView extends BaseView {

        void fetchAccountFlowSuccess(AccountFlowBean accountFlowBean);
        /**
         * This stopRefresh carries the AccountFlowBean, unlike the no-argument stopRefresh in
         * AccountContract.
         */
        void stopRefresh(AccountFlowBean accountFlowBean);

    }

    interface Presenter extends BasePresenter<ResponseView> {

        void fetchAccountFlow(String page,String pageSize,String startDate,String endDate,String type);

    }
}

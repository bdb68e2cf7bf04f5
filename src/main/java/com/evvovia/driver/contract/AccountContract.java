/*
 * MVP contract for the account screen, with the presenter typed to this View through
 * BasePresenter<View>.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.AccountBean;

/**
 * 〈账户〉
 */
public interface AccountContract {
    interface View extends BaseView {
        void accountSuccess(AccountBean accountBean);
        void stopRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * page and pageSize are passed as strings, not numbers.
         */
        void getAccount(String page, String pageSize);
    }
}

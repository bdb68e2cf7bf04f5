/*
 * MVP contract for authentication status: getAuthStatus takes no arguments and
 * getAuthStatusSuccess receives a ConfigInfoBean.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.ConfigInfoBean;

/**
 * 〈认证〉
 */
public interface AuthContract {
    interface View extends BaseView {
        void getAuthStatusSuccess(ConfigInfoBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getAuthStatus();
    }
}

/*
 * MVP contract for logout, with no arguments and no result data.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;

/**
 * 〈退出登录〉
 */
public interface LogoutContract {
    interface View extends BaseView {
         void fetchLogoutSuccess();
     }

    interface Presenter extends BasePresenter<View> {
         void fetchLogout();
     }
}

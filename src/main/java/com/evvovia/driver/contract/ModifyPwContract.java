package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;

/**
 * 〈修改密码〉
 */
public interface ModifyPwContract {
    interface View extends BaseView {
        void  modifyPwSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes three password strings in this order: oldPassword, newPassword, confirmPassword.
         */
        void  toModifyPw(String oldPassword, String newPassword, String confirmPassword);
    }
}

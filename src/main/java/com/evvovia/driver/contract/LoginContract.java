package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.LoginBean;

/**
 * 〈登录〉
 */
public interface LoginContract {

    /**
     * The login, forget and registered callbacks receive a LoginBean. verificationSuccess and
     * toMain carry nothing.
     */
    interface View extends BaseView {
        void loginSuccess(LoginBean loginBean);
        void forgetSuccess(LoginBean loginBean);
        void registeredSuccess(LoginBean loginBean);
        void verificationSuccess();
        void toMain();
    }

    interface Presenter extends BasePresenter<View> {
        void  getLogin(String number, String password);

        void  getForget(String number, String checkCode,String password);

        void  getRegistered(String number, String password,String checkCode);

        /**
         * The device, timestamp, ext and signature headers, then the mobile and from_type fields,
         * all strings, so the argument order must match.
         */
        void  getVerification(String device,
                              String timestamp,
                              String ext,
                              String signature,
                              String mobile,
                              String fromType);
    }
}

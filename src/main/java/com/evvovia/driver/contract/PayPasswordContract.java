package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;

/**
 * 〈支付密码〉
 */
public interface PayPasswordContract {
     interface View extends BaseView {
         void  setPasswordSuccess();
     }

     interface Presenter extends BasePresenter<View> {
         /**
          * The pay password is passed as a string.
          */
         void  setPassword(String password);
     }
}

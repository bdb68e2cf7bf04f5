/*
 * Contract whose view offers three destinations (main, login or guide), while the presenter
 * declares nothing beyond BasePresenter.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;

/**
 * 〈启动页〉
 */
public interface WelcomeContract {

    interface View extends BaseView {
        void jumpToMain();

        void jumpToLogin();

        void jumpToGuide();
    }

    interface Presenter extends BasePresenter<View> {
    }
}

/*
 * MVP contract for Alipay withdrawal, with four presenter requests and four view callbacks that
 * pair by name: authorization data, auth with a code, the pay password check and the withdrawal
 * itself.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.AlipayAuthorizationDataBean;
import com.evvovia.driver.model.bean.AlipayBean;

/**
 * 〈支付宝提现〉
 */
public interface AliWithdrawContract {

    interface View extends BaseView {

        void fetchAlipayAuthSuccess(AlipayBean bean);

        void fetchAlipayAuthorizationData(AlipayAuthorizationDataBean bean);

        void fetchPayPwdSuccess();

        void fetchWithdrawSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void fetchAlipayAuthorizationData();

        void fetchAlipayAuth(String authCode);

        void fetchCheckPayPwd(String payPwd);

        /**
         * The amount is passed as a string, not a number.
         */
        void fetchWithdraw(String amount);

    }
}

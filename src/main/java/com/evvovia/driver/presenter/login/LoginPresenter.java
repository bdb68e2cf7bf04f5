package com.evvovia.driver.presenter.login;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.LoginContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.bean.LoginBean;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * Presenter for the login screen. LoginActivity passes every value in the order of the MainApis
 * fields, and each call forwards them in that same order.
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getLogin(String number, String password) {
        // mobile, password (already hashed by the view)
        addSubscribe(mDataManager.fetchLoginInfo(number, password)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        mView.loginSuccess(loginBean);
                    }
                }));
    }

    @Override
    public void getForget(String number, String checkCode, String password) {
        // mobile, check_code, newPassword: fetchforget's second and third positions reach
        // getForgetInfo's check_code and newPassword fields.
        addSubscribe(mDataManager.fetchforget(number, checkCode, password)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        mView.forgetSuccess(loginBean);
                    }
                }));
    }

    @Override
    public void getRegistered(String number, String password, String checkCode) {
        // The view passes mobile, password, checkcode; fetchRegisteredInfo's second and third
        // positions reach getRegistered's password and checkcode fields.
        addSubscribe(mDataManager.fetchRegisteredInfo(number, password, checkCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        mView.registeredSuccess(loginBean);
                    }
                }));
    }

    @Override
    public void getVerification(String device, String timestamp, String ext, String signature, String mobile, String fromType) {
        // device, timestamp, ext, signature headers, then the mobile and from_type fields.
        addSubscribe(mDataManager.fetchGetCode(device, timestamp, ext, signature, mobile, fromType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.verificationSuccess();
                    }
                }));
    }
}

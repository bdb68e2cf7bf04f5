/*
 * Hashes the old, new and confirm passwords one by one with EncryptUtil.encryptSHA256, sends them
 * in a single DataManager request, and reports only success to the view.
 */
package com.evvovia.driver.presenter.mine;

import com.evvovia.driver.base.RxPresenter;
import com.evvovia.driver.contract.ModifyPwContract;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.EncryptUtil;
import com.evvovia.driver.util.RxUtil;
import com.evvovia.driver.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * Presenter for changing the password. The three passwords are sent as SHA-256 digests, as the
 * login screen sends them, so the server compares like with like.
 */
public class ModifyPwPresenter extends RxPresenter<ModifyPwContract.View> implements ModifyPwContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public ModifyPwPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void toModifyPw(String oldPassword, String newPassword, String confirmPassword) {
        // Argument order is kept as old, new, confirm. This method does not check whether new and
        // confirm match, and the reply body is not read.
        addSubscribe(mDataManager.fetchModifyPw(EncryptUtil.encryptSHA256(oldPassword),
                EncryptUtil.encryptSHA256(newPassword), EncryptUtil.encryptSHA256(confirmPassword))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.modifyPwSuccess();
                    }
                }));
    }
}

package com.evvovia.driver.widget;

import android.text.TextUtils;

import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.http.exception.ApiException;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.TokenUtil;
import com.evvovia.driver.util.ToastUtil;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber of a presenter request. Subclasses handle onNext; a failure is handled here: an
 * expired token (42001) ends the session, any other error is shown to the driver.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final BaseView mView;
    private final boolean isShowErrorState;

    protected CommonSubscriber(BaseView view) {
        this(view, true);
    }

    /**
     * @param isShowErrorState false keeps errors other than an expired token from being shown
     */
    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onError(Throwable e) {
        if (mView == null) {
            return;
        }
        LogUtil.d("CommonSubscriber", String.valueOf(e));
        if (e instanceof ApiException && ((ApiException) e).getCode() == Constants.HttpCode.TOKENFAILURE) {
            TokenUtil.loginToNewToken();
        } else if (isShowErrorState) {
            if (e instanceof ApiException) {
                ToastUtil.shortShow(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage());
            } else {
                ToastUtil.shortShow("网络异常，请稍后重试");
            }
        }
    }

    @Override
    public void onComplete() {
    }
}

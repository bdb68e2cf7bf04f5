/*
 * Consumer that splits each BaseResponse into a success callback, a token refresh, or a failure
 * callback carrying the response's message.
 */
package com.evvovia.driver.model.http;

import com.evvovia.driver.app.Constants;
import com.evvovia.driver.model.http.response.BaseResponse;
import com.evvovia.driver.util.TokenUtil;

import io.reactivex.functions.Consumer;

public abstract class VObserver<T> implements Consumer<BaseResponse<T>> {
    @Override
    public void accept(BaseResponse<T> baseResponse) throws Exception {
        if (baseResponse.isSuccess()) {
            onSuccess(baseResponse);
        } else if (baseResponse.getCode() == Constants.HttpCode.TOKENFAILURE) {
            TokenUtil.loginToNewToken();
        } else {
            onFailure(baseResponse.getMsg());
        }
    }

    // 以下两个方法供子类实现
    protected abstract void onSuccess(BaseResponse<T> response);

    protected abstract void onFailure(String msg);
}

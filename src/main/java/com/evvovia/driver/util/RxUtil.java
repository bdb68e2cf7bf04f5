package com.evvovia.driver.util;

import com.evvovia.driver.model.http.exception.ApiException;
import com.evvovia.driver.model.http.response.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers shared by every request chain.
 */
public class RxUtil {

    /**
     * Does the work on the io scheduler and delivers on the main thread.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps a successful reply to its data (a success without data emits nothing); any other
     * reply becomes an ApiException with the server's message and code.
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isSuccess()) {
                return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
            }
            return response.getData() == null ? Flowable.<T>empty() : Flowable.just(response.getData());
        });
    }

    /**
     * Passes a successful reply on whole (typed or raw); any other reply becomes an ApiException.
     */
    public static <T extends BaseResponse> FlowableTransformer<T, T> handleBaseResponse() {
        return upstream -> upstream.flatMap(response -> response.isSuccess()
                ? Flowable.just(response)
                : Flowable.<T>error(new ApiException(response.getMsg(), response.getCode())));
    }
}

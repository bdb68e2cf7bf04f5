/*
 * Process-wide event bus: post pushes any object into one shared processor, and subscribers
 * receive only events of a given class through toFlowable or toDefaultFlowable.
 */
package com.evvovia.driver.component;

import com.evvovia.driver.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 〈事件总线封装〉
 */
public class RxBus {
    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized lets post be called from several threads, and a PublishProcessor delivers
        // only to current subscribers, so events posted before subscribing are lost.
        bus = PublishProcessor.create().toSerialized();
    }

    private static class RxBusHolder {
        private final static RxBus sInstance = new RxBus();
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    public void post(final Object o) {
        bus.onNext(o);
    }

    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        return bus.ofType(tClass);
    }

    public <T> Disposable toDefaultFlowable(Class<T> tClass, Consumer<T> consumer) {
        // The caller keeps the returned Disposable and disposes it to stop receiving events.
        return bus.ofType(tClass).compose(RxUtil.rxSchedulerHelper())
                .subscribe(consumer);
    }
}

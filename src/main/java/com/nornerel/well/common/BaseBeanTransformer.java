/*
 * Turns a stream of reply envelopes into a stream of payloads, to be applied with compose so every
 * request shares one error rule and one threading setup.
 */
package com.nornerel.well.common;

import com.nornerel.well.model.net.BaseBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 取出 result (1 成功, -9 空购物车); status 为 -1 时以 msg 报错. 在 io 线程请求, 主线程回调
 */
public class BaseBeanTransformer<T> implements Observable.Transformer<BaseBean<T>, T> {
    @Override
    public Observable<T> call(Observable<BaseBean<T>> observable) {
        // Only status -1 fails, so 1, -9 or any other value emits getResult, which may be null.
        // The error carries msg, which ProgressSubscriber.onError then toasts.
        return observable.flatMap(bean -> bean.getStatus() != -1
                ? Observable.just(bean.getResult())
                : Observable.<T>error(new RuntimeException(bean.getMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

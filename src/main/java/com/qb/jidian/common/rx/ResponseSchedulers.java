/*
 * Turns a stream of BaseBean replies into a stream of their payloads. The subscription runs on io,
 * and each reply goes through unwrap inside flatMap before results reach the main thread. A failed
 * reply ends the stream with an error and emits no item. Both transformers share unwrap and differ
 * only in their generic signatures.
 */
package com.qb.jidian.common.rx;

import com.qb.jidian.common.exception.ServerException;
import com.qb.jidian.data.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程，结果回到主线程；rspCode 不是 200 的回复变成带 code 和 rspMsg 的 ServerException
 */
public class ResponseSchedulers {

    public static <T> ObservableTransformer<BaseBean<T>, T> transform() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(BaseBean<T> bean) {
                                return unwrap(bean);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 同 transform，用于不带类型的 BaseBean；回复里没有 rspObject 时发出 BaseBean 本身
     */
    public static ObservableTransformer<BaseBean, Object> transformObject() {
        return new ObservableTransformer<BaseBean, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<BaseBean> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .flatMap(new Function<BaseBean, ObservableSource<Object>>() {
                            @Override
                            public ObservableSource<Object> apply(BaseBean bean) {
                                return unwrap(bean);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> Observable<T> unwrap(BaseBean bean) {
        // success() decides the branch. A failed reply becomes an error holding its code and
        // message, so the observer's onError receives it instead of onNext.
        if (!bean.success()) {
            return Observable.error(new ServerException(bean.getRspCode(), bean.getRspMsg()));
        }
        Object object = bean.getRspObject();
        // A successful reply always emits exactly one item. If rspObject is null, the BaseBean
        // itself is the item. The cast is unchecked, so in that case a typed subscriber receives
        // the BaseBean object as its T.
        return Observable.just((T) (object == null ? bean : object));
    }
}

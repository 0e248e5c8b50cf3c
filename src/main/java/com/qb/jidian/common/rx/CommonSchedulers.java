/*
 * Builds a transformer for any Observable that only moves work between threads. Items, errors and
 * completion pass through unchanged.
 */
package com.qb.jidian.common.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 只切换线程：请求在 io 线程，结果回到主线程，回复原样传下去
 */
public class CommonSchedulers {

    public static <T> ObservableTransformer<T, T> transform() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn puts the subscription work on io. observeOn then sends every later
                // emission to the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

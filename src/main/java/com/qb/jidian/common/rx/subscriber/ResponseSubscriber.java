/*
 * Base Observer for page requests. It shows the page's progress on subscribe and hides it on
 * completion or error. On error it turns the throwable into a code, which ErrorMessages maps to
 * text shown on the page. Subclasses supply onNext.
 */
package com.qb.jidian.common.rx.subscriber;

import android.content.Context;

import com.qb.jidian.common.exception.ApiException;
import com.qb.jidian.common.exception.ErrorMessages;
import com.qb.jidian.ui.PageView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 订阅时显示进度，结束或出错时隐藏；错误按 code 换成 ErrorMessages 的文字交给页面
 */
public abstract class ResponseSubscriber<T> implements Observer<T> {

    private final Context context;
    private final PageView view;

    public ResponseSubscriber(Context context, PageView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.showProgress();
    }

    @Override
    public void onError(Throwable e) {
        view.hideProgress();
        // Progress is hidden before the message is shown, so a failed request does not leave the
        // progress indicator up.
        view.showMessage(ErrorMessages.getErrorText(context, errorCode(e)));
    }

    @Override
    public void onComplete() {
        view.hideProgress();
    }

    /**
     * 服务器的 code、HTTP 状态，超时为 7，连不上为 8；其他为 -1
     */
    private static int errorCode(Throwable e) {
        // The first matching type wins. An HttpException yields the HTTP status, so a 404 response
        // passes 404 to ErrorMessages.
        if (e instanceof ApiException) return ((ApiException) e).getCode();
        if (e instanceof HttpException) return ((HttpException) e).code();
        if (e instanceof SocketTimeoutException) return 7;
        if (e instanceof ConnectException || e instanceof UnknownHostException) return 8;
        return -1;
    }
}

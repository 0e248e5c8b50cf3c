/*
 * Changes the password through the model. Once a response item arrives, it removes the cached user
 * and session id and then tells the view. Errors go to ResponseSubscriber, so a failed change
 * leaves the session in the cache.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.common.rx.ResponseSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.contract.RegisterContract;

public class ClearSessionPresenter extends BasePresenter<RegisterContract.RegisterModel, RegisterContract.RegisterView> {

    public ClearSessionPresenter(RegisterContract.RegisterModel model, RegisterContract.RegisterView view) {
        super(model, view);
    }

    public void modifyPassword(String oldPassword, String newPassword, String sessionId) {
        model.modifyPassword(oldPassword, newPassword, sessionId)
                .compose(ResponseSchedulers.transformObject())
                .subscribe(new ResponseSubscriber<Object>(context, view) {

                    @Override
                    public void onNext(Object t) {
                        // The cache is cleared before the view is notified, so whatever the
                        // callback does runs after the user and session id are gone.
                        clearSession();
                        view.onPasswordModified();
                    }

                });
    }

    private void clearSession() {
        CacheUtils cache = CacheUtils.getInstance(context);
        cache.remove("user");
        cache.remove("sessionid");
    }

}

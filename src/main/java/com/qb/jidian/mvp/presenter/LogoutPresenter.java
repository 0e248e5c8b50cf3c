/*
 * Logs the session out through the model. Only when the returned BaseBean reports success does it
 * tell the view and clear the cached login state. It uses CommonSchedulers rather than
 * ResponseSchedulers, so the raw BaseBean reaches onNext and its success flag is checked here.
 */
package com.qb.jidian.mvp.presenter;

import com.hwangjr.rxbus.RxBus;
import com.qb.jidian.common.rx.CommonSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.contract.AccountContract;

public class LogoutPresenter extends BasePresenter<AccountContract.AccountModel, AccountContract.AccountView> {

    public LogoutPresenter(AccountContract.AccountModel model, AccountContract.AccountView view) {
        super(model, view);
    }

    public void logout(String sessionid) {
        model.logout(sessionid)
                .compose(CommonSchedulers.transform())
                .subscribe(new ResponseSubscriber<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean t) {
                        handleLogoutResult(t);
                    }

                    public void handleLogoutResult(BaseBean t) {
                        // A response whose success() is false does nothing: there is no view
                        // callback and the cache is left as it was.
                        if (t.success()) {
                            view.onLogoutSuccess();
                            // reset login status
                            clearLoginState();
                        }
                    }

                });
    }

    private void clearLoginState() {
        CacheUtils cache = CacheUtils.getInstance(context);
        cache.remove("user");
        cache.remove("sessionid");
        cache.remove("status_is_login");
        // Posted after the keys are removed, so any subscriber sees the cleared cache;
        // "phone_number" stays cached.
        RxBus.get().post("login_out");
    }

}

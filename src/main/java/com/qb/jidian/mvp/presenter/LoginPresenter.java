/*
 * Logs in with mobile, password and zone. On success it notifies the view, stores the returned
 * user under fixed cache keys, and broadcasts the user and its red-dot data on RxBus. The 'user'
 * and 'sessionid' keys are removed again by LogoutPresenter and ClearSessionPresenter, and 'user'
 * is read back by UserProfilePresenter.
 */
package com.qb.jidian.mvp.presenter;

import com.hwangjr.rxbus.RxBus;
import com.qb.jidian.common.rx.ResponseSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.data.bean.LoginInfo;
import com.qb.jidian.data.bean.User;
import com.qb.jidian.contract.LoginContract;

public class LoginPresenter extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {

    public LoginPresenter(LoginContract.LoginModel model, LoginContract.LoginView view) {
        super(model, view);
    }

    public void login(String mobile, String password, String zone) {
        model.login(mobile, password, zone)
                .compose(ResponseSchedulers.<LoginInfo>transform())
                .subscribe(new ResponseSubscriber<LoginInfo>(context, view) {

                    @Override
                    public void onNext(LoginInfo t) {
                        onLoginSuccess(t);
                    }

                    public void onLoginSuccess(LoginInfo t) {
                        // The view is told of success before the cache is written, so its callback
                        // runs while the cache still holds its previous contents.
                        view.onLoginSuccess();
                        saveLoginInfo(t);
                    }

                });
    }

    private void saveLoginInfo(LoginInfo t) {
        CacheUtils cache = CacheUtils.getInstance(context);
        User user = t.getUser();
        user.setAvator(t.getUser().getAvator());
        cache.put("user", user);
        cache.put("sessionid", user.getSessionid());
        cache.put("phone_number", user.getMobile());
        // String concatenation stores the flag as the text "true" or "false", not as a boolean.
        cache.put("status_is_login", "" + user.isLogin());
        RxBus.get().post(user);
        RxBus.get().post(t.getRedDot());
    }

}

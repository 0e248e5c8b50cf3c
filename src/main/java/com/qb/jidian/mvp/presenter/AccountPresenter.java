/*
 * Runs the account screen's captcha, registration and password reset requests. Each method takes
 * an observable from the model, passes it through a ResponseSchedulers transformer, and subscribes
 * a ResponseSubscriber bound to the presenter's context and view. Only a delivered item triggers
 * the matching view callback, and no payload content is used.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.common.rx.ResponseSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.data.bean.LoginInfo;
import com.qb.jidian.contract.ThirdPartyLoginContract;

import java.util.Map;

public class AccountPresenter extends BasePresenter<ThirdPartyLoginContract.ThirdPartyLoginModel, ThirdPartyLoginContract.ThirdPartyLoginView> {

    public AccountPresenter(ThirdPartyLoginContract.ThirdPartyLoginModel model, ThirdPartyLoginContract.ThirdPartyLoginView view) {
        super(model, view);
    }

    public void getCaptcha(String mobile, String type, String zone) {
        model.getCaptcha(mobile, type, zone)
                .compose(ResponseSchedulers.transformObject())
                .subscribe(new ResponseSubscriber<Object>(context, view) {

                    @Override
                    public void onNext(Object t) {
                        view.onCodeSent();
                    }

                });
    }

    public void register(Map<String, Object> params) {
        model.register(params)
                .compose(ResponseSchedulers.<LoginInfo>transform())
                .subscribe(new ResponseSubscriber<LoginInfo>(context, view) {

                    @Override
                    public void onNext(LoginInfo t) {
                        onRegisterSuccess(t);
                    }

                    // The LoginInfo from registration is neither cached nor forwarded; unlike
                    // login, only the view's onRegistered callback runs.
                    public void onRegisterSuccess(LoginInfo t) {
                        view.onRegistered();
                    }
                });
    }

    public void resetPassword(Map<String, Object> params) {
        model.resetPassword(params)
                .compose(ResponseSchedulers.transformObject())
                .subscribe(new ResponseSubscriber<Object>(context, view) {

                    @Override
                    public void onNext(Object t) {
                        view.onPasswordReset();
                    }

                });
    }

}

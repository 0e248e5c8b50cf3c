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

    public void verifyCode(String number, String code, String token) {
        // Goes to model.bindPhone; this presenter's own bindPhone goes to model.bindAccount
        // instead.
        model.bindPhone(number, code, token)
                .compose(ResponseSchedulers.transformObject())
                .subscribe(new ResponseSubscriber<Object>(context, view) {

                    @Override
                    public void onNext(Object t) {
                        view.onBound();
                    }

                });
    }

    public void quickLogin(Map<String, Object> params) {
        // The LoginInfo it returns is not cached here; only the view is notified.
        model.loginThirdParty(params)
                .compose(ResponseSchedulers.<LoginInfo>transform())
                .subscribe(new ResponseSubscriber<LoginInfo>(context, view) {

                    @Override
                    public void onNext(LoginInfo t) {
                        onQuickLoginSuccess(t);
                    }

                    public void onQuickLoginSuccess(LoginInfo t) {
                        view.onUnbound();
                    }
                });
    }

    public void bindPhone(Map<String, Object> params) {
        // The response body is ignored; any emission reports success to the view.
        model.bindAccount(params)
                .compose(ResponseSchedulers.transformObject())
                .subscribe(new ResponseSubscriber<Object>(context, view) {

                    @Override
                    public void onNext(Object t) {
                        view.onThirdPartySuccess();
                    }

                });
    }

}

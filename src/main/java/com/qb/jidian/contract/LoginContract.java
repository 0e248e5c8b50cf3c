package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.LoginInfo;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

public interface LoginContract {
    interface LoginModel extends RepositoryMarker {
        /**
         * All three credentials are passed as strings; onLoginSuccess hands the view no data.
         */
        Observable<BaseBean<LoginInfo>> login(String username, String password, String verifyCode);
    }

    interface LoginView extends PageView {
        void onLoginSuccess();
    }
}

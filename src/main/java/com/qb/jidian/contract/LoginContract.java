package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.LoginInfo;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

public interface LoginContract {
    interface LoginModel extends RepositoryMarker {
        /**
         * Mobile, password and zone are passed as strings; onLoginSuccess hands the view no data.
         */
        Observable<BaseBean<LoginInfo>> login(String mobile, String password, String zone);
    }

    interface LoginView extends PageView {
        void onLoginSuccess();
    }
}

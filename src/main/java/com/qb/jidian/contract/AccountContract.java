package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

public interface AccountContract {
    interface AccountModel extends RepositoryMarker {
        /**
         * Only the session id is sent; the view is told through onLogoutSuccess.
         */
        Observable<BaseBean> logout(String sessionid);
    }

    interface AccountView extends PageView {
        void onLogoutSuccess();
    }
}

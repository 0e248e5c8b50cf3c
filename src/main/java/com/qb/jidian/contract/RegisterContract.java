package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

public interface RegisterContract {
    interface RegisterModel extends RepositoryMarker {
        /**
         * The result is an untyped BaseBean; onPasswordModified carries no data to the view.
         */
        Observable<BaseBean> modifyPassword(String oldPassword, String newPassword, String sessionId);
    }

    interface RegisterView extends PageView {
        void onPasswordModified();
    }
}

package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.LoginInfo;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

import java.util.Map;

public interface ThirdPartyLoginContract {
    /**
     * Only register returns typed LoginInfo; getCaptcha and resetPassword return untyped
     * BaseBean.
     */
    interface ThirdPartyLoginModel extends RepositoryMarker {
        Observable<BaseBean> getCaptcha(String mobile, String type, String zone);
        Observable<BaseBean<LoginInfo>> register(Map<String, Object> params);
        Observable<BaseBean> resetPassword(Map<String, Object> params);
    }

    /**
     * Registration, code sent and password reset each have their own callback.
     */
    interface ThirdPartyLoginView extends PageView {
        void onRegistered();
        void onCodeSent();
        void onPasswordReset();
    }
}

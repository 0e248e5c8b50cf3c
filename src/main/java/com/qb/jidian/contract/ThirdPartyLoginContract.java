package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.LoginInfo;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

import java.util.Map;

public interface ThirdPartyLoginContract {
    /**
     * Only loginThirdParty returns typed LoginInfo; bindPhone and bindAccount return untyped
     * BaseBean.
     */
    interface ThirdPartyLoginModel extends RepositoryMarker {
        Observable<BaseBean> bindPhone(String mobile, String password, String code);
        Observable<BaseBean<LoginInfo>> loginThirdParty(Map<String, Object> params);
        Observable<BaseBean> bindAccount(Map<String, Object> params);
    }

    /**
     * Unbound, bound and success each have their own callback.
     */
    interface ThirdPartyLoginView extends PageView {
        void onUnbound();
        void onBound();
        void onThirdPartySuccess();
    }
}

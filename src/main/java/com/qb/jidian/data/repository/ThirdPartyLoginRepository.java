/*
 * Model for captcha, registration and password reset. Each call forwards its arguments to the
 * matching ApiService method and returns that Observable unchanged. Registration yields LoginInfo,
 * so a successful sign-up carries a user just as a login does, while the captcha and reset replies
 * are untyped.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.ThirdPartyLoginContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.LoginInfo;

import java.util.Map;

import io.reactivex.Observable;

public class ThirdPartyLoginRepository implements ThirdPartyLoginContract.ThirdPartyLoginModel {

    private final ApiService apiService;

    public ThirdPartyLoginRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean> getCaptcha(String mobile, String type, String zone) {
        return apiService.getCaptcha(mobile, type, zone);
    }

    @Override
    public Observable<BaseBean<LoginInfo>> register(Map<String, Object> params) {
        return apiService.register(params);
    }

    @Override
    public Observable<BaseBean> resetPassword(Map<String, Object> params) {
        return apiService.resetPassword(params);
    }
}

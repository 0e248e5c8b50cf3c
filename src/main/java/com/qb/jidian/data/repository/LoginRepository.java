/*
 * Login model that passes mobile, password and zone to ApiService in that order and returns the
 * BaseBean<LoginInfo> Observable without validating. The phone and password checks live in
 * CommonUtils.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.LoginContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.LoginInfo;

import io.reactivex.Observable;

public class LoginRepository implements LoginContract.LoginModel {

    private final ApiService apiService;

    public LoginRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean<LoginInfo>> login(String mobile, String password, String zone) {
        return apiService.login(mobile, password, zone);
    }
}

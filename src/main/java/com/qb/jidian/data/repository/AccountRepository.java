/*
 * Account model that passes logout straight to ApiService and returns its Observable unchanged.
 * Threading and reply checks are left to the caller.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.AccountContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.bean.BaseBean;

import io.reactivex.Observable;

public class AccountRepository implements AccountContract.AccountModel {

    private final ApiService apiService;

    public AccountRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean> logout(String sessionid) {
        return apiService.logout(sessionid);
    }
}

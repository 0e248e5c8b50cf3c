/*
 * Password model that forwards the old password, new password and session to ApiService's
 * modifyPassword. It returns the untyped BaseBean Observable as is, with no length or match
 * checks.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.RegisterContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.bean.BaseBean;

import io.reactivex.Observable;

public class RegisterRepository implements RegisterContract.RegisterModel {

    private final ApiService apiService;

    public RegisterRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean> modifyPassword(String oldPassword, String newPassword, String sessionId) {
        return apiService.modifyPassword(oldPassword, newPassword, sessionId);
    }
}

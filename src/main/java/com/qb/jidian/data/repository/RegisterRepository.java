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
    public Observable<BaseBean> register(String mobile, String password, String verifyCode) {
        return apiService.modifyPassword(mobile, password, verifyCode);
    }
}

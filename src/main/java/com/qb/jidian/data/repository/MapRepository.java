/*
 * Submit model that sends the caller's parameter map through ApiService's feedback call unchanged.
 * Keys and values are whatever the caller puts in; nothing is checked here.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.SubmitContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.bean.BaseBean;

import java.util.Map;

import io.reactivex.Observable;

public class MapRepository implements SubmitContract.SubmitModel {

    private final ApiService apiService;

    public MapRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean> submit(Map<String, Object> params) {
        return apiService.submitFeedback(params);
    }
}

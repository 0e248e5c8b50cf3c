/*
 * Model for the placeholder contract. It holds the ApiService but exposes no calls of its own.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.PlaceholderContract;
import com.qb.jidian.data.api.ApiService;

public class ApiRepository implements PlaceholderContract.PlaceholderModel {

    private final ApiService apiService;

    public ApiRepository(ApiService apiService) {
        this.apiService = apiService;
    }
}

/*
 * Supplies a LoginContract view and model pair: the view passed to the constructor, and a
 * LoginRepository around the given ApiService.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.LoginRepository;
import com.qb.jidian.contract.LoginContract;

public class FavoriteModule {

    private LoginContract.LoginView component;

    public FavoriteModule(LoginContract.LoginView component) {
        this.component = component;
    }

    /**
     * Returns a new LoginRepository on each call.
     */
    public LoginContract.LoginModel provideRepository(ApiService apiService) {
        return new LoginRepository(apiService);
    }

    public LoginContract.LoginView provideComponent() {
        return component;
    }
}

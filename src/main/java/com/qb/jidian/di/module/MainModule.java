/*
 * Supplies an account view and account repositories. The stored view is returned as given. Every
 * provideRepository call makes a new AccountRepository over the ApiService passed in.
 * MainComponent calls both methods once per build().
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.AccountContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.AccountRepository;

public class MainModule {
    private AccountContract.AccountView component;

    public MainModule(AccountContract.AccountView component) {
        this.component = component;
    }

    public AccountContract.AccountModel provideRepository(ApiService apiService) {
        return new AccountRepository(apiService);
    }

    public AccountContract.AccountView provideComponent() {
        return component;
    }
}

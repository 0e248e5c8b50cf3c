/*
 * Supplies a register view and register repositories. The constructor's view is returned
 * unchanged. Each provideRepository call creates a new RegisterRepository on the given ApiService.
 * ModifyPwdComponent invokes both methods once per build().
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.RegisterContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.RegisterRepository;

public class ModifyPwdModule {
    private RegisterContract.RegisterView component;

    public ModifyPwdModule(RegisterContract.RegisterView component) {
        this.component = component;
    }

    public RegisterContract.RegisterModel provideRepository(ApiService apiService) {
        return new RegisterRepository(apiService);
    }

    public RegisterContract.RegisterView provideComponent() {
        return component;
    }
}

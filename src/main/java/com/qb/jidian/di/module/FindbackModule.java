/*
 * Supplies a third-party-login view and repositories. The constructor's view is stored and
 * returned unchanged. Each provideRepository call builds a new ThirdPartyLoginRepository.
 * FindbackComponentBuilder calls both methods once while building, so that component keeps one
 * repository.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.ThirdPartyLoginContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.ThirdPartyLoginRepository;

public class FindbackModule {
    private ThirdPartyLoginContract.ThirdPartyLoginView component;

    public FindbackModule(ThirdPartyLoginContract.ThirdPartyLoginView component) {
        this.component = component;
    }

    public ThirdPartyLoginContract.ThirdPartyLoginModel provideRepository(ApiService apiService) {
        return new ThirdPartyLoginRepository(apiService);
    }

    public ThirdPartyLoginContract.ThirdPartyLoginView provideComponent() {
        return component;
    }
}

/*
 * Supplies a SubmitContract view and model pair: the view given to the constructor, and a
 * MapRepository wrapping the given ApiService.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.MapRepository;
import com.qb.jidian.contract.SubmitContract;

public class ChannelModule {

    private SubmitContract.SubmitView component;

    public ChannelModule(SubmitContract.SubmitView component) {
        this.component = component;
    }

    /**
     * Returns a fresh MapRepository on each call.
     */
    public SubmitContract.SubmitModel provideRepository(ApiService apiService) {
        return new MapRepository(apiService);
    }

    public SubmitContract.SubmitView provideComponent() {
        return component;
    }
}

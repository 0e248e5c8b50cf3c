/*
 * Supplies a channel view and channel repositories. The view passed to the constructor is stored
 * and returned as is, possibly null. Each provideRepository call builds a new ChannelRepository
 * over the given ApiService.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.ChannelContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.ChannelRepository;

public class CareModule {
    private ChannelContract.ChannelView component;

    public CareModule(ChannelContract.ChannelView component) {
        this.component = component;
    }

    public ChannelContract.ChannelModel provideRepository(ApiService apiService) {
        return new ChannelRepository(apiService);
    }

    public ChannelContract.ChannelView provideComponent() {
        return component;
    }
}

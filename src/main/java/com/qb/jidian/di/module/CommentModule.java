/*
 * Supplies a PlaceholderContract view and model pair: the view given at construction, and an
 * ApiRepository built around the injected ApiService.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.ApiRepository;
import com.qb.jidian.contract.PlaceholderContract;

public class CommentModule {

    private PlaceholderContract.PlaceholderView component;

    public CommentModule(PlaceholderContract.PlaceholderView component) {
        this.component = component;
    }

    /**
     * Creates a new ApiRepository on each call rather than reusing one.
     */
    public PlaceholderContract.PlaceholderModel provideRepository(ApiService apiService) {
        return new ApiRepository(apiService);
    }

    public PlaceholderContract.PlaceholderView provideComponent() {
        return component;
    }
}

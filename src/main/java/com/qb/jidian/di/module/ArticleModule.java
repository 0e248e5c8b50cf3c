/*
 * Supplies an AvatarContract view and model pair: the view handed to the constructor, and an
 * AvatorRepository built around the given ApiService.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.AvatorRepository;
import com.qb.jidian.contract.AvatarContract;

public class ArticleModule {

    private AvatarContract.AvatarView component;

    public ArticleModule(AvatarContract.AvatarView component) {
        this.component = component;
    }

    /**
     * Builds a new repository on every call, and nothing here keeps it.
     */
    public AvatarContract.AvatarModel provideRepository(ApiService apiService) {
        return new AvatorRepository(apiService);
    }

    public AvatarContract.AvatarView provideComponent() {
        return component;
    }
}

/*
 * Supplies a content view and content repositories. The view given to the constructor is returned
 * unchanged, with no null check. Every provideRepository call creates a new ContentRepository on
 * the given ApiService.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.ContentContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.ContentRepository;

public class CollectModule {
    private ContentContract.ContentView component;

    public CollectModule(ContentContract.ContentView component) {
        this.component = component;
    }

    public ContentContract.ContentModel provideRepository(ApiService apiService) {
        return new ContentRepository(apiService);
    }

    public ContentContract.ContentView provideComponent() {
        return component;
    }
}

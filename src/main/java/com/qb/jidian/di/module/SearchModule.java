/*
 * Supplies a search view and search repositories. The stored view is returned as given. Every
 * provideRepository call makes a new SearchRepository over the given ApiService.
 * DaggerSearchComponent calls both methods once per build().
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.SearchContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.repository.SearchRepository;

public class SearchModule {
    private SearchContract.SearchView component;

    public SearchModule(SearchContract.SearchView component) {
        this.component = component;
    }

    public SearchContract.SearchModel provideRepository(ApiService apiService) {
        return new SearchRepository(apiService);
    }

    public SearchContract.SearchView provideComponent() {
        return component;
    }
}

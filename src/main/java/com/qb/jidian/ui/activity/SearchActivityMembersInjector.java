/*
 * Sets the presenter of a SearchActivity to a SearchPresenter supplied by a Dagger Provider. The
 * create factory only wraps the constructor, and injectMembers must run on a non-null activity
 * before the presenter is read.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.SearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<SearchPresenter> presenterProvider;

    public SearchActivityMembersInjector(Provider<SearchPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> presenterProvider) {
        return new SearchActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // The null check comes first, so a null activity never triggers a provider call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}

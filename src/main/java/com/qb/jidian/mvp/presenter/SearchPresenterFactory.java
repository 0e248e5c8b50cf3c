/*
 * Provides SearchPresenter objects to Dagger. On each get call it creates a new presenter with the
 * model and view its providers currently return. It then runs the members injector on the
 * presenter before returning it. The static create method only calls the constructor.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.SearchContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;

    private final Provider<SearchContract.SearchModel> modelProvider;

    private final Provider<SearchContract.SearchView> viewProvider;

    public SearchPresenterFactory(MembersInjector<SearchPresenter> membersInjector, Provider<SearchContract.SearchModel> modelProvider, Provider<SearchContract.SearchView> viewProvider) {
        // Without enabled assertions these checks are skipped and a null provider fails only when
        // get uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SearchPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new SearchPresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector,Provider<SearchContract.SearchModel> modelProvider,Provider<SearchContract.SearchView> viewProvider) {
        return new SearchPresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}

/*
 * Creates CollectContentPresenter instances for Dagger. Each get call asks both providers for a
 * model and a view and builds a new presenter from them. It runs the members injector on that
 * presenter and returns it. create exists so callers can build the factory through a static
 * method.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.ContentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CollectContentPresenterFactory implements Factory<CollectContentPresenter> {
    private final MembersInjector<CollectContentPresenter> membersInjector;

    private final Provider<ContentContract.ContentModel> modelProvider;

    private final Provider<ContentContract.ContentView> viewProvider;

    public CollectContentPresenterFactory(MembersInjector<CollectContentPresenter> membersInjector, Provider<ContentContract.ContentModel> modelProvider, Provider<ContentContract.ContentView> viewProvider) {
        // Checked only under enabled assertions; with them off a null argument is kept and
        // triggers a NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public CollectContentPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new CollectContentPresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<CollectContentPresenter> create(MembersInjector<CollectContentPresenter> membersInjector,Provider<ContentContract.ContentModel> modelProvider,Provider<ContentContract.ContentView> viewProvider) {
        return new CollectContentPresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}

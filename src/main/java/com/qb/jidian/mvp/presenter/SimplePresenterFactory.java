/*
 * Builds SimplePresenter instances for Dagger. Each get call obtains a model and a view from the
 * providers and constructs a new presenter. It runs the members injector on the presenter and then
 * returns it. create offers the same construction as a static call.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.PlaceholderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SimplePresenterFactory implements Factory<SimplePresenter> {
    private final MembersInjector<SimplePresenter> membersInjector;

    private final Provider<PlaceholderContract.PlaceholderModel> modelProvider;

    private final Provider<PlaceholderContract.PlaceholderView> viewProvider;

    public SimplePresenterFactory(MembersInjector<SimplePresenter> membersInjector, Provider<PlaceholderContract.PlaceholderModel> modelProvider, Provider<PlaceholderContract.PlaceholderView> viewProvider) {
        // Active only when the JVM enables assertions; otherwise nulls pass through and surface as
        // exceptions during get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SimplePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new SimplePresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<SimplePresenter> create(MembersInjector<SimplePresenter> membersInjector,Provider<PlaceholderContract.PlaceholderModel> modelProvider,Provider<PlaceholderContract.PlaceholderView> viewProvider) {
        return new SimplePresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}

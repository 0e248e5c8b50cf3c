/*
 * Produces CollectChannelPresenter objects for Dagger. get builds a new presenter on each call,
 * using whatever the model and view providers return at that time. It then passes the presenter
 * through the members injector before returning it. create is a static alias for the constructor.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.ChannelContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CollectChannelPresenterFactory implements Factory<CollectChannelPresenter> {
    private final MembersInjector<CollectChannelPresenter> membersInjector;

    private final Provider<ChannelContract.ChannelModel> modelProvider;

    private final Provider<ChannelContract.ChannelView> viewProvider;

    public CollectChannelPresenterFactory(MembersInjector<CollectChannelPresenter> membersInjector, Provider<ChannelContract.ChannelModel> modelProvider, Provider<ChannelContract.ChannelView> viewProvider) {
        // The asserts take effect only when assertions are enabled; otherwise a null argument is
        // accepted here and only fails when get dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public CollectChannelPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new CollectChannelPresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<CollectChannelPresenter> create(MembersInjector<CollectChannelPresenter> membersInjector,Provider<ChannelContract.ChannelModel> modelProvider,Provider<ChannelContract.ChannelView> viewProvider) {
        return new CollectChannelPresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}

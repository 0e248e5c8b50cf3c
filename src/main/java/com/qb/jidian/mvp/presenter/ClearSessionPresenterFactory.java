/*
 * Supplies ClearSessionPresenter to Dagger. Every get call pulls a model and a view from their
 * providers and constructs a fresh presenter. It then lets the members injector fill any injected
 * fields and returns that same instance. The static create method only wraps the constructor.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.RegisterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ClearSessionPresenterFactory implements Factory<ClearSessionPresenter> {
    private final MembersInjector<ClearSessionPresenter> membersInjector;

    private final Provider<RegisterContract.RegisterModel> modelProvider;

    private final Provider<RegisterContract.RegisterView> viewProvider;

    public ClearSessionPresenterFactory(MembersInjector<ClearSessionPresenter> membersInjector, Provider<RegisterContract.RegisterModel> modelProvider, Provider<RegisterContract.RegisterView> viewProvider) {
        // Null checks that apply only with assertions enabled; without them a null provider fails
        // later, when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ClearSessionPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ClearSessionPresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<ClearSessionPresenter> create(MembersInjector<ClearSessionPresenter> membersInjector,Provider<RegisterContract.RegisterModel> modelProvider,Provider<RegisterContract.RegisterView> viewProvider) {
        return new ClearSessionPresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}

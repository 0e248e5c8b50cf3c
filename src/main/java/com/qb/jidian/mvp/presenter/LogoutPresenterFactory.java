/*
 * Supplies LogoutPresenter to Dagger. get builds a fresh presenter on each call from the model and
 * view providers. It passes the presenter through the members injector and returns it. create is a
 * static wrapper around the constructor.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.AccountContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LogoutPresenterFactory implements Factory<LogoutPresenter> {
    private final MembersInjector<LogoutPresenter> membersInjector;

    private final Provider<AccountContract.AccountModel> modelProvider;

    private final Provider<AccountContract.AccountView> viewProvider;

    public LogoutPresenterFactory(MembersInjector<LogoutPresenter> membersInjector, Provider<AccountContract.AccountModel> modelProvider, Provider<AccountContract.AccountView> viewProvider) {
        // These null checks only run with assertions enabled; otherwise a null argument is stored
        // and the failure shows up later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public LogoutPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new LogoutPresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<LogoutPresenter> create(MembersInjector<LogoutPresenter> membersInjector,Provider<AccountContract.AccountModel> modelProvider,Provider<AccountContract.AccountView> viewProvider) {
        return new LogoutPresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}

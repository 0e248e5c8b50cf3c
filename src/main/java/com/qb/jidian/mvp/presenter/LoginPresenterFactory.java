/*
 * Hands out LoginPresenter instances for Dagger. get constructs a new presenter on each call from
 * the current model and view providers. It applies the members injector before returning the
 * presenter. The static create method simply calls the constructor.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.LoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;

    private final Provider<LoginContract.LoginModel> modelProvider;

    private final Provider<LoginContract.LoginView> viewProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<LoginContract.LoginModel> modelProvider, Provider<LoginContract.LoginView> viewProvider) {
        // These asserts are skipped unless assertions are enabled, so a null provider is otherwise
        // stored and fails when get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public LoginPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new LoginPresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector,Provider<LoginContract.LoginModel> modelProvider,Provider<LoginContract.LoginView> viewProvider) {
        return new LoginPresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}

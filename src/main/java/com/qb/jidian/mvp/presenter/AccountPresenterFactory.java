/*
 * Builds AccountPresenter instances for Dagger. Each get call creates a new presenter from the
 * model and view the providers return at that moment. It then hands the presenter to the members
 * injector so injected fields are set before it is returned. create is a static shorthand for the
 * constructor.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.ThirdPartyLoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> membersInjector;

    private final Provider<ThirdPartyLoginContract.ThirdPartyLoginModel> modelProvider;

    private final Provider<ThirdPartyLoginContract.ThirdPartyLoginView> viewProvider;

    public AccountPresenterFactory(MembersInjector<AccountPresenter> membersInjector, Provider<ThirdPartyLoginContract.ThirdPartyLoginModel> modelProvider, Provider<ThirdPartyLoginContract.ThirdPartyLoginView> viewProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public AccountPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new AccountPresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<AccountPresenter> create(MembersInjector<AccountPresenter> membersInjector,Provider<ThirdPartyLoginContract.ThirdPartyLoginModel> modelProvider,Provider<ThirdPartyLoginContract.ThirdPartyLoginView> viewProvider) {
        return new AccountPresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}

/*
 * Supplies UserProfilePresenter to Dagger. Every get call builds a new presenter from the model
 * and view the providers return. It passes the presenter through the members injector before
 * returning it. The static create method only wraps the constructor.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.AvatarContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserProfilePresenterFactory implements Factory<UserProfilePresenter> {
    private final MembersInjector<UserProfilePresenter> membersInjector;

    private final Provider<AvatarContract.AvatarModel> modelProvider;

    private final Provider<AvatarContract.AvatarView> viewProvider;

    public UserProfilePresenterFactory(MembersInjector<UserProfilePresenter> membersInjector, Provider<AvatarContract.AvatarModel> modelProvider, Provider<AvatarContract.AvatarView> viewProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider is stored and
        // causes an exception the first time get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public UserProfilePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new UserProfilePresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<UserProfilePresenter> create(MembersInjector<UserProfilePresenter> membersInjector,Provider<AvatarContract.AvatarModel> modelProvider,Provider<AvatarContract.AvatarView> viewProvider) {
        return new UserProfilePresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}

/*
 * Sets the presenter of a RegisterActivity to an AccountPresenter from a Dagger Provider. The
 * create factory only wraps the constructor, and injectMembers must run before the activity first
 * uses its presenter.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.AccountPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<AccountPresenter> presenterProvider;

    public RegisterActivityMembersInjector(Provider<AccountPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<AccountPresenter> presenterProvider) {
        return new RegisterActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each injection, so sharing the presenter with other screens
        // depends on its scope.
        instance.presenter = presenterProvider.get();
    }
}

/*
 * Sets the presenter of a LoginActivity to a LoginPresenter obtained from a Dagger Provider. The
 * create factory only wraps the constructor, and injectMembers must be called before the activity
 * uses its presenter.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried per injection, so sharing depends on how it is scoped.
        instance.presenter = presenterProvider.get();
    }
}

/*
 * Sets the presenter field of a MainActivity to a LogoutPresenter obtained from a Dagger Provider.
 * The create factory only wraps the constructor, and injectMembers has to run before the activity
 * reads that field.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.LogoutPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<LogoutPresenter> presenterProvider;

    public MainActivityMembersInjector(Provider<LogoutPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<LogoutPresenter> presenterProvider) {
        return new MainActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Null activities are refused with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}

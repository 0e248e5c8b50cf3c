/*
 * Sets the presenter of a FindbackActivity to an AccountPresenter supplied by a Dagger Provider,
 * held from construction or create. injectMembers must run on a non-null activity before it
 * touches the presenter.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.AccountPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FindbackActivityMembersInjector implements MembersInjector<FindbackActivity> {
    private final Provider<AccountPresenter> presenterProvider;

    public FindbackActivityMembersInjector(Provider<AccountPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindbackActivity> create(Provider<AccountPresenter> presenterProvider) {
        return new FindbackActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindbackActivity instance) {
        // A null activity fails fast here, so no provider call is made for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}

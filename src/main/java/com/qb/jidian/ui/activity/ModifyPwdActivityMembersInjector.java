/*
 * Sets the presenter of a ModifyPwdActivity to a ClearSessionPresenter from a Dagger Provider,
 * kept since construction or create. injectMembers must run on a non-null activity before the
 * presenter is used.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.ClearSessionPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModifyPwdActivityMembersInjector implements MembersInjector<ModifyPwdActivity> {
    private final Provider<ClearSessionPresenter> presenterProvider;

    public ModifyPwdActivityMembersInjector(Provider<ClearSessionPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ModifyPwdActivity> create(Provider<ClearSessionPresenter> presenterProvider) {
        return new ModifyPwdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ModifyPwdActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether two activities get the same presenter
        // depends on its scope.
        instance.presenter = presenterProvider.get();
    }
}

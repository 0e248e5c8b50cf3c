/*
 * Sets the presenter of a NickSummaryActivity to a UserProfilePresenter supplied by a Dagger
 * Provider. The create factory only wraps the constructor, and injectMembers must run on a
 * non-null activity before the presenter is used.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.UserProfilePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NickSummaryActivityMembersInjector implements MembersInjector<NickSummaryActivity> {
    private final Provider<UserProfilePresenter> presenterProvider;

    public NickSummaryActivityMembersInjector(Provider<UserProfilePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NickSummaryActivity> create(Provider<UserProfilePresenter> presenterProvider) {
        return new NickSummaryActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NickSummaryActivity instance) {
        // A null activity is rejected before any provider call, with a NullPointerException naming
        // the null reference.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}

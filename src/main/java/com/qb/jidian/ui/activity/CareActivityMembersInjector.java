/*
 * Sets the presenter field of a CareActivity to a CollectChannelPresenter taken from a Dagger
 * Provider. The static create method only wraps the constructor, and injectMembers must run before
 * the activity first uses its presenter.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.CollectChannelPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CareActivityMembersInjector implements MembersInjector<CareActivity> {
    private final Provider<CollectChannelPresenter> presenterProvider;

    public CareActivityMembersInjector(Provider<CollectChannelPresenter> presenterProvider) {
        // The assert only runs when Java assertions are enabled; otherwise a null provider is kept
        // and fails at the first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CareActivity> create(Provider<CollectChannelPresenter> presenterProvider) {
        return new CareActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CareActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on every injectMembers call, so whether activities share a
        // presenter depends on that provider's scope.
        instance.presenter = presenterProvider.get();
    }
}

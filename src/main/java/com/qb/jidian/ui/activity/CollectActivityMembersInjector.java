/*
 * Sets the presenter field of a CollectActivity to a CollectContentPresenter drawn from a Dagger
 * Provider. The create factory and the constructor hold that provider, and injectMembers must run
 * on a non-null activity before the presenter is read.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.CollectContentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CollectActivityMembersInjector implements MembersInjector<CollectActivity> {
    private final Provider<CollectContentPresenter> presenterProvider;

    public CollectActivityMembersInjector(Provider<CollectContentPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CollectActivity> create(Provider<CollectContentPresenter> presenterProvider) {
        return new CollectActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CollectActivity instance) {
        // A null target is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}

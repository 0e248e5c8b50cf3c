/*
 * Fills the presenter field of a LatestFragment from a provider, asking the provider again on
 * every injection call.
 */
package com.qb.jidian.ui.fragment;

import com.qb.jidian.mvp.presenter.SimplePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LatestFragment_MembersInjector implements MembersInjector<LatestFragment> {
    private final Provider<SimplePresenter> provider;

    public LatestFragment_MembersInjector(Provider<SimplePresenter> provider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is
        // stored and shows up only at the first injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<LatestFragment> create(Provider<SimplePresenter> provider) {
        return new LatestFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(LatestFragment instance) {
        // A null target is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}

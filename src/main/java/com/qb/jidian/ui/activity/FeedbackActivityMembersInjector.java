/*
 * Sets the presenter of a FeedbackActivity to a SubmitPresenter supplied by a Dagger Provider. The
 * create factory only wraps the constructor, and injectMembers must run before the activity first
 * uses its presenter.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.SubmitPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<SubmitPresenter> presenterProvider;

    public FeedbackActivityMembersInjector(Provider<SubmitPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedbackActivity> create(Provider<SubmitPresenter> presenterProvider) {
        return new FeedbackActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a fresh get() from the provider; whether the presenter is shared
        // follows the provider's scope.
        instance.presenter = presenterProvider.get();
    }
}

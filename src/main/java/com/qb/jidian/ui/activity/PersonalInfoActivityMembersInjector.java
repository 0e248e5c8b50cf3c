/*
 * Gives a PersonalInfoActivity two dependencies, a UserProfilePresenter and a Gson instance, each
 * from its own Dagger Provider. Both providers are stored at construction or through create, and
 * injectMembers fills both fields in one call, which must run before the activity uses either of
 * them.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.mvp.presenter.UserProfilePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonalInfoActivityMembersInjector implements MembersInjector<PersonalInfoActivity> {
    private final Provider<UserProfilePresenter> presenterProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;

    public PersonalInfoActivityMembersInjector(Provider<UserProfilePresenter> presenterProvider, Provider<com.google.gson.Gson> gsonProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        // Each provider is asserted separately, but the checks only run with assertions enabled,
        // so a null one shows up as a failure at get() during injection.
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<PersonalInfoActivity> create(Provider<UserProfilePresenter> presenterProvider, Provider<com.google.gson.Gson> gsonProvider) {
        return new PersonalInfoActivityMembersInjector(presenterProvider, gsonProvider);
    }

    @Override
    public void injectMembers(PersonalInfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The two assignments are independent; if the presenter provider throws, gson stays unset
        // because the second line is never reached.
        instance.presenter = presenterProvider.get();
        instance.gson = gsonProvider.get();
    }
}

/*
 * Wires FindbackActivity and RegisterActivity to AccountPresenter through one shared provider.
 * build() checks that FindbackModule and AppComponent were set. initialize() then builds the
 * presenter provider from the module's repository and view, and hands that single provider to both
 * injectors. Set both inputs, call build(), then inject either activity.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.di.module.FindbackModule;
import com.qb.jidian.mvp.presenter.AccountPresenter;
import com.qb.jidian.mvp.presenter.AccountPresenterFactory;
import com.qb.jidian.ui.activity.FindbackActivity;
import com.qb.jidian.ui.activity.FindbackActivityMembersInjector;
import com.qb.jidian.ui.activity.RegisterActivity;
import com.qb.jidian.ui.activity.RegisterActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: AccountPresenter is built through its
 * factory from FindbackModule, and FindbackActivity and RegisterActivity get it through their
 * members injector.
 */
public final class FindbackComponentBuilder {
    /**
     * One provider serves the injectors of both activities.
     */
    private Provider<AccountPresenter> accountPresenterProvider;

    private MembersInjector<FindbackActivity> findbackActivityMembersInjector;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private FindbackComponentBuilder(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // FindbackModule's provideRepository and provideComponent run here, once per build(). The
        // one ThirdPartyLoginRepository over apiService() and the module's view are wrapped as
        // fixed instances, so each get() on those two providers returns the same objects.
        this.accountPresenterProvider = AccountPresenterFactory.create(
                MembersInjectors.<AccountPresenter>noOp(),
                InstanceFactory.create(builder.findbackModule.provideRepository(builder.appComponent.apiService())),
                InstanceFactory.create(builder.findbackModule.provideComponent()));
        // Both injector lines must follow the presenter assignment, since each captures the
        // provider field's current value.
        this.findbackActivityMembersInjector = FindbackActivityMembersInjector.create(accountPresenterProvider);
        this.registerActivityMembersInjector = RegisterActivityMembersInjector.create(accountPresenterProvider);
    }

    public void inject(FindbackActivity findbackActivity) {
        findbackActivityMembersInjector.injectMembers(findbackActivity);
    }

    public void inject(RegisterActivity registerActivity) {
        registerActivityMembersInjector.injectMembers(registerActivity);
    }

    public static final class Builder {
        private FindbackModule findbackModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public FindbackComponentBuilder build() {
            // FindbackModule is checked before AppComponent, so when neither is set the message
            // names FindbackModule.
            if (findbackModule == null) {
                throw new IllegalStateException(FindbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FindbackComponentBuilder(this);
        }

        public Builder findbackModule(FindbackModule findbackModule) {
            // checkNotNull rejects null here, before build(). A later call overwrites an earlier
            // one.
            this.findbackModule = Preconditions.checkNotNull(findbackModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Gives MainActivity a LogoutPresenter. build() checks that MainModule and AppComponent were set.
 * initialize() then calls the module once for a repository and its view, wraps both, and builds
 * the presenter provider used by the activity's injector.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.di.module.MainModule;
import com.qb.jidian.mvp.presenter.LogoutPresenter;
import com.qb.jidian.mvp.presenter.LogoutPresenterFactory;
import com.qb.jidian.ui.activity.MainActivity;
import com.qb.jidian.ui.activity.MainActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: LogoutPresenter is built through its
 * factory from MainModule, and MainActivity gets it through its members injector.
 */
public final class MainComponent {
    private Provider<LogoutPresenter> logoutPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // MainModule is called here once per build(). One AccountRepository over apiService() and
        // the stored view become fixed instances, so each get() on these two providers returns the
        // same objects.
        this.logoutPresenterProvider = LogoutPresenterFactory.create(
                MembersInjectors.<LogoutPresenter>noOp(),
                InstanceFactory.create(builder.mainModule.provideRepository(builder.appComponent.apiService())),
                InstanceFactory.create(builder.mainModule.provideComponent()));
        // This is placed after the presenter assignment because the injector captures the field's
        // current value.
        this.mainActivityMembersInjector = MainActivityMembersInjector.create(logoutPresenterProvider);
    }

    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    public static final class Builder {
        private MainModule mainModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public MainComponent build() {
            // MainModule is checked before AppComponent, so when both are missing the message
            // names MainModule.
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainComponent(this);
        }

        public Builder mainModule(MainModule mainModule) {
            // A null module fails here through checkNotNull. A later call replaces an earlier one.
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

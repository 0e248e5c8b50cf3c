/*
 * Supplies LoginActivity with a LoginPresenter. build() checks that FavoriteModule and
 * AppComponent were set. initialize() then hands FavoriteModule and a wrapped ApiService to the
 * module's repository factory, adds its view factory, and gives that presenter provider to the
 * activity injector.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.di.module.FavoriteModule;
import com.qb.jidian.di.module.FavoriteModule_ProvideComponentFactory;
import com.qb.jidian.di.module.FavoriteModule_ProvideRepositoryFactory;
import com.qb.jidian.mvp.presenter.LoginPresenter;
import com.qb.jidian.mvp.presenter.LoginPresenterFactory;
import com.qb.jidian.ui.activity.LoginActivity;
import com.qb.jidian.ui.activity.LoginActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: LoginPresenter is built through its
 * factory from FavoriteModule, and LoginActivity gets it through its members injector.
 */
public final class LoginComponentBuilder {
    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private LoginComponentBuilder(Builder builder) {
        // This check runs only with JVM assertions enabled. build(), the only caller, passes
        // itself, so it never fails.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // apiService() is called once, during build(). The wrapper returns that single instance to
        // each later request.
        Provider<ApiService> apiServiceProvider = InstanceFactory.create(builder.appComponent.apiService());
        // FavoriteModule is not invoked here; both factories receive it, and the repository
        // factory also gets the ApiService provider. The presenter's members injection is a no-op.
        this.loginPresenterProvider = LoginPresenterFactory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                FavoriteModule_ProvideRepositoryFactory.create(builder.favoriteModule, apiServiceProvider),
                FavoriteModule_ProvideComponentFactory.create(builder.favoriteModule));
        // This stays below the presenter assignment because the injector captures the field's
        // current value.
        this.loginActivityMembersInjector = LoginActivityMembersInjector.create(loginPresenterProvider);
    }

    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    public static final class Builder {
        private FavoriteModule favoriteModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public LoginComponentBuilder build() {
            // FavoriteModule is checked first, so when both are missing the message names
            // FavoriteModule.
            if (favoriteModule == null) {
                throw new IllegalStateException(FavoriteModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LoginComponentBuilder(this);
        }

        public Builder favoriteModule(FavoriteModule favoriteModule) {
            // Null is rejected immediately through checkNotNull. The last module set is the one
            // used.
            this.favoriteModule = Preconditions.checkNotNull(favoriteModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

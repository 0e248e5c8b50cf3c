/*
 * Gives ModifyPwdActivity a ClearSessionPresenter. build() checks that ModifyPwdModule and
 * AppComponent were set. initialize() then calls the module once for a repository and its view,
 * wraps both, and builds the presenter provider handed to the activity's injector.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.di.module.ModifyPwdModule;
import com.qb.jidian.mvp.presenter.ClearSessionPresenter;
import com.qb.jidian.mvp.presenter.ClearSessionPresenterFactory;
import com.qb.jidian.ui.activity.ModifyPwdActivity;
import com.qb.jidian.ui.activity.ModifyPwdActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: ClearSessionPresenter is built through its
 * factory from ModifyPwdModule, and ModifyPwdActivity gets it through its members injector.
 */
public final class ModifyPwdComponent {
    private Provider<ClearSessionPresenter> clearSessionPresenterProvider;

    private MembersInjector<ModifyPwdActivity> modifyPwdActivityMembersInjector;

    private ModifyPwdComponent(Builder builder) {
        // This check runs only with JVM assertions on. build() is the sole caller and passes
        // itself, so it does not fail.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // ModifyPwdModule's methods run here, once per build(). One RegisterRepository over
        // apiService() and the module's view are wrapped as fixed instances, so each get() on
        // these providers returns the same two objects.
        this.clearSessionPresenterProvider = ClearSessionPresenterFactory.create(
                MembersInjectors.<ClearSessionPresenter>noOp(),
                InstanceFactory.create(builder.modifyPwdModule.provideRepository(builder.appComponent.apiService())),
                InstanceFactory.create(builder.modifyPwdModule.provideComponent()));
        // This must follow the presenter assignment, since the injector captures the field's value
        // at this point.
        this.modifyPwdActivityMembersInjector = ModifyPwdActivityMembersInjector.create(clearSessionPresenterProvider);
    }

    public void inject(ModifyPwdActivity modifyPwdActivity) {
        modifyPwdActivityMembersInjector.injectMembers(modifyPwdActivity);
    }

    public static final class Builder {
        private ModifyPwdModule modifyPwdModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ModifyPwdComponent build() {
            // ModifyPwdModule is checked before AppComponent, so when both are absent the
            // exception names ModifyPwdModule.
            if (modifyPwdModule == null) {
                throw new IllegalStateException(ModifyPwdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ModifyPwdComponent(this);
        }

        public Builder modifyPwdModule(ModifyPwdModule modifyPwdModule) {
            // checkNotNull rejects null here. A second call overwrites the first module.
            this.modifyPwdModule = Preconditions.checkNotNull(modifyPwdModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

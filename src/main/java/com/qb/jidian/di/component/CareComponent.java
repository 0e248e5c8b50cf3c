/*
 * Screen component for CareActivity. build first checks that a CareModule and an AppComponent are
 * set. initialize then asks the module for a repository over the app's ApiService and for its
 * component value, and hands both, fixed as instance providers, to the presenter factory. The
 * members injector uses that provider when inject is called on an activity.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.di.module.CareModule;
import com.qb.jidian.mvp.presenter.CollectChannelPresenter;
import com.qb.jidian.mvp.presenter.CollectChannelPresenterFactory;
import com.qb.jidian.ui.activity.CareActivity;
import com.qb.jidian.ui.activity.CareActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: CollectChannelPresenter is built through
 * its factory from CareModule, and CareActivity gets it through its members injector.
 */
public final class CareComponent {
    private Provider<CollectChannelPresenter> collectChannelPresenterProvider;

    private MembersInjector<CareActivity> careActivityMembersInjector;

    private CareComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The repository and the component value are made once here, at build time, and
        // InstanceFactory serves those same objects each time the presenter factory asks. The noOp
        // injector gives the presenter no field injection.
        this.collectChannelPresenterProvider = CollectChannelPresenterFactory.create(
                MembersInjectors.<CollectChannelPresenter>noOp(),
                InstanceFactory.create(builder.careModule.provideRepository(builder.appComponent.apiService())),
                InstanceFactory.create(builder.careModule.provideComponent()));
        this.careActivityMembersInjector = CareActivityMembersInjector.create(collectChannelPresenterProvider);
    }

    /**
     * Fields are set through the members injector, which pulls a presenter from the provider built
     * in initialize.
     */
    public void inject(CareActivity careActivity) {
        careActivityMembersInjector.injectMembers(careActivity);
    }

    public static final class Builder {
        private CareModule careModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public CareComponent build() {
            // Both CareModule and AppComponent are required. Unlike AppComponentBuilder, neither
            // has a default.
            if (careModule == null) {
                throw new IllegalStateException(CareModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CareComponent(this);
        }

        public Builder careModule(CareModule careModule) {
            // checkNotNull throws on null, so a null module or component fails at the setter
            // instead of at build.
            this.careModule = Preconditions.checkNotNull(careModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

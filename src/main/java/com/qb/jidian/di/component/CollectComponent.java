/*
 * Screen component for CollectActivity. build requires a CollectModule and an AppComponent.
 * initialize then takes a repository over the app's ApiService and the module's component value
 * and passes both, as fixed instance providers, into the presenter factory. The activity's members
 * injector draws from that provider when inject runs.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.di.module.CollectModule;
import com.qb.jidian.mvp.presenter.CollectContentPresenter;
import com.qb.jidian.mvp.presenter.CollectContentPresenterFactory;
import com.qb.jidian.ui.activity.CollectActivity;
import com.qb.jidian.ui.activity.CollectActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: CollectContentPresenter is built through
 * its factory from CollectModule, and CollectActivity gets it through its members injector.
 */
public final class CollectComponent {
    private Provider<CollectContentPresenter> collectContentPresenterProvider;

    private MembersInjector<CollectActivity> collectActivityMembersInjector;

    private CollectComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The module is called only here, at build time, so later presenters from this component
        // share one repository and one component value. The noOp injector means the presenter
        // itself gets no field injection.
        this.collectContentPresenterProvider = CollectContentPresenterFactory.create(
                MembersInjectors.<CollectContentPresenter>noOp(),
                InstanceFactory.create(builder.collectModule.provideRepository(builder.appComponent.apiService())),
                InstanceFactory.create(builder.collectModule.provideComponent()));
        this.collectActivityMembersInjector = CollectActivityMembersInjector.create(collectContentPresenterProvider);
    }

    /**
     * Must be called after build. It fills the activity's fields from the presenter provider
     * through the members injector.
     */
    public void inject(CollectActivity collectActivity) {
        collectActivityMembersInjector.injectMembers(collectActivity);
    }

    public static final class Builder {
        private CollectModule collectModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public CollectComponent build() {
            // Neither module nor app component has a default. A missing one stops build with an
            // IllegalStateException naming the class.
            if (collectModule == null) {
                throw new IllegalStateException(CollectModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CollectComponent(this);
        }

        public Builder collectModule(CollectModule collectModule) {
            // checkNotNull throws on null, so a null module or component fails at the setter
            // instead of at build.
            this.collectModule = Preconditions.checkNotNull(collectModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

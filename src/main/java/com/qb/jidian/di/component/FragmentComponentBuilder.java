/*
 * Supplies LatestFragment with a SimplePresenter. build() checks that CommentModule and
 * AppComponent were set. initialize() then passes CommentModule and a wrapped ApiService to the
 * module's repository factory, adds its view factory, and gives the presenter provider to the
 * fragment's members injector.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.di.module.CommentModule;
import com.qb.jidian.di.module.CommentModule_ProvideComponentFactory;
import com.qb.jidian.di.module.CommentModule_ProvideRepositoryFactory;
import com.qb.jidian.mvp.presenter.SimplePresenter;
import com.qb.jidian.mvp.presenter.SimplePresenterFactory;
import com.qb.jidian.ui.fragment.LatestFragment;
import com.qb.jidian.ui.fragment.LatestFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: SimplePresenter is built through its
 * factory from CommentModule, and LatestFragment gets it through its members injector.
 */
public final class FragmentComponentBuilder {
    private Provider<SimplePresenter> simplePresenterProvider;

    private MembersInjector<LatestFragment> latestFragmentMembersInjector;

    private FragmentComponentBuilder(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // apiService() is read once during build(), and the wrapper returns that instance on every
        // request.
        Provider<ApiService> apiServiceProvider = InstanceFactory.create(builder.appComponent.apiService());
        // CommentModule is not called here; it is passed to both factories. The presenter's own
        // members injection does nothing.
        this.simplePresenterProvider = SimplePresenterFactory.create(
                MembersInjectors.<SimplePresenter>noOp(),
                CommentModule_ProvideRepositoryFactory.create(builder.commentModule, apiServiceProvider),
                CommentModule_ProvideComponentFactory.create(builder.commentModule));
        // This must stay after the presenter assignment, because the injector captures the field's
        // value at this point.
        this.latestFragmentMembersInjector = LatestFragment_MembersInjector.create(simplePresenterProvider);
    }

    /**
     * Fills the fragment's injected fields. A FragmentComponentBuilder must be obtained from
     * build() first.
     */
    public void inject(LatestFragment latestFragment) {
        latestFragmentMembersInjector.injectMembers(latestFragment);
    }

    public static final class Builder {
        private CommentModule commentModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public FragmentComponentBuilder build() {
            // CommentModule is checked before AppComponent, so a missing module is reported first.
            if (commentModule == null) {
                throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FragmentComponentBuilder(this);
        }

        public Builder commentModule(CommentModule commentModule) {
            // checkNotNull fails here on null. A second call replaces the earlier module.
            this.commentModule = Preconditions.checkNotNull(commentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

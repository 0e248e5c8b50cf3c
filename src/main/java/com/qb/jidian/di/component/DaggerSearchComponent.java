/*
 * Wires SearchActivity to a SearchPresenter. build() checks that SearchModule and AppComponent
 * were set. initialize() then asks the module for a repository and its view, feeds both into the
 * presenter factory, and gives that provider to the activity's injector.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.di.module.SearchModule;
import com.qb.jidian.mvp.presenter.SearchPresenter;
import com.qb.jidian.mvp.presenter.SearchPresenterFactory;
import com.qb.jidian.ui.activity.SearchActivity;
import com.qb.jidian.ui.activity.SearchActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: SearchPresenter is built through its
 * factory from SearchModule, and SearchActivity gets it through its members injector.
 */
public final class DaggerSearchComponent {
    private Provider<SearchPresenter> searchPresenterProvider;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private DaggerSearchComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The module's methods run right here, once per build(). One SearchRepository over
        // apiService() and the stored view are wrapped as fixed instances, so each get() on these
        // two providers returns those same objects.
        this.searchPresenterProvider = SearchPresenterFactory.create(
                MembersInjectors.<SearchPresenter>noOp(),
                InstanceFactory.create(builder.searchModule.provideRepository(builder.appComponent.apiService())),
                InstanceFactory.create(builder.searchModule.provideComponent()));
        // This line comes after the presenter assignment because the injector captures the field's
        // current value; moved earlier, it would capture null.
        this.searchActivityMembersInjector = SearchActivityMembersInjector.create(searchPresenterProvider);
    }

    public void inject(SearchActivity searchActivity) {
        searchActivityMembersInjector.injectMembers(searchActivity);
    }

    public static final class Builder {
        private SearchModule searchModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerSearchComponent build() {
            // SearchModule is checked first, so when neither input is set the exception names it.
            if (searchModule == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchComponent(this);
        }

        public Builder searchModule(SearchModule searchModule) {
            // A null module fails immediately through checkNotNull. Calling this again replaces
            // the earlier module.
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

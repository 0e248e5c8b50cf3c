/*
 * Wires PersonalInfoActivity and NickSummaryActivity to a UserProfilePresenter. build() checks
 * that ArticleModule and AppComponent were set. initialize() then passes a wrapped ApiService and
 * the module to the module's repository factory, adds its view factory, and gives the resulting
 * presenter provider to both activity injectors. Callers set both inputs, call build(), then
 * inject(...) each activity.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.di.module.ArticleModule;
import com.qb.jidian.di.module.ArticleModule_ProvideComponentFactory;
import com.qb.jidian.di.module.ArticleModule_ProvideRepositoryFactory;
import com.qb.jidian.mvp.presenter.UserProfilePresenter;
import com.qb.jidian.mvp.presenter.UserProfilePresenterFactory;
import com.qb.jidian.ui.activity.NickSummaryActivity;
import com.qb.jidian.ui.activity.NickSummaryActivityMembersInjector;
import com.qb.jidian.ui.activity.PersonalInfoActivity;
import com.qb.jidian.ui.activity.PersonalInfoActivityMembersInjector;

import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: UserProfilePresenter is built through its
 * factory from ArticleModule, and PersonalInfoActivity and NickSummaryActivity get it through
 * their members injector. It also provides the Gson that PersonalInfoActivity takes.
 */
public final class ComponentHolder {
    /**
     * Both members injectors share this provider, so both activities get their presenters from the
     * same source.
     */
    private Provider<UserProfilePresenter> userProfilePresenterProvider;

    private MembersInjector<PersonalInfoActivity> personalInfoActivityMembersInjector;

    private MembersInjector<NickSummaryActivity> nickSummaryActivityMembersInjector;

    private ComponentHolder(Builder builder) {
        // This check runs only when JVM assertions are enabled. Its only caller, build(), passes
        // itself, so builder is not null here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // apiService() is read once, during build(). InstanceFactory then returns that same
        // ApiService on every later get().
        Provider<ApiService> apiServiceProvider = InstanceFactory.create(builder.appComponent.apiService());
        // The presenter's own members injection does nothing. ArticleModule is not called here; it
        // is handed to both factories, and the repository factory also gets the ApiService
        // provider.
        this.userProfilePresenterProvider = UserProfilePresenterFactory.create(
                MembersInjectors.<UserProfilePresenter>noOp(),
                ArticleModule_ProvideRepositoryFactory.create(builder.articleModule, apiServiceProvider),
                ArticleModule_ProvideComponentFactory.create(builder.articleModule));
        // This line must stay after the presenter assignment, because the injector captures the
        // field's value at this point. One Gson is created per component, so every
        // PersonalInfoActivity injected through this holder gets that same instance.
        this.personalInfoActivityMembersInjector = PersonalInfoActivityMembersInjector.create(userProfilePresenterProvider, InstanceFactory.create(new Gson()));
        this.nickSummaryActivityMembersInjector = NickSummaryActivityMembersInjector.create(userProfilePresenterProvider);
    }

    public void inject(PersonalInfoActivity personalInfoActivity) {
        personalInfoActivityMembersInjector.injectMembers(personalInfoActivity);
    }

    public void inject(NickSummaryActivity nickSummaryActivity) {
        nickSummaryActivityMembersInjector.injectMembers(nickSummaryActivity);
    }

    public static final class Builder {
        private ArticleModule articleModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ComponentHolder build() {
            // ArticleModule is checked before AppComponent, so when both are missing the message
            // names ArticleModule.
            if (articleModule == null) {
                throw new IllegalStateException(ArticleModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ComponentHolder(this);
        }

        public Builder articleModule(ArticleModule articleModule) {
            // checkNotNull rejects null here, before build() runs. A second call replaces the
            // earlier module.
            this.articleModule = Preconditions.checkNotNull(articleModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

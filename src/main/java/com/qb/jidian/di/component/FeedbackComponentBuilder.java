/*
 * Connects FeedbackActivity to a SubmitPresenter. Once build() confirms that ChannelModule and
 * AppComponent are set, initialize() wraps the ApiService and hands it, with ChannelModule, to the
 * module's repository factory. It adds the module's view factory and gives the resulting presenter
 * provider to the activity injector.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.di.module.ChannelModule;
import com.qb.jidian.di.module.ChannelModule_ProvideComponentFactory;
import com.qb.jidian.di.module.ChannelModule_ProvideRepositoryFactory;
import com.qb.jidian.mvp.presenter.SubmitPresenter;
import com.qb.jidian.mvp.presenter.SubmitPresenterFactory;
import com.qb.jidian.ui.activity.FeedbackActivity;
import com.qb.jidian.ui.activity.FeedbackActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written in the form Dagger generates for a component: SubmitPresenter is built through its
 * factory from ChannelModule, and FeedbackActivity gets it through its members injector.
 */
public final class FeedbackComponentBuilder {
    private Provider<SubmitPresenter> submitPresenterProvider;

    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

    private FeedbackComponentBuilder(Builder builder) {
        // This check runs only with JVM assertions enabled. build() is the only caller and passes
        // itself, so it cannot fail.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // apiService() is called once, at build time, and the wrapper returns that one instance on
        // every later request.
        Provider<ApiService> apiServiceProvider = InstanceFactory.create(builder.appComponent.apiService());
        // ChannelModule is not called here; it goes to both factories. The presenter's own members
        // injection is a no-op.
        this.submitPresenterProvider = SubmitPresenterFactory.create(
                MembersInjectors.<SubmitPresenter>noOp(),
                ChannelModule_ProvideRepositoryFactory.create(builder.channelModule, apiServiceProvider),
                ChannelModule_ProvideComponentFactory.create(builder.channelModule));
        // This depends on submitPresenterProvider already being assigned, so it must stay after
        // the statement above.
        this.feedbackActivityMembersInjector = FeedbackActivityMembersInjector.create(submitPresenterProvider);
    }

    public void inject(FeedbackActivity feedbackActivity) {
        feedbackActivityMembersInjector.injectMembers(feedbackActivity);
    }

    public static final class Builder {
        private ChannelModule channelModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public FeedbackComponentBuilder build() {
            // ChannelModule is checked before AppComponent. Either one missing ends build() with
            // an IllegalStateException naming that class.
            if (channelModule == null) {
                throw new IllegalStateException(ChannelModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FeedbackComponentBuilder(this);
        }

        public Builder channelModule(ChannelModule channelModule) {
            // Null is rejected here through checkNotNull. The last value set is the one build()
            // uses.
            this.channelModule = Preconditions.checkNotNull(channelModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Builds the app component by chaining providers. The application instance feeds the OkHttpClient
 * factory, the client and application feed the Retrofit factory, and Retrofit feeds the ApiService
 * factory. Each of the three is wrapped in DoubleCheck, so it is created on its first get and
 * reused afterwards. build needs an AppModule and supplies a default NetworkModule when none is
 * given.
 */
package com.qb.jidian.di.component;

import com.qb.jidian.common.YidianApplication;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.di.module.AppModule;
import com.qb.jidian.di.module.NetworkModule;
import com.qb.jidian.di.module.NetworkModule_ProvideApiServiceFactory;
import com.qb.jidian.di.module.NetworkModule_ProvideHttpClientFactory;
import com.qb.jidian.di.module.NetworkModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Written in the form Dagger generates for a component. The client, Retrofit and ApiService are
 * built once through NetworkModule's factories and shared by every screen.
 */
public final class AppComponentBuilder implements AppComponent {
    private Provider<ApiService> apiServiceProvider;

    private AppComponentBuilder(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The application is taken from AppModule once, at build time, and wrapped as a fixed
        // provider.
        Provider<YidianApplication> applicationProvider = InstanceFactory.create(builder.appModule.getApplication());
        // Order matters because each provider must exist before the one built on it: client first,
        // then Retrofit, then ApiService.
        Provider<OkHttpClient> httpClientProvider = DoubleCheck.provider(
                NetworkModule_ProvideHttpClientFactory.create(builder.networkModule, applicationProvider));
        Provider<Retrofit> retrofitProvider = DoubleCheck.provider(
                NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, httpClientProvider, applicationProvider));
        this.apiServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideApiServiceFactory.create(builder.networkModule, retrofitProvider));
    }

    @Override
    public ApiService apiService() {
        // DoubleCheck makes every call return the same ApiService instance.
        return apiServiceProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        public AppComponent build() {
            // AppModule has no default and must be set. NetworkModule falls back to a new instance
            // when none was given.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponentBuilder(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws on null, so a null module fails here instead of at build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}

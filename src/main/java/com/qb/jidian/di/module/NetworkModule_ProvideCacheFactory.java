/*
 * Dagger Factory that builds a CacheManager from the application supplied by its provider, via
 * NetworkModule.provideCache.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.common.YidianApplication;
import com.qb.jidian.common.cache.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideCacheFactory implements Factory<CacheManager> {
    private final NetworkModule module;

    /**
     * Resolved on each get(), so every call hands provideCache the YidianApplication that the
     * provider currently returns.
     */
    private final Provider<YidianApplication> applicationProvider;

    public NetworkModule_ProvideCacheFactory(
            NetworkModule module, Provider<YidianApplication> applicationProvider) {
        assert module != null;
        this.module = module;
        // An assertion, active only when assertions are enabled at runtime.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CacheManager get() {
        // provideCache constructs a new CacheManager on each call, so this factory alone does not
        // share one instance; a null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideCache(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CacheManager> create(
            NetworkModule module, Provider<YidianApplication> applicationProvider) {
        return new NetworkModule_ProvideCacheFactory(module, applicationProvider);
    }
}

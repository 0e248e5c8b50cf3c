/*
 * Dagger Factory that builds an OkHttpClient by passing the application from its provider to
 * NetworkModule.provideHttpClient.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.common.YidianApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<YidianApplication> applicationProvider;

  public NetworkModule_ProvideHttpClientFactory(
      NetworkModule module, Provider<YidianApplication> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    // Checked only when assertions are enabled.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a fresh client and reads the log toggle again, so two get() calls return
    // separate clients.
    return Preconditions.checkNotNull(
        module.provideHttpClient(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<YidianApplication> applicationProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, applicationProvider);
  }
}

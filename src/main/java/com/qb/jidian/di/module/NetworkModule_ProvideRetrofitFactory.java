/*
 * Dagger Factory producing a Retrofit from two providers, an OkHttpClient and the
 * YidianApplication, both handed to NetworkModule.provideRetrofit.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.common.YidianApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Queried on each get(), so a Retrofit shares a client with others only if this provider returns
   * the same one.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<YidianApplication> applicationProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<YidianApplication> applicationProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    // Enforced only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<YidianApplication> applicationProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider, applicationProvider);
  }
}

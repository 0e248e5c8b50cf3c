/*
 * Dagger Factory that yields an AvatarModel by asking its ApiService provider for a service and
 * passing it to ArticleModule.provideRepository; the module and provider are fixed at
 * construction.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.contract.AvatarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArticleModule_ProvideRepositoryFactory implements Factory<AvatarContract.AvatarModel> {
  private final ArticleModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ArticleModule_ProvideRepositoryFactory(
      ArticleModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AvatarContract.AvatarModel get() {
    // Each get() pulls the ApiService anew and calls the module, so every call returns a new
    // AvatorRepository; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRepository(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvatarContract.AvatarModel> create(
      ArticleModule module, Provider<ApiService> apiServiceProvider) {
    return new ArticleModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }
}

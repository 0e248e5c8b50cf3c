/*
 * Dagger Factory yielding a LoginModel: get() asks its provider for an ApiService and passes it to
 * FavoriteModule.provideRepository.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteModule_ProvideRepositoryFactory implements Factory<LoginContract.LoginModel> {
  private final FavoriteModule module;

  private final Provider<ApiService> apiServiceProvider;

  public FavoriteModule_ProvideRepositoryFactory(
      FavoriteModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    // Like the module check, this assert does nothing unless assertions are enabled at runtime.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginContract.LoginModel get() {
    // The provider is called first, then the module; every call returns a new LoginRepository, and
    // a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRepository(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.LoginModel> create(
      FavoriteModule module, Provider<ApiService> apiServiceProvider) {
    return new FavoriteModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }
}

/*
 * Dagger Factory yielding a PlaceholderModel: each get() fetches an ApiService from its provider
 * and hands it to CommentModule.provideRepository.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.contract.PlaceholderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentModule_ProvideRepositoryFactory implements Factory<PlaceholderContract.PlaceholderModel> {
  private final CommentModule module;

  /**
   * Queried on every get(), so the provider's own scoping decides whether repositories share one
   * ApiService.
   */
  private final Provider<ApiService> apiServiceProvider;

  public CommentModule_ProvideRepositoryFactory(
      CommentModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PlaceholderContract.PlaceholderModel get() {
    // Each call builds a new ApiRepository; a null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideRepository(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceholderContract.PlaceholderModel> create(
      CommentModule module, Provider<ApiService> apiServiceProvider) {
    return new CommentModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }
}

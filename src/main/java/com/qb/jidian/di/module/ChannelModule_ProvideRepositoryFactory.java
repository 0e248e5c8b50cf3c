/*
 * Dagger Factory producing a SubmitModel: get() takes an ApiService from its provider and passes
 * it to ChannelModule.provideRepository.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.contract.SubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChannelModule_ProvideRepositoryFactory implements Factory<SubmitContract.SubmitModel> {
  private final ChannelModule module;

  /**
   * Consulted on every get(), not once at construction.
   */
  private final Provider<ApiService> provider;

  public ChannelModule_ProvideRepositoryFactory(
      ChannelModule module, Provider<ApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SubmitContract.SubmitModel get() {
    // Because provideRepository constructs a MapRepository each time, each call yields a new
    // instance; a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRepository(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitContract.SubmitModel> create(
      ChannelModule module, Provider<ApiService> provider) {
    return new ChannelModule_ProvideRepositoryFactory(module, provider);
  }
}

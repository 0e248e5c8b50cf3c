/*
 * Dagger Factory returning the LoginView stored in a FavoriteModule, with a null check.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteModule_ProvideComponentFactory
    implements Factory<LoginContract.LoginView> {
  private final FavoriteModule module;

  public FavoriteModule_ProvideComponentFactory(FavoriteModule module) {
    // Enforced only when assertions are enabled; otherwise a null module is stored and fails in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.LoginView get() {
    // Throws NullPointerException if the stored view is null.
    return Preconditions.checkNotNull(module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.LoginView> create(FavoriteModule module) {
    return new FavoriteModule_ProvideComponentFactory(module);
  }
}

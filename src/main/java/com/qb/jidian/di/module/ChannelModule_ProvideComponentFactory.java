/*
 * Dagger Factory returning the SubmitView stored in a ChannelModule, with a null check on the
 * result.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.SubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelModule_ProvideComponentFactory
    implements Factory<SubmitContract.SubmitView> {
  private final ChannelModule module;

  public ChannelModule_ProvideComponentFactory(ChannelModule module) {
    // Only enforced when assertions are enabled at runtime; otherwise a null module surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SubmitContract.SubmitView get() {
    return Preconditions.checkNotNull(module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitContract.SubmitView> create(ChannelModule module) {
    return new ChannelModule_ProvideComponentFactory(module);
  }
}

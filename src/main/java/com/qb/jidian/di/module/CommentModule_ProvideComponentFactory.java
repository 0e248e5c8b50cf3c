/*
 * Dagger Factory that returns the PlaceholderView held by a CommentModule and rejects null.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.PlaceholderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentModule_ProvideComponentFactory
    implements Factory<PlaceholderContract.PlaceholderView> {
  private final CommentModule module;

  public CommentModule_ProvideComponentFactory(CommentModule module) {
    // This assert runs only with JVM assertions enabled; without them a null module is stored and
    // get() fails instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public PlaceholderContract.PlaceholderView get() {
    // Throws NullPointerException if the module was constructed with a null view.
    return Preconditions.checkNotNull(module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceholderContract.PlaceholderView> create(CommentModule module) {
    return new CommentModule_ProvideComponentFactory(module);
  }
}

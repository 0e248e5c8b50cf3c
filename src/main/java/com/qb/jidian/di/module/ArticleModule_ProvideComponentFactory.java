/*
 * Dagger Factory that hands out the AvatarView held by an ArticleModule and refuses null.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.contract.AvatarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvideComponentFactory
    implements Factory<AvatarContract.AvatarView> {
  private final ArticleModule module;

  public ArticleModule_ProvideComponentFactory(ArticleModule module) {
    // Checked only when JVM assertions are enabled; otherwise a null module is stored and fails
    // later, inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AvatarContract.AvatarView get() {
    // A module built with a null view makes this throw NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvatarContract.AvatarView> create(ArticleModule module) {
    return new ArticleModule_ProvideComponentFactory(module);
  }
}

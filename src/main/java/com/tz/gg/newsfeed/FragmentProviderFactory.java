/*
 * Dagger provider of the ContextProvider stored in a FeedTabModule; every get() re-reads the
 * module rather than caching.
 */
package com.tz.gg.newsfeed;

import com.dn.vi.app.base.app.ContextProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentProviderFactory implements Provider<ContextProvider> {
  private final FeedTabModule module;

  public FragmentProviderFactory(FeedTabModule module) {
    this.module = module;
  }

  @Override
  public ContextProvider get() {
    return provideFragment(module);
  }

  public static FragmentProviderFactory create(FeedTabModule module) {
    return new FragmentProviderFactory(module);
  }

  public static ContextProvider provideFragment(FeedTabModule instance) {
    // A null fragment in the module makes this throw NullPointerException with the given message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger provider of the tab string held in a FeedTabModule; each get() re-reads the module.
 */
package com.tz.gg.newsfeed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabProviderFactory implements Provider<String> {
  private final FeedTabModule module;

  public TabProviderFactory(FeedTabModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideTab(module);
  }

  public static TabProviderFactory create(FeedTabModule module) {
    return new TabProviderFactory(module);
  }

  public static String provideTab(FeedTabModule instance) {
    // A null tab in the module throws NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideTab(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger provider of the ContextProvider: every get() returns the fragment held by the
 * NewsFeedArgs given at construction, re-read each time rather than cached.
 */
package com.tz.gg.newsfeed;

import com.dn.vi.app.base.app.ContextProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppProviderFactory implements Provider<ContextProvider> {
  private final NewsFeedArgs args;

  public AppProviderFactory(NewsFeedArgs args) {
    this.args = args;
  }

  @Override
  public ContextProvider get() {
    return provideApp(args);
  }

  public static AppProviderFactory create(NewsFeedArgs args) {
    return new AppProviderFactory(args);
  }

  public static ContextProvider provideApp(NewsFeedArgs args) {
    // Throws NullPointerException with this message if args.getFragment() returns null.
    return Preconditions.checkNotNull(args.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger provider of the tab name, read from NewsFeedArgs.getTab() on each get();
 * DaggerFeedComponent feeds it to both the feed loader and TabActionHandler.
 */
package com.tz.gg.newsfeed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideNameFactory implements Provider<String> {
  private final NewsFeedArgs args;

  public ProvideNameFactory(NewsFeedArgs args) {
    this.args = args;
  }

  @Override
  public String get() {
    return provideName(args);
  }

  public static ProvideNameFactory create(NewsFeedArgs args) {
    return new ProvideNameFactory(args);
  }

  public static String provideName(NewsFeedArgs args) {
    // A null tab throws NullPointerException with this message.
    return Preconditions.checkNotNull(args.getTab(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

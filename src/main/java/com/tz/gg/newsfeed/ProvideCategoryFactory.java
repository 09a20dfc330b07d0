/*
 * Dagger provider of the category string, which comes from an id getter on NewsFeedArgs rather
 * than a category field and is re-read on every get(); DaggerFeedComponent passes it to the feed
 * loader.
 */
package com.tz.gg.newsfeed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideCategoryFactory implements Provider<String> {
  private final NewsFeedArgs args;

  public ProvideCategoryFactory(NewsFeedArgs args) {
    this.args = args;
  }

  @Override
  public String get() {
    return provideCategory(args);
  }

  public static ProvideCategoryFactory create(NewsFeedArgs args) {
    return new ProvideCategoryFactory(args);
  }

  public static String provideCategory(NewsFeedArgs args) {
    // A null value from the args throws NullPointerException with this message.
    return Preconditions.checkNotNull(args.getBaiduId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

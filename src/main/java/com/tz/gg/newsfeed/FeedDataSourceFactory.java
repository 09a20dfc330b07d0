/*
 * Dagger provider that builds a new FeedDataSource on every get(), reading the tab string from
 * tabProvider at that moment.
 */
package com.tz.gg.newsfeed;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedDataSourceFactory implements Provider<FeedDataSource> {
  private final Provider<String> tabProvider;

  public FeedDataSourceFactory(Provider<String> tabProvider) {
    this.tabProvider = tabProvider;
  }

  @Override
  public FeedDataSource get() {
    return newInstance(tabProvider.get());
  }

  public static FeedDataSourceFactory create(Provider<String> tabProvider) {
    return new FeedDataSourceFactory(tabProvider);
  }

  // Static path used when the tab is already known, skipping the provider.
  public static FeedDataSource newInstance(String tab) {
    return new FeedDataSource(tab);
  }
}

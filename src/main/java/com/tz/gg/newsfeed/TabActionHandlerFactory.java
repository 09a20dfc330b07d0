/*
 * Dagger provider that creates a new TabActionHandler on each get(), passing the tab tag read from
 * tabTag at that time.
 */
package com.tz.gg.newsfeed;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabActionHandlerFactory implements Provider<TabActionHandler> {
  private final Provider<String> tabTag;

  public TabActionHandlerFactory(Provider<String> tabTag) {
    this.tabTag = tabTag;
  }

  @Override
  public TabActionHandler get() {
    return newInstance(tabTag.get());
  }

  public static TabActionHandlerFactory create(Provider<String> tabTag) {
    return new TabActionHandlerFactory(tabTag);
  }

  // Static path used when the tag is already resolved.
  public static TabActionHandler newInstance(String tabTag) {
    return new TabActionHandler(tabTag);
  }
}

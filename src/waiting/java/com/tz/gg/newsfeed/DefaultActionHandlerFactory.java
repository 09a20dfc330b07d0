package com.tz.gg.newsfeed;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultActionHandlerFactory implements Provider<LockScreenFeedAnalyse> {
  @Override
  public LockScreenFeedAnalyse get() {
    return newInstance();
  }

  public static DefaultActionHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LockScreenFeedAnalyse newInstance() {
    return new LockScreenFeedAnalyse();
  }

  private static final class InstanceHolder {
    private static final DefaultActionHandlerFactory INSTANCE = new DefaultActionHandlerFactory();
  }
}

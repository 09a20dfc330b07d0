/*
 * Provider of LockScreeFeedAnalyse with no dependencies: create() returns one shared factory,
 * while get() builds a new LockScreeFeedAnalyse on every call.
 */
package com.tz.gg.newsfeed;

import com.tz.gg.zz.nfs.LockScreeFeedAnalyse;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultActionHandlerFactory implements Provider<LockScreeFeedAnalyse> {
  @Override
  public LockScreeFeedAnalyse get() {
    return newInstance();
  }

  public static DefaultActionHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LockScreeFeedAnalyse newInstance() {
    return new LockScreeFeedAnalyse();
  }

  // Creates the shared factory lazily, once, on first create(), via class initialization.
  private static final class InstanceHolder {
    private static final DefaultActionHandlerFactory INSTANCE = new DefaultActionHandlerFactory();
  }
}

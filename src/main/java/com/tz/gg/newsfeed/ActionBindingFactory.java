/*
 * Supplies the NewsAnalytics.Reporter binding for Dagger: each get() pulls a LockScreeFeedAnalyse
 * from the injected provider and passes it to ActionBindingModule.bindActionHandler, whose result
 * becomes the reporter.
 */
package com.tz.gg.newsfeed;

import com.tz.gg.zz.nfs.LockScreeFeedAnalyse;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionBindingFactory implements Provider<NewsAnalytics.Reporter> {
  private final ActionBindingModule module;

  private final Provider<LockScreeFeedAnalyse> bindProvider;

  public ActionBindingFactory(ActionBindingModule module,
      Provider<LockScreeFeedAnalyse> bindProvider) {
    this.module = module;
    this.bindProvider = bindProvider;
  }

  @Override
  public NewsAnalytics.Reporter get() {
    return provideActionHandler(module, bindProvider.get());
  }

  public static ActionBindingFactory create(ActionBindingModule module,
      Provider<LockScreeFeedAnalyse> bindProvider) {
    return new ActionBindingFactory(module, bindProvider);
  }

  public static NewsAnalytics.Reporter provideActionHandler(ActionBindingModule instance,
      LockScreeFeedAnalyse bind) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, so callers never receive a null reporter.
    return Preconditions.checkNotNull(instance.bindActionHandler(bind), "Cannot return null from a non-@Nullable @Provides method");
  }
}

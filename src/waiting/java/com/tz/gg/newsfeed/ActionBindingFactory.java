package com.tz.gg.newsfeed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionBindingFactory implements Provider<NewsAnalytics.Reporter> {
  private final ActionBindingModule module;

  private final Provider<LockScreenFeedAnalyse> bindProvider;

  public ActionBindingFactory(ActionBindingModule module,
      Provider<LockScreenFeedAnalyse> bindProvider) {
    this.module = module;
    this.bindProvider = bindProvider;
  }

  @Override
  public NewsAnalytics.Reporter get() {
    return provideActionHandler(module, bindProvider.get());
  }

  public static ActionBindingFactory create(ActionBindingModule module,
      Provider<LockScreenFeedAnalyse> bindProvider) {
    return new ActionBindingFactory(module, bindProvider);
  }

  // The module only casts its argument back. Throws NullPointerException when the result is null.
  public static NewsAnalytics.Reporter provideActionHandler(ActionBindingModule instance,
      LockScreenFeedAnalyse bind) {
    return Preconditions.checkNotNull(instance.bindActionHandler(bind), "Cannot return null from a non-@Nullable @Provides method");
  }
}

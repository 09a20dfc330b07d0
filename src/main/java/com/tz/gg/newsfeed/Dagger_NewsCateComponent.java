package com.tz.gg.newsfeed;

import com.dn.vi.app.base.app.ContextProvider;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The feed-API component: one tab (FeedTabModule) read through FeedDataSource, reported by
 * LockScreenFeedAnalyse. Written as Dagger writes a component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Dagger_NewsCateComponent extends BaseNewsComponent {
  private Provider<String> tab;

  private Provider<FeedDataSource> feedDataSource;

  private Provider<NewsAnalytics.Reporter> actionHandler;

  private Provider<ContextProvider> fragment;

  private Provider<NewsFeedFragment.ViewModelFactory> viewModelFactory;

  private Dagger_NewsCateComponent(FeedTabModule feedTabModuleParam,
      ActionBindingModule actionBindingModuleParam) {

    initialize(feedTabModuleParam, actionBindingModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FeedTabModule feedTabModuleParam,
      final ActionBindingModule actionBindingModuleParam) {
    this.tab = TabProviderFactory.create(feedTabModuleParam);
    this.feedDataSource = FeedDataSourceFactory.create(tab);
    this.actionHandler = DoubleCheck.provider(ActionBindingFactory.create(actionBindingModuleParam, DefaultActionHandlerFactory.create()));
    this.fragment = FragmentProviderFactory.create(feedTabModuleParam);
    this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryProvider.create((Provider) feedDataSource, actionHandler, fragment));
  }

  public void inject(NewsFeedFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void onFragmentReady(NewsFeedFragment fragment) {
    injectMembers(fragment);
  }

  private NewsFeedFragment injectMembers(NewsFeedFragment instance) {
    FeedFieldInjector.setViewModelFactory(instance, viewModelFactory.get());
    FeedFieldInjector.setAnalyseTracker(instance, actionHandler.get());
    return instance;
  }

  public static final class Builder {
    private FeedTabModule feedTabModule;

    private Builder() {
    }

    public Builder feedTabModule(FeedTabModule feedTabModule) {
      this.feedTabModule = Preconditions.checkNotNull(feedTabModule);
      return this;
    }

    public Dagger_NewsCateComponent build() {
      Preconditions.checkBuilderRequirement(feedTabModule, FeedTabModule.class);
      return new Dagger_NewsCateComponent(feedTabModule, new ActionBindingModule());
    }
  }
}

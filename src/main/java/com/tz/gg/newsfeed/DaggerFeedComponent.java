/*
 * Dagger component that wires a NewsFeedFragment. initialize builds a provider graph from
 * NewsFeedArgs and AnalyseModule once, and onFragmentReady injects the fragment's view-model
 * factory and analytics tracker from it. The feed loader, the reporter and the view-model factory
 * are wrapped in DoubleCheck, so each is created once per component and then shared; name,
 * context, category and the tab handler are recomputed on every get(). Build it through Builder,
 * which requires a NewsFeedArgs and supplies a default AnalyseModule.
 */
package com.tz.gg.newsfeed;

import android.content.Context;

import com.dn.vi.app.base.app.ContextProvider;
import com.tz.gg.zz.nfs.baidufeed.BaiduFeedLoaderFactory;
import com.tz.gg.zz.nfs.baidufeed.DefaultBaiduFeedLoader;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFeedComponent extends BaseFeedComponent {
  private Provider<String> name;

  private Provider<Context> context;

  private Provider<String> category;

  private Provider<DefaultBaiduFeedLoader> feedBuilder;

  private Provider<TabActionHandler> tabActionHandler;

  private Provider<NewsAnalytics.Reporter> actionHandler;

  private Provider<ContextProvider> app;

  private Provider<NewsFeedFragment.ViewModelFactory> tabActionProvider;

  private DaggerFeedComponent(NewsFeedArgs feedModuleParam,
      AnalyseModule actionModuleParam) {

    initialize(feedModuleParam, actionModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NewsFeedArgs feedModuleParam, final AnalyseModule actionModuleParam) {
    this.name = ProvideNameFactory.create(feedModuleParam);
    this.context = ContextFactory.create(feedModuleParam);
    this.category = ProvideCategoryFactory.create(feedModuleParam);
    this.feedBuilder = DoubleCheck.provider(BaiduFeedLoaderFactory.create(name, context, category));
    this.tabActionHandler = TabActionHandlerFactory.create(name);
    // Cached, so the tracker injected into the fragment and the one handed to the view-model
    // factory are the same instance.
    this.actionHandler = DoubleCheck.provider(AnalyseFactory.create(actionModuleParam, tabActionHandler));
    this.app = AppProviderFactory.create(feedModuleParam);
    this.tabActionProvider = DoubleCheck.provider(ViewModelFactoryProvider.create((Provider) feedBuilder, actionHandler, app));
  }

  @Override
  public void onFragmentReady(NewsFeedFragment fragment) {
    injectMembers(fragment);
  }

  private NewsFeedFragment injectMembers(NewsFeedFragment instance) {
    // Because these providers cache per component, injecting a second fragment with this component
    // gives it the same factory and tracker.
    FeedFieldInjector.setViewModelFactory(instance, tabActionProvider.get());
    FeedFieldInjector.setAnalyseTracker(instance, actionHandler.get());
    return instance;
  }

  public static final class Builder {
    private NewsFeedArgs feedModule;

    private AnalyseModule actionModule;

    private Builder() {
    }

    public Builder feedModule(NewsFeedArgs feedModule) {
      this.feedModule = Preconditions.checkNotNull(feedModule);
      return this;
    }

    public Builder actionModule(AnalyseModule actionModule) {
      this.actionModule = Preconditions.checkNotNull(actionModule);
      return this;
    }

    public BaseFeedComponent build() {
      Preconditions.checkBuilderRequirement(feedModule, NewsFeedArgs.class);
      // A missing AnalyseModule is replaced with a default one, while a missing NewsFeedArgs makes
      // checkBuilderRequirement throw IllegalStateException.
      if (actionModule == null) {
        this.actionModule = new AnalyseModule();
      }
      return new DaggerFeedComponent(feedModule, actionModule);
    }
  }
}

/*
 * Hosts the scrolling news feed. If no tracker has been set, onCreate injects the dependencies.
 * Once the base fragment runs its pending task, the fragment builds a RecyclerView backed by a
 * multi-type adapter and mirrors the view model's feed LiveData into the list and the
 * pull-to-refresh spinner. Clicks go to an optional external listener, with a dialog as the
 * fallback, and native ad rows report show and click events to the analytics reporter. Injection
 * must come before the lazy view model is first read, because the view model is built with the
 * injected factory.
 */
package com.tz.gg.newsfeed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dn.vi.app.base.adapter.MultiTypeAdapter;
import com.drakeet.multitype.MutableTypes;
import com.dn.vi.app.base.app.BaseBindingFragment;
import com.dn.vi.app.base.app.ContextProvider;
import com.dn.vi.app.base.app.ProviderExtensionsKt;
import com.dn.vi.app.base.result.Resource;
import com.dn.vi.app.network.ThemeKt;
import com.vellafen.admodule.entity.NativeAdEntity;
import com.vellafen.admodule.render.template.TemplateKt;
import com.vellafen.admodule.ui.nativead.NativeAdAdapter;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.ad.host.AdHost;
import com.vellafen.api.ad.wrapper.ViewGroupExt;
import com.vellafen.api.util.Callback2;
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;
import com.tz.gg.zz.lock.LockLog;
import com.tz.gg.newsfeed.adapter.AdFeedAdapter;
import com.tz.gg.newsfeed.adapter.FeedTypeRegistry;
import com.tz.gg.newsfeed.adapter.OnFeedClickListener;
import com.tz.gg.zz.nfs.adtemplate.ImageTextAdTemplate;
import com.tz.gg.zz.nfs.bindings.NfIncNewsFeedListBinding;
import com.tz.gg.zz.nfs.dialog.FeedDialogHelper;

import app.strings.EncodedStrings;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NewsFeedFragment extends BaseBindingFragment<NfIncNewsFeedListBinding> implements FeedItemClickListener {
    /**
     * Holds the static entry point that runs injection for a fragment.
     */
    public static final Launcher launcher = new Launcher();

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public NewsAnalytics.Reporter analyseTracker;

    /**
     * Optional external click handler; when it is null or throws, onItemClick shows the default
     * feed dialog instead.
     */
    private FeedItemClickListener feedListener;

    private HashMap viewCache;

    /**
     * The lazy value is created in the constructor, but the view model itself is built on the
     * first getValue, so nothing may read it before viewModelFactory is injected.
     */
    private final Lazy viewModel;

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Static entry called from onCreate; it delegates to the shared launcher instance.
         */
        public static final void launch(NewsFeedFragment tab, ContextProvider activityProvider) {
            launcher.startFeed(tab, activityProvider);
        }

        private final void startFeed(NewsFeedFragment tab, ContextProvider activityProvider) {
            final Dagger_NewsCateComponent.Builder builder = Dagger_NewsCateComponent.builder();
            builder.feedTabModule(new FeedTabModule("", activityProvider));
            builder.build().inject(tab);
        }
    }

    /**
     * Builds a NewsFeedViewModel from the injected loader, reporter and context provider, whatever
     * class is requested.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private final FeedRepository.FeedService loader;
        private final NewsAnalytics.Reporter analyse;
        private final ContextProvider activityProvider;

        @Inject
        public ViewModelFactory(FeedRepository.FeedService loader,
                                NewsAnalytics.Reporter analyse,
                                ContextProvider activityProvider) {
            this.loader = loader;
            this.analyse = analyse;
            this.activityProvider = activityProvider;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // The class argument is not checked; ViewModelInitializer requests NewsFeedViewModel,
            // which is what makes this unchecked cast match.
            return (T) new NewsFeedViewModel(this.loader, this.analyse, this.activityProvider);
        }
    }

    @Override
    public NfIncNewsFeedListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false for attachToParent leaves adding the root view to the fragment framework.
        final NfIncNewsFeedListBinding b = NfIncNewsFeedListBinding.inflate(layoutInflater, viewGroup, false);
        return b;
    }

    @SuppressLint("FragmentLiveDataObserve")
    private final void setupView() {
        // The type registry starts empty and is filled below; every item class must be registered
        // before setItems, or the adapter cannot bind that item.
        final MultiTypeAdapter adapter = new MultiTypeAdapter(0, new MutableTypes());
        final SwipeRefreshLoadingStateLayout pullToRefresh = ((NfIncNewsFeedListBinding) getBinding()).refreshLayout;
        // A pull passes the same true argument as the first load, while reaching the bottom of the
        // list passes false.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                NewsFeedFragment.viewModelOf(NewsFeedFragment.this).loadFeed(true);
            }
        });
        // The spinner uses the theme's primary colour as its only scheme colour.
        int[] iArr = new int[1];
        Context context = pullToRefresh.getContext();
        iArr[0] = ThemeKt.getPrimaryColor(context);
        pullToRefresh.setColorSchemeColors(iArr);
        // Sends adapter clicks through onItemClick, so every feed item click gets the analytics
        // count and the listener fallback.
        final OnFeedClickListener listener = new OnFeedClickListener() {
            @Override
            public void onFeedClicked(Feed item, View view) {
                NewsFeedFragment.this.onItemClick(item, view);
            }
        };


        // Shared by all ad delegates. Only SHOW_SUCCESS and CLICK are reported, both under the
        // label ad3, and any other status code is ignored. getAnalyseTracker throws if the tracker
        // was never injected.
        final Callback2<AdStatusCode> callback2 = new Callback2<AdStatusCode>() {
            @Override
            public final void accept(AdStatusCode adStatusCode) {
                switch (adStatusCode) {
                    case SHOW_SUCCESS:
                        final NewsAnalytics.Reporter analyseTracker = getAnalyseTracker();
                        analyseTracker.onAdShow("ad3");
                        break;
                    case CLICK:
                        final NewsAnalytics.Reporter analyseTracker2 = getAnalyseTracker();
                        analyseTracker2.onAdClick("ad3");
                        break;
                }
            }
        };
        // Entity-level native ads get their own delegate, separate from the three NativeAdItem
        // delegates registered next.
        adapter.register(NativeAdEntity.class, new NativeAdAdapter(this, callback2));

        // NativeAdItem has three adapters. ItemTypeSelector must return one of these classes for
        // each item.
        adapter.register(Reflection.getOrCreateKotlinClass(NativeAdItem.class)).
                to(new AdFeedAdapter.MediaPFeedAdapter(this, callback2), new AdFeedAdapter.MediaVFeedAdapter(this, callback2), new AdFeedAdapter.ImageTextFeedAdapter(this, callback2))
                .withKotlinClassLinker(ItemTypeSelector.INSTANCE);
        // Registers the remaining feed item types, all with the same click listener.
        new FeedTypeRegistry().registerTypes(adapter, listener);
        final RecyclerView recycler = ((NfIncNewsFeedListBinding) getBinding()).recycler;
        // Orientation 1 is vertical, and false means the order is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        recycler.setAdapter(adapter);
        // With vertical orientation the decoration draws a line below items, using
        // DividerDrawable's intrinsic height as the thickness.
        final DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), 1);
        decoration.setDrawable(new DividerDrawable((int) 4294111986L)); //0xFFF2F2F2
        recycler.addItemDecoration(decoration);
        // Handles loading more at the bottom and toggles pull-to-refresh at the top.
        recycler.addOnScrollListener(new ScrollListener(recycler, this, adapter));
        // Uses the fragment itself as the lifecycle owner, which the suppressed lint check would
        // otherwise flag.
        getViewModel().getFeedList().observe(this, new Observer<Resource<List<Object>>>() {
            @Override
            public void onChanged(Resource<List<Object>> resource) {
                final SwipeRefreshLoadingStateLayout refreshLayout = ((NfIncNewsFeedListBinding) getBinding()).refreshLayout;
                final Resource<List<Object>> result = resource;
                // Success replaces the whole list and stops the spinner. Loading shows the spinner
                // only while the list is empty, so a reload or load-more over existing items does
                // not show it. Error stops the spinner, and only an empty list switches to the
                // error view with an ad inside.
                if (result.isSuccess()) {
                    adapter.setItems(result.getData());
                    refreshLayout.setRefreshing(false);
                    LockLog.INSTANCE.getLogger().error("ns loadFds done");
                } else if (result.isLoading()) {
                    if (adapter.isEmpty()) {
                        refreshLayout.setRefreshing(true);
                    }
                } else if (result.isError()) {
                    refreshLayout.setRefreshing(false);
                    if (adapter.isEmpty()) {
                        refreshLayout.showErrorView();
                        // The ad goes into the error view's root, which showAd searches for an
                        // ad_container.
                        showAdInto(NewsFeedFragment.this, refreshLayout.getErrorView().getRoot());
                    }
                    LockLog.INSTANCE.getLogger().error(EncodedStrings.instance.feedErrorLog());
                }
            }
        });

        getViewModel().getAdsInsertPosition().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer t) {
                // Updates are ignored while the fragment is not resumed; onResume calls
                // insertPendingAd itself, so a pending ad is still inserted when the fragment
                // returns.
                if (!isResumed())
                    return;
                // Only a non-negative position triggers insertion; null or negative values do
                // nothing.
                if (t != null && t >= 0) {
                    viewModelOf(NewsFeedFragment.this).insertPendingAd();
                }
            }
        });


        // Reports the page as shown once setup finishes; the throw null raises a
        // NullPointerException if injection never set the tracker.
        final NewsAnalytics.Reporter analyseTracker = this.analyseTracker;
        if (analyseTracker != null) {
            analyseTracker.onPageShow("");
        } else {
            throw null;
        }
    }

    /**
     * Fills the view's ad_container, if it has one, with a native ad rendered from the image-text
     * template. Views without that container are left alone. removeAllViews runs first so that a
     * repeated error does not stack ads.
     */
    private final void showAd(View view) {
        FrameLayout container = (FrameLayout) view.findViewById(R.id.ad_container);
        if (container != null) {
            container.removeAllViews();
            AdManager adManager = AdManager.Companion.getInstance();
            String adPosition = EncodedStrings.instance.feedAdPosition();
            AdHost host = ViewGroupExt.toHost(container);
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            // The no-op callback discards the load result.
            adManager.showNativeAd(adPosition,
                    host,
                    lifecycleOwner,
                    TemplateKt.toRender(new ImageTextAdTemplate()),
                    NoOpConsumer.INSTANCE);
        }
    }

    /**
     * These static accessors let the anonymous listeners and ScrollListener reach the private view
     * model and showAd.
     */
    public static final NewsFeedViewModel viewModelOf(NewsFeedFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void showAdInto(NewsFeedFragment fragment, View view) {
        fragment.showAd(view);
    }

    /**
     * Throws a NullPointerException instead of returning null when injection has not run.
     */
    public final NewsAnalytics.Reporter getAnalyseTracker() {
        final NewsAnalytics.Reporter analyseTracker = this.analyseTracker;
        if (analyseTracker != null) {
            return analyseTracker;
        }
        throw null;
    }

    public final ViewModelFactory getViewModelFactory() {
        final ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when the tracker is already set, for example through
        // FeedFieldInjector.
        if (analyseTracker == null) {
            Launcher.launch(this, ProviderExtensionsKt.toActivityProvider(requireActivity()));
            LockLog.INSTANCE.getLogger().error(EncodedStrings.instance.injectLog());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each time the view is torn down, the repository is asked to prefetch feeds before the
        // close is reported.
        FeedRepository.INSTANCE.prefetchFeeds();

        final NewsAnalytics.Reporter analyseTracker = this.analyseTracker;
        if (analyseTracker != null) {
            analyseTracker.onPageClose("");
            clearCache();
            return;
        }
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Inserts any ad that arrived while the fragment was paused, since the ads-position
        // observer ignores updates then.
        viewModelOf(this).insertPendingAd();
    }

    private final NewsFeedViewModel getViewModel() {
        return (NewsFeedViewModel) viewModel.getValue();
    }

    public void setFeedListener(FeedItemClickListener v) {
        feedListener = v;
    }

    @Override
    public void onItemClick(Feed item, View v) {
        // Every click is counted first. The external listener then gets the item, and if that
        // listener is absent or throws any Exception, the feed dialog is shown instead.
        final NewsAnalytics.Reporter analyseTracker = this.analyseTracker;
        if (analyseTracker != null) {
            analyseTracker.onFeedClick();
            final FeedItemClickListener clickListener = feedListener;
            if (clickListener != null) {
                try {
                    clickListener.onItemClick(item, v);
                    // Returning here skips the dialog only when the listener finishes normally.
                    return;
                } catch (Exception e) {
                    // fall back to the default feed dialog
                }
            }
            FeedDialogHelper helper = FeedDialogHelper.INSTANCE;
            FragmentActivity requireActivity = requireActivity();
            helper.showFeedDialog(requireActivity, item);
            return;
        }
        throw null;
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Runs when the base fragment invokes its pending task: it builds the view, shows the spinner
     * and starts the first load.
     */
    @Override
    public void onPendingTask() {
        super.onPendingTask();
        LockLog.INSTANCE.getLogger().error("nsfd created");
        setupView();
        // If reaching the refresh layout through the binding throws, the first load still starts,
        // only without the spinner.
        try {
            final SwipeRefreshLoadingStateLayout swipeRefreshLoadingStateLayout = ((NfIncNewsFeedListBinding) getBinding()).refreshLayout;
            swipeRefreshLoadingStateLayout.setRefreshing(true);
            getViewModel().loadFeed(true);
        } catch (Exception e) {
            getViewModel().loadFeed(true);
        }
    }

    @Override
    protected void initData() {
    }

    public NewsFeedFragment() {

        // Only wraps the initializer; no provider or view model exists until first access.
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Supplies the lazy value through a ViewModelProvider scoped to this fragment. That provider
     * returns the stored instance while the fragment's store keeps it, and calls the factory only
     * when it has none.
     */
    private final class ViewModelInitializer extends Lambda<NewsFeedViewModel> implements Function0<NewsFeedViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final NewsFeedViewModel invoke() {
            // getViewModelFactory throws if injection has not set the factory yet.
            return (NewsFeedViewModel) new ViewModelProvider(NewsFeedFragment.this, NewsFeedFragment.this.getViewModelFactory()).get(NewsFeedViewModel.class);
        }
    }
}

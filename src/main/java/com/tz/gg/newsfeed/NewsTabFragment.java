/*
 * Tabbed news screen built from a category list. onPendingTask picks the source from config and
 * fetches the categories. On the main thread, showTabs adds one tab per category, sets a
 * ViewPager2 adapter that builds each page's feed with FeedBuilder, and keeps tab and pager
 * selection in step both ways. config is set on the instance by newInstance and is not saved in
 * the arguments, so a fragment the system recreates starts with the default config.
 */
package com.tz.gg.newsfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dn.vi.app.base.app.BaseBindingFragment;
import com.dn.vi.app.base.app.ProviderExtensionsKt;
import com.google.android.material.tabs.TabLayout;
import com.tz.gg.appproxy.config2.AdConfig;
import com.tz.gg.appproxy.config2.ConfigWrapper;
import com.tz.gg.zz.nfs.baidufeed.DefaultBaiduFeedLoader;
import com.tz.gg.zz.nfs.bindings.TabNewsFeedListBinding;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The news tabs: one tab per category of the feed source, each showing that category's feed
 * list. The source is Baidu's content when the ad config says so, else the feed API.
 */
public final class NewsTabFragment extends BaseBindingFragment<TabNewsFeedListBinding> {
    public static final Companion Companion = new Companion();

    /**
     * Argument keys; only cached and visible travel in the Bundle.
     */
    private static final String KEY_CACHED = "cached";
    private static final String KEY_VISIBLE = "visible";

    private AdConfig config = NewsAnalytics.INSTANCE.getDefaultConfig();
    /**
     * Holds the category request so that onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static final class Companion {
        private Companion() {
        }

        /**
         * cached keeps every tab's feed once made; visible shows the inset view above the tabs;
         * loaded (the caller's feed-setting flag) changes nothing here.
         */
        public NewsTabFragment newInstance(AdConfig config, boolean cached, boolean visible, boolean loaded) {
            NewsTabFragment fragment = new NewsTabFragment();
            fragment.config = config;
            Bundle args = new Bundle();
            args.putBoolean(KEY_CACHED, cached);
            args.putBoolean(KEY_VISIBLE, visible);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public TabNewsFeedListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TabNewsFeedListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPendingTask() {
        super.onPendingTask();
        // visible is read from the arguments, so it survives recreation.
        getBinding().fitInset.setVisibility(requireArguments().getBoolean(KEY_VISIBLE) ? View.VISIBLE : View.GONE);
        // Both loaders take "" as their first argument; the Baidu loader also gets the app id
        // derived from the config.
        FeedRepository.FeedService source = config.isBaidu()
                ? new DefaultBaiduFeedLoader("", requireContext(), new ConfigWrapper(config).getAppId())
                : new FeedDataSource("");
        // On error only the loading indicator is hidden, which leaves the screen without tabs.
        disposables.add(source.fetchCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTabs, error -> getBinding().catecodeLoading.setVisibility(View.GONE)));
    }

    private void showTabs(List<NewsCate> categories) {
        TabNewsFeedListBinding binding = getBinding();
        binding.catecodeLoading.setVisibility(View.GONE);
        // Tabs are added unselected (false), so no tab-selected callback fires while they are
        // being built.
        for (NewsCate category : categories) {
            binding.tabs.addTab(binding.tabs.newTab()
                    .setCustomView(NewsTitleViewFactory.INSTANCE.createTitleView(requireContext(), category.getName())), false);
        }
        // Example: 5 categories with cached on give an offscreen limit of 5, so every page is kept
        // once made. An empty list is skipped because ViewPager2 rejects a limit of 0.
        if (requireArguments().getBoolean(KEY_CACHED) && !categories.isEmpty()) {
            binding.pagers.setOffscreenPageLimit(categories.size());
        }
        // The adapter is tied to this fragment and makes each page on demand from the same
        // categories list, so tab and page positions match by index.
        binding.pagers.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return categories.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return feedOf(categories.get(position));
            }
        });
        TabActionHandler tabActions = new TabActionHandler("");
        // Page changes go to TabPageChangeListener together with the tabs, and the selected
        // category's name goes to TabActionHandler.onTab.
        binding.pagers.registerOnPageChangeCallback(new TabPageChangeListener(binding.tabs,
                position -> tabActions.onTab(categories.get(position).getName())));
        // Tapping a tab moves the pager; reselecting a tab does nothing.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.pagers.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * A fresh builder for each page. Its click handler's provider is this fragment, and Baidu
     * parameters are set only when config says Baidu, which decides the source inside build3.
     */
    private Fragment feedOf(NewsCate category) {
        FeedBuilder builder = new FeedBuilder(requireActivity(),
                new FeedClickHandler(ProviderExtensionsKt.toActivityProvider(this)));
        if (config.isBaidu()) {
            builder.setBaiduParams(new ConfigWrapper(config));
        }
        builder.setChannelId(category.getId());
        return builder.build3();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a category request that is still running, so showTabs is not called after
        // destruction.
        disposables.dispose();
    }
}

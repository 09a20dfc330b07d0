/*
 * Builds the news tab fragment for a feed tab, passing the tab's ad config and its cached, visible
 * and loaded flags to NewsTabFragment.
 */
package com.tz.gg.zz.lock;

import androidx.fragment.app.Fragment;

import com.tz.gg.appproxy.config2.AdConfig;
import com.tz.gg.kits.feed.TabRegistry;
import com.tz.gg.newsfeed.NewsAnalytics;
import com.tz.gg.newsfeed.NewsTabFragment;

import io.reactivex.rxjava3.functions.BiFunction;

public final class FeedFragmentFactory implements BiFunction<Integer, TabRegistry.TabConfig, Fragment> {
    @Override
    public Fragment apply(Integer s, TabRegistry.TabConfig config) {
        // A first argument of 0 is rejected with an exception; null or any other value goes on to
        // build the tab fragment.
        if (s != null && s == 0) {
            throw new RuntimeException("not support create single cate feed");
        }
        // Falls back to the default config when the tab brings none
        AdConfig adConfig = config != null ? config.getCfg() : null;
        if (adConfig == null) {
            adConfig = NewsAnalytics.INSTANCE.getDefaultConfig();
        }
        return NewsTabFragment.Companion.newInstance(adConfig, config.isCached(), config.isVisible(), config.isLoaded());
    }
}

/*
 * Provider that builds a new DefaultBaiduFeedLoader on each get call, reading the tab category,
 * context and app id from their own providers at that moment. The static create and newInstance
 * methods build the factory or a loader directly, without an instance.
 */
package com.tz.gg.zz.nfs.baidufeed;

import android.content.Context;

import javax.inject.Provider;

public final class BaiduFeedLoaderFactory implements Provider<DefaultBaiduFeedLoader> {

    private final Provider<String> tabCateProvider;
    private final Provider<Context> contextProvider;
    private final Provider<String> appIdProvider;

    public BaiduFeedLoaderFactory(Provider<String> tabCateProvider, Provider<Context> contextProvider, Provider<String> appIdProvider) {
        this.tabCateProvider = tabCateProvider;
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
    }

    @Override
    public DefaultBaiduFeedLoader get() {
        // Nothing is cached; every call asks all three providers again and returns a new loader.
        return newInstance(tabCateProvider.get(), contextProvider.get(), appIdProvider.get());
    }

    public static BaiduFeedLoaderFactory create(Provider<String> tabCateProvider, Provider<Context> contextProvider, Provider<String> appIdProvider) {
        return new BaiduFeedLoaderFactory(tabCateProvider, contextProvider, appIdProvider);
    }

    /**
     * s is the tab category, passed on unchanged.
     */
    public static DefaultBaiduFeedLoader newInstance(String s, Context activity, String appId) {
        return new DefaultBaiduFeedLoader(s, activity, appId);
    }
}

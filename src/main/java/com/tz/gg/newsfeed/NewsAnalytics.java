/*
 * Singleton that holds the feed's default ad config and its Reporter callback interface. Both
 * static helpers delegate to INSTANCE.getDefaultConfig, so every call yields a fresh, empty
 * AdConfig rather than a shared one.
 */
package com.tz.gg.newsfeed;

import com.tz.gg.appproxy.config2.AdConfig;

/**
 * The feed's analytics contract (Reporter) and the ad config a feed falls back to when its caller
 * brings none.
 */
public final class NewsAnalytics {
    public static final NewsAnalytics INSTANCE = new NewsAnalytics();

    private NewsAnalytics() {
    }

    /**
     * An empty config: no ad SDK type, so the feed takes the plain news source.
     */
    public final AdConfig getDefaultConfig() {
        // A new instance on each call, so a caller that changes it does not affect other feeds.
        return new AdConfig();
    }

    /**
     * Same result as defaultConfig below; both delegate to INSTANCE.
     */
    public static AdConfig defaultAdConfig() {
        return INSTANCE.getDefaultConfig();
    }

    public static AdConfig defaultConfig() {
        return INSTANCE.getDefaultConfig();
    }

    /**
     * Feed events. Each reporter handles the events it cares for; the others do nothing.
     */
    public interface Reporter {
        /**
         * Every method has an empty default body, so an implementation overrides only the
         * callbacks it needs; cate and page are names passed in by the caller.
         */
        default void onStart() {
        }

        default void onResume() {
        }

        default void onStop() {
        }

        default void onError(Object execInfo) {
        }

        default void onEvent(Object execInfo) {
        }

        default void onPage(String cate) {
        }

        default void onRefresh() {
        }

        default void onTab(String cate) {
        }

        default void onRefreshSuccess() {
        }

        default void onPageShow(String page) {
        }

        default void onPageClose(String page) {
        }

        default void onFeedClick() {
        }

        default void onAdShow(String name) {
        }

        default void onAdClick(String name) {
        }
    }
}

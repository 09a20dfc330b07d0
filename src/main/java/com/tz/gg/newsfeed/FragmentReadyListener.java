/*
 * Callback contract that receives a news feed fragment instance.
 */
package com.tz.gg.newsfeed;

/**
 * 事件监听器
 */
public interface FragmentReadyListener {
    void onFragmentReady(NewsFeedFragment fragment);
}

/*
 * Callback contract that receives the clicked feed item and its view.
 */
package com.tz.gg.newsfeed;

import android.view.View;

/**
 * 点击事件接口
 */
public interface FeedItemClickListener {
    void onItemClick(Feed item, View view);
}

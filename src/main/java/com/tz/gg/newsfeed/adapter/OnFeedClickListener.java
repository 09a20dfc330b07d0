/*
 * Callback that receives the clicked feed item and the view that was clicked.
 */
package com.tz.gg.newsfeed.adapter;

import android.view.View;

import com.tz.gg.newsfeed.Feed;

public interface OnFeedClickListener {
    void onFeedClicked(Feed item, View view);
}

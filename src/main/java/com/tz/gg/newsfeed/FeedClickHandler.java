/*
 * Feed click listener that resolves the current context from a ContextProvider at click time and,
 * only when that context is a FragmentActivity, shows the tapped item in the feed dialog.
 */
package com.tz.gg.newsfeed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.vi.app.base.app.ContextProvider;
import com.tz.gg.zz.nfs.dialog.FeedDialogHelper;

/**
 * Opens a tapped feed item in the feed dialog over the provider's activity.
 */
public final class FeedClickHandler implements FeedItemClickListener {
    private final ContextProvider activityProvider;

    public FeedClickHandler(ContextProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public void onItemClick(Feed item, View view) {
        // Looked up on each click rather than stored, so the handler uses whatever context the
        // provider gives then; any other kind of context drops the click without effect.
        Context context = activityProvider.getContext();
        if (context instanceof FragmentActivity) {
            FeedDialogHelper.INSTANCE.showFeedDialog((FragmentActivity) context, item);
        }
    }
}

/*
 * Abstract base returned by DaggerFeedComponent.Builder.build; adds nothing beyond
 * FragmentReadyListener.
 */
package com.tz.gg.newsfeed;

public abstract class BaseFeedComponent implements FragmentReadyListener {
}

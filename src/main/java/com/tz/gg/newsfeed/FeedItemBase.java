/*
 * Empty abstract base type with no members and no behaviour.
 */
package com.tz.gg.newsfeed;

public abstract class FeedItemBase {
}

/*
 * Exposes a TabActionHandler as the NewsAnalytics.Reporter by returning the same object.
 */
package com.tz.gg.newsfeed;

import org.jetbrains.annotations.NotNull;

public final class AnalyseModule {

    public final NewsAnalytics.Reporter provideAnalyse(@NotNull TabActionHandler bind) {
        return bind;
    }
}

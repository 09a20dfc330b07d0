package com.tz.gg.newsfeed;

public final class ActionBindingModule {
    /**
     * Returns its argument unchanged, which binds LockScreenFeedAnalyse as the Reporter.
     */
    public final NewsAnalytics.Reporter bindActionHandler(LockScreenFeedAnalyse bind) {
        return bind;
    }
}

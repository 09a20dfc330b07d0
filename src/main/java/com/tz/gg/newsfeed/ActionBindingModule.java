package com.tz.gg.newsfeed;

import com.tz.gg.zz.nfs.LockScreeFeedAnalyse;

public final class ActionBindingModule {
    /**
     * Returns its argument unchanged, which binds LockScreeFeedAnalyse as the Reporter.
     */
    public final NewsAnalytics.Reporter bindActionHandler(LockScreeFeedAnalyse bind) {
        return bind;
    }
}

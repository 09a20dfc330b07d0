/*
 * Reporter that acts only on errors, events, refreshes and tab switches: onError and onEvent
 * convert the payload with TypeMapUtil.toMap and report it under a fixed key through
 * EventDispatcher, while onRefresh and onTab log a fixed key at error level and send the same key
 * as a message. The lifecycle callbacks and onPage do nothing.
 */
package com.tz.gg.newsfeed;

import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.zz.lock.LockLog;

import javax.inject.Inject;

import app.strings.EncodedStrings;

public final class TabActionHandler implements NewsAnalytics.Reporter {
    @Inject
    public TabActionHandler(String tabTag) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onError(Object execInfo) {
        EventDispatcher.report(EncodedStrings.INSTANCE.errorKey(), TypeMapUtil.toMap(execInfo));
    }

    @Override
    public void onEvent(Object execInfo) {
        EventDispatcher.report(EncodedStrings.INSTANCE.eventKey(), TypeMapUtil.toMap(execInfo));
    }

    @Override
    public void onPage(String cate) {
    }

    @Override
    public void onRefresh() {
        LockLog.getSharedLogger().error(EncodedStrings.INSTANCE.refreshKey());
        EventDispatcher.INSTANCE.onMessage(EncodedStrings.INSTANCE.refreshKey());
    }

    @Override
    public void onTab(String cate) {
        LockLog.getSharedLogger().error(EncodedStrings.INSTANCE.tabKey());
        EventDispatcher.INSTANCE.onMessage(EncodedStrings.INSTANCE.tabKey());
    }
}

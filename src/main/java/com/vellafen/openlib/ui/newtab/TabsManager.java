/*
 * Ties a badge broadcast receiver to a lifecycle as a LifecycleObserver. It registers the receiver
 * for the "message_tabs_badge" action on ON_CREATE and unregisters it on ON_DESTROY. It gets these
 * callbacks only after it has been added as an observer of a lifecycle.
 */
package com.vellafen.openlib.ui.newtab;

import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dn.vi.app.base.app.BaseActivity2;
import com.tz.gg.kits.log.TabLogger;

public final class TabsManager implements LifecycleObserver {

  private BaseActivity2 context;
  private TabsBadgeReceiver receiver;

  public TabsManager(BaseActivity2 context) {
    this.context = context;
    // A single receiver is made here, so the instance removed in onDestroy is the same one
    // registered in onCreate.
    this.receiver = new TabsBadgeReceiver();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void onCreate() {
    TabLogger.instance.logTab("TabsManager","onCreate: ");
    IntentFilter filter = new IntentFilter();
    filter.addAction("message_tabs_badge");
    TabsBadgeReceiver receiver1 = receiver;
    // LocalBroadcastManager delivers only broadcasts sent through it inside this process, not
    // system-wide ones.
    LocalBroadcastManager.getInstance(context).registerReceiver(receiver1,filter);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    TabLogger.instance.logTab("TabsManager","onDestroy: ");
    LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
  }
}

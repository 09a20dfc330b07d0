/*
 * Broadcast receiver that TabsManager registers for the "message_tabs_badge" action; onReceive has
 * an empty body.
 */
package com.vellafen.openlib.ui.newtab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TabsBadgeReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {

  }
}

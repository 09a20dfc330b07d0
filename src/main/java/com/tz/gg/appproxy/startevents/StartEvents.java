/*
 * Singleton that reports fixed app-start and allocation milestone names as plain messages through
 * the shared event dispatcher, one method per name. No method attaches data or checks whether its
 * milestone was already sent, so calling one twice sends its message twice.
 */
package com.tz.gg.appproxy.startevents;

import android.content.Context;

import com.dn.vi.app.base.app.AppHolder;
import com.tz.gg.appproxy.EventDispatcher;

public final class StartEvents {
    public static final StartEvents instance = new StartEvents();

    private StartEvents() {
    }

    private Context getContext() {
        return AppHolder.context();
    }

    public final void reportAppFirstStart() {
        EventDispatcher.INSTANCE.onMessage("A_app_first_start");
    }

    public final void reportAppFirstTime() {
        EventDispatcher.INSTANCE.onMessage("A_app_first_time");
    }

    public final void reportInitZytj() {
        EventDispatcher.INSTANCE.onMessage("A_init_zytj");
    }

    public final void reportAllocationStart() {
        EventDispatcher.INSTANCE.onMessage("A_allocation_start");
    }

    public final void reportAllocationReg() {
        EventDispatcher.INSTANCE.onMessage("A_allocation_reg");
    }
}

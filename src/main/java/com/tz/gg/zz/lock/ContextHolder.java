package com.tz.gg.zz.lock;

import android.content.Context;

import com.dn.vi.app.base.app.AppHolder;

public final class ContextHolder {
    public static final Context getAppContext() {
        // Returns the application Context held by AppHolder.
        return AppHolder.context();
    }
}

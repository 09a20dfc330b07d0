/*
 * Declares the hook for going back to the main screen, with a fallback implementation that only
 * logs a warning.
 */
package com.tz.gg.pipe.navigation;

import android.content.Context;
import android.content.Intent;

import com.dn.vi.app.cm.xlog.LogManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * 提供回到首页操作应该,依赖目标
 */
public interface MainNavigator {

    int goMain(Context context, Intent intent);

    class EmptyMainNavigator implements MainNavigator {
        @Override
        public int goMain(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            LogManager.warn("use empty impl: goMain");
            // The -1 result comes from this do-nothing fallback.
            return -1;
        }
    }
}

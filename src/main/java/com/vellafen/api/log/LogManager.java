/*
 * Shared logger that forwards each entry to a LogDelegate found through ARouter at "/log_biz/api".
 * It also implements LogDelegate, so callers such as LogHelper need no direct reference to that
 * module. One instance comes from a Kotlin lazy built with InstanceFactory. The enabled flag, true
 * by default, gates every log call, and with no delegate an entry is discarded without error.
 */
package com.vellafen.api.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.api.lazy.LazyValue;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogManager extends LazyValue<LogDelegate> implements LogDelegate {

    public static final class Companion {
        private final LogManager fetchInstance() {
            return (LogManager) getLazyInstance().getValue();
        }

        @NotNull
        public final LogManager getInstance() {
            return fetchInstance();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    private static final Lazy<LogManager> lazyInstance = LazyKt.lazy(InstanceFactory.INSTANCE);
    private boolean enabled = true;

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    @Override
    public void log(int level,
                    @NonNull String tag,
                    @NonNull String msg,
                    @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Checked before getValue2(), so a disabled logger returns without touching the delegate.
        if (!this.enabled) {
            return;
        }
        LogDelegate delegate = getValue2();
        if (delegate != null) {
            delegate.log(level, tag, msg, throwable);
        }
    }

    @Override
    @Nullable
    public LogDelegate create() {
        // A result that is not a LogDelegate, null included, becomes null, and log then drops
        // entries silently.
        Object navigation = ARouter.getInstance().build("/log_biz/api").navigation();
        if (!(navigation instanceof LogDelegate)) {
            navigation = null;
        }
        return (LogDelegate) navigation;
    }

    /**
     * Affects only later log calls; nothing else changes.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}

/*
 * Contract for writing one log entry with a numeric level, a tag, a message and an optional
 * throwable; LogManager implements it and forwards each entry to another implementation.
 */
package com.vellafen.api.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public interface LogDelegate {
    public static final boolean initialized = initialize();

    // Loads the holder together with the interface.
    static boolean initialize() {
        Holder holder = Holder.INSTANCE;
        return true;
    }

    void log(int level, @NonNull String tag, @NonNull String msg, @Nullable Throwable throwable);

    public static final class Holder {

        @NotNull
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}

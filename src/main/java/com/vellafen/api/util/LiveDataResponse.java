/*
 * Immutable result that pairs an int code, an optional message and optional data, where code 0
 * means success. Companion factories build success values with the message "success" and error
 * values with null data. The $default method and the marker constructor apply Kotlin-style default
 * masks before calling the full constructor. equals, hashCode and toString cover all three fields.
 */
package com.vellafen.api.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataResponse<T> {

    private final int code;

    @Nullable
    private final String msg;

    @Nullable
    private final T t;
    /**
     * isSuccess compares against the literal 0, which matches this constant.
     */
    private static final int successCode = 0;
    private static final int failureCode = 1;

    public static final class Companion {
        private Companion() {
        }

        public final int getSuccessCode() {
            return successCode;
        }

        public final int getFailureCode() {
            return failureCode;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final <T> LiveDataResponse<T> success(@Nullable T data) {
            // Success always carries the message "success"; data may be null.
            return new LiveDataResponse<>(getSuccessCode(), "success", data);
        }

        public final <T> LiveDataResponse<T> error(int code, @Nullable String msg) {
            // Mask 4 replaces the data with null and keeps code and msg, so error(2, "x") gives
            // code 2, msg "x" and no data.
            return new LiveDataResponse<>(code, msg, null, 4, null);
        }

        public static LiveDataResponse error$default(Companion companion,
                                                     int code,
                                                     String msg,
                                                     int arg3, Object obj) {
            // Bit 1 swaps code for failureCode and bit 2 swaps msg for "failed"; mask 3 with code
            // 9 and msg "x" gives code 1 and msg "failed".
            if ((arg3 & 1) != 0) {
                code = companion.getFailureCode();
            }
            if ((arg3 & 2) != 0) {
                msg = "failed";
            }
            return companion.error(code, msg);
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Companion.success for callers that reach it without the companion.
     */
    @NotNull
    public static <T> LiveDataResponse<T> success(@Nullable T data) {
        return Companion.success(data);
    }

    /**
     * A failure with failureCode and the given msg, for callers that reach it without the
     * companion.
     */
    @NotNull
    public static <T> LiveDataResponse<T> error(@Nullable String msg) {
        return Companion.error(Companion.getFailureCode(), msg);
    }

    public LiveDataResponse(int code, @Nullable String msg, @Nullable T t) {
        this.code = code;
        this.msg = msg;
        this.t = t;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    @Nullable
    public final T getData() {
        return this.t;
    }

    public final boolean isSuccess() {
        // Only code 0 counts as success; any other code, failureCode 1 included, reads as failure.
        return this.code == 0;
    }

    public LiveDataResponse(int i2, String str, Object obj, int i3, DefaultConstructorMarker marker) {
        // Bit 2 nulls msg and bit 4 nulls the data; other bits leave the arguments unchanged.
        this(i2, (i3 & 2) != 0 ? null : str, (T) ((i3 & 4) != 0 ? null : obj));
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveDataResponse)) {
            return false;
        }
        LiveDataResponse liveDataResponse = (LiveDataResponse) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        return this.code == liveDataResponse.code && Intrinsics.areEqual(this.msg, liveDataResponse.msg) && Intrinsics.areEqual(this.t, liveDataResponse.t);
    }

    public int hashCode() {
        int i2 = this.code * 31;
        String str = this.msg;
        // Standard 31-multiplier combination; code 2 with null msg and null data hashes to
        // (2*31+0)*31+0 = 1922.
        int hashCode = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        T t = this.t;
        return hashCode + (t != null ? t.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "LiveDataResponse(code=" + this.code + ", msg=" + ((Object) this.msg) + ", t=" + this.t + ')';
    }
}

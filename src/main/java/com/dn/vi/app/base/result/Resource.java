/*
 * Wraps a value with its load status. Success, Loading and Error each fix which one of isSuccess,
 * isLoading and isError returns true, while the base class keeps the data for getData. Success and
 * Loading go through the masked constructor with mask 2, so no message is passed up. Error passes
 * its message directly and requires it to be non-null.
 */
package com.dn.vi.app.base.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Resource<T> {

    private final T data;

    public abstract boolean isError();

    public abstract boolean isLoading();

    public abstract boolean isSuccess();

    private Resource(T data, String message) {
        super();
        this.data = data;
    }

    public final T getData() {
        return data;
    }

    /**
     * Forwards to the private constructor; the marker argument is not used.
     */
    public Resource(Object data, String message, DefaultConstructorMarker marker) {
        this((T) data, message);
    }

    // bit 1 of mask drops data, bit 2 drops message
    Resource(Object data, String message, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 clears both, so the private constructor receives null data and a null
        // message.
        this((T) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? null : message);
    }


    static public final class Success<T> extends Resource<T> {
        private final boolean loading = false;
        private final boolean error = false;
        /**
         * Set to true in the constructor; the other two flags are fixed at false.
         */
        private final boolean success;

        public boolean isError() {
            return this.error;
        }

        public boolean isLoading() {
            return this.loading;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public Success(T data) {
            super(data, (String) null, 2, (DefaultConstructorMarker) null);
            this.success = true;
        }
    }

    static public final class Loading<T> extends Resource<T> {
        private final boolean loading = true;
        private final boolean error = false;
        private final boolean success = false;

        public boolean isError() {
            return this.error;
        }

        public boolean isLoading() {
            return this.loading;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public Loading(T data) {
            super(data, (String) null, 2, (DefaultConstructorMarker) null);
        }
    }

    static public final class Error<T> extends Resource<T> {
        private final boolean loading = false;
        private final boolean error = true;
        private final boolean success = false;

        public boolean isError() {
            return this.error;
        }

        public boolean isLoading() {
            return this.loading;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public Error(String message, T data) {
            super(data, message, (DefaultConstructorMarker) null);
            // A null message throws here, after the base constructor has already run.
            Intrinsics.checkNotNullParameter(message, "message");
        }

        // $FF: synthetic method
        public Error(String message, Object data, int mask, DefaultConstructorMarker marker) {
            // Here bit 2 of mask drops data, unlike the base constructor, where bit 1 does; mask 2
            // yields Error(message, null).
            this(message, (T) ((mask & 2) != 0 ? null : data));
        }
    }
}

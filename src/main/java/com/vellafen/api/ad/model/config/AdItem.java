/*
 * Describes one ad request: a fixed name plus an optional lifecycle owner and view factory, a
 * timeout and a priority. Timeout, priority and the ad source can change after construction. The
 * source starts as UNKNOWN and is set only through setAdSource. Equality and hashing use name,
 * owner, render, timeout and priority, but not the source.
 */
package com.vellafen.api.ad.model.config;

import androidx.lifecycle.LifecycleOwner;

import com.vellafen.api.view.factory.ViewFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdItem {
    @NotNull
    private final String name;
    @Nullable
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private ViewFactory render;
    private long timeout;
    private int priority;
    /**
     * No constructor argument sets this field; it stays UNKNOWN until setAdSource is called.
     */
    @NotNull
    private AdSource adSource;

    public AdItem(@NotNull String name, @Nullable LifecycleOwner lifecycleOwner, @Nullable ViewFactory render, long timeout, int priority) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.lifecycleOwner = lifecycleOwner;
        this.render = render;
        this.timeout = timeout;
        this.priority = priority;
        this.adSource = AdSource.UNKNOWN;
    }

    // Default-arguments constructor: set mask bits replace the matching argument with its default
    public AdItem(String name, LifecycleOwner lifecycleOwner, ViewFactory render, long timeout, int priority, int mask, DefaultConstructorMarker marker) {
        // Bit 1 has no branch, so name is always passed through. Example: mask 24 sets bits 8 and
        // 16, which keeps owner and render but gives a timeout of 0 and a priority of 0.
        this(name,
                (mask & 2) != 0 ? null : lifecycleOwner,
                (mask & 4) != 0 ? null : render,
                (mask & 8) != 0 ? 0L : timeout,
                (mask & 16) != 0 ? 0 : priority);
    }

    @NotNull
    public final AdSource getAdSource() {
        return this.adSource;
    }

    @Nullable
    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final ViewFactory getRender() {
        return this.render;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final void setAdSource(@NotNull AdSource adSource) {
        Intrinsics.checkNotNullParameter(adSource, "<set-?>");
        this.adSource = adSource;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Prints only whether the owner and render are present, not the objects themselves.
     */
    @NotNull
    public String toString() {
        return "AdItem(name='" + this.name + "', lifecycleOwner=" + (this.lifecycleOwner != null) + ", render=" + (this.render != null) + ", timeout=" + this.timeout + ", priority=" + this.priority + ", adSource=" + this.adSource + ')';
    }

    /**
     * Two items that differ only in adSource compare equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdItem)) {
            return false;
        } else {
            AdItem that = (AdItem)other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lifecycleOwner, that.lifecycleOwner)) {
                return false;
            } else if (!Intrinsics.areEqual(this.render, that.render)) {
                return false;
            } else if (this.timeout != that.timeout) {
                return false;
            } else {
                return this.priority == that.priority;
            }
        }
    }

    /**
     * Timeout and priority are mutable and hashed, so setTimeout or setPriority changes the hash
     * of an instance already stored in a hash-based collection; adSource is left out, so
     * setAdSource does not.
     */
    public int hashCode() {
        int result = this.name.hashCode();
        LifecycleOwner owner = this.lifecycleOwner;
        result = result * 31 + (owner == null ? 0 : owner.hashCode());
        ViewFactory render = this.render;
        return ((result * 31 + (render != null ? render.hashCode() : 0)) * 31 + Long.hashCode(this.timeout)) * 31 + this.priority;
    }
}

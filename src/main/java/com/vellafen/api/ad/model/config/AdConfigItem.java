/*
 * Immutable configuration entry that names an ad together with its type and strategy strings;
 * AdConfig selects entries by any of these three values.
 */
package com.vellafen.api.ad.model.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfigItem {
    @NotNull
    private final String name;
    @NotNull
    private final String type;
    @NotNull
    private final String strategy;

    /**
     * Any null argument throws before a field is set.
     */
    public AdConfigItem(@NotNull String name, @NotNull String type, @NotNull String strategy) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        this.name = name;
        this.type = type;
        this.strategy = strategy;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getStrategy() {
        return this.strategy;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdConfigItem)) {
            return false;
        } else {
            AdConfigItem that = (AdConfigItem)other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.strategy, that.strategy);
            }
        }
    }

    /**
     * Combines name, type and strategy in that order with multiplier 31, the same fields equals
     * compares.
     */
    public int hashCode() {
        return (this.name.hashCode() * 31 + this.type.hashCode()) * 31 + this.strategy.hashCode();
    }

    /**
     * Printed with the label AdData, so log lines for these entries start with that text.
     */
    @NotNull
    public String toString() {
        return "AdData(name=" + this.name + ", type=" + this.type + ", strategy=" + this.strategy + ')';
    }
}

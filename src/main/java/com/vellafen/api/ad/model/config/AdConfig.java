/*
 * Looks up ad configuration entries in a list by one of their three string attributes. findAd
 * scans the list in order, using getValue to pick the attribute for the type code, and returns the
 * first entry whose attribute equals the value. hasMsg builds on findAd to test whether that
 * entry's type is "msg".
 */
package com.vellafen.api.ad.model.config;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    @NotNull
    private final List<AdConfigItem> list;

    public AdConfig(@NotNull List<AdConfigItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    /**
     * Linear scan that returns null for an empty list or when nothing matches; with duplicate
     * values only the earliest entry is found.
     */
    @Nullable
    public final AdConfigItem findAd(@NotNull String value, int type) {
        Intrinsics.checkNotNullParameter(value, "value");
        Iterator<AdConfigItem> iterator = this.list.iterator();
        Object found;
        while (true) {
            if (iterator.hasNext()) {
                AdConfigItem adData = iterator.next();
                found = getValue(adData, type);
                if (!Intrinsics.areEqual(found, value)) {
                    continue;
                }

                found = adData;
                break;
            }

            found = null;
            break;
        }

        return (AdConfigItem)found;
    }

    @NotNull
    public final List<AdConfigItem> getList() {
        return this.list;
    }

    // type 1 selects the item's type, 2 its strategy, anything else its name
    @NotNull
    public final String getValue(@NotNull AdConfigItem adData, int type) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        return (type == 1) ? adData.getType() : ((type == 2) ? adData.getStrategy() : adData.getName());
    }

    /**
     * Returns false when no entry matches. Example: with entries (a, msg, s1) and (b, banner, s2),
     * hasMsg("b", 0) finds the second entry by name and returns false, while hasMsg("s1", 2) finds
     * the first by strategy and returns true.
     */
    public final boolean hasMsg(@NotNull String value, int type) {
        Intrinsics.checkNotNullParameter(value, "value");
        AdConfigItem adData = this.findAd(value, type);
        String adType = adData == null ? null : adData.getType();
        return Intrinsics.areEqual(adType, "msg");
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdConfig)) {
            return false;
        } else {
            AdConfig that = (AdConfig)other;
            return Intrinsics.areEqual(this.list, that.list);
        }
    }

    public int hashCode() {
        return this.list.hashCode();
    }

    @NotNull
    public String toString() {
        return "AdConfig(list=" + this.list + ')';
    }
}

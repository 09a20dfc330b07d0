/*
 * Immutable result of an ad load, pairing an optional loaded item of any type with a status code
 * and a description. Status and description are checked non-null at construction, while the item
 * may be null, and equals, hashCode and toString all accept a null item.
 */
package com.vellafen.api.ad.model;

import com.vellafen.api.ad.model.config.AdStatusCode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadResult<T> {
    @Nullable
    private final T item;
    @NotNull
    private final AdStatusCode adStatus;
    @NotNull
    private final String desc;

    /**
     * A null adStatus or desc throws from the Kotlin checks before any field is assigned.
     */
    public AdLoadResult(@Nullable T item, @NotNull AdStatusCode adStatus, @NotNull String desc) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.item = item;
        this.adStatus = adStatus;
        this.desc = desc;
    }

    @NotNull
    public final AdStatusCode getAdStatus() {
        return this.adStatus;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @Nullable
    public final T getItem() {
        return this.item;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof AdLoadResult)) return false;
        AdLoadResult that = (AdLoadResult) other;
        if (!Intrinsics.areEqual(this.item, that.item)) return false;
        // Status codes are enum constants, so an identity comparison gives the same answer as
        // equals here.
        if (this.adStatus != that.adStatus) return false;
        return Intrinsics.areEqual(this.desc, that.desc);
    }

    public int hashCode() {
        T item = this.item;
        int itemHash;
        if (item == null) {
            itemHash = 0;
        } else {
            itemHash = item.hashCode();
        }

        // A null item contributes 0, so a result with no item hashes to (0 * 31 + status hash) *
        // 31 + desc hash.
        int result = itemHash;
        result = result * 31 + this.adStatus.hashCode();
        result = result * 31 + this.desc.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        return "AdResult(item=" + this.item + ", adStatus=" + this.adStatus + ", desc=" + this.desc + ')';
    }
}

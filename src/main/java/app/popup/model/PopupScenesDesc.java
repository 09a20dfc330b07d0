/*
 * Wraps a single non-null description string as an immutable value. Two instances are equal
 * exactly when their strings are equal, and the hash is that string's hash, so the class works as
 * a set or map key.
 */
package app.popup.model;

import kotlin.jvm.internal.Intrinsics;

public final class PopupScenesDesc {
    private final String desc;

    public PopupScenesDesc(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.desc = desc;
    }


    public final String getDesc() {
        return this.desc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PopupScenesDesc) {
                if (Intrinsics.areEqual(this.desc, ((PopupScenesDesc) obj).desc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constructor rejects null, so this branch returning 0 is never taken for instances it
        // builds.
        String desc = this.desc;
        if (desc != null) {
            return desc.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PopupScenesDesc(desc=" + this.desc + ")";
    }
}

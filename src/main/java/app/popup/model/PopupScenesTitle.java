/*
 * Wraps one non-null title string as an immutable value. Equality, hash and toString depend only
 * on that string, so instances with the same text are interchangeable as set or map keys.
 */
package app.popup.model;

import kotlin.jvm.internal.Intrinsics;

public final class PopupScenesTitle {
    private final String title;

    public PopupScenesTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }


    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PopupScenesTitle) {
                if (Intrinsics.areEqual(this.title, ((PopupScenesTitle) obj).title)) {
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
        String title = this.title;
        if (title != null) {
            return title.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PopupScenesTitle(title=" + this.title + ")";
    }
}

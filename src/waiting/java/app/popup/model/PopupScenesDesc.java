package app.popup.model;

import n.b0.d.l_2;

/**
 * Wrapper around one description string; two instances are equal when their strings are.
 */
public final class PopupScenesDesc {
    private final String desc;

    public PopupScenesDesc(String desc) {
        l_2.f(desc, "desc");
        this.desc = desc;
    }


    public final String getDesc() {
        return this.desc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PopupScenesDesc) {
                if (l_2.b(this.desc, ((PopupScenesDesc) obj).desc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String desc = this.desc;
        if (desc != null) {
            // Same as the string's own hash, e.g. "a" gives 97.
            return desc.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PopupScenesDesc(desc=" + this.desc + ")";
    }
}

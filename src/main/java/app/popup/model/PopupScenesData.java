/*
 * Value object for one popup scene: a type, key and title fixed at construction, warning and
 * landing texts that can be replaced later, and a list position. equals, hashCode and toString
 * cover the nine constructor fields and leave out position, so scenes at different positions still
 * compare equal. The warning and landing texts are part of equality, so changing them through a
 * setter changes the hash. An instance must not be mutated while it is stored in a hash-based set
 * or used as a map key.
 */
package app.popup.model;

import kotlin.jvm.internal.Intrinsics;

public final class PopupScenesData {
    private final int type;
    private final String key;
    private final String title;
    private String desc;
    private String btnText;
    private CharSequence warningTitle;
    private CharSequence warningDesc;
    private CharSequence landingTitle;
    private CharSequence landingDesc;
    /**
     * -1 means no position has been assigned yet; setPosition stores whatever index the caller
     * gives.
     */
    private int position = -1;

    /**
     * Every reference argument is checked for null, so a null one throws before any field is set;
     * type is not checked and any int is accepted.
     */
    public PopupScenesData(int type, String key, String title, String desc, String btnText, CharSequence warningTitle, CharSequence warningDesc, CharSequence landingTitle, CharSequence landingDesc) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(btnText, "btnText");
        Intrinsics.checkNotNullParameter(warningTitle, "warningTitle");
        Intrinsics.checkNotNullParameter(warningDesc, "warningDesc");
        Intrinsics.checkNotNullParameter(landingTitle, "landingTitle");
        Intrinsics.checkNotNullParameter(landingDesc, "landingDesc");
        this.type = type;
        this.key = key;
        this.title = title;
        this.desc = desc;
        this.btnText = btnText;
        this.warningTitle = warningTitle;
        this.warningDesc = warningDesc;
        this.landingTitle = landingTitle;
        this.landingDesc = landingDesc;
    }

    public final int getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }


    public final String getBtnText() {
        return btnText;
    }


    public final CharSequence getLandingDesc() {
        return landingDesc;
    }


    public final CharSequence getLandingTitle() {
        return landingTitle;
    }

    public final int getPosition() {
        return position;
    }


    public final CharSequence getWarningDesc() {
        return warningDesc;
    }


    public final CharSequence getWarningTitle() {
        return warningTitle;
    }

    public final void setLandingTitle(CharSequence landingTitle) {
        Intrinsics.checkNotNullParameter(landingTitle, "<set-?>");
        this.landingTitle = landingTitle;
    }

    public final void setLandingDesc(CharSequence landingDesc) {
        Intrinsics.checkNotNullParameter(landingDesc, "<set-?>");
        this.landingDesc = landingDesc;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setWarningTitle(CharSequence warningTitle) {
        Intrinsics.checkNotNullParameter(warningTitle, "<set-?>");
        this.warningTitle = warningTitle;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise obj must be a PopupScenesData with a
        // matching type, and all eight text fields are compared with Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof PopupScenesData) {
                PopupScenesData popupScenesData = (PopupScenesData) obj;
                if (this.type == popupScenesData.type && Intrinsics.areEqual(this.key, popupScenesData.key) && Intrinsics.areEqual(this.title, popupScenesData.title) && Intrinsics.areEqual(this.desc, popupScenesData.desc) && Intrinsics.areEqual(this.btnText, popupScenesData.btnText) && Intrinsics.areEqual(this.warningTitle, popupScenesData.warningTitle) && Intrinsics.areEqual(this.warningDesc, popupScenesData.warningDesc) && Intrinsics.areEqual(this.landingTitle, popupScenesData.landingTitle) && Intrinsics.areEqual(this.landingDesc, popupScenesData.landingDesc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int keyHash;
        // Builds the usual polynomial with multiplier 31 over the fields in declaration order, and
        // a null field counts as 0. For type=2 and a key hashing to 5, the first steps give
        // (2*31+5)*31 = 2077 before title is added; int overflow simply wraps.
        int typeHash = this.type * 31;
        String key = this.key;
        int landingDescHash = 0;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        int withKey = (typeHash + keyHash) * 31;
        String title = this.title;
        int withTitle = (withKey + (title != null ? title.hashCode() : 0)) * 31;
        String desc = this.desc;
        int withDesc = (withTitle + (desc != null ? desc.hashCode() : 0)) * 31;
        String btnText = this.btnText;
        int withBtnText = (withDesc + (btnText != null ? btnText.hashCode() : 0)) * 31;
        CharSequence warningTitle = this.warningTitle;
        int withWarningTitle = (withBtnText + (warningTitle != null ? warningTitle.hashCode() : 0)) * 31;
        CharSequence warningDesc = this.warningDesc;
        int withWarningDesc = (withWarningTitle + (warningDesc != null ? warningDesc.hashCode() : 0)) * 31;
        CharSequence landingTitle = this.landingTitle;
        int withLandingTitle = (withWarningDesc + (landingTitle != null ? landingTitle.hashCode() : 0)) * 31;
        CharSequence landingDesc = this.landingDesc;
        if (landingDesc != null) {
            landingDescHash = landingDesc.hashCode();
        }
        // landingDesc is added last without a further *31, so it is the lowest-order term.
        return withLandingTitle + landingDescHash;
    }

    @Override
    public String toString() {
        // Lists every field except position, the same set that equals compares.
        return "PopupScenesData(type=" + this.type + ", key=" + this.key + ", title=" + this.title + ", desc=" + this.desc + ", btnText=" + this.btnText + ", warningTitle=" + this.warningTitle + ", warningDesc=" + this.warningDesc + ", landingTitle=" + this.landingTitle + ", landingDesc=" + this.landingDesc + ")";
    }
}

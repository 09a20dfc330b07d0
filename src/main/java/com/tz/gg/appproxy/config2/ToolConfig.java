/*
 * Holds switch strings, most under Gson @SerializedName keys and wp, as and opb under @ConfigKey,
 * and turns several into booleans. For any non-empty value, each check is true only on the exact
 * text "1". They differ on missing values: isYxEnabled is true for null or empty, isREnabled and
 * isREnabled2 are true only for null, and the others are false. equals and hashCode cover all
 * sixteen fields in the same order, while toString prints a subset.
 */
package com.tz.gg.appproxy.config2;

import static kotlin.jvm.internal.Intrinsics.areEqual;

public final class ToolConfig {

    @com.google.gson.annotations.SerializedName("tool")
    private java.lang.String tool;
    @com.google.gson.annotations.SerializedName("wd")
    private java.lang.String wd;
    @com.google.gson.annotations.SerializedName("lottery")
    private java.lang.String lottery;
    @com.google.gson.annotations.SerializedName("ggl")
    private java.lang.String ggl;
    @com.google.gson.annotations.SerializedName("ccy")
    private java.lang.String ccy;
    @com.google.gson.annotations.SerializedName("yx")
    private java.lang.String yx;
    @com.google.gson.annotations.SerializedName("csy")
    private java.lang.String csy;
    @com.google.gson.annotations.SerializedName("c_enable")
    private java.lang.String cEnable;

    public final java.lang.String getWp() {
        return wp;
    }

    public final java.lang.String getYx() {
        return yx;
    }

    @ConfigKey("n1")
    private java.lang.String wp;
    @ConfigKey("o1")
    private java.lang.String as;
    @com.google.gson.annotations.SerializedName("phone")
    private java.lang.String phone;
    @ConfigKey("p1")
    private java.lang.String opb;
    @com.google.gson.annotations.SerializedName("r_enable")
    private java.lang.String rEnable;
    @com.google.gson.annotations.SerializedName("r_enable2")
    private java.lang.String rEnable2;
    @com.google.gson.annotations.SerializedName("r_report")
    private java.lang.String rReport;
    @com.google.gson.annotations.SerializedName("mux")
    private java.lang.String mux;

    /**
     * Blank text is first turned into null; areEqual(null, "1") is false, so null, "" and anything
     * other than "1" all give false.
     */
    public final boolean isCEnabled() {

        CharSequence charSequence = cEnable;
        int empty = charSequence == null || charSequence.length() == 0 ? 1 : 0;
        if ((empty ^ 1) == 0) {
            charSequence = null;
        }
        return areEqual(charSequence, "1");
    }

    // Defaults to true when the value is missing or empty.
    public final boolean isYxEnabled() {
        // Unlike isCEnabled, blank yx skips the comparison and returns the fallback true; "0" or
        // any other non-empty text except "1" returns false.
        CharSequence value = this.yx;
        boolean fallback = true;
        int empty = value == null || value.length() == 0 ? 1 : 0;
        if ((empty ^ 1) == 0) {
            value = null;
        }
        if (value != null) {
            return areEqual(value, "1");
        }
        return fallback;
    }

    /**
     * Same rule as isCEnabled, applied to mux.
     */
    public final boolean isMuxEnabled() {
        CharSequence charSequence = mux;
        int empty = charSequence == null || charSequence.length() == 0 ? 1 : 0;
        if ((empty ^ 1) == 0) {
            charSequence = null;
        }
        return areEqual(charSequence, "1");
    }

    /**
     * No blank handling: null or "" simply fails the "1" test.
     */
    public final boolean isOpbEnabled() {
        return areEqual(opb, "1");
    }

    /**
     * Only null defaults to true; "" still reaches areEqual and gives false, unlike isYxEnabled.
     */
    public final boolean isREnabled() {
        java.lang.String str = rEnable;
        if (str == null) {
            return true;
        }
        return areEqual(str, "1");
    }

    /**
     * Same null-means-true rule, applied to rEnable2.
     */
    public final boolean isREnabled2() {

        String str = rEnable2;
        if (str == null) {
            return true;
        }
        return areEqual(str, "1");
    }

    /**
     * Leaves out wd, rEnable, rEnable2, rReport and cEnable, and prints mux as the boolean from
     * isMuxEnabled rather than its raw text.
     */
    @java.lang.Override
    public java.lang.String toString() {
        java.lang.String str = "tl:" + tool + ", wp:" + wp + ", as:" + as + ", ph:" + phone + ", lot:" + lottery + " ggl:" + ggl + ", ccy:" + ccy + ", yx:" + yx + ", opb:" + opb + ", csy:" + csy + ", mux:" + isMuxEnabled();
        return str;
    }

    /**
     * Compares all sixteen fields with null-safe areEqual. A new field must be added both here and
     * in hashCode, so that objects which are equal also hash alike.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolConfig)) {
            return false;
        }
        ToolConfig toolConfig = (ToolConfig) obj;
        if (areEqual(tool, toolConfig.tool) && areEqual(wp, toolConfig.wp) && areEqual(as, toolConfig.as) && areEqual(phone, toolConfig.phone) && areEqual(ggl, toolConfig.ggl) && areEqual(ccy, toolConfig.ccy) && areEqual(wd, toolConfig.wd) && areEqual(lottery, toolConfig.lottery) && areEqual(yx, toolConfig.yx) && areEqual(opb, toolConfig.opb) && areEqual(csy, toolConfig.csy) && areEqual(rEnable, toolConfig.rEnable) && areEqual(rEnable2, toolConfig.rEnable2) && areEqual(rReport, toolConfig.rReport) && areEqual(cEnable, toolConfig.cEnable) && areEqual(mux, toolConfig.mux)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the same sixteen fields, in the same order as equals, with a multiplier of 31 and null
     * counted as 0. The last term is added without a further multiply, and int overflow simply
     * wraps.
     */
    @java.lang.Override
    public int hashCode() {
        int result = (tool != null ? tool.hashCode() : 0) * 31;
        result = (result + (wp != null ? wp.hashCode() : 0)) * 31;
        result = (result + (as != null ? as.hashCode() : 0)) * 31;
        result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
        result = (result + (ggl != null ? ggl.hashCode() : 0)) * 31;
        result = (result + (ccy != null ? ccy.hashCode() : 0)) * 31;
        result = (result + (wd != null ? wd.hashCode() : 0)) * 31;
        result = (result + (lottery != null ? lottery.hashCode() : 0)) * 31;
        result = (result + (yx != null ? yx.hashCode() : 0)) * 31;
        result = (result + (opb != null ? opb.hashCode() : 0)) * 31;
        result = (result + (csy != null ? csy.hashCode() : 0)) * 31;
        result = (result + (rEnable != null ? rEnable.hashCode() : 0)) * 31;
        result = (result + (rEnable2 != null ? rEnable2.hashCode() : 0)) * 31;
        result = (result + (rReport != null ? rReport.hashCode() : 0)) * 31;
        result = (result + (cEnable != null ? cEnable.hashCode() : 0)) * 31;
        return (result + (mux != null ? mux.hashCode() : 0));
    }
}

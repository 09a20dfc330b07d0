/*
 * Models up to four tab entries read by Gson, each a TabCfg of string settings. TabCfg equality
 * and hashing use type, sdkType, appId and code but not promoteId, so two tabs that differ only
 * there count as equal.
 */
package com.tz.gg.appproxy.config2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TabConfigs {

    /**
     * The tab fields have no initializer, so a tab missing from the JSON reads back as null from
     * its getter.
     */
    @SerializedName(value = "tab1")
    private TabCfg firstTab;

    @SerializedName(value = "tab2")
    private TabCfg secondTab;

    @SerializedName(value = "tab3")
    private TabCfg thirdTab;

    @SerializedName(value = "tab4")
    private TabCfg fourthTab;

    public final TabCfg getFirstTab() {
        return firstTab;
    }

    public final TabCfg getSecondTab() {
        return secondTab;
    }

    public final TabCfg getThirdTab() {
        return thirdTab;
    }

    public final TabCfg getFourthTab() {
        return fourthTab;
    }

    public final static class TabCfg {

        /**
         * These empty-string defaults survive for keys absent from the JSON.
         */
        @SerializedName(value = "type")
        private String type = "";

        @SerializedName(value = "sdkType")
        private String sdkType = "";

        @SerializedName(value = "sdkAppid")
        private String appId = "";

        @SerializedName(value = "sdkCode")
        private String code = "";

        @SerializedName(value = "promoteld")
        private String promoteId = "";

        public final String getAppId() {
            return this.appId;
        }

        public final String getCode() {
            return this.code;
        }

        public final String getPromoteId() {
            return this.promoteId;
        }

        public final String getSdkType() {
            return this.sdkType;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof TabCfg) {
                return Intrinsics.areEqual(type, ((TabCfg) other).type)
                        && Intrinsics.areEqual(sdkType, ((TabCfg) other).sdkType)
                        && Intrinsics.areEqual(appId, ((TabCfg) other).appId)
                        && Intrinsics.areEqual(code, ((TabCfg) other).code);
            }
            // Reached only when other is not a TabCfg, where Object's identity check gives false.
            return super.equals(other);
        }

        public final String getType() {
            return this.type;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier hash over the same four fields as equals. For example,
            // type "a" (hash 97) with the rest empty gives 97 × 31³ = 2889727.
            return (((((this.type.hashCode() * 31) + this.sdkType.hashCode()) * 31) + this.appId.hashCode()) * 31) + this.code.hashCode();
        }

        @Override
        public String toString() {
            // Unlike equals, the text includes promoteId, labelled prom.
            return "TabCfg(type='" + this.type + "', sdkType='" + this.sdkType + "', appId='" + this.appId + "', code='" + this.code + "', prom='" + this.promoteId + "')";
        }
    }
}

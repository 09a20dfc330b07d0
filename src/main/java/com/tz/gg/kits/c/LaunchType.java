/*
 * Two launch kinds, each carrying a lowercase label that getLabel returns.
 */
package com.tz.gg.kits.c;

public enum LaunchType {

    SPLASH("splash"), AWAKEN("awaken");

    private final String label;

    LaunchType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

}

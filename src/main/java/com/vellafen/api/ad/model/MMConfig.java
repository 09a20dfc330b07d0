/*
 * Immutable holder of one config string; toString includes the value itself.
 */
package com.vellafen.api.ad.model;

/**
 * The MM channel's native-ad setting: the text stored under the MM config key.
 */
public final class MMConfig {

    /**
     * May be null; the constructor takes whatever it is given.
     */
    private final String value;

    public MMConfig(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "MMConfig(value=" + value + ')';
    }
}

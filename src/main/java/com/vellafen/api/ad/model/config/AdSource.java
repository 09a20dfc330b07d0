/*
 * Enumerates ad network origins, with UNKNOWN as the value AdItem starts with.
 */
package com.vellafen.api.ad.model.config;

public enum AdSource {
    HEAD_LINE,
    GDT,
    KUAISHOU,
    TOPON,
    UNKNOWN
}

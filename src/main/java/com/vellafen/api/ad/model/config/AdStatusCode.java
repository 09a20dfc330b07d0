/*
 * Enumerates ad lifecycle states carried by load results and delivered to status observers.
 */
package com.vellafen.api.ad.model.config;

public enum AdStatusCode {
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR
}

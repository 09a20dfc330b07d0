/*
 * Two-valued outcome of an ad operation: SUCCESS or FAIL.
 */
package com.brilavan.ad.common;

public enum AdResultCode {
    SUCCESS,
    FAIL
}

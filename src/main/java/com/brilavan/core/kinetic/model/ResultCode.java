/*
 * Outcome codes whose ordinals CoreManager.notifyResult receives as integer result values.
 */
package com.brilavan.core.kinetic.model;

/**
 * 结果
 */
public enum ResultCode {
    SUCCESS,
    FAIL_TASKING,
    FAIL_EXPIRES,
    FAIL_NET,
    FAIL_CONNECT_ERROR,
    FAIL_CONFIG_ERROR,
    FAIL_APIGET,
    FAIL_DEBUG,
    FAIL_ADFLAG;
}

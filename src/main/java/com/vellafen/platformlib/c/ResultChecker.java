/*
 * Classifies integer result codes by first mapping them to ResultCode through StatusMapper and
 * then testing which group they fall into: expired, request failure, success or busy. Each public
 * method delegates to a static test, so the checker keeps no state.
 */
package com.vellafen.platformlib.c;

import com.brilavan.core.kinetic.model.ResultCode;

import app.core.FeatureSwitch;

public final class ResultChecker implements FeatureSwitch {
    private static boolean expired(int code) {
        switch (StatusMapper.codeToResult(code)) {
            case FAIL_EXPIRES:
                return true;
            default:
                return false;
        }
    }

    /**
     * FAIL_TASKING and FAIL_DEBUG do not count here. Example: code 9 is unknown, maps to
     * FAIL_CONNECT_ERROR and so returns true.
     */
    private static boolean requestFailed(int code) {
        switch (StatusMapper.codeToResult(code)) {
            case FAIL_NET:
            case FAIL_CONNECT_ERROR:
            case FAIL_CONFIG_ERROR:
            case FAIL_APIGET:
            case FAIL_ADFLAG:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isExpired(int code) {
        return expired(code);
    }

    @Override
    public boolean isRequestFailure(int code) {
        return requestFailed(code);
    }

    @Override
    public boolean isSuccess(int code) {
        return succeeded(code);
    }

    @Override
    public boolean isBusy(int code) {
        return StatusMapper.codeToResult(code) == ResultCode.FAIL_TASKING;
    }

    private static boolean succeeded(int code) {
        switch (StatusMapper.codeToResult(code)) {
            case SUCCESS:
                return true;
            default:
                return false;
        }
    }

}

/*
 * Converts between core enums and plain int codes: channel types to the indices 0 to 3, and codes
 * 0 to 8 back to ResultCode values. Both conversions are static and keep no state;
 * PlatformInfoImpl uses the first and ResultChecker the second.
 */
package com.vellafen.platformlib.c;

import com.brilavan.core.kinetic.model.ChannelType;
import com.brilavan.core.kinetic.model.ResultCode;

import kotlin.NoWhenBranchMatchedException;

public final class StatusMapper {

    /**
     * Any ChannelType constant other than these four reaches the throw, and a null type makes the
     * switch itself throw NullPointerException.
     */
    public final static int typeToCode(ChannelType type) {
        switch (type) {
            case CTYPE_MM:
                return 0;
            case CTYPE_AD:
                return 1;
            case CTYPE_XYX:
                return 2;
            case CTYPE_GAME:
                return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Codes outside 0 to 8, negatives included, fall to the default and read as
     * FAIL_CONNECT_ERROR, the same as code 4; for example, -1 gives FAIL_CONNECT_ERROR.
     */
    public final static ResultCode codeToResult(int code) {
        ResultCode result;
        switch (code) {
            case 0:
                result = ResultCode.SUCCESS;
                break;
            case 1:
                result = ResultCode.FAIL_TASKING;
                break;
            case 2:
                result = ResultCode.FAIL_EXPIRES;
                break;
            case 3:
                result = ResultCode.FAIL_NET;
                break;
            case 4:
                result = ResultCode.FAIL_CONNECT_ERROR;
                break;
            case 5:
                result = ResultCode.FAIL_CONFIG_ERROR;
                break;
            case 6:
                result = ResultCode.FAIL_APIGET;
                break;
            case 7:
                result = ResultCode.FAIL_DEBUG;
                break;
            case 8:
                result = ResultCode.FAIL_ADFLAG;
                break;
            default:
                result = ResultCode.FAIL_CONNECT_ERROR;
        }
        return result;
    }
}

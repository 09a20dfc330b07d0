// Stand-in for the pay part of the game SDK's native core (libvigame.so), which can't be had: it
// keeps the fee tables the channels hand over and logs the finished inventory queries.
package com.brilavan.pay.manager;

import android.util.Log;
import android.util.SparseArray;

import java.util.Map;

public class PayManagerNative {

    private static final SparseArray<String> feeInfos = new SparseArray<>();

    public static void nativeInsertFeeInfo(int payType, String feeInfo) {
        feeInfos.put(payType, feeInfo);
    }

    public static void nativeOnGotInventoryFinish(Map<String, String> params) {
        Log.d("PayManagerNative", "inventory " + params);
    }
}

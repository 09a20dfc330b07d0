/*
 * Shows a short-duration toast with the given text on the given context.
 */
package com.brilavan.core.common.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

public static void showToast(Context mContext, String msg) {
    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
}
}

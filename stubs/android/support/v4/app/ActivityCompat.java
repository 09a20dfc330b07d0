/*
 * Stand-in for the ActivityCompat of the Android support library (support-v4), which ARouter 1.5.2
 * calls to start an activity route; the support library is not served by a reachable registry.
 * Only the two members ARouter calls, on the platform's own calls.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    /**
     * Always passes options to the platform call; the support library passes them only from API 16
     * and drops them on older versions.
     */
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}

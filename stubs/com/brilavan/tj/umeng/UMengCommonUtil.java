// Stand-in for the game SDK's Umeng statistics helper, whose back end can't be had: events are
// logged only.
package com.brilavan.tj.umeng;

import android.util.Log;

public class UMengCommonUtil {

    public static void event(String eventId) {
        Log.d("UMengCommonUtil", "event " + eventId);
    }
}

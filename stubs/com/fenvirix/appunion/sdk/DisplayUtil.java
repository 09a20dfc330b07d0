// Stand-in for the AppUnion ad SDK's display helper, which no registry serves: dp to pixels.
package com.fenvirix.appunion.sdk;

import android.content.Context;

public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}

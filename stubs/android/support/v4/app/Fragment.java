/*
 * Stand-in for the Fragment of the Android support library (support-v4), which ARouter 1.5.2 checks a
 * fragment route's instance against (after android.app.Fragment) to hand it the route's extras; the
 * support library is not served by a reachable registry. No class here extends it, so an androidx
 * fragment route comes back without the extras as its arguments (a jetified ARouter would set them).
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    /**
     * Empty body: the support Fragment stores the bundle so that getArguments can return it.
     */
    public void setArguments(Bundle args) {
    }
}

/*
 * Host that supplies the Activity for showing ads and receives actions on ad views.
 */
package com.brilavan.ad.common;

import android.app.Activity;
import android.view.View;

public interface AdViewHost {

    void onAdAction(View view, String action);

    Activity getActivity();
}

package app.popup.scenes2

import androidx.fragment.app.FragmentManager
import com.vellafen.api.ad.model.AdLoadResult
import com.vellafen.api.ad.model.config.AdItem
import com.vellafen.api.util.Callback2
import com.vellafen.openlib.ad.dialog.AdDialogFragment
import com.vellafen.openlib.ad.dialog.AdDialogManager

/**
 * Shows the position's ad in a full-screen ad dialog that only the ad closes; the callback hears
 * its statuses.
 */
fun AdDialogManager.showAdDialogWithResultByName(
    adName: String,
    fm: FragmentManager,
    callback: Callback2<AdLoadResult<AdItem>>
) {
    AdDialogFragment.newInstance(AdDialogFragment.AdConfig(adName, false, true, true), callback)
        .show(fm, adName)
}

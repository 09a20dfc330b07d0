package com.vellafen.openlib.ad.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dn.vi.app.scaffold.BaseBottomDialogFragment
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.vellafen.api.ad.model.AdLoadResult
import com.vellafen.api.ad.model.config.AdItem
import com.vellafen.api.ad.model.config.AdStatusCode
import com.vellafen.api.adcore.AdManager
import com.vellafen.api.util.Callback2
import com.vellafen.openlib.binding.ViewLookupBinding
import java.io.Serializable

/**
 * A dialog that shows the ad of one position and hands each of its statuses to the consumer;
 * it closes itself when the ad closes or fails.
 */
class AdDialogFragment : BaseBottomDialogFragment<Int>() {

    /**
     * The ad position to show, and whether a touch outside or back closes the dialog. It rides in
     * the arguments, so a dialog the system recreates keeps it.
     */
    class AdConfig(
        val adName: String,
        val cancelable: Boolean,
        val dimBehind: Boolean,
        val fullScreen: Boolean
    ) : Serializable

    private val config get() = requireArguments().getSerializable("config") as AdConfig
    private var consumer: Callback2<AdLoadResult<AdItem>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = config.cancelable
    }

    override fun createObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        object : ViewLookupBinding(FrameLayout(inflater.context)) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adContainer = view as ViewGroup
        (AdManager.getInstanceLazy().value as AdManager).showAdInView(config.adName, adContainer, viewLifecycleOwner) {
            consumer?.accept(it)
            if (it.adStatus == AdStatusCode.CLOSE || it.adStatus == AdStatusCode.ERROR) {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(config: AdConfig, consumer: Callback2<AdLoadResult<AdItem>>?): AdDialogFragment {
            val fragment = AdDialogFragment()
            fragment.arguments = Bundle().apply { putSerializable("config", config) }
            fragment.consumer = consumer
            return fragment
        }
    }
}

package app.scene.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import app.scene.AbstractPopupScenes
import app.scene.SceneEvent
import app.scene.ScenePopup

/**
 * Wi-Fi connected: opens the Wi-Fi scene (position 15).
 */
class WifiPopupScene : AbstractPopupScenes() {
    override val type: String = "wifi"
    override val name: String = "wifi_connect"
    private var context: Context? = null

    override suspend fun checkTrigger(e: SceneEvent): Boolean = e.isSameSceneType()

    override suspend fun trigger(e: SceneEvent): Boolean {
        val context = this.context ?: return false
        return ScenePopup.open(context, 15, name)
    }

    @Suppress("DEPRECATION")
    override fun register(context: Context) {
        this.context = context.applicationContext
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val info: NetworkInfo? = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
                if (info?.isConnected == true) {
                    broadcastEvent(createPopEvent(intent))
                }
            }
        }
        val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        if (Build.VERSION.SDK_INT >= 33) {
            context.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.applicationContext.registerReceiver(receiver, filter)
        }
    }
}

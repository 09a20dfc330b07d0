package app.scene.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.scene.AbstractPopupScenes
import app.scene.SceneEvent
import app.scene.ScenePopup
import com.tz.gg.pipe.CodedException

/**
 * Power plugged in or out: opens the recharge-in (13) or recharge-out (14) scene within BatEnv's
 * after-boot delay, daily cap and shared interval.
 */
class PowerChargeScene : AbstractPopupScenes() {
    override val type: String = "charge"
    override val name: String = BatEnv.pcSceneName
    private var context: Context? = null

    override suspend fun checkTrigger(e: SceneEvent): Boolean {
        if (!e.isSameSceneType()) return false
        if (!BatEnv.pcStrategy.isReady() || !BatEnv.pcStrategy.isWaiting()) return false
        return try {
            BatEnv.checkIntervalPassed(e)
            true
        } catch (ex: CodedException) {
            false
        }
    }

    override suspend fun trigger(e: SceneEvent): Boolean {
        val context = this.context ?: return false
        BatEnv.pcStrategy.setEnabled(false)
        BatEnv.pcStrategy.reset()
        val sceneId = if (e.getData() == Intent.ACTION_POWER_CONNECTED) 13 else 14
        return ScenePopup.open(context, sceneId, name)
    }

    override fun register(context: Context) {
        this.context = context.applicationContext
        val filter = IntentFilter(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        context.applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcastEvent(createPopEvent(intent.action ?: return))
            }
        }, filter)
    }
}

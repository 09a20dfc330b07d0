package app.scene.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.battery.BatteryStorage
import app.scene.AbstractPopupScenes
import app.scene.SceneEvent
import app.scene.ScenePopup
import com.tz.gg.pipe.CodedException

/**
 * The battery level dropped: opens the battery scene (position 17) within BatEnv's after-boot
 * delay, daily cap and shared interval.
 */
class BatteryChangeScene : AbstractPopupScenes() {
    override val type: String = "battery"
    override val name: String = BatEnv.batSceneName
    private var context: Context? = null

    override suspend fun checkTrigger(e: SceneEvent): Boolean {
        if (!e.isSameSceneType()) return false
        val level = e.getData() as? Int ?: return false
        val storage = BatteryStorage.companion.getInstance()
        val last = storage.batteryLevel
        storage.batteryLevel = level
        // Only a drop from the level seen before counts.
        if (last == 0 || level >= last) return false
        if (!BatEnv.batStrategy.isReady() || !BatEnv.batStrategy.isWaiting()) return false
        return try {
            BatEnv.checkIntervalPassed(e)
            true
        } catch (ex: CodedException) {
            false
        }
    }

    override suspend fun trigger(e: SceneEvent): Boolean {
        val context = this.context ?: return false
        BatEnv.batStrategy.setEnabled(false)
        BatEnv.batStrategy.reset()
        return ScenePopup.open(context, 17, name)
    }

    override fun register(context: Context) {
        this.context = context.applicationContext
        context.applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                if (level >= 0) {
                    broadcastEvent(createPopEvent(level))
                }
            }
        }, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
}

package app.scene

import android.content.Context

/**
 * A popup trigger that PopupScenesManager holds by type: it registers for its system events,
 * checks whether an event may open its popup, and opens it.
 */
interface PopupScenes {
    val type: String
    val name: String

    suspend fun checkTrigger(e: SceneEvent): Boolean

    suspend fun trigger(e: SceneEvent): Boolean

    fun register(context: Context)
}

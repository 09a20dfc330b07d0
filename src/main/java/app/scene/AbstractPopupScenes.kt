/*
 * Base class for popup scenes that passes events to the shared PopupScenesManager, either to be
 * matched against every registered scene or checked against this scene alone. Subclasses supply
 * type, which keys the scene in the manager and names the events it creates.
 */
package app.scene

import kotlinx.coroutines.launch

abstract class AbstractPopupScenes : PopupScenes {

    override abstract val type: String

    fun acceptEventSelf(event: SceneEvent): Boolean {

        PopupScenesManager.getInstance().scope.launch {

            if (checkTrigger(event)) {

                PopupScenesManager.getInstance().onTriggerScene(event, this@AbstractPopupScenes)
            }
        }
        // True only means the check was queued on the manager's scope, and the trigger outcome is
        // never reported back.
        return true
    }

    fun broadcastEvent(event: SceneEvent, acceptSelf: Boolean = false) {

        if (!acceptSelf) {
            PopupScenesManager.getInstance().acceptEvent(event)
        } else {
            acceptEventSelf(event)
        }
    }

    open fun createPopEvent(data: Any? = null): SceneEvent {
        val event = SceneEvent(type)
        if (data != null) {
            event.setData(data)
        }
        return event
    }

    protected fun SceneEvent.isSameSceneType(): Boolean {
        return type == this@AbstractPopupScenes.type
    }
}

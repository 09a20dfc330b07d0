package app.scene

/**
 * An event for the popup triggers: the scene type it is meant for and its data (an Intent, a
 * level, ...).
 */
class SceneEvent(val type: String) {
    private var data: Any? = null

    fun setData(data: Any) {
        this.data = data
    }

    fun getData(): Any? = data

    override fun toString(): String = "SceneEvent(type=$type, data=$data)"
}

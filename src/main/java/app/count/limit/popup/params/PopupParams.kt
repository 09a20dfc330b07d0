package app.count.limit.popup.params

import android.os.Parcel
import android.os.Parcelable

/**
 * What a popup scene page is opened with: the scene's position in SceneManager, the page id its
 * ad checks report, the ad names of its steps (null or empty: the step is skipped), whether it
 * can be closed early, and the extras every event of the page carries.
 */
class PopupParams(
    val sceneId: Int,
    val pageId: String,
    val readyAdName: String? = null,
    val beforeAdName: String? = null,
    val afterAdName: String? = null,
    val finishAdName: String? = null,
    private val closeable: Boolean = false,
    val extras: MutableMap<String, String> = mutableMapOf()
) : Parcelable {

    fun isCloseable(): Boolean = closeable

    /**
     * The values the page's own events report: its extras.
     */
    fun reportValue(): Map<String, String> = HashMap(extras)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sceneId)
        dest.writeString(pageId)
        dest.writeString(readyAdName)
        dest.writeString(beforeAdName)
        dest.writeString(afterAdName)
        dest.writeString(finishAdName)
        dest.writeInt(if (closeable) 1 else 0)
        dest.writeInt(extras.size)
        extras.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "PopupParams(sceneId=$sceneId, pageId=$pageId, ready=$readyAdName, before=$beforeAdName, " +
            "after=$afterAdName, finish=$finishAdName, closeable=$closeable, extras=$extras)"

    companion object CREATOR : Parcelable.Creator<PopupParams> {
        override fun createFromParcel(source: Parcel): PopupParams {
            val sceneId = source.readInt()
            val pageId = source.readString().orEmpty()
            val ready = source.readString()
            val before = source.readString()
            val after = source.readString()
            val finish = source.readString()
            val closeable = source.readInt() == 1
            val extras = mutableMapOf<String, String>()
            repeat(source.readInt()) {
                extras[source.readString().orEmpty()] = source.readString().orEmpty()
            }
            return PopupParams(sceneId, pageId, ready, before, after, finish, closeable, extras)
        }

        override fun newArray(size: Int): Array<PopupParams?> = arrayOfNulls(size)
    }
}

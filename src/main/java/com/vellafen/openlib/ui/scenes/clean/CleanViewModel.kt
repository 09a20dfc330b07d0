/*
 * Keeps the clean page's state where the fragments of one activity can share it. Until
 * setCleanData replaces it, cleanData holds empty texts, no parameters and closing allowed.
 * sceneConfig starts with empty texts and no auto close.
 */
package com.vellafen.openlib.ui.scenes.clean

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vellafen.openlib.process.AppProcessManager
import com.vellafen.openlib.ui.scenes.SceneText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The clean the clean fragments of one activity share: its texts and event parameters, and the
 * clean itself.
 */
class CleanViewModel : ViewModel() {
    var sceneConfig = CleanSceneConfig()
    private var cleanData = CleanData(SceneText("", ""), SceneText("", ""), emptyMap(), true)

    fun getCleanData(): CleanData = cleanData

    fun setCleanData(cleanData: CleanData) {
        this.cleanData = cleanData
    }

    /**
     * Stops the background processes of the user's apps; true once they were asked to stop.
     */
    suspend fun clean(): Boolean = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO so the process work does not block the caller's thread; any
        // non-negative result counts as success.
        AppProcessManager.killBackgroundApps() >= 0
    }
}

class CleanViewModelFactory : ViewModelProvider.Factory {
    /**
     * Ignores modelClass; a request for another class fails in cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(CleanViewModel())!!
}

/**
 * The page after the clean: what it shows, the parameters of its events and after how many
 * seconds it closes by itself (0: never).
 */
class CleanSceneConfig(
    val displayInfo: SceneText = SceneText("", ""),
    val source: Map<String, String> = emptyMap(),
    val autoCloseSeconds: Int = 0
)

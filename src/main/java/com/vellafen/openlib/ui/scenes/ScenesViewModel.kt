/*
 * Keeps one scene's configuration in a ViewModel, so fragments scoped to the same activity read
 * the same SceneInfo and report parameters. Every field has a default, so an unset model shows
 * empty texts, the default clean animation and a visible close button.
 */
package com.vellafen.openlib.ui.scenes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The scene the scene fragments of one activity share: the texts and animation frames of its
 * steps, its summary, and the parameters its events are reported with.
 */
class ScenesViewModel : ViewModel() {
    var sceneInfo = SceneInfo()
    /**
     * Starts as an empty map, so reading it before anything is assigned never gives null.
     */
    var reportParams: Map<String, String> = emptyMap()
}

class ScenesViewModelFactory : ViewModelProvider.Factory {
    /**
     * Always builds a ScenesViewModel; a request for any other class fails in cast with a
     * ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(ScenesViewModel())!!
}

class SceneInfo(
    val introConfig: SceneText = SceneText("", ""),
    val outroConfig: SceneText = SceneText("", ""),
    val frameConfig: SceneText = SceneText("", ""),
    val anim: SceneAnim = SceneAnim(),
    val closeVisible: Boolean = true,
    val summary: SummaryInfo = SummaryInfo()
)

/**
 * The scene's Lottie animation and the [first, last] frames each step plays; a step without two
 * frames plays nothing.
 */
class SceneAnim(
    val imageFolder: String = "open/lottieFiles/clean/images",
    val animationFile: String = "open/lottieFiles/clean/data.json",
    val introFrames: List<Int>? = null,
    val outroFrames: List<Int>? = null,
    val frameFrames: List<Int>? = null
)

class SummaryInfo(
    val iconRes: Int = 0,
    val title: String = "",
    val subTitle: String = "",
    val nextText: String = "",
    val info1: TileInfo? = null,
    val info2: TileInfo? = null,
    val info3: TileInfo? = null
)

class TileInfo(val text1: String, val text2: String)

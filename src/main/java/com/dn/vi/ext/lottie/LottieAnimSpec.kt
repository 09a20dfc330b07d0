package com.dn.vi.ext.lottie

/**
 * A Lottie animation in the app's assets: its json file and the folder of its images.
 */
data class LottieAnimSpec(val path: String, val imageFolder: String)

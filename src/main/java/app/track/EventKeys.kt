package app.track

/**
 * Names of the start's events and the tag of the awaken ad dialog.
 */
object EventKeys {
    const val awakenTag = "awaken"
    const val awakenShow = "awaken_show"
    const val awakenClick = "awaken_click"
}

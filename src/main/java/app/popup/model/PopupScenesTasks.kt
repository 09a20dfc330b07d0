package app.popup.model

import kotlin.coroutines.Continuation

/**
 * A suspending task block in the form PopupScenesTask keeps (a suspend lambda is a function of
 * its continuation).
 */
@Suppress("UNCHECKED_CAST")
fun suspendTask(block: suspend () -> Boolean): (Continuation<Boolean>) -> Any? =
    block as (Continuation<Boolean>) -> Any?

/**
 * Runs the task's block.
 */
@Suppress("UNCHECKED_CAST")
suspend fun PopupScenesTask.task(): Boolean = (block as suspend () -> Boolean)()

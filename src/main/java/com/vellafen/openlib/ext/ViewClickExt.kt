/*
 * Both extensions hand the receiver view to the ViewClickKt function of the same name and return
 * what that call returns.
 */
package com.vellafen.openlib.ext

import android.view.View

/**
 * The throttled clicks of ViewClickKt as extensions, the form its Kotlin callers use.
 */
fun View.onceClickListener(listener: View.OnClickListener) = ViewClickKt.onceClickListener(this, listener)

fun View.onceClickLambda(listener: (View) -> Unit) = ViewClickKt.onceClickLambda(this, listener)

/*
 * Because step is a suspend function, it can wait on callbacks without blocking a thread, and then
 * resume its runner with the Boolean result.
 */
package com.dn.vi.app.base.app.t

/**
 * One step of a StepRunner: it suspends until its work is done and reports whether the run goes
 * on.
 */
abstract class ContStep {
    abstract suspend fun step(): Boolean
}

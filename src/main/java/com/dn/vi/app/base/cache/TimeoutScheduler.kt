package com.dn.vi.app.base.cache

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class TimeoutScheduler(private val scope: CoroutineScope) {
    class CancelFlag {
        private val cancelled = AtomicBoolean()

        fun cancel() {
            cancelled.compareAndSet(false, true)
        }

        // Polls the flag every 50 ms until it is cancelled.
        suspend fun waitForCancel(): Boolean {
            while (true) {
                if (cancelled.get()) {
                    return true
                }
                delay(50)
            }
            // Not reached; the loop only exits once the flag is cancelled.
            return true
        }
    }

    // Runs onTimeout in the scope's context if the flag is not cancelled within delayMillis.
    fun schedule(delayMillis: Long, onTimeout: Runnable): CancelFlag {
        val flag = CancelFlag()
        scope.launch(Dispatchers.Default) {
            // The block yields null only if delayMillis elapses before the flag is seen as
            // cancelled; polling granularity means a cancel can be noticed up to 50 ms late.
            val result = withTimeoutOrNull(delayMillis) {
                flag.waitForCancel()
                "done"
            }
            if (result == null) {
                // Switches back to the scope's own context, so onTimeout does not run on
                // Dispatchers.Default.
                withContext(scope.coroutineContext) { onTimeout.run() }
            }
        }
        return flag
    }
}

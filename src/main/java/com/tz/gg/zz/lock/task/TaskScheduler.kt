/*
 * Runs lock-screen tasks one at a time by priority. Tasks sit in a priority queue with the highest
 * priority at its head, and only the head is considered for starting, either at once or after a
 * per-priority delay posted through a Handler. A task stays queued until notifyTaskFinished
 * removes it by id, which lets the next head start. reset drops pending delayed starts, empties
 * the queue and cancels each task that was in it.
 */
package com.tz.gg.zz.lock.task

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dn.vi.app.cm.xlog.LogManager
import com.vi.daemon.handler.WeakCallbackHandler
import java.util.PriorityQueue

internal object TaskScheduler : Handler.Callback {

    val log: LogManager.TaggedLogger = LogManager.getLogger("lock:task")

    private val taskQueue: PriorityQueue<LkScreenTask> by lazy {
        // The comparator orders by descending priority, so peek returns the highest-priority task;
        // priorities 1, 5, 3 put 5 at the head.
        PriorityQueue(5, Comparator { o1, o2 ->
            o2.priority - o1.priority
        })
    }

    private val handler: Handler by lazy {
        WeakCallbackHandler(this)
    }

    private const val MSG_RUN_TASK = 1

    /**
     * Needed for delayed starts: by the time the message arrives, a higher-priority task may have
     * been queued ahead of this one, and then this task waits.
     */
    private fun hasHigherPriorityTask(task: LkScreenTask): Boolean {
        return taskQueue.any {
            it.priority > task.priority
        }
    }

    private fun tryStartTask(task: LkScreenTask, immediate: Boolean) {
        // state 1 is the pending state
        if (task.state != 1) {
            log.debug("tryStartTask, ignore no pending task. " + task)
            return
        }
        var runDelay = 0L
        if (!immediate) {
            runDelay = TaskDelay.delayFor(task.priority)
        }
        log.debug("tryStartTask,${task}->pre run,delay=${runDelay}")
        // A delay of 0 starts the task at once unless it is outranked. Otherwise the start is
        // deferred to handleMessage, which calls back with immediate set, so no second delay is
        // applied.
        if (runDelay == 0L) {
            if (hasHigherPriorityTask(task)) {
                log.debug("tryStartTask ${task.name} but has higher task, wait...")
            } else {
                task.start()
            }
        } else if (!handler.hasMessages(MSG_RUN_TASK, task)) {
            // One delayed start per task: a later check while it waits posts no second one.
            val msg = handler.obtainMessage(MSG_RUN_TASK)
            msg.obj = task
            handler.sendMessageDelayed(msg, runDelay)
        }
    }

    fun addTask(task: LkScreenTask) {
        log.debug("addTask->$task")
        synchronized(this) {
            taskQueue.add(task)
        }
        checkStartTask(false)
    }

    @Synchronized
    private fun checkStartTask(immediate: Boolean) {
        // Only the head is tried. A head that is not pending is ignored but stays in place, so
        // lower tasks wait until notifyTaskFinished removes it.
        taskQueue.peek()?.apply {
            tryStartTask(this, immediate)
        }
    }

    @Synchronized
    fun notifyTaskFinished(id: Int) {
        // Removes only the first task with a matching id. An unknown id removes nothing, but the
        // head is still checked again.
        taskQueue.iterator().let {
            while (it.hasNext()) {
                val task = it.next()
                if (task.id == id) {
                    log.debug("notifyTaskFinished,remove task->$task")
                    it.remove()
                    break
                }
            }
        }
        log.debug("notifyFinished with task: $id")
        checkStartTask(false)
    }

    @Synchronized
    fun reset() {
        log.debug("---------reset---------")
        // Pending delayed starts are removed first, so none fires for a task that is being
        // cancelled.
        handler.removeMessages(MSG_RUN_TASK)
        val allTask = taskQueue.toList()
        taskQueue.clear()
        for (task in allTask) {
            task?.cancel()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_RUN_TASK -> {
                log.debug("handleMessage MSG_RUN_TASK,task=" + msg.obj)
                tryStartTask(msg.obj as LkScreenTask, true)
            }
        }
        // Returns true for every message, so the Handler does no further handling of it.
        return true
    }
}

/*
 * Base for work units run by TaskExecutor: run() wraps the subclass's doWork() with start and
 * finish notifications to an optional listener, skipped when no listener is set.
 */
package com.brilavan.core.common.thread;

public abstract class Task implements Runnable {

    public abstract void doWork();

    private int taskId = 0;
    private TaskListener listener;

    void setTaskId(int id) {
        this.taskId = id;
    }

    public int getTaskId() {

        return taskId;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onTaskStart(this);
        }

        doWork();

        // If doWork() throws, this finish notification is never sent.
        if (listener != null) {
            listener.onTaskFinish(this);
        }

    }
}

/*
 * Base for work that TaskScheduler queues by id and priority. Subclasses supply run, start makes
 * sure run executes at most once, and cancel stops a task that has not started yet.
 */
package com.tz.gg.zz.lock.task;

/**
 * A lock-screen task that TaskScheduler runs once: pending (1) until started, then running (2);
 * a cancel makes it cancelled (3) and keeps it from starting.
 */
public abstract class LkScreenTask {
    public static final int STATE_PENDING = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_CANCELLED = 3;

    private final int id;
    private final String name;
    private final int priority;
    private int state = STATE_PENDING;

    protected LkScreenTask(int id, String name, int priority) {
        this.id = id;
        this.name = name;
        this.priority = priority;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getState() {
        return state;
    }

    /**
     * Only a pending task runs. A second start, or a start after cancel, finds state 2 or 3 and
     * returns without calling run.
     */
    public final void start() {
        if (state != STATE_PENDING) {
            return;
        }
        state = STATE_RUNNING;
        run();
    }

    /**
     * Sets cancelled in any state. A run already under way is not interrupted; this only blocks a
     * later start.
     */
    public final void cancel() {
        state = STATE_CANCELLED;
    }

    /**
     * The task's work; it tells TaskScheduler.notifyTaskFinished(id) when it is done.
     */
    protected abstract void run();

    @Override
    public String toString() {
        return "LkScreenTask{" + id + ", " + name + ", priority=" + priority + ", state=" + state + "}";
    }
}

/*
 * Checks TaskScheduler's order and timing with anonymous LkScreenTask subclasses that record their
 * name when run. reset in setUp clears the singleton so each test starts empty, and time moves
 * only on the main looper.
 */
package com.tz.gg.zz.lock.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The scheduler starts a waiting task once, after its priority's delay, and a higher task that
 * arrives meanwhile goes first; the lower one starts when the higher finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    private final List<String> started = new ArrayList<>();

    /**
     * Overriding run makes each start visible without any real lock work.
     */
    private LkScreenTask task(int id, String name, int priority) {
        return new LkScreenTask(id, name, priority) {
            @Override
            protected void run() {
                started.add(getName());
            }
        };
    }

    @Before
    public void setUp() {
        TaskScheduler.INSTANCE.reset();
    }

    @Test
    public void startsTheHighestTaskOnceAfterItsDelay() {
        LkScreenTask low = task(1, "low", 1);
        TaskScheduler.INSTANCE.addTask(low);
        // Finishing an id no task has, 99, must leave the waiting low task alone.
        TaskScheduler.INSTANCE.notifyTaskFinished(99);
        // Just short of the low delay, nothing has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TaskDelay.LOW_PRIORITY_DELAY_MS - 1));
        assertEquals(0, started.size());

        // The high task, added while low waits, starts first, and low keeps waiting while high is
        // unfinished.
        TaskScheduler.INSTANCE.addTask(task(2, "high", TaskDelay.PRIORITY_HIGH));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("high"), started);

        // Finishing id 2 releases the low task, which then runs and stays in the running state.
        TaskScheduler.INSTANCE.notifyTaskFinished(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("high", "low"), started);
        assertEquals(LkScreenTask.STATE_RUNNING, low.getState());
    }
}

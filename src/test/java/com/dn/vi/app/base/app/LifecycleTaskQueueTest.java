/*
 * Builds a ContainerActivity, handing it a plain Fragment through ExpiringCache, and gets its
 * lifecycle queue through lifeQueueOf, which must return the same queue on each call. Tasks posted
 * while the activity is resumed run at once; tasks posted while it is paused wait and run in
 * posting order on resume. A task that throws passes its exception out of post, and a later post
 * still runs.
 */
package com.dn.vi.app.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.fragment.app.Fragment;

import com.dn.vi.app.base.app.t.LifeQueueKt;
import com.dn.vi.app.base.cache.ExpiringCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity's lifecycle queue runs what is posted only while the activity is resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTaskQueueTest {

    @Test
    public void runsPostedTasksOnlyWhileResumed() {
        // The cached fragment is needed because ContainerActivity finishes itself when it finds
        // none, as ContainerActivityTest shows.
        ExpiringCache.Companion.getInstance().put("Contain:Fragment", new Fragment());
        ActivityController<ContainerActivity> controller =
                Robolectric.buildActivity(ContainerActivity.class).setup();
        // A value of another kind in the activity's extra slot is replaced, not waited on.
        controller.get().getExtra().set("other");
        LifecycleTaskQueue queue = LifeQueueKt.lifeQueueOf(controller.get());
        // Once the foreign value is replaced, the queue stays in that slot and the same one is
        // returned again.
        assertSame(queue, LifeQueueKt.lifeQueueOf(controller.get()));
        List<String> ran = new ArrayList<>();

        queue.post(() -> ran.add("resumed"));
        // Post runs the task before returning while the activity is resumed.
        assertEquals(List.of("resumed"), ran);

        controller.pause();
        queue.post(() -> ran.add("paused 1"));
        queue.post(() -> ran.add("paused 2"));
        assertEquals(List.of("resumed"), ran);

        controller.resume();
        // Resuming runs the waiting tasks in the order they were posted.
        assertEquals(List.of("resumed", "paused 1", "paused 2"), ran);

        // A task that throws does not stop the queue: the next post still runs.
        assertThrows(IllegalStateException.class, () -> queue.post(() -> {
            throw new IllegalStateException("task");
        }));
        queue.post(() -> ran.add("after throw"));
        assertEquals(List.of("resumed", "paused 1", "paused 2", "after throw"), ran);
    }
}

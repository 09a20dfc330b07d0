/*
 * Queues three resumedContStep steps on a StepRunner for a fragment whose activity has been
 * paused, then runs the steps in a coroutine on the unconfined dispatcher. While paused nothing
 * runs, so the log stays empty and the Deferred stays active. Resuming lets the steps run in
 * order: the first hands its continuation true, the second false, and the run stops there. So the
 * third never logs, onFailed fires instead of onFinished, and the Deferred completes with false.
 * The second test checks that lifeQueueOf replaces a value of another kind in the fragment's extra
 * slot and returns the same queue after.
 */
package com.dn.vi.app.base.app.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dn.vi.app.base.app.BaseFragment;
import com.dn.vi.app.base.app.ContainerActivity;
import com.dn.vi.app.base.app.LifecycleTaskQueue;
import com.dn.vi.app.base.cache.ExpiringCache;
import com.dn.vi.app.base.helper.StepRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Deferred;

/**
 * resumedContStep steps run their block on the fragment's lifecycle queue and go on with the
 * Boolean that the block hands its continuation.
 */
@RunWith(RobolectricTestRunner.class)
public class ContStepTest {

    /**
     * Layout id 0 and an empty initData fill BaseFragment's two required hooks with the least
     * work.
     */
    public static class PageFragment extends BaseFragment {
        @Override protected int getLayoutId() { return 0; }
        @Override protected void initData() { }
    }

    @Test
    public void stepsWaitForTheResumedFragmentAndGoOnWithTheBlocksAnswer() {
        PageFragment fragment = new PageFragment();
        ExpiringCache.Companion.getInstance().put("Contain:Fragment", fragment);
        ActivityController<ContainerActivity> controller =
                Robolectric.buildActivity(ContainerActivity.class).setup();
        // Pausing before the steps are queued is what keeps their blocks from running when
        // runSteps starts.
        controller.pause();

        List<String> log = new ArrayList<>();
        StepRunner runner = StepRunner.create();
        // From Java, resumeWith takes the Boolean itself, which is how Kotlin passes a successful
        // result.
        ContStepKt.resumedContStep(fragment, runner, cont -> {
            log.add("first");
            cont.resumeWith(true);
            return Unit.INSTANCE;
        });
        ContStepKt.resumedContStep(fragment, runner, cont -> {
            log.add("second");
            cont.resumeWith(false);
            return Unit.INSTANCE;
        });
        ContStepKt.resumedContStep(fragment, runner, cont -> {
            log.add("third");
            cont.resumeWith(true);
            return Unit.INSTANCE;
        });
        runner.onFinished(() -> { log.add("finished"); return Unit.INSTANCE; });
        runner.onFailed(() -> { log.add("failed"); return Unit.INSTANCE; });

        // The unconfined dispatcher starts runSteps on this thread and continues it on whichever
        // thread resumes it, so the steps run inside controller.resume() and the asserts after it
        // see their effects at once.
        Deferred<Boolean> run = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT, (scope, cont) -> runner.runSteps(cont));
        assertTrue(log.isEmpty());
        assertTrue(run.isActive());

        controller.resume();
        assertEquals(List.of("first", "second", "failed"), log);
        // getCompleted throws while the Deferred is still active, so this also checks that the run
        // has ended.
        assertEquals(Boolean.FALSE, run.getCompleted());
    }

    @Test
    public void lifeQueueOfReplacesAnotherValueInTheFragmentsExtra() {
        PageFragment fragment = new PageFragment();
        // A String in the extra slot is not a queue, so lifeQueueOf is expected to overwrite it.
        fragment.getExtra().set("other");
        LifecycleTaskQueue queue = ContStepKt.lifeQueueOf(fragment);
        assertSame(queue, ContStepKt.lifeQueueOf(fragment));
    }
}

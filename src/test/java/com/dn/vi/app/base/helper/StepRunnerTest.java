/*
 * Checks StepRunner with stub steps that append their name to a shared log and return a fixed
 * Boolean without suspending, run to the end on the calling thread by runBlocking. One runner
 * passes every step and another fails in the middle, so the log shows both which steps ran and
 * which of the finished and failed callbacks fired.
 */
package com.dn.vi.app.base.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * StepRunner runs its steps in order and stops at the first that reports false.
 */
@RunWith(RobolectricTestRunner.class)
public class StepRunnerTest {

    /**
     * Returning the Boolean directly from execute completes the suspend call at once, so the steps
     * run one after another in the order they were added.
     */
    private static StepRunner.Step step(List<String> log, String name, boolean result) {
        return new StepRunner.Step() {
            @Override
            public Object execute(Continuation<? super Boolean> continuation) {
                log.add(name);
                return result;
            }
        };
    }

    private static Object run(StepRunner runner) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> runner.runSteps(cont));
    }

    @Test
    public void runsStepsInOrderAndStopsAtTheFirstFalse() throws Exception {
        List<String> log = new ArrayList<>();
        StepRunner passing = StepRunner.create();
        passing.addStep(step(log, "a", true));
        passing.addStep(step(log, "b", true));
        passing.onFinished(() -> { log.add("finished"); return Unit.INSTANCE; });
        passing.onFailed(() -> { log.add("failed"); return Unit.INSTANCE; });
        assertEquals(Boolean.TRUE, run(passing));
        assertEquals(List.of("a", "b", "finished"), log);

        log.clear();
        StepRunner failing = StepRunner.create();
        failing.addStep(step(log, "a", true));
        failing.addStep(step(log, "b", false));
        failing.addStep(step(log, "c", true));
        failing.onFinished(() -> { log.add("finished"); return Unit.INSTANCE; });
        failing.onFailed(() -> { log.add("failed"); return Unit.INSTANCE; });
        assertEquals(Boolean.FALSE, run(failing));
        // Step c is missing because b's false stops the run before it, and only the failed
        // callback follows.
        assertEquals(List.of("a", "b", "failed"), log);
    }
}

/*
 * Checks how TaskChain orders and waits for tasks, using small tasks that append their names to
 * one shared list. Tasks are added in any order and then started. A task runs after the classes
 * its dependsOn names, and among ready tasks a lower priority runs later. start() returns only
 * after waited tasks finish, while start(false) returns without waiting. A task depending on its
 * own class is refused with IllegalStateException. TaskChain.init receives the application before
 * each test, and the async task reports whether it got a context.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import com.talnero.taskdispatcher.task.BaseTask;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;
import com.talnero.taskdispatcher.task.impl.AsyncWaitTask;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class TaskChainTest {

    /**
     * Synchronized because the async task appends from a background thread while the main-thread
     * tasks append too.
     */
    private final List<String> ran = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() {
        TaskChain.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Inner classes rather than static ones, so each task can append to this test's list; other
     * tasks name it by class in dependsOn.
     */
    public class First extends MainThreadTask {
        @Override
        public void run() {
            ran.add("first");
        }
    }

    public class AfterFirst extends MainThreadTask {
        @Override
        public void run() {
            ran.add("afterFirst");
        }

        /**
         * Dependencies are given by class, so the chain must match First.class to the First
         * instance that is added later.
         */
        @Override
        public List<Class<? extends Finishable>> dependsOn() {
            List<Class<? extends Finishable>> deps = new ArrayList<>();
            deps.add(First.class);
            return deps;
        }
    }

    public class Low extends MainThreadTask {
        @Override
        public void run() {
            ran.add("low");
        }

        /**
         * A negative priority, which the test expects to place Low after the job added without
         * one.
         */
        @Override
        public int priority() {
            return -5;
        }
    }

    public class AsyncAfterFirst extends AsyncWaitTask {
        @Override
        public void run() {
            // Records whether the chain gave this task a context; the test expects true because
            // init received the application.
            ran.add("asyncAfterFirst:" + (context != null));
        }

        @Override
        public List<Class<? extends Finishable>> dependsOn() {
            List<Class<? extends Finishable>> deps = new ArrayList<>();
            deps.add(First.class);
            return deps;
        }
    }

    @Test
    public void dependenciesThenPriorityThenQueueOrder() {
        // First is added after the tasks that depend on it, so the order of adding alone cannot
        // satisfy their dependencies; the lambda is accepted as a job too.
        TaskChain.getInstance()
                .addTask(new Low())
                .addTask(new AfterFirst())
                .addTask(new AsyncAfterFirst())
                .addTask(new First())
                .addTask(() -> ran.add("job"))
                .start();
        // The async task is waited for (needWait), so everything has run when start returns.
        assertEquals(5, ran.size());
        // Only relative positions are asserted, because the async task runs on another thread and
        // may interleave with the main-thread ones.
        assertTrue(ran.indexOf("first") < ran.indexOf("afterFirst"));
        assertTrue(ran.indexOf("first") < ran.indexOf("asyncAfterFirst:true"));
        // Low was queued first, but a lower priority goes after the others that are ready.
        assertTrue(ran.indexOf("job") < ran.indexOf("low"));
    }

    @Test
    public void startFalseDoesNotWaitForBackgroundTasks() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        // Blocks on the latch until the test releases it, so the task cannot have finished when
        // start(false) returns.
        final BaseTask slow = new AsyncWaitTask() {
            @Override
            public void run() {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag rather than dropping it.
                    Thread.currentThread().interrupt();
                }
            }
        };
        TaskChain.getInstance().addTask(slow).start(false);
        assertFalse(slow.isFinished());
        release.countDown();
        // Waits for the task to finish running after the latch opens.
        slow.await();
        assertTrue(slow.isFinished());
    }

    @Test(expected = IllegalStateException.class)
    public void aDependencyCycleIsRefused() {
        // A local class whose dependsOn lists its own class forms a one-task cycle, and start must
        // throw instead of waiting forever.
        class A extends AsyncTaskJob {
            @Override
            public void run() {
            }

            @Override
            public List<Class<? extends Finishable>> dependsOn() {
                return Collections.<Class<? extends Finishable>>singletonList(A.class);
            }
        }
        TaskChain.getInstance().addTask(new A()).start();
    }
}

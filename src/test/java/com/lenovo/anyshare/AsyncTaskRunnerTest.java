/*
 * Runs Probe tasks through AsyncTaskRunner and checks which thread each part ran on and what it
 * received. Probe records the threads of execute and callback, releases a latch when execute
 * begins, and can throw a given exception. settle waits on the latch, then idles the main looper
 * in rounds until callback has run. The tests cover the split between the worker thread and the
 * main thread, a thrown exception reaching callback as the same object, and cancel suppressing the
 * callback.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The presenters' background work: execute runs off the main thread, and the callback then runs
 * on the main thread with what execute threw, or null.
 */
@RunWith(RobolectricTestRunner.class)
public class AsyncTaskRunnerTest {

    static class Probe extends AsyncTaskRunner.AsyncTaskCallback {
        /**
         * Released as execute begins, before any throw, so settle also works for a failing task.
         */
        final CountDownLatch executed = new CountDownLatch(1);
        final Exception toThrow;
        /**
         * volatile because the worker thread writes it and the test thread reads it.
         */
        volatile Thread executeThread;
        Thread callbackThread;
        /**
         * This sentinel tells "never called" apart from a successful call: callback sets null on
         * success and the thrown exception on failure, and the sentinel is left only if callback
         * never ran.
         */
        Exception received = new Exception("not called");

        Probe(Exception toThrow) {
            this.toThrow = toThrow;
        }

        @Override
        public void execute() throws Exception {
            executeThread = Thread.currentThread();
            executed.countDown();
            if (toThrow != null) {
                throw toThrow;
            }
        }

        @Override
        public void callback(Exception e) {
            callbackThread = Thread.currentThread();
            received = e;
        }
    }

    /** Waits for the background part, then lets the main looper run what it was handed. */
    private static void settle(Probe probe) throws InterruptedException {
        assertTrue(probe.executed.await(5, TimeUnit.SECONDS));
        // Up to 50 rounds of 20 ms, about 1 s in all. The worker can post the callback after the
        // latch opens, so a single idle could come too early.
        for (int i = 0; i < 50 && probe.callbackThread == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void workOffMainThenCallbackOnMain() throws Exception {
        Probe probe = new Probe(null);
        AsyncTaskRunner.execute(probe);
        settle(probe);
        assertNotSame(Looper.getMainLooper().getThread(), probe.executeThread);
        assertSame(Looper.getMainLooper().getThread(), probe.callbackThread);
        assertNull(probe.received);
    }

    @Test
    public void failureReachesTheCallback() throws Exception {
        Exception failure = new IllegalStateException("server down");
        Probe probe = new Probe(failure);
        AsyncTaskRunner.execute(probe);
        settle(probe);
        assertSame(failure, probe.received);
    }

    @Test
    public void cancelledTaskGetsNoCallback() throws Exception {
        Probe probe = new Probe(null);
        AsyncTaskRunner.execute(probe);
        // Cancelled right after being submitted. execute may already be running, so the test
        // checks only that no callback arrives.
        probe.cancel();
        // Gives the worker time to finish and post anything, then drains the main looper once.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(probe.callbackThread != null);
        // received is still the sentinel, so callback was never called, not even with null.
        assertEquals("not called", probe.received.getMessage());
    }
}

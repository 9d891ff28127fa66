/*
 * Counts per-frame rendering timings of one activity window and reports them as a stats event.
 * registerFrameListener uses reflection to attach a dynamic proxy for
 * Window.OnFrameMetricsAvailableListener, and its callbacks arrive on a dedicated handler thread.
 * The proxy's handler updates the counters under the collector's lock. reportFrameData turns the
 * counters into rates in units of 1/10000, sends them and resets the counters. All three public
 * entry points do nothing below API 24 or when the config flag slow_rendering_analytics_enable is
 * off.
 */
package com.talnero.base.util;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.StatsReporter;
import com.talnero.core.lang.ObjectStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SlowRenderingCollector {
    private Handler handler;
    private Window window;
    private Object frameListener;
    private int totalFrames = 0, frozenFrames = 0, slowFrames = 0, inputHandlingFrames = 0, swapBuffersFrames = 0,
            droppedFrames = 0, commandIssueFrames = 0, syncFrames = 0;

    private static SlowRenderingCollector instance;

    /**
     * Created lazily on first call; every registration shares the one instance and its handler
     * thread.
     */
    public static SlowRenderingCollector getInstance() {
        if (instance == null) {
            instance = new SlowRenderingCollector();
        }
        return instance;
    }


    private SlowRenderingCollector() {
        // Metric callbacks are delivered on the handler passed at registration, so counting runs
        // on this background thread and not on the UI thread.
        HandlerThread handlerThread = new HandlerThread("SlowRenderingCollectorThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public void registerFrameListener(FragmentActivity activity) {
        // Window frame metrics exist only from API 24 (N) onward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        if (!LiveConfig.getBoolean(ObjectStore.getContext(), "slow_rendering_analytics_enable", false)) {
            return;
        }

        try {
            window = activity.getWindow();
            Class windowClass = window.getClass();
            // The listener type and methods are looked up by name; any failure is swallowed and
            // leaves no listener attached.
            Class listenerClass = Class.forName("android.view.Window$OnFrameMetricsAvailableListener");
            Method add = windowClass.getMethod("addOnFrameMetricsAvailableListener", listenerClass, Handler.class);
            // The proxy routes every call on the listener interface to
            // OnFrameMetricsAvailableListenerImpl.invoke.
            frameListener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new OnFrameMetricsAvailableListenerImpl());
            // window and frameListener hold only the latest registration, so
            // unregisterFrameListener detaches just the most recent window's listener.
            add.invoke(window, frameListener, handler);
        } catch (Exception e) {
            // just ignore
        }
    }

    public void unregisterFrameListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        if (!LiveConfig.getBoolean(ObjectStore.getContext(), "slow_rendering_analytics_enable", false)) {
            return;
        }
        try {
            // If no registration succeeded, window is null, and the resulting exception is caught,
            // so the call does nothing.
            Class windowClass = window.getClass();
            Method remove = windowClass.getMethod("removeOnFrameMetricsAvailableListener", Class.forName("android.view.Window$OnFrameMetricsAvailableListener"));
            remove.invoke(window, frameListener);
        } catch (Exception e) {

        }
    }

    public synchronized void reportFrameData(String className) {
        // For MainActivity it returns before resetCounters, so its frames keep accumulating into
        // the next report.
        if (className.equals("MainActivity")) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        if (!LiveConfig.getBoolean(ObjectStore.getContext(), "slow_rendering_analytics_enable", false)) {
            return;
        }
        try {
            HashMap<String, String> slowRenderingMap = new LinkedHashMap<>();
            slowRenderingMap.put("class_name", className);
            slowRenderingMap.put("total_frame", Integer.toString(totalFrames));
            slowRenderingMap.put("frozen_frame", Integer.toString(frozenFrames));
            slowRenderingMap.put("slow_frame", Integer.toString(slowFrames));

            // With zero total frames the float division yields NaN, which Math.round turns into 0,
            // so both rates report 0.
            float slowFramePercentage = (float) slowFrames / (float) totalFrames;
            float frozenFramePercentage = (float) frozenFrames / (float) totalFrames;
            // Rates are scaled to units of 1/10000; for example, 30 slow frames out of 600 gives
            // 0.05, reported as 500.
            slowRenderingMap.put("slow_rate", Integer.toString(Math.round(slowFramePercentage * 10000)));
            slowRenderingMap.put("frozen_rate", Integer.toString(Math.round(frozenFramePercentage * 10000)));

            // Stage rates are relative to slow frames and are left out when there are none. The
            // stage counters are incremented on every frame, not only on slow ones.
            if(slowFrames!=0){
                slowRenderingMap.put("input_handling_rate", Integer.toString(Math.round(((float) inputHandlingFrames / (float) slowFrames) * 10000)));
                slowRenderingMap.put("swap_buffers_rate", Integer.toString(Math.round(((float) swapBuffersFrames / (float) slowFrames) * 10000)));
                slowRenderingMap.put("command_issue_rate", Integer.toString(Math.round(((float) commandIssueFrames / (float) slowFrames) * 10000)));
                slowRenderingMap.put("sync_rate", Integer.toString(Math.round(((float) syncFrames / (float) slowFrames) * 10000)));
            }

            StatsReporter.onEvent(ObjectStore.getContext(), "Performance_FrameData", slowRenderingMap);
        } catch (Exception e) {

        }
        // The reset sits outside the try block, so counters clear even when building or sending
        // the event fails.
        resetCounters();
    }

    public synchronized void resetCounters() {
        totalFrames = frozenFrames = slowFrames = inputHandlingFrames = swapBuffersFrames = commandIssueFrames = syncFrames = 0;
    }


    /**
     * Only calls named onFrameMetricsAvailable are counted; any other method name falls through
     * and returns the proxy.
     */
    public class OnFrameMetricsAvailableListenerImpl implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                if ("onFrameMetricsAvailable".equals(method.getName())) {
                    Class frameMetricsClass = Class.forName("android.view.FrameMetrics");

                    // args[1] is the metrics argument of the callback; it is copied through the
                    // FrameMetrics copy constructor before its values are read.
                    Constructor constructor = frameMetricsClass.getConstructor(frameMetricsClass);

                    Object frameMetricsObj = constructor.newInstance(args[1]);
                    Method getMetric = frameMetricsClass
                            .getMethod("getMetric", int.class);

                    long total = (long) getMetric.invoke(frameMetricsObj, 8); // FrameMetrics.TOTAL_DURATION
                    long commandIssueDuration = (long) getMetric.invoke(frameMetricsObj, 6); // FrameMetrics.COMMAND_ISSUE_DURATION
                    long inputHandlingDuration = (long) getMetric.invoke(frameMetricsObj, 1); // FrameMetrics.INPUT_HANDLING_DURATION
                    long layoutMeasureDuration = (long) getMetric.invoke(frameMetricsObj, 3); // FrameMetrics.LAYOUT_MEASURE_DURATION
                    long swapBuffersDuration = (long) getMetric.invoke(frameMetricsObj, 7); // FrameMetrics.SWAP_BUFFERS_DURATION
                    long syncDuration = (long) getMetric.invoke(frameMetricsObj, 5); // FrameMetrics.SYNC_DURATION

                    // Frames whose total reads as -1 are skipped entirely and add to no counter.
                    if (total == -1) {
                        return proxy;
                    }
                    // TOTAL_DURATION is measured in nanoseconds, 1ms = 1000000ns

                    synchronized (SlowRenderingCollector.this) {
                    // The lock is the collector itself, the same monitor used by reportFrameData
                    // and resetCounters, so increments never interleave with a report or a reset.
                    totalFrames++;

                    //Jank frames
                    if (total > 700000000) {
                        // 700,000,000 ns is 700 ms. A frozen frame also exceeds the slow
                        // threshold, so each frozen frame is counted as slow too.
                        frozenFrames++;
                    }

                    // 16,670,000 ns is 16.67 ms, one frame period at 60 Hz.
                    if (total > 16670000) {
                        slowFrames++;
                    }

                    // Each stage has its own threshold: 24 ms for input, 8 ms for swap buffers, 12
                    // ms for command issue and 3.2 ms for sync.
                    if (inputHandlingDuration > 24000000) {
                        inputHandlingFrames++;
                    }

                    if (swapBuffersDuration > 8000000) {
                        swapBuffersFrames++;
                    }

                    if (commandIssueDuration > 12000000) {
                        commandIssueFrames++;
                    }

                    if (syncDuration > 3200000) {
                        syncFrames++;
                    }
                    }

                }
            } catch (Exception e) {
                // ignore
            }

            // The listener method returns void, so the proxy ignores this return value.
            return proxy;
        }
    }
}

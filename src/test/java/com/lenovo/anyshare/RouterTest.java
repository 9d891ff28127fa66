/*
 * Tests the Router against routes and services that each test's setUp registers through
 * RouterServiceRegistry before calling Router.init with the test application. Each test builds a
 * request from a path or a web address, launches it from an activity or from the application
 * context, and reads the outcome from Robolectric's record of started activities. The shared
 * RouteListener appends one entry per callback to events, so a test can check the exact order of
 * start, success or failure, and complete. The last test uses the same registry for plain service
 * classes and checks singleton handling and the order by priority.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * Maps two paths to activity class names. The tests only compare these names with the started
     * Intent's component, so neither class is ever loaded.
     */
    public static class TestRoutes implements RouteRegistrar {
        @Override
        public void registerRoutes(RouteCollector collector) {
            collector.register("", "", "/test/activity/target", "test.TargetActivity", false);
            collector.register("", "", "/hybrid/activity/webclient", "test.WebActivity", false);
        }
    }

    /**
     * Holds the listener callbacks in the order they arrive. JUnit creates a fresh test instance
     * for each test method, so the list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each callback appends one tag. onFailed also appends its result code, so a not-found failure
     * shows up as "failed 404".
     */
    private final RouteListener listener = new RouteListener() {
        @Override
        public void onStart(RouteRequest request) {
            events.add("start");
        }

        @Override
        public void onSuccess(RouteRequest request) {
            events.add("success");
        }

        @Override
        public void onFailed(RouteRequest request, int resultCode) {
            events.add("failed " + resultCode);
        }

        @Override
        public void onComplete(RouteRequest request) {
            events.add("complete");
        }
    };

    /**
     * Registration comes before init in every test. The route tests rely on TestRoutes' paths
     * being known once init has run.
     */
    @Before
    public void setUp() {
        RouterServiceRegistry.register(RouteRegistrar.class, "test", TestRoutes.class, false);
        Router.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aRouteStartsItsActivityWithExtrasFlagsAndRoute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The extra, the flag and the listener all travel on one request chain. launchWithListener
        // returns whether an activity was started.
        boolean started = Router.getInstance().build("/test/activity/target")
                .putStringExtra("portal", "test")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .launchWithListener(activity, listener);

        assertTrue(started);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("test.TargetActivity", intent.getComponent().getClassName());
        assertEquals("test", intent.getStringExtra("portal"));
        // This is checked with equality, not a mask. Launched from an Activity, the Intent carries
        // exactly the one flag that was added, unlike the application-context launch below, which
        // gains FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        // The route path itself travels as the path of the Intent's data URI.
        assertEquals("/test/activity/target", intent.getData().getPath());
        assertEquals(Arrays.asList("start", "success", "complete"), events);
    }

    @Test
    public void anUnknownRouteFailsWithNotFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The path is not registered. The launch returns false, nothing is started, and onFailed
        // reports 404 between start and complete.
        boolean started = Router.getInstance().build("/test/activity/missing").launchWithListener(activity, listener);

        assertFalse(started);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList("start", "failed 404", "complete"), events);
    }

    @Test
    public void anAddressOpensTheWebClientAndAnAppContextStartsANewTask() {
        // A full https address, not a route path, ends up at the route registered for the web
        // client. Started from the application context rather than an Activity, the Intent must
        // carry FLAG_ACTIVITY_NEW_TASK. That flag is checked with a mask because other flags may
        // also be set.
        Router.getInstance().build("https://example.com/terms").launch(RuntimeEnvironment.getApplication());

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("test.WebActivity", intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theResultOfARequestCodeComesBackToItsCallback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> results = new ArrayList<>();
        // Setting a request code makes the launch a start-for-result. The callback receives
        // whatever result is later fed back to this activity for that request.
        Router.getInstance().build("/test/activity/target")
                .setRequestCode(7)
                .setCallback((requestCode, resultCode, data) -> results.add(requestCode + ":" + resultCode + ":" + data.getStringExtra("r")))
                .launch(activity);

        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        // RESULT_OK is -1. The callback joins the request code, the result code and the "r" extra
        // with colons, giving 7, -1 and done as "7:-1:done".
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("r", "done"));

        assertEquals(Arrays.asList("7:-1:done"), results);
    }

    public static class Service {
    }

    public static class OtherService extends Service {
    }

    @Test
    public void servicesAreSingletonsWhenRegisteredSoAndListedByPriority() {
        // Two implementations share one service key type. "one" is registered as a singleton with
        // priority 1, and "two" is registered without singleton handling, with priority 5.
        RouterServiceRegistry.register(Service.class, "one", Service.class, true, 1);
        RouterServiceRegistry.register(Service.class, "two", OtherService.class, false, 5);

        // The singleton registration hands back the same instance on every call, while the other
        // registration builds a new one each time.
        assertSame(Router.getInstance().getService("one", Service.class), Router.getInstance().getService("one", Service.class));
        assertNotSame(Router.getInstance().getService("two", Service.class), Router.getInstance().getService("two", Service.class));
        // The priority-5 OtherService comes before the priority-1 Service, so higher priorities
        // are listed first, and each registration appears once.
        List<Service> all = Router.getInstance().getServices(Service.class);
        assertTrue(all.get(0) instanceof OtherService);
        assertEquals(2, all.size());
    }
}

package com.star.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.anyshare.Router;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubs.cloudconfig.CloudConfigStubServer;
import stubs.imserver.ImStubServer;
import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;
import stubs.rtc.RtcStubServer;

/**
 * The program's start in its host here, Robolectric: it starts the stand-in servers (live API, room
 * channel, private chat, cloud config, RTC) and points the app's hosts at them, lets the host create the
 * Application from the manifest (which runs the start-up chains), gives the package a signing
 * certificate as an installed app has, opens the launcher activity, prints what each screen shows,
 * follows the screen the launcher opens, and then opens the route given in the system property
 * "start.route", if any.
 * Robolectric needs a JUnit runner to build its Android sandbox, so main hands the Host class to
 * JUnitCore; it is no test and no test run picks it up.
 */
public class StartProgram {

    public static void main(String[] args) throws IOException {
        if (args.length > 0) {
            System.setProperty("start.route", args[0]);
        }
        LiveApiStubServer server = LiveApiStubServer.startAndPointApp();
        RoomChannelStubServer channel = RoomChannelStubServer.startAndPointApp();
        ImStubServer im = ImStubServer.startAndPointApp();
        CloudConfigStubServer config = CloudConfigStubServer.startAndPointApp();
        RtcStubServer rtc = RtcStubServer.startAndPointApp();
        System.out.println("stand-in API server: " + server.getBaseUrl());
        Result result = new JUnitCore().run(Host.class);
        rtc.stop();
        config.stop();
        im.stop();
        channel.stop();
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.out.println("start failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {

        /** How long the splash may take before it opens the next screen. */
        private static final Duration SPLASH_LIMIT = Duration.ofSeconds(60);

        /** How many 100 ms steps a screen gets to show what its loads bring. */
        private static final int SETTLE_STEPS = 20;

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                    new Signature[]{new Signature("StartProgram".getBytes(StandardCharsets.UTF_8))};

            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
            if (launcher == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
            main.setClassName(app, launcher.activityInfo.name);
            Activity screen = open(main);

            Intent next = null;
            for (Duration waited = Duration.ZERO; next == null && waited.compareTo(SPLASH_LIMIT) < 0; waited = waited.plusMillis(500)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                throw new IllegalStateException(launcher.activityInfo.name + " opened no screen within " + SPLASH_LIMIT.getSeconds() + " s");
            }
            System.out.println(launcher.activityInfo.name + " finished: " + screen.isFinishing());
            screen = open(next);

            String route = System.getProperty("start.route", "");
            if (!route.isEmpty()) {
                System.out.println("route " + route);
                if (!Router.getInstance().build(route).launch(screen)) {
                    throw new IllegalStateException("no screen for route " + route);
                }
                open(shadowOf(screen).getNextStartedActivity());
            }
        }

        private static Activity open(Intent intent) throws ClassNotFoundException, InterruptedException {
            String name = intent.getComponent().getClassName();
            System.out.println("open " + name + (intent.getData() == null ? "" : " (" + intent.getData() + ")"));
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // The screen's loads run in the background and post their results to the main looper.
            for (int i = 0; i < SETTLE_STEPS; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            print(activity.getWindow().getDecorView(), "  ");
            return activity;
        }

        /**
         * Prints the shown views that carry an id or a text, indented by depth.
         */
        private static void print(View view, String indent) {
            if (!view.isShown()) {
                return;
            }
            // Ids made at run time (View.generateViewId) carry no package byte and have no name.
            String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : idName(view);
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
            if (!id.isEmpty() || !text.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + (text.isEmpty() ? "" : " \"" + text + "\""));
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }

        private static String idName(View view) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }
    }
}

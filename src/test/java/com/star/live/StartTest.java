package com.star.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lenovo.anyshare.LiveSdk;
import com.talnero.live.main.LiveLauncherActivity;
import com.talnero.live.main.LiveMain2Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;

import stubs.liveapi.LiveApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static LiveApiStubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = LiveApiStubServer.startAndPointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theApplicationRunsItsChainsAndTheSplashOpensHomeThroughTheRouter() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LiveApplication);
        // The create chain ran InitLiveSdkTask with the Application as its context.
        assertSame(app, LiveSdk.application);

        ActivityController<LiveLauncherActivity> splash = Robolectric.buildActivity(LiveLauncherActivity.class).setup();
        // No splash ad was saved at a previous start, so the launcher waits 2 s and goes home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Intent home = shadowOf(splash.get()).getNextStartedActivity();
        // The attach chain registered the routes (InitRouterTask after InitLotusTask) before the
        // splash asked the router for home.
        assertEquals(LiveMain2Activity.class.getName(), home.getComponent().getClassName());
        assertEquals("/home/activity/main", home.getData().getPath());
        assertTrue(splash.get().isFinishing());
    }
}

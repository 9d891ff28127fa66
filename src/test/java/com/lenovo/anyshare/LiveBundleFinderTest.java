/*
 * Checks how LiveBundleFinder opens a room through the router: while its module is missing, the
 * load page starts with the room, and once InstallManagerFactory's installer has added
 * LiveBundleFinder.MODULE, the room screen starts directly. Both tests register RoomRoutes as a
 * RouteRegistrar and initialise the Router before opening anything. The second test starts the
 * load page itself and checks that it still hands over to the room screen after being paused and
 * stopped before the install ends.
 */
package com.lenovo.anyshare;

import android.app.Application;
import android.content.Intent;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.live.LiveLoadDynamicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening a room: the download page while the live module is not installed, the room screen once
 * split install has put it in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveBundleFinderTest {

    /** The two routes of LiveRoomRoutes that a room is opened through. */
    public static class RoomRoutes implements RouteRegistrar {
        @Override
        public void registerRoutes(RouteCollector collector) {
            // The inner room path and the load page path are the two targets that openLiveRoom
            // chooses between in these tests.
            collector.register("", "", "/live/activity/live_room_inner", "com.talnero.livesdk.live.LiveActivity", false);
            collector.register("", "", "/live/activity/load_page", "com.talnero.livesdk.live.LiveLoadDynamicActivity", false);
        }
    }

    @Test
    public void aRoomOpensThroughTheDownloadPageUntilTheModuleIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before Router init so the routes are present once the router starts.
        RouterServiceRegistry.register(RouteRegistrar.class, "room", RoomRoutes.class, false);
        Router.getInstance().init(app);
        // Only roomId and streamId are set, and the test checks that each one survives the
        // hand-off to whichever screen opens.
        LiveInfoBean room = new LiveInfoBean();
        room.roomId = 3;
        room.streamId = "s3";

        assertFalse(LiveBundleFinder.isInstalled(app));
        // With the module absent, openLiveRoom starts the load page and puts the room itself in
        // the live_room_data extra.
        LiveBundleFinder.openLiveRoom(app, room, "click");
        Intent load = shadowOf(app).getNextStartedActivity();
        assertEquals("com.talnero.livesdk.live.LiveLoadDynamicActivity", load.getComponent().getClassName());
        assertEquals("s3", ((LiveInfoBean) load.getParcelableExtra("live_room_data")).streamId);

        // The install completes through the main looper, so it is idled before isInstalled is
        // asked again.
        InstallManagerFactory.create(app).startInstall(
                ModuleInstallRequest.builder().addModule(LiveBundleFinder.MODULE).build());
        ShadowLooper.idleMainLooper();
        assertTrue(LiveBundleFinder.isInstalled(app));
        // This overload takes an extra true, which the room screen receives as isDeeplink; here
        // the room is wrapped in a Bundle under data instead of being a top-level extra as on the
        // load page.
        LiveBundleFinder.openLiveRoom(app, room, true, "click");
        Intent inner = shadowOf(app).getNextStartedActivity();
        assertEquals("com.talnero.livesdk.live.LiveActivity", inner.getComponent().getClassName());
        assertEquals(3, ((LiveInfoBean) inner.getBundleExtra("data").getParcelable("live_room_data")).roomId);
        assertEquals("click", inner.getStringExtra("play_trigger"));
        assertTrue(inner.getBooleanExtra("isDeeplink", false));
    }

    @Test
    public void aDownloadThatEndsWhileTheUserIsAwayStillOpensTheRoom() {
        Application app = RuntimeEnvironment.getApplication();
        RouterServiceRegistry.register(RouteRegistrar.class, "room", RoomRoutes.class, false);
        Router.getInstance().init(app);
        LiveInfoBean room = new LiveInfoBean();
        room.roomId = 4;
        room.streamId = "s4";

        ActivityController<LiveLoadDynamicActivity> page = Robolectric.buildActivity(LiveLoadDynamicActivity.class,
                new Intent(app, LiveLoadDynamicActivity.class).putExtra("live_room_data", room)).create().start().resume();
        page.pause().stop(); // he leaves the download page before the module is in
        // Idling lets the module install finish while the page is stopped; the page must still
        // start the room screen and finish itself.
        ShadowLooper.idleMainLooper();
        assertTrue(page.get().isFinishing());
        Intent inner = shadowOf(app).getNextStartedActivity();
        assertEquals("com.talnero.livesdk.live.LiveActivity", inner.getComponent().getClassName());
        assertEquals(4, ((LiveInfoBean) inner.getBundleExtra("data").getParcelable("live_room_data")).roomId);
        // Destroyed last so the activity does not outlive the test.
        page.destroy();
    }
}

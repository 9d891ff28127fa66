/*
 * Calls LiveApiFacade.LiveRmiClient against a LiveApiStubServer that is started for each test and
 * stopped in tearDown, with the account logged out so each test begins as a visitor. LiveSdk.appId
 * is a static that the tests set before making calls. setUp resets it every time, and the last
 * test switches it between calls, so no test depends on the value another one left.
 */
package com.lenovo.anyshare;

import android.app.Application;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.remote.data.FollowingList;
import com.talnero.net.rmframework.client.MobileClientException;
import com.telrevan.live.proto.AppId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.liveapi.LiveApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * The audience calls through LiveApiFacade.LiveRmiClient against the stand-in live API server: a
 * read, and a write that a later read sees and that the server refuses the second time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveApiFacadeTest {

    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        // Logging out first keeps a session from an earlier test out of these calls.
        AccountManager.logout();
        LiveSdk.appId = AppId.SHAREIT;
        // startAndPointApp starts the server and points the app's client at it, so the facade
        // calls below reach this server.
        server = LiveApiStubServer.startAndPointApp();
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next setUp starts a new server.
        server.stop();
    }

    @Test
    public void listsTheLiveRooms() throws Exception {
        List<LiveInfoBean> lives = LiveApiFacade.LiveRmiClient.listLives();

        assertFalse(lives.isEmpty());
        // A listed room's subscription id equals its anchor id, which is the kind of id subscribe
        // takes in the next test.
        assertEquals(lives.get(0).anchorId, lives.get(0).subscription.subscriptionId);
        assertFalse(lives.get(0).streamId.isEmpty());
    }

    @Test
    public void followIsSeenInTheFollowingListAndASecondOneIsRefusedWith10001() throws Exception {
        LiveApiFacade.LiveRmiClient.subscribe("anchor_a");

        FollowingList following = LiveApiFacade.LiveRmiClient.listFollowing(AccountManager.getUserId(), 20, null);
        assertEquals("anchor_a", following.followList.get(0).userId);
        // A second subscribe for the same anchor must throw MobileClientException with error
        // 10001; fail() catches the case where the call returns normally.
        try {
            LiveApiFacade.LiveRmiClient.subscribe("anchor_a");
            fail();
        } catch (MobileClientException e) {
            assertEquals(10001, e.error);
        }
    }

    @Test
    public void letterSettingsAreListedBackInTheFunuLikeItAndWatchItApps() throws Exception {
        // Under each of the three app ids, getCountByKey answers 200 and a key set for type 1, 2
        // or 3 comes back as the only id in listIdsByType for that same type.
        LiveSdk.appId = AppId.FUNU;
        assertEquals(200, LiveApiFacade.LiveRmiClient.getCountByKey(1, 1, "anchor_a"));
        assertEquals(Collections.singletonList("anchor_a"), LiveApiFacade.LiveRmiClient.listIdsByType(1));

        LiveSdk.appId = AppId.LIKEIT;
        assertEquals(200, LiveApiFacade.LiveRmiClient.getCountByKey(2, 1, "anchor_b"));
        assertEquals(Collections.singletonList("anchor_b"), LiveApiFacade.LiveRmiClient.listIdsByType(2));

        LiveSdk.appId = AppId.WATCHIT;
        assertEquals(200, LiveApiFacade.LiveRmiClient.getCountByKey(3, 1, "anchor_c"));
        assertEquals(Collections.singletonList("anchor_c"), LiveApiFacade.LiveRmiClient.listIdsByType(3));
    }
}

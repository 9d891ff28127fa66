/*
 * Runs the viewer's link screen under Robolectric against the live API and room channel stub
 * servers, which start once for the class. The first test fetches a room from the API and builds
 * the launch intent from it. It then polls the room channel until the current user is listed as a
 * member and checks that a LiveLinkFragment is attached. The second test needs no servers: it
 * checks that the Tencent and AG audience video view managers hand out views in list order and
 * reuse the ones recycled, whether by user id or all at once.
 */
package com.talnero.full_live;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.privoro.liveapi.LiveInfoBean;
import com.talnero.full_live.ui.widget.video.AGTCVideoView;
import com.talnero.full_live.ui.widget.video.AudienceAGVideoViewMgr;
import com.talnero.full_live.ui.widget.video.AudienceTCVideoViewMgr;
import com.talnero.full_live.ui.widget.video.TCVideoView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;

/**
 * The viewer's link screen, opened as the room's link button opens it: the Tencent room gets the
 * link page, and the viewer joins the anchor's room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLinkActivityTest {

    private static LiveApiStubServer server;
    private static RoomChannelStubServer roomChannel;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LiveApiStubServer.startAndPointApp();
        roomChannel = RoomChannelStubServer.startAndPointApp();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
        roomChannel.stop();
    }

    @Test
    public void viewerOpensTheLinkPageOfATencentRoom() throws Exception {
        // The test joins with whatever account is current after logout, and later looks that same
        // user id up among the room's members.
        AccountManager.logout();
        // s1001 in room 101 is an anchor the stand-in has on air.
        LiveInfoBean room = LiveApiFacade.LiveRmiClient.getLiveInfo("s1001", "101");
        Bundle bundle = new Bundle();
        // The room goes into a Bundle under live_room_data, and that bundle goes into the intent
        // under the data extra.
        bundle.putParcelable("live_room_data", room);
        Intent intent = new Intent().putExtra("data", bundle)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), "com.talnero.full_live.LiveLinkActivity"));
        LiveLinkActivity activity = Robolectric.buildActivity(LiveLinkActivity.class, intent).setup().get();

        // Polls up to 250 times, 20 ms apart, running the main looper's tasks each round so that a
        // join posted there can reach the room channel.
        for (int i = 0; i < 250 && !roomChannel.members("s1001").contains(AccountManager.getUserId()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(roomChannel.members("s1001").contains(AccountManager.getUserId()));
        // The link page counts as shown when any attached fragment is a LiveLinkFragment.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveLinkFragment));
    }

    @Test
    public void aManagerBuiltOnItsOwnViewsHandsOutItsFreeViewsAndTakesThemBack() {
        TCVideoView first = new TCVideoView(RuntimeEnvironment.getApplication());
        TCVideoView second = new TCVideoView(RuntimeEnvironment.getApplication());
        AudienceTCVideoViewMgr mgr = new AudienceTCVideoViewMgr(new ArrayList<>(Arrays.asList(first, second)), null);
        // With both views free, the first in the list goes to the first user.
        assertSame(first, mgr.applyVideoView("u1", "Nova"));
        assertSame(second, mgr.applyVideoView("u2", "Lyra"));
        mgr.recycleVideoView("u1");
        // u2 still holds second, so the view freed for u1 is the only one left to hand out.
        assertSame(first, mgr.applyVideoView("u3", "Orin"));
        // Recycling with no user id frees every view, and the first in the list is handed out
        // again.
        mgr.recycleVideoView();
        assertSame(first, mgr.applyVideoView("u4", "Vega"));

        AGTCVideoView slot = new AGTCVideoView(RuntimeEnvironment.getApplication());
        // With one slot, each new viewer gets it only after the previous one has recycled it.
        AudienceAGVideoViewMgr agMgr = new AudienceAGVideoViewMgr(new ArrayList<>(Arrays.asList(slot)), null);
        assertSame(slot, agMgr.applyVideoView("u1", "Nova"));
        agMgr.recycleVideoView("u1");
        assertSame(slot, agMgr.applyVideoView("u2", "Lyra"));
        agMgr.recycleVideoView();
        assertSame(slot, agMgr.applyVideoView("u3", "Orin"));
    }
}

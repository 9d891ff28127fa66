/*
 * Drives the shared ARTCManager through one anchor's entry into a channel, with a Recorder
 * registered as its callback to catch what the manager reports. The steps follow a fixed order:
 * give ObjectStore the context, init the manager, register the callback, enter the room, then
 * drain the main looper before asserting. The manager's later answers, a CDN layout and a publish
 * URL for the account now in the channel, are checked by their integer results.
 */
package com.talnero.full_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talnero.core.lang.ObjectStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Agora camera broadcast: the anchor enters the channel under the account name, which the
 * callback hands back for the CDN layout, and a PK layout is refused while the partner is not in
 * the channel (the PK controller then ends the PK).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ARTCManagerTest {

    /**
     * Keeps only the entered account and the latest channel user count; the other callbacks are
     * left empty.
     */
    static class Recorder implements ARTCManager.IARTCCallBack {
        String enteredAccount;
        int userCount;

        @Override
        public void onEnterRoomSuccess(String channel, String account, int uid, int elapsed) {
            enteredAccount = account;
        }

        @Override
        public void onUserEnterRoom(int uid, String account, int elapsed) {
        }

        @Override
        public void onUserLeaveRoom(int uid, String account, int reason) {
        }

        @Override
        public void onSelfLeaveRoom() {
        }

        @Override
        public void onChannelUserCount(int count) {
            userCount = count;
        }

        @Override
        public void onChannelMediaRelayError(int code) {
        }

        @Override
        public void onChannelMediaRelaySuccess(int code) {
        }
    }

    @After
    public void tearDown() {
        ARTCManager.getInstance().removeCallBack("test");
        // The manager is a process-wide singleton, so the callback is removed and the manager
        // exited after each test, leaving nothing behind for the next one.
        ARTCManager.getInstance().onExit();
    }

    @Test
    public void anchorEntersUnderAccountAndPkNeedsThePartner() {
        Application app = RuntimeEnvironment.getApplication();
        ObjectStore.setContext(app);
        ARTCManager manager = ARTCManager.getInstance();
        Recorder recorder = new Recorder();
        manager.init(app, "");
        manager.addCallBack("test", recorder);

        manager.enterRoom(null, "42", "42", "anchor-1");
        // Runs what enterRoom posted to the main looper, so the Recorder's fields are set before
        // the checks below read them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("anchor-1", recorder.enteredAccount);
        // Only the anchor is in the channel, so the count is 1.
        assertEquals(1, recorder.userCount);
        assertNotEquals(0, manager.getUid("anchor-1"));
        assertEquals(0, manager.setNormalTranscoding("anchor-1"));
        assertEquals(0, manager.addPublishStreamUrl("rtmp://127.0.0.1/live/s1", true));
        // Zero from the calls above means accepted; any other value is a refusal.
        assertNotEquals(0, manager.setPkTransCoding("not-in-channel", false));
    }
}

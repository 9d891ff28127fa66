package com.talnero.full_live.model.impl.room.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The Tencent room's PK requests: while one waits for the other anchor, a second is refused, an
 * unanswered request times out after 15 s so that a new one can go out, and the owner's answer to
 * a request is taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TXRoomServicePkTest {

    private final TXRoomService service = TXRoomService.getInstance();

    @After
    public void tearDown() {
        service.destroyRoom(null);
        service.logout(null);
    }

    @Test
    public void pendingRequestBlocksAnotherUntilItTimesOut() {
        List<String> results = new ArrayList<>();
        service.login(0, "anchor-1", "sig", null);
        service.createRoom(42, "title", "s1", "", null);

        service.requestRoomPK(43, "pker-1", (code, msg) -> results.add("first " + code));
        service.requestRoomPK(44, "pker-2", (code, msg) -> results.add("second " + code));
        assertEquals(Arrays.asList("second -1"), results);

        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("second -1", "first -2"), results);

        service.requestRoomPK(44, "pker-2", (code, msg) -> results.add("third " + code));
        assertEquals("pker-2", service.getPKUserId());
        assertEquals(2, results.size());
    }

    @Test
    public void theOwnersAnswerToAPkRequestIsTaken() {
        List<String> results = new ArrayList<>();
        service.login(0, "anchor-1", "sig", null);
        service.createRoom(42, "title", "s1", "", null);

        // Accepted, the PK is being set up, so no request of his own goes out meanwhile.
        service.responseRoomPK("pker-1", true, "");
        service.requestRoomPK(43, "pker-2", (code, msg) -> results.add("request " + code));
        assertEquals(Arrays.asList("request -1"), results);
    }
}

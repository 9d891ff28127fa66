/*
 * Calls LiveAPI's static anchor methods directly, with no screens, under Robolectric against a
 * LiveApiStubServer started anew for each test. Every test begins logged out: setUp gives
 * ObjectStore the application context, logs out through AccountManager and starts the server, and
 * tearDown stops it. The checks look at the decoded result objects, at a write followed by a read
 * of the same settings, at bytes fetched back through the URL an upload returns, and at the
 * exception type and fields raised when the server answers with an error.
 */
package com.talnero.full_live.remote;

import android.app.Application;

import com.lenovo.anyshare.AccountManager;
import com.talnero.core.lang.ObjectStore;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.CategoryItem;
import com.talnero.livesdk.http.LiveMobileClientException;
import com.talnero.net.rmframework.client.MobileClientException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import stubs.liveapi.LiveApiStubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The anchor calls through LiveAPI against the stand-in live API server: a read, a write that a
 * later read sees, a multipart upload and a server error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveAPITest {

    /**
     * A new server for each test: started in setUp, stopped in tearDown.
     */
    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        AccountManager.logout();
        server = LiveApiStubServer.startAndPointApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsTheRoomCategories() throws Exception {
        List<CategoryItem> categories = LiveAPI.getCategory();

        // Only the first category and its first sub-category are checked, and their names come
        // from the stub server's data.
        assertEquals("Music", categories.get(0).getmName());
        assertEquals("Singing", categories.get(0).getmSubs().get(0).getmName());
    }

    @Test
    public void savedRoomSettingsAreReadBack() throws Exception {
        // The second argument, 2, comes back below as the category name "Game", and the last one,
        // 0, comes back through getAllowPk.
        assertTrue(LiveAPI.updateAnchorSettings("Night show", 2, null, "Be kind", 0));

        // With a null argument, the read returns what the update above wrote.
        AnchorSettings settings = LiveAPI.getAnchorSettings(null);
        assertEquals("Night show", settings.getmTitle());
        assertEquals("Be kind", settings.getmNotice());
        assertEquals("Game", settings.getmCategory());
        assertEquals(0, settings.getAllowPk());
    }

    @Test
    public void coverIsUploadedAsAFilePart() throws Exception {
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), png);

        // The cover is uploaded by its file path, and the URL returned must then serve exactly the
        // bytes written to the temporary file.
        String url = LiveAPI.uploadCover(cover.getPath());

        assertNotNull(url);
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                served.write(buffer, 0, n);
            }
            assertArrayEquals(png, served.toByteArray());
        }
    }

    @Test
    public void serverErrorArrivesWithItsCodeMessageAndTraceId() {
        try {
            // fail throws AssertionError, which the catch for MobileClientException does not take,
            // so a call that returns normally still fails the test.
            LiveAPI.getStream(0, 0, "NO_SUCH_RTC", 0, 0);
            fail();
        } catch (MobileClientException e) {
            assertTrue(e instanceof LiveMobileClientException);
            // The numeric code, a non-empty reason and a trace id must all arrive with the
            // exception.
            assertEquals(23105, e.error);
            assertFalse(e.getReason().isEmpty());
            assertNotNull(e.traceId);
        }
    }
}

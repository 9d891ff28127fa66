/*
 * Drives SelectCategoryActivity and BulletinActivity under Robolectric, with one LiveApiStubServer
 * shared by the whole class. Before each test a new phone number logs in, then the shared
 * AnchorSettingManager requests the settings and the test waits until they have arrived. After
 * each test that shared instance is destroyed, so the next test builds a fresh one. Each test
 * clicks through its screen, waits until the manager's settings hold the new value, and then reads
 * the settings again from the server with LiveAPI to confirm that the save reached it.
 */
package com.talnero.full_live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LoginRemote;
import com.star.live.R;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.remote.LiveAPI;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;

/**
 * The room settings the anchor edits before going live, against the stand-in live API: the
 * category picked among the server's categories and the bulletin are saved for the anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsScreensTest {

    /** One phone a test: the stand-in sends one code a minute to a number. */
    private static int phone = 9876123;

    /**
     * Shared by both tests: started in startServer and stopped in stopServer.
     */
    private static LiveApiStubServer server;
    private AnchorSettingManager manager;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LiveApiStubServer.startAndPointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        AccountManager.logout();
        // The number is the counter with "210" appended, and the post-increment changes it for the
        // next test. For example, a counter of 5 gives "5210", and the next test gets "6210".
        String number = "" + phone++ + "210";
        // verifyCode has the server issue a code, which phoneLogin then takes from the server's
        // record for this number, so the two calls must come in this order.
        LoginRemote.INSTANCE.verifyCode("91", number, false);
        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(number), "91", number);
        // As StreamerMainActivity does once the anchor is logged in.
        manager = AnchorSettingManager.sharedInstance(RuntimeEnvironment.getApplication());
        manager.requestSettings();
        // The request completes in the background, so the test waits until getSettings stops
        // returning null.
        settle(() -> manager.getSettings() != null);
    }

    @After
    public void tearDown() {
        AnchorSettingManager.destroySharedInstance();
    }

    /**
     * Polls done up to 250 times. Each round sleeps 20 ms and then runs the main-looper tasks
     * already due, about 5 s in all. idle does not advance the looper clock, so delayed posts stay
     * queued. If done is still false after the last round, the assertion fails the test.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pickedSubCategoryIsSavedByName() throws Exception {
        SelectCategoryActivity activity = Robolectric.buildActivity(SelectCategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.content_list);
        // The rows fill asynchronously from the server's categories; three are expected.
        settle(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView creates its row views only when it is measured and laid out, so without
        // these two steps getChildAt(0) would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Row 0 is "Music"; its first tag is the sub-category "Singing".
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.tags_view)).getChildAt(0).performClick();
        activity.findViewById(R.id.submit_btn).performClick();
        // The manager's settings are awaited first, and then the server's copy must also hold the
        // sub-category's name.
        settle(() -> "Singing".equals(manager.getSettings().getmCategory()));
        assertEquals("Singing", LiveAPI.getAnchorSettings(null).getmCategory());
        // Submitting also finishes the picker screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedBulletinIsSaved() throws Exception {
        BulletinActivity activity = Robolectric.buildActivity(BulletinActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_content)).setText("Welcome all");
        activity.findViewById(R.id.submit_btn).performClick();
        // The bulletin text is stored as the notice: first in the manager's settings, then on the
        // server.
        settle(() -> "Welcome all".equals(manager.getSettings().getmNotice()));
        assertEquals("Welcome all", LiveAPI.getAnchorSettings(null).getmNotice());
    }
}

package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talnero.core.lang.ObjectStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * What the app keeps must be on disk when the put returns, so that a restart finds it: the
 * default preferences file holds the account's values and the named stores their own.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceSurvivalTest {

    private static String prefsFile(Context context, String name) throws Exception {
        File file = new File(context.getDataDir(), "shared_prefs/" + name + ".xml");
        assertTrue(file + " written", file.exists());
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Before
    public void freshDefaultStore() throws Exception {
        // DefaultPrefs keeps the store of the first context it saw; each test has its own app.
        Field prefs = DefaultPrefs.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @Test
    public void writesReachTheFileAtOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ObjectStore.setContext(context);

        PreferenceStore.setNickname("Mira");
        DefaultPrefs.putInt("video_quality", 2);
        new PrefsStore(context, "Tip").putBoolean("seen", true);

        String defaults = prefsFile(context, context.getPackageName() + "_preferences");
        assertTrue(defaults.contains("Mira"));
        assertTrue(defaults.contains("video_quality"));
        assertTrue(prefsFile(context, "Tip").contains("seen"));
        // A store opened afresh reads what the other wrote.
        assertEquals(2, new PrefsStore(context).getInt("video_quality", 0));
    }

    @Test
    public void unreadableCloudValuesFallBack() {
        Context context = RuntimeEnvironment.getApplication();
        new PrefsStore(context, "live_config").putString("live_close_method", "x");
        assertEquals(3, LiveConfig.getInt(context, "live_close_method", 3));
        assertEquals("", LiveConfig.getString(context, "absent"));
    }
}

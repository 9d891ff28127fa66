/*
 * Drives the account settings activity, opened with portal "login", through its name field, gender
 * choice and OK button, then reads the outcome from PreferenceStore. setUp seeds "old" and "male"
 * so a test can tell whether OK wrote anything: a trimmed non-blank name overwrites both values,
 * while a blank one leaves both as seeded. In both cases the activity finishes.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.login.ui.activity.FunuAccountSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The new-user profile screen (J8): OK saves the trimmed nickname and the chosen gender locally;
 * a blank name saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewUserProfileTest {

    private Application app;

    @Before
    public void setUp() {
        // The context goes to ObjectStore before the seeds are written, so PreferenceStore writes
        // land in this test's application.
        app = RuntimeEnvironment.getApplication();
        ObjectStore.setContext(app);
        PreferenceStore.setNickname("old");
        PreferenceStore.setGender("male");
    }

    /**
     * setup() creates, starts and resumes the activity, so its views exist before any
     * findViewById.
     */
    private FunuAccountSettingsActivity open() {
        Intent intent = new Intent(app, FunuAccountSettingsActivity.class).putExtra("portal", "login");
        return Robolectric.buildActivity(FunuAccountSettingsActivity.class, intent).setup().get();
    }

    @Test
    public void okSavesNicknameAndGender() {
        FunuAccountSettingsActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("  Sam ");
        activity.findViewById(R.id.female).performClick();

        activity.findViewById(R.id.fl_btn_ok).performClick();

        // The field held "  Sam " with spaces on both sides; only the trimmed word is stored.
        assertEquals("Sam", PreferenceStore.getNickname());
        assertEquals("female", PreferenceStore.getGender());
        // OK reports RESULT_OK to the caller as well as finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankNameSavesNothing() {
        FunuAccountSettingsActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("   ");
        activity.findViewById(R.id.female).performClick();

        activity.findViewById(R.id.fl_btn_ok).performClick();

        // The female choice made above is dropped too: a blank name keeps both seeded values.
        assertEquals("old", PreferenceStore.getNickname());
        assertEquals("male", PreferenceStore.getGender());
        assertTrue(activity.isFinishing());
    }
}

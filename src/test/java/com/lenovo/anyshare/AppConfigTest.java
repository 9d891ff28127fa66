/*
 * Checks AppConfig.INSTANCE against the account. The prefs name user u7, init runs, and then two
 * User objects are set: one with uid u8 and one with uid u7. Only the u7 nickname ends up in the
 * holder, and the listener hears one holder in total. AccountManager.logout then publishes a new
 * holder for the visitor id. setUp logs out first so that prefs left by other tests don't carry
 * over.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talnero.core.lang.ObjectStore;
import com.telrevan.live.proto.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The current-user holder keeps only the current user's data and starts afresh after a logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigTest {

    @Before
    public void setUp() {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        AccountManager.logout();
    }

    @Test
    public void holderFollowsTheAccount() {
        PreferenceStore.putString(LoginRemote.KEY_USER_ID, "u7");
        PreferenceStore.putString(LoginRemote.KEY_TOKEN, "t7");
        List<UserInfoHolder> heard = new ArrayList<>();
        // The listener is added before init and setUser, so heard records every holder published
        // from here on.
        AppConfig.INSTANCE.addListener(heard::add);
        AppConfig.INSTANCE.init(RuntimeEnvironment.getApplication());

        AppConfig.INSTANCE.setUser(User.newBuilder().setUid("u8").setNickName("other").build());
        AppConfig.INSTANCE.setUser(User.newBuilder().setUid("u7").setNickName("me").build());
        UserInfoHolder mine = AppConfig.INSTANCE.getUserInfoHolder();
        assertEquals("me", mine.nickname);
        // Init and both setUser calls together produce one notification, and the u8 user did not
        // replace the nickname.
        assertEquals(1, heard.size());
        assertEquals("u7", mine.getUser().getUid());

        AccountManager.logout();
        assertEquals(2, heard.size());
        // The logout publishes a second holder, a different object from the first. It has the
        // visitor's user id and not the old nickname.
        assertNotSame(mine, heard.get(1));
        assertEquals(AccountManager.getUserId(), heard.get(1).userId);
        assertTrue(!"me".equals(heard.get(1).nickname));
    }
}

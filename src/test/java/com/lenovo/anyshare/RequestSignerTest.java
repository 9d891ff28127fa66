/*
 * Checks RequestSigner for a logged-out account: sign adds uid, nonce, ts and sign to the map. The
 * signature is the lowercase hex SHA-256 of the values sorted by key, joined as key=value with
 * "&", and ending with "&key=" and APP_KEY. The File and null entries are left out of that string.
 * signParams recomputes over a changed map without feeding the old sign value back in.
 */
package com.lenovo.anyshare;

import android.app.Application;

import com.talnero.core.lang.ObjectStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestSignerTest {

    @Before
    public void setUp() {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        // Logged out so no token is added; the expected digest strings below have no token part.
        AccountManager.logout();
    }

    @Test
    public void signAddsTheCallerAndDigestsTheSortedValuesButFilesAndNulls() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "two");
        params.put("a", 1);
        params.put("image", new File("cover.png"));
        params.put("none", null);

        RequestSigner.getInstance().sign(params);

        assertEquals(AccountManager.getUserId(), params.get("uid"));
        assertFalse(params.containsKey("token")); // logged out: no session token
        // Keys in sorted order a, b, nonce, ts, uid; image and none do not appear.
        String expected = sha256("a=1&b=two&nonce=" + params.get("nonce") + "&ts=" + params.get("ts")
                + "&uid=" + params.get("uid") + "&key=" + RequestSigner.APP_KEY);
        assertEquals(expected, params.get("sign"));

        // Signing again after a change replaces the signature; the old one is not signed over.
        String first = (String) params.get("sign");
        params.put("a", 2);
        // The map still holds the first sign here; the expected digest below leaves it out.
        RequestSigner.getInstance().signParams(params);
        assertNotEquals(first, params.get("sign"));
        assertEquals(sha256("a=2&b=two&nonce=" + params.get("nonce") + "&ts=" + params.get("ts")
                + "&uid=" + params.get("uid") + "&key=" + RequestSigner.APP_KEY), params.get("sign"));
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Masked to 0..255 and padded to two digits, so each byte gives exactly two lowercase
            // hex characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}

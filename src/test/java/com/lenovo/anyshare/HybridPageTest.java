/*
 * Checks what two web hosts load: HybridLocalActivity started with an address extra, and
 * LiveLocalWebView after initWebView followed by evaluateScript.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.talnero.core.lang.ObjectStore;
import com.talnero.hybrid.ui.HybridLocalActivity;
import com.talnero.livesdk.web.LiveLocalWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A hybrid screen loads its page with the bridges attached; an embedded page view loads the address
 * handed to evaluateScript.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridPageTest {
    private static final String URL = "https://example.com/page";

    @Before
    public void setUp() {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theLocalHybridScreenLoadsItsPageWithTheBridges() {
        // INTENT_TAG_URL is the extra the screen reads for the address it loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridLocalActivity.class).putExtra("INTENT_TAG_URL", URL);
        HybridLocalActivity activity = Robolectric.buildActivity(HybridLocalActivity.class, intent).setup().get();

        // The controller's hybrid view wraps the platform WebView, whose shadow records the last
        // loaded URL and the registered JavaScript interfaces.
        WebView webView = activity.getController().getHybridWebView().getWebView();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // A non-null interface means the bridge was attached under that name during setup.
        assertNotNull(shadowOf(webView).getJavascriptInterface("shareitBridge"));
    }

    @Test
    public void anEmbeddedPageLoadsTheAddressGivenAsScript() {
        LiveLocalWebView view = new LiveLocalWebView(RuntimeEnvironment.getApplication());
        view.initWebView(URL);
        // The load is posted to the main looper, so the looper is idled before the shadow is read.
        view.evaluateScript(URL);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(URL, shadowOf(view.getWebView()).getLastLoadedUrl());
    }
}

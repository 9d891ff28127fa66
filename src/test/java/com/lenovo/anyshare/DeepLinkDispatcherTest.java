/*
 * Registers a RouteRegistrar that maps two route paths to class names, initializes Router, and
 * dispatches ACTION_VIEW intents from a Robolectric activity. Each test reads the intent the
 * activity started from its shadow. The cases are a known page id, a link with another scheme, and
 * an unknown page id.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * "lives://host/<page id>?query" opens the route of the page id with the query as extras; a link
 * of any other scheme opens home marked "scheme_not_matched".
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkDispatcherTest {

    public static class LinkRoutes implements RouteRegistrar {
        @Override
        public void registerRoutes(RouteCollector collector) {
            // Only the home and wallet routes exist. Their targets are plain class names, which is
            // enough for the component checks below.
            collector.register("", "", "/home/activity/main", "test.Home", false);
            collector.register("", "", "/live/activity/standard_wallet", "test.Wallet", false);
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        // The registrar is registered before the router is initialized, and both happen before
        // each test's activity is built.
        RouterServiceRegistry.register(RouteRegistrar.class, "deeplink-test", LinkRoutes.class, false);
        Router.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private boolean dispatch(String link) {
        return new DeepLinkDispatcher().dispatch(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void aPageLinkOpensItsRouteWithTheQueryAsExtras() {
        // Page id 4 leads to the wallet route. The query tabIndex=1 becomes a string extra, and
        // PortalType is set to "scheme".
        assertTrue(dispatch("lives://app/4?tabIndex=1"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("test.Wallet", started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("tabIndex"));
        assertEquals("scheme", started.getStringExtra("PortalType"));
    }

    @Test
    public void aLinkOfAnotherSchemeOpensHomeAsNotMatched() {
        // dispatch returns true even though the scheme did not match, because home is opened
        // instead.
        assertTrue(dispatch("https://example.com/4"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("test.Home", started.getComponent().getClassName());
        assertEquals("scheme_not_matched", started.getStringExtra("PortalType"));
    }

    @Test
    public void anUnknownPageOpensNothing() {
        // Page 99 has no route, so dispatch returns false and starts nothing, unlike a link of
        // another scheme, which falls back to home.
        assertFalse(dispatch("lives://app/99"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

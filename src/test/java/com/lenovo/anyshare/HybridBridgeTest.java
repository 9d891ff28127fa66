/*
 * Drives the page bridge directly through invoke(action, paramsJson, callbackId), which returns a
 * JSON string that the tests parse for responseCode or result fields. The tests cover four things:
 * a stored value read back, an ongoing notification switched on, the contacts list, and a live
 * action relayed by local broadcast. setUp sets the application context in ObjectStore and
 * registers the notify and hybrid-live services before the bridge is built. The contacts action
 * answers through the callback given as the constructor's fifth argument, and that test idles the
 * main looper before reading it.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.web.H5ActionType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages call the host's actions through the "shareitBridge" interface; the actions are the page
 * group (InterLevelAction) plus those the host registers with the router.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridBridgeTest {
    /**
     * Built per test against the application with no callback, so these tests can only see
     * invoke's return value and its side effects.
     */
    private ShareitBridge bridge;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the registrations and the bridge, so code they run that reads ObjectStore's
        // context finds this application.
        ObjectStore.setContext(app);
        // Both service groups are registered before the bridge exists, so the notification and
        // live actions can be resolved when invoke runs.
        NotifyServiceInit.registerServices();
        HybridLiveServiceInit.registerServices();
        bridge = new ShareitBridge(app, 1, null, null, null);
        // bindWebView gets the same id (1) that the constructor received; the contacts test
        // repeats this pairing with 2.
        bridge.bindWebView(1);
    }

    @Test
    public void aValueThePageStoresIsReadBack() throws Exception {
        // setSPValue stores value under key in the preferences file named by file_name, and
        // readSPValue with the same file and key must return it in its value field.
        JSONObject set = new JSONObject(bridge.invoke("setSPValue", "{\"file_name\":\"page\",\"key\":\"k\",\"value\":\"v\"}", "cb"));
        JSONObject read = new JSONObject(bridge.invoke("readSPValue", "{\"file_name\":\"page\",\"key\":\"k\"}", "cb"));

        assertEquals("0", set.getString("responseCode"));
        assertEquals("v", read.getString("value"));
        // An action name the bridge does not know is answered with responseCode -7 instead of
        // throwing.
        assertEquals("-7", new JSONObject(bridge.invoke("noSuchAction", "{}", "cb")).getString("responseCode"));
    }

    @Test
    public void anOngoingNotificationThePageOpensIsReportedOn() throws Exception {
        // The toolbar query reports result 0 before openOngoingNotification and 1 after it, so the
        // open call's effect lasts across separate invocations.
        JSONObject before = new JSONObject(bridge.invoke("queryOngoingNotification", "{\"biz_id\":\"toolbar\"}", "cb"));
        bridge.invoke("openOngoingNotification", "{\"biz_id\":\"toolbar\"}", "cb");
        JSONObject after = new JSONObject(bridge.invoke("queryOngoingNotification", "{\"biz_id\":\"toolbar\"}", "cb"));

        assertEquals(0, before.getInt("result"));
        assertEquals(1, after.getInt("result"));
        // A query without biz_id is refused with responseCode -4 rather than giving a result.
        assertEquals("-4", new JSONObject(bridge.invoke("queryOngoingNotification", "{}", "cb")).getString("responseCode"));
    }

    /** The phone book: one number of one contact. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Returning true marks the provider as loaded when Robolectric's
         * buildContentProvider().create() starts it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query returns the same single row of number and display name, whatever its
            // uri, projection or selection, so the contacts lookup sees exactly one contact.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(new Object[]{"+91 9300000011", "Asha"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write and type methods do nothing, because the test only reads from this provider.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void theContactsListGivesEachNumberWithItsName() throws Exception {
        // Registers PhoneBook under the contacts authority, so content queries to contact URIs
        // reach it.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        // READ_CONTACTS is granted up front so that a permission check made by the action passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> results = new ArrayList<>();
        // The callback collects each result string delivered later, and the test reads the first
        // one.
        ShareitBridge pageBridge = new ShareitBridge(page, 2, null, null, (callbackId, result) -> results.add(result));
        pageBridge.bindWebView(2);

        pageBridge.invoke("getContacts", "{}", "cb");
        // The contacts result arrives through the main looper, so it must be idled first;
        // otherwise results is empty and get(0) throws IndexOutOfBoundsException.
        shadowOf(Looper.getMainLooper()).idle();

        // The result is a JSON object whose list array holds one entry per number, each with phone
        // and name fields.
        JSONObject contact = new JSONObject(results.get(0)).getJSONArray("list").getJSONObject(0);
        assertEquals("+91 9300000011", contact.getString("phone"));
        assertEquals("Asha", contact.getString("name"));
    }

    @Test
    public void aLiveActionReachesTheRoomByLocalBroadcast() {
        final List<Object> received = new ArrayList<>();
        // Registered on the application's LocalBroadcastManager, so the live action's broadcast
        // reaches it only if it is sent through that same local manager.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // data_type carries the action type as a Serializable value, which is compared
                // with the H5ActionType enum below.
                received.add(intent.getSerializableExtra("data_type"));
            }
        }, new IntentFilter("com.talnero.live.BROADCAST"));

        // The type string RECHARGE must be turned into H5ActionType.RECHARGE before it is
        // broadcast.
        bridge.invoke("liveAction", "{\"type\":\"RECHARGE\"}", "cb");
        // Local broadcasts are delivered through the main looper, so idling it runs onReceive.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(received.contains(H5ActionType.RECHARGE));
    }
}

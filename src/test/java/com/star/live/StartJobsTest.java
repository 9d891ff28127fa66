package com.star.live;

import static com.star.live.HomeScreensTest.logIn;
import static com.star.live.HomeScreensTest.open;
import static com.star.live.HomeScreensTest.routed;
import static com.star.live.HomeScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.AccountManager;
import com.privoro.liveapi.LiveInfoBean;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.StandardWalletActivity;
import com.talnero.live.main.billwallet.exchange.SilverExchangeActivity;
import com.talnero.livesdk.family.ui.activity.FamilyRankActivity;
import com.talnero.livesdk.live.goldbill.SilveBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.liveapi.LiveApiStubServer;

/**
 * The start part's jobs that the screen tests leave: a "lives://" link, entering a room from the
 * square, the recommendation window after a room, the Me page's family entry and the silver
 * exchange.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveApiStubServer.startAndPointApp();
        AccountManager.logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * An explicit intent to the given screen in the test application.
     */
    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void aLivesLinkOpensThePageItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lives://app/4?tabIndex=1"));
        // Resolves the link through the manifest's intent filters as the system would, then makes
        // it explicit so the handler can be built directly.
        String handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name;
        link.setClassName(RuntimeEnvironment.getApplication(), handler);
        // classOf turns the resolved handler name into a class for open.
        Activity filter = open(classOf(handler), link);

        Intent page = shadowOf(filter).getNextStartedActivity();
        assertEquals(StandardWalletActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("scheme", page.getStringExtra("PortalType"));
        // The handler forwards and finishes: it starts the wallet, marked with PortalType scheme,
        // and closes itself.
        assertTrue(filter.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(String name) {
        try {
            return (Class<Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tappingACardOnTheSquareEntersItsRoom() throws Exception {
        LiveMain2Activity home = open(LiveMain2Activity.class, intent(LiveMain2Activity.class));
        Fragment square = home.getSupportFragmentManager().findFragmentByTag("tag_home");
        // The hot list lives in the child fragment tagged f1 inside the square fragment.
        RecyclerView hot = square.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.list);
        // Waits for the stub's list to arrive in full: four items.
        waitFor(() -> hot.getAdapter().getItemCount() == 4);
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 720 by 4000 pixels before row 1 is reached through getChildAt.
        hot.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        hot.layout(0, 0, 720, 4000);
        shadowOf(home).clearNextStartedActivities();
        // Row index 1 is the card whose room is checked; its click area starts the room screen.
        hot.getChildAt(1).findViewById(R.id.click_area_item).performClick();

        Intent room = shadowOf(home).getNextStartedActivity();
        // The room's data arrive as a LiveInfoBean parcel under live_room_data, inside the bundle
        // extra named data.
        LiveInfoBean live = room.getBundleExtra("data").getParcelable("live_room_data");
        assertEquals("Mia", live.subscription.name);
    }

    @Test
    public void leavingARoomShowsTheRecommendedAnchorsOnHome() throws Exception {
        LiveMain2Activity home = open(LiveMain2Activity.class, intent(LiveMain2Activity.class));
        Fragment square = home.getSupportFragmentManager().findFragmentByTag("tag_home");
        // What the room screen sends when it closes.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("show_recommend"));
        // The square answers the broadcast by adding a child fragment tagged more; the wait ends
        // as soon as it exists.
        waitFor(() -> square.getChildFragmentManager().findFragmentByTag("more") != null);
    }

    @Test
    public void theFamilyEntryOfAUserWithoutAFamilyOpensTheFamilyRanking() throws Exception {
        // Logged in, since the family entry needs an account; this number's account has no family,
        // so the entry leads to the ranking.
        logIn(server, "9400000001");
        LiveMain2Activity home = open(LiveMain2Activity.class, intent(LiveMain2Activity.class).putExtra("main_tab_name", "m_me"));
        home.getSupportFragmentManager().findFragmentByTag("tag_me").requireView().findViewById(R.id.family_click_area).performClick();
        // The ranking is started only after the click's request is answered, so the queue is
        // peeked, which leaves the intent in place, until it holds one, and then read.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(FamilyRankActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void silverExchangeTurnsCoinsIntoSilver() throws Exception {
        logIn(server, "9400000002");
        LiveApiFacade.LiveRmiClient.grantCoins("coins_2", "order-1"); // 330 coins
        // tabIndex 1 opens the wallet on the tab whose fragment is tagged f1.
        StandardWalletActivity wallet = open(StandardWalletActivity.class, intent(StandardWalletActivity.class).putExtra("tabIndex", 1));
        wallet.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.silver_btn).performClick();
        Intent exchange = shadowOf(wallet).getNextStartedActivity();
        assertEquals(SilverExchangeActivity.class.getName(), exchange.getComponent().getClassName());

        SilverExchangeActivity screen = open(SilverExchangeActivity.class, exchange);
        Fragment toSilver = screen.getSupportFragmentManager().findFragmentByTag("f0");
        // The f0 fragment's root view is itself the list of exchange offers; the stub supplies
        // three.
        RecyclerView list = (RecyclerView) toSilver.requireView();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.getChildAt(0).findViewById(R.id.exchange_btn).performClick(); // 100 coins for 1000 silver
        // Runs pending main-thread work so the confirm dialog is added to the fragment's child
        // manager before it is looked up under the tag named tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) toSilver.getChildFragmentManager().findFragmentByTag("tag");
        confirm.requireView().findViewById(R.id.quit_ok).performClick();

        TextView silver = screen.findViewById(R.id.silver_num);
        // After the exchange, silver reads 1000 and coins drop from 330 by the offer's 100 to 230.
        waitFor(() -> "1000".equals(silver.getText().toString()));
        assertEquals("230", ((TextView) screen.findViewById(R.id.gold_num)).getText().toString());
    }

    @Test
    public void theSilverHistoryListsAnExchange() throws Exception {
        logIn(server, "9400000003");
        // Coins are granted under an order id apart from the exchange test's, then one exchange is
        // made directly through the client, so the history holds one entry.
        LiveApiFacade.LiveRmiClient.grantCoins("coins_2", "order-2");
        LiveApiFacade.LiveRmiClient.getPayAssetByLevel(1, 100, 1000); // 100 coins for 1000 silver
        StandardWalletActivity wallet = open(StandardWalletActivity.class, intent(StandardWalletActivity.class).putExtra("tabIndex", 1));
        wallet.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.click_history).performClick();

        Activity history = open(SilveBillActivity.class, shadowOf(wallet).getNextStartedActivity());
        RecyclerView list = history.findViewById(R.id.gold_bill_list);
        // One row: the single exchange.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // The row shows the silver gained with a plus sign, +1000, and the exchange label as its
        // name.
        assertEquals("+1000", ((TextView) list.getChildAt(0).findViewById(R.id.bill_value)).getText().toString());
        assertEquals(history.getString(R.string.live_gold_bill_exchange_silver), ((TextView) list.getChildAt(0).findViewById(R.id.bill_name)).getText().toString());
    }
}

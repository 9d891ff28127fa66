/*
 * Runs a logged-in viewer against LiveApiStubServer through the app's managers: gifts and coin
 * balance, the bag, the treasure box timer, an anchor's wish list, the first-recharge offer,
 * billing and room banners. setUp logs out, starts the server, and logs in by phone with the code
 * the server last issued for that number, so each test starts as a fresh account. Managers work in
 * the background and post their callbacks to the main looper. waitFor therefore idles that looper
 * between short sleeps until a condition holds. tearDown stops the treasure timer, then the
 * server.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.live.charge.BillingManager;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.BaggageItem;
import com.talnero.livesdk.remote.data.GrantCoinsRsp;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.TreasureBox;
import com.telrevan.live.proto.AppId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The audience's room features against the stand-in live API server, as a logged-in viewer:
 * gifts, bag, treasure box, wish list, recharge and the room's banners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomFeaturesTest {
    private static final String PHONE = "9012345670";

    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        LiveSdk.application = RuntimeEnvironment.getApplication();
        LiveSdk.appId = AppId.ANCHOR; // what LiveSdk.init picks for this app's package
        // Logging out clears any account left from an earlier test before logging in on this
        // test's server.
        AccountManager.logout();
        server = LiveApiStubServer.startAndPointApp();
        // Requests a code for country code "91" and the phone number, then logs in with whatever
        // code the server recorded for that number.
        LoginRemote.INSTANCE.verifyCode("91", PHONE, false);
        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(PHONE), "91", PHONE);
    }

    @After
    public void tearDown() {
        // The singleton's timer is stopped so it does not carry over into the next test.
        TreasureManager.getInstance().stop();
        server.stop();
    }

    /** Runs the main looper until done holds (background work posts its callbacks there). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 250 rounds, each a 20 ms sleep plus a main-looper idle, for about 5 s in all.
        // The final assertTrue fails the test if the condition never holds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A new viewer's first treasure box is ready at once: opening it gives 10 coins and a Rose. */
    private static void openFirstTreasureBox() throws Exception {
        // Saving the first listed box for the current user is what opens it.
        List<TreasureBox> boxes = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId());
        LiveApiFacade.LiveRmiClient.saveTreasureBox(boxes.get(0));
    }

    /**
     * Looks a sku up by id in the unfiltered list (both arguments null). An unknown id fails the
     * test.
     */
    private static LiveSku sku(long id) throws Exception {
        for (LiveSku sku : LiveApiFacade.LiveRmiClient.listSkus(null, null)) {
            if (sku.getId() == id) {
                return sku;
            }
        }
        throw new AssertionError("no sku " + id);
    }

    @Test
    public void sendingAGiftDebitsTheBalanceAndAShortBalanceFailsForTopUp() throws Exception {
        openFirstTreasureBox();
        GiftManager gifts = GiftManager.getInstance();
        // refreshAssets loads the balance in the background; the wait ends when it shows the 10
        // coins from the box.
        gifts.refreshAssets();
        waitFor(() -> gifts.getCoins() == 10);

        // Heart costs 10 coins and leaves 0. Rose at 1 coin then fails with GOLD_FAIL, and the
        // balance stays 0, so a failed send debits nothing.
        assertEquals(GiftManager.SendGiftResult.SUCCESS, GiftManager.sendGift(sku(2)));   // Heart, 10 coins
        assertEquals(0, gifts.getCoins());
        assertEquals(GiftManager.SendGiftResult.GOLD_FAIL, GiftManager.sendGift(sku(1))); // Rose, 1 coin
        assertEquals(0, gifts.getCoins());
    }

    @Test
    public void theBagListsWhatTheTreasureBoxGave() throws Exception {
        openFirstTreasureBox();
        AtomicInteger loaded = new AtomicInteger();
        // The listener counts bag loads. It is removed in finally even when waitFor fails.
        BaggageManager.BagInfoListener listener = loaded::incrementAndGet;
        BaggageManager.getInstance().addListener(listener);
        try {
            BaggageManager.getInstance().requestBagInfo();
            waitFor(() -> loaded.get() > 0);
        } finally {
            BaggageManager.getInstance().removeListener(listener);
        }

        List<BaggageItem> items = BaggageManager.getInstance().getItems();
        // The box gave one Rose, so the bag holds one liveGift item titled "Rose", and
        // getPagedItems has size 1.
        assertEquals(1, items.size());
        assertEquals("liveGift", items.get(0).getItemType());
        assertEquals("Rose", items.get(0).getTitle());
        assertEquals(1, BaggageManager.getInstance().getPagedItems().size());
    }

    @Test
    public void theTreasureBoxOpensWhenReadyAndTheNextOneCountsDown() throws Exception {
        TreasureManager treasure = TreasureManager.getInstance();
        List<String> events = new ArrayList<>();
        TreasureManager.TimerListener listener = new TreasureManager.TimerListener() {
            @Override
            public void onTick(long remainSeconds) {
            }

            @Override
            public void onCountdownFinished() {
            }

            @Override
            public void onTreasureChanged(TreasureBoxInfo info) {
                // Records box changes as "box <num>", or "none" for null, along with open results,
                // so tests can check which events came and in what order.
                events.add(info == null ? "none" : "box " + info.getTreasureBox().getNum());
            }

            @Override
            public void onOpenSuccess() {
                events.add("opened");
            }

            @Override
            public void onOpenFailed(String message) {
                events.add("failed: " + message);
            }
        };
        treasure.addListener(listener);
        try {
            treasure.start();
            // A fresh account starts at box number 3 with duration 0, which means it is ready to
            // open.
            waitFor(() -> events.contains("box 3"));
            assertEquals(0, treasure.getCurrent().getDuration());

            // Opening reports success and moves on to box 2, which has a countdown (duration above
            // 0).
            treasure.openTreasure();
            waitFor(() -> events.contains("box 2"));
            assertTrue(events.contains("opened"));
            assertTrue(treasure.getCurrent().getDuration() > 0);

            treasure.openTreasure();
            // A second open before the countdown ends must fail, so the last recorded event starts
            // with "failed".
            waitFor(() -> events.get(events.size() - 1).startsWith("failed"));
        } finally {
            treasure.removeListener(listener);
        }
    }

    @Test
    public void anAnchorsWishListAndItsSupportersLoad() throws Exception {
        WishManager.WishRepository wishes = WishManager.INSTANCE.getRepository();
        AtomicInteger wishLoaded = new AtomicInteger();
        AtomicInteger ranksLoaded = new AtomicInteger();
        ActionCallback callback = new ActionCallback() {
            @Override
            public void onSuccess() {
                ranksLoaded.incrementAndGet();
            }

            @Override
            public void onFailure() {
                wishLoaded.incrementAndGet();
            }
        };
        wishes.addCallback(callback);
        try {
            wishes.loadWishes("anchor_a");
            // The wait ends only after both callbacks have fired at least once.
            waitFor(() -> wishLoaded.get() > 0 && ranksLoaded.get() > 0);
        } finally {
            wishes.removeCallback(callback);
        }
        // The repository keeps its results by anchor id; for anchor_a it must hold the title, two
        // wishes and a top-ranks entry.
        assertEquals("Mia's wishes", wishes.getWishAll("anchor_a").getWishTitle());
        assertEquals(2, wishes.getWishAll("anchor_a").getWishList().size());
        assertNotNull(wishes.getTopRanks("anchor_a"));
    }

    @Test
    public void theFirstRechargeOfferWaitsForItsStorePrice() throws Exception {
        FirstRechargeManager offer = FirstRechargeManager.Companion.getInstance();
        AtomicInteger changed = new AtomicInteger();
        PlaybackListener listener = new PlaybackListener() {
            @Override
            public void onStart() {
                changed.incrementAndGet();
            }

            @Override
            public void onProgress(long progress) {
            }

            @Override
            public void onStop() {
            }
        };
        // A null pending order clears any store price before the refresh.
        offer.setPendingOrder(null);
        offer.addListener(listener);
        try {
            // refreshState fetches the offer, and the wait is for the listener's onStart.
            offer.refreshState();
            waitFor(() -> changed.get() > 0);
        } finally {
            offer.removeListener(listener);
        }

        // Without a store price, the offer is a first recharge for coins_1 with a discount and a
        // pending purchase, yet it is not available to buy.
        assertTrue(offer.isFirstRecharge());
        assertEquals("coins_1", offer.getSkuId());
        assertTrue(offer.isPendingPurchase());
        assertFalse(offer.isRechargeAvailable());
        assertTrue(offer.hasDiscount());

        // A PayOrder parsed from JSON carrying the store price makes the offer available, and its
        // price readable.
        offer.setPendingOrder(new PayOrder("{\"productId\":\"coins_1\",\"price\":\"$0.99\"}"));
        assertTrue(offer.isRechargeAvailable());
        assertEquals("$0.99", offer.getPayOrder().getPrice());
    }

    @Test
    public void theBillingStandInAnswersUnpaidSoNoCoinsAreGranted() throws Exception {
        BillingManager billing = BillingManager.instance;
        billing.init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        int coinsBefore = LiveApiFacade.LiveRmiClient.countLives();

        AtomicReference<List<PaymentInfo>> products = new AtomicReference<>();
        // queryProductList blocks, so it runs on its own thread while waitFor idles the main
        // looper. On an exception it sets null, which leaves waitFor to time out.
        new Thread(() -> {
            try {
                products.set(billing.queryProductList());
            } catch (Exception e) {
                products.set(null);
            }
        }).start();
        waitFor(() -> products.get() != null);
        assertEquals(3, products.get().size()); // the stand-in store prices the three of v1/pay/products

        AtomicReference<BillingResult> error = new AtomicReference<>();
        AtomicReference<GrantCoinsRsp> granted = new AtomicReference<>();
        billing.setPurchaseListener(new BillingManager.PurchaseListener() {
            @Override
            public void onBillingError(BillingResult billingResult) {
                error.set(billingResult);
            }

            @Override
            public void onInsertDbFail(OrderPurchase purchase) {
            }

            @Override
            public void onConsumeFail(BillingResult responseCode, OrderPurchase purchase) {
            }

            @Override
            public void onConsumeFailed(OrderPurchase purchase) {
            }

            @Override
            public void onRechargeSuccess(GrantCoinsRsp data, OrderPurchase purchase) {
                granted.set(data);
            }

            @Override
            public void onUserCancel(BillingResult billingResult) {
            }
        });
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Launching the flow for coins_1 must end in a billing error with response code 3,
            // with no onRechargeSuccess call.
            billing.launchBillingFlow(activity, new PayOrder("{\"productId\":\"coins_1\",\"price\":\"$0.99\"}"));
            waitFor(() -> error.get() != null);
        } finally {
            billing.clearPurchaseListener();
        }
        assertEquals(3, error.get().getResponseCode());
        assertNull(granted.get());
        // The server's countLives value is unchanged from before the purchase.
        assertEquals(coinsBefore, LiveApiFacade.LiveRmiClient.countLives());
    }

    @Test
    public void aRoomsBannersLoadForItsAnchor() throws Exception {
        AtomicInteger changed = new AtomicInteger();
        ActManager.ActListener listener = changed::incrementAndGet;
        ActManager.getInstance().addListener(listener);
        try {
            // Banners load per anchor; anchor_a must have one act, with style 1.
            ActManager.getInstance().loadActs("anchor_a");
            waitFor(() -> changed.get() > 0);
        } finally {
            ActManager.getInstance().removeListener(listener);
        }
        assertEquals(1, ActManager.getInstance().getActs("anchor_a").size());
        assertEquals(1, ActManager.getInstance().getActs("anchor_a").get(0).getBaseData().getStyle());
    }
}

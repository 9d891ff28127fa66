package com.lenovo.anyshare;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnero.core.lang.ObjectStore;
import com.telrevan.live.proto.AppId;
import com.talnero.livesdk.family.ui.fragment.FamilyCreateOrModifyFragment;
import com.talnero.livesdk.personalpage.data.Follow;
import com.talnero.livesdk.personalpage.ui.enums.FollowType;
import com.talnero.livesdk.remote.data.FamilyDetail;
import com.talnero.livesdk.remote.data.FeedListRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The social jobs through their presenters against the stand-in live API server, as a logged-in
 * user: follow from a homepage, publish a moment, create a family.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialJobsTest {
    private static final String PHONE = "9123456780";

    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        LiveSdk.application = RuntimeEnvironment.getApplication();
        LiveSdk.appId = AppId.ANCHOR; // what LiveSdk.init picks for this app's package
        AccountManager.logout();
        server = LiveApiStubServer.startAndPointApp();
        LoginRemote.INSTANCE.verifyCode("91", PHONE, false);
        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(PHONE), PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until done holds (background work posts its callbacks there). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A view of the given contract that records each call by method name. */
    @SuppressWarnings("unchecked")
    private static <V> V recorder(Class<V> type, Map<String, Object[]> calls) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        });
    }

    @Test
    public void followFromHomepageShowsInFollowingList() throws Exception {
        Map<String, Object[]> profileCalls = new ConcurrentHashMap<>();
        ProfilePresenterImpl profile = new ProfilePresenterImpl(recorder(ProfileContract.ProfileView.class, profileCalls));
        profile.followUser("anchor_a");
        waitFor(() -> profileCalls.containsKey("showFollowResult"));
        assertEquals(String.valueOf(profileCalls.get("showFollowResult")[1]), true, profileCalls.get("showFollowResult")[0]);

        Map<String, Object[]> listCalls = new ConcurrentHashMap<>();
        FollowPresenterImpl follows = new FollowPresenterImpl(recorder(FollowContract.FollowView.class, listCalls));
        follows.loadFollowsByType(FollowType.FOLLOWING, AccountManager.getUserId());
        waitFor(() -> listCalls.containsKey("showFollowList"));
        @SuppressWarnings("unchecked")
        List<Follow> list = (List<Follow>) listCalls.get("showFollowList")[0];
        assertEquals(1, list.size());
        assertEquals("anchor_a", list.get(0).userId);
        assertEquals(1, list.get(0).relation & 1);

        // Following again: the server answers 10001 (already following), which counts as done.
        follows.loadFollowList(0, "anchor_a", 0);
        waitFor(() -> listCalls.containsKey("onFollowListLoaded"));
        assertEquals(1, listCalls.get("onFollowListLoaded")[2]);
    }

    /** A plain fragment standing for the publish screen: the presenter needs its activity. */
    public static class PublishView extends Fragment implements MomentsPublishContract.View2 {
        final Map<String, Object[]> calls = new ConcurrentHashMap<>();

        @Override
        public void onUploadProgress(int requestCode, String imagePath, File file, String options, int progress) {
            calls.put("onUploadProgress", new Object[]{requestCode});
        }

        @Override
        public void onPublishResult(int error, String message, List<String> invalidWord) {
            calls.put("onPublishResult", new Object[]{error, message});
        }

        @Override
        public void onError(String cancel) {
        }
    }

    @Test
    public void publishedMomentShowsInFeed() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublishView view = new PublishView();
        activity.getSupportFragmentManager().beginTransaction().add(view, "publish").commitNow();
        PublishPresenterImpl publish = new PublishPresenterImpl(view);
        publish.getRecorder().setText("hello moments");
        assertTrue(publish.getRecorder().checkContent());
        publish.publishMoment(publish.getRecorder().getText(), publish.getRecorder().getImageList(), null, null, null);
        waitFor(() -> view.calls.containsKey("onPublishResult"));
        assertEquals(String.valueOf(view.calls.get("onPublishResult")[1]), 200, view.calls.get("onPublishResult")[0]);

        Map<String, Object[]> feedCalls = new ConcurrentHashMap<>();
        FeedListPresenter feeds = new FeedListPresenter();
        feeds.attach(recorder(FeedListContract.View2.class, feedCalls));
        feeds.replyComment("hot");
        feeds.refreshFeeds();
        waitFor(() -> feedCalls.containsKey("showContent"));
        List<FeedListRsp.FeedDto> list = feeds.getFeedList();
        assertEquals("hello moments", list.get(0).getDescription());

        // Liking it flips the like and counts it.
        feeds.selectTab(0);
        waitFor(() -> feedCalls.containsKey("showError"));
        assertTrue(list.get(0).getLikedFeed());
        assertEquals(1, (int) list.get(0).getLikeNum());
    }

    @Test
    public void createdFamilyShowsInItsHome() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FamilyCreateOrModifyFragment fragment = FamilyCreateOrModifyFragment.newInstance(
                0, "http://127.0.0.1/cdn/cover.png", "Stars", "\u2605", 0, 5, "We sing");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.onRightButtonClicked();
        waitFor(() -> activity.isFinishing());

        Map<String, Object[]> calls = new ConcurrentHashMap<>();
        FamilyDetailPresenter detail = new FamilyDetailPresenter(recorder(FamilyDetailContract.View2.class, calls));
        detail.requestFamilyDetail(0);
        waitFor(() -> calls.containsKey("onFamilyDetailLoaded"));
        FamilyDetail family = (FamilyDetail) calls.get("onFamilyDetailLoaded")[3];
        assertNotNull(family);
        assertEquals("Stars", family.name);
        assertEquals("\u2605", family.code);
        assertEquals("We sing", family.slogan);
        assertEquals(5, family.joinLevelThreshold);
        assertEquals(AccountManager.getUserId(), family.chief);
    }

    @Test
    public void squarePagesListTheLives() throws Exception {
        Map<String, Object[]> hot = new ConcurrentHashMap<>();
        FeaturedSquarePresenter featured = new FeaturedSquarePresenter(1);
        featured.attach(recorder(LiveMainContract.View2.class, hot));
        featured.refresh();
        waitFor(() -> hot.containsKey("onLoadResult"));
        @SuppressWarnings("unchecked")
        List<LiveCardItem> cards = (List<LiveCardItem>) hot.get("onLoadResult")[1];
        assertEquals(1, cards.get(0).getType()); // the banners come first
        assertEquals(3, cards.size()); // then both anchors on air

        // The Following page lists only the lives of anchors the user follows.
        LiveApiFacade.LiveRmiClient.subscribe("anchor_b");
        Map<String, Object[]> following = new ConcurrentHashMap<>();
        SquarePresenter page = new SquarePresenter(0);
        page.attach(recorder(LiveMainContract.View2.class, following));
        page.refresh();
        waitFor(() -> following.containsKey("onLoadResult"));
        @SuppressWarnings("unchecked")
        List<LiveCardItem> followed = (List<LiveCardItem>) following.get("onLoadResult")[1];
        assertEquals(1, followed.size());
        assertEquals("anchor_b", followed.get(0).liveInfo.anchorId);
    }
}

/*
 * Wires a screen of buttons, each of which starts one live-streaming feature: opening rooms built
 * from asset JSON or fixed ids, anchor streaming, chat, login, recharge, cover picking and
 * user-info requests. onCreate registers a login listener and binds every click handler; onDestroy
 * unregisters the listener. Anchor settings and categories are fetched on a background runner into
 * fields that later clicks read, so a streaming button only works once the settings have arrived.
 * Cover picking goes through a lazily created presenter that also receives the activity results
 * forwarded from onActivityResult.
 */
package com.talnero.live.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.BeylaIdProvider;
import com.lenovo.anyshare.CommConfigHelper;
import com.lenovo.anyshare.DebugHelper;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LivePrefs;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.PayTypeManager;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.ReportedUserStore;
import com.lenovo.anyshare.RequestSigner;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.SmeConfig;
import com.lenovo.anyshare.ToastUtils;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.base.activity.BaseActivity;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.full_live.persenter.ChangeCoverPresenter;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.CategoryItem;
import com.talnero.full_live.ui.anchor.ScreenActivity;
import com.talnero.full_live.ui.anchor.TCCameraAnchorActivity;
import com.talnero.full_live.ui.anchor.ThirdPushActivity;
import com.talnero.full_live.utils.CurrentUserApi;
import com.talnero.livesdk.comm.CommConfig;
import com.talnero.livesdk.live.charge.ReChargeWindow;
import com.talnero.livesdk.live.charge.RechargeHelpWindow;
import com.talnero.livesdk.moments.MomentsPublishActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageEditActivity;
import com.talnero.livesdk.remote.LiveMethods;
import com.talnero.livesdk.remote.data.ChatUser;
import com.talnero.net.rmframework.client.MobileClientException;

import im.chat.SessionItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private ImageView anchorHead;
    /**
     * Created on the first camera or gallery pick and kept afterwards; while it is null,
     * onActivityResult forwards nothing to it.
     */
    ChangeCoverPresenter coverPresenter;
    /**
     * Written from the background runner by loadAnchorSettings; the camera and screen push buttons
     * read it and start a fetch instead of streaming while it is still null.
     */
    AnchorSettings anchorSettings;
    /**
     * Filled by loadCategories off the main thread; it stays null if that request throws or is
     * never made.
     */
    List<CategoryItem> categories;
    private EditText toIdInput;
    private EditText liveUrlInput;

    private TextView userIdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);


        findViewById(R.id.getCommand).setOnClickListener((v) -> {
            DebugHelper.sendCommand("","","");
        });

        findViewById(R.id.show_comm_dialog).setOnClickListener((v) -> {
            CommConfig commConfig = DebugHelper.getCommConfig();
            if (commConfig != null) {
                CommConfigHelper.showPopup(getSupportFragmentManager(), commConfig.getPosition(), false, null);
            }

        });

        // Paired with the removal in onDestroy so that the listener registered here does not
        // outlive the activity.
        AccountManager.addLoginListener(loginListener);

        anchorHead = findViewById(R.id.iv_anchor_head);
        CurrentUserApi.get().loadAvatar(anchorHead);


        findViewById(R.id.btn_get_show_pay_max).setOnClickListener((v) -> {
            PayTypeManager.loadPayType();
        });

        // A tap on the avatar starts the phone login flow when signed out; when signed in it only
        // shows a toast.
        anchorHead.setOnClickListener((v) -> {
            if (!AccountManager.isLoggedIn()) {
                startLogin();
            } else {
                ToastUtils.show("show anchor info", Toast.LENGTH_SHORT);
            }
        });
        liveUrlInput = findViewById(R.id.custom_live_url);

        AccountManager.getUserName();
        AccountManager.refresh();

        findViewById(R.id.im_test).setOnClickListener((v) -> {
            Intent i = new Intent(v.getContext(), IMTestActivity.class);
            v.getContext().startActivity(i);
        });

        findViewById(R.id.room_list).setOnClickListener((v) -> {
            Router.getInstance().build("/live/activity/live_list").launch(v.getContext());
        });

        findViewById(R.id.lalala).setOnClickListener((v) -> {
            // Any pull-stream URL typed into the input overrides all three protocols, so the same
            // address is used for RTMP, HLS and FLV; an empty input leaves all three as empty
            // strings.
            String str = readAssetFile("test_live_room.json");
            LiveInfoBean liveInfoBean = new Gson().fromJson(str, LiveInfoBean.class);

            String livePlayUrl = liveUrlInput.getText().toString();
            ToastUtils.show("play:" + livePlayUrl, Toast.LENGTH_LONG);
            liveInfoBean.pullStream.rtmpStream.originalUrl = livePlayUrl;
            liveInfoBean.pullStream.hlsStream.originalUrl = livePlayUrl;
            liveInfoBean.pullStream.flvStream.originalUrl = livePlayUrl;
            liveInfoBean.cameraOpen = 1;
            liveInfoBean.style = "landscape";

            Bundle data_bundle = new Bundle();
            data_bundle.putParcelable("live_room_data", liveInfoBean);
            Router.getInstance().build("/live/activity/live_room_inner").putParcelableExtra("data", data_bundle).launch(v.getContext());
        });

        findViewById(R.id.lalala2).setOnClickListener((v) -> {
            // Unlike the handler above, this passes the asset data through unchanged and hands it
            // over with putBundleExtra.
            String str = readAssetFile("test_voice_room.json");
            LiveInfoBean liveInfoBean = new Gson().fromJson(str, LiveInfoBean.class);

            Bundle data_bundle = new Bundle();
            data_bundle.putParcelable("live_room_data", liveInfoBean);
            Router.getInstance().build("/live/activity/live_room_inner").putBundleExtra("data", data_bundle).launch(v.getContext());
        });

        findViewById(R.id.lalala3).setOnClickListener((v) -> {
            // Builds a bare room with only a stream id and a room id and hands it to the non-inner
            // room route under the key the inner room uses inside its bundle.
            LiveInfoBean liveInfoBean = new LiveInfoBean();
            liveInfoBean.streamId = "K6sm_-1893285067_1596107975872";
            liveInfoBean.roomId = 918511097;
            Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", liveInfoBean).launch(v.getContext());
        });

        // With no saved settings, the first tap only starts the fetch, so the user has to tap
        // again after it completes; nothing further happens if either permission is missing.
        findViewById(R.id.pusher).setOnClickListener((v) -> {
            if (!AccountManager.isLoggedIn()) {
                startLogin();
                return;
            }
            String[] perms = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            if (ActivityUtils.hasPermissions(MainActivity.this, perms)) {
                if (anchorSettings != null) {
                    Intent intent = new Intent(MainActivity.this, TCCameraAnchorActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("settings", anchorSettings);
                    intent.putExtras(b);
                    startActivity(intent);
                } else {
                    ToastUtils.show("request settings", Toast.LENGTH_SHORT);
                    loadAnchorSettings();
                }
            }
        });

        findViewById(R.id.third_push).setOnClickListener((v) -> {
            if (!AccountManager.isLoggedIn()) {
                startLogin();
                return;
            }
            Intent aa = new Intent(this, ThirdPushActivity.class);
            startActivity(aa);
        });

        findViewById(R.id.select_cover).setOnClickListener((v) -> {
            if (!AccountManager.isLoggedIn()) {
                startLogin();
                return;
            }
            showCoverPicker();
        });

        // Follows the same rules as the camera pusher, but a missing-settings tap fetches
        // silently, without the toast.
        findViewById(R.id.screen_push).setOnClickListener((v) -> {
            if (!AccountManager.isLoggedIn()) {
                startLogin();
                return;
            }
            String[] perms = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            if (ActivityUtils.hasPermissions(MainActivity.this, perms)) {
                if (anchorSettings != null) {
                    Intent intent = new Intent(MainActivity.this, ScreenActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("settings", anchorSettings);
                    intent.putExtras(b);
                    startActivity(intent);
                } else {
                    loadAnchorSettings();
                }
            }
        });

        findViewById(R.id.host_set).setOnClickListener(v -> {
            Router.getInstance().build("/live/activity/live_settings").launch(v.getContext());
        });

        findViewById(R.id.chat_btn).setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("portal_from", "test");

            Router.getInstance().build("/live/activity/live_chat_list").putBundleExtra("data", bundle).launch(v.getContext());
        });

        userIdText = (TextView) this.findViewById(R.id.tv_userId);
        userIdText.setText("My userID " + AccountManager.getUserId() + "  beyla id" + BeylaIdProvider.getBeylaId() + " initSM ===" + SmeConfig.initStatus);
        Logger.info("BeylaId", BeylaIdProvider.getBeylaId());

        toIdInput = this.findViewById(R.id.et_to_id);
        findViewById(R.id.live_chat).setOnClickListener(v -> {
            // An empty id is rejected here, while the user-info buttons below treat an empty input
            // as the current user.
            String id = toIdInput.getText().toString();
            if (TextUtils.isEmpty(id)) {
                Toast.makeText(this, "id 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            SessionItem item = createTestSession(id);
            Router.getInstance().build("/live/activity/live_chat_detail").putParcelableExtra("live_chat_session", item).launch(this);
        });

        /**
         * IFunuAudience 的listUserInfo接口
         * */
        findViewById(R.id.btn0).setOnClickListener(v -> {
            // The three user-info buttons differ only in the interface class handed to the signer;
            // each proxy is used through the shared audience type, and the response is discarded.
            // Example: an empty input sends [own user id], and an input of 123 sends [123].
            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                @Override
                public void execute() throws Exception {
                    try {
                        List<String> userIds = new ArrayList<>();
                        String id = toIdInput.getText().toString();
                        // Falls back to the logged-in user's id so that the request always carries
                        // exactly one id.
                        userIds.add(TextUtils.isEmpty(id) ? AccountManager.getUserId() : id);
                        LiveMethods.ICLSZAudience audience = RequestSigner.getInstance().create(LiveMethods.IFunuAudience.class);
                        audience.listUserInfo(userIds);
                    } catch (MobileClientException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void callback(Exception exception) {
                }
            });
        });

        /**
         * IWatchItAudience 的listUserInfo接口
         * */
        findViewById(R.id.btn1).setOnClickListener(v -> {
            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                @Override
                public void execute() throws Exception {
                    try {
                        List<String> userIds = new ArrayList<>();
                        String id = toIdInput.getText().toString();
                        userIds.add(TextUtils.isEmpty(id) ? AccountManager.getUserId() : id);
                        LiveMethods.ICLSZAudience audience = RequestSigner.getInstance().create(LiveMethods.IWatchItAudience.class);
                        audience.listUserInfo(userIds);
                    } catch (MobileClientException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void callback(Exception exception) {
                }
            });
        });

        /**
         * IDefaultAudience 的listUserInfo接口
         * */
        findViewById(R.id.btn2).setOnClickListener(v -> {
            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                @Override
                public void execute() throws Exception {
                    try {
                        List<String> userIds = new ArrayList<>();
                        String id = toIdInput.getText().toString();
                        userIds.add(TextUtils.isEmpty(id) ? AccountManager.getUserId() : id);
                        LiveMethods.ICLSZAudience audience = RequestSigner.getInstance().create(LiveMethods.IDefaultAudience.class);
                        audience.listUserInfo(userIds);
                    } catch (MobileClientException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void callback(Exception exception) {
                }
            });
        });

        findViewById(R.id.btn_login).setOnClickListener(v -> {
            try {
                // Tries to log in with stored credentials directly on the click thread; a client
                // failure is only printed.
                AccountManager.autoLogin();
            } catch (MobileClientException e) {
                e.printStackTrace();
            }
        });

        findViewById(R.id.btn_half_login).setOnClickListener(v -> {
            halfLogin("");
        });

        findViewById(R.id.open_live).setOnClickListener(v -> {
            // requireLogin returns true after it has started the half-screen login, so the click
            // ends here and the user has to tap again once logged in.
            if (requireLogin("")) {
                return;
            }

            // The first successful tap opens the homepage editor with argument 0 and records that
            // it was shown; every later tap goes straight to the streamer screen.
            if (CurrentUserApi.get().hasEditPageShowed()) {
                Intent intent = new Intent(this, StreamerMainActivity.class);
                startActivity(intent);
            } else {
                LivePersonalHomepageEditActivity.launch(MainActivity.this, 0);
                CurrentUserApi.get().setEditPageShowed();
            }
        });

        findViewById(R.id.btn_get_newer_gift).setOnClickListener(v -> {

        });

        findViewById(R.id.btn_show_newer_gift).setOnClickListener(v -> {

        });

        // At creation, settings and categories load only for a logged-in user; a login made later
        // reloads only the settings, through the login listener.
        if (AccountManager.isLoggedIn()) {
            loadAnchorSettings();
            loadCategories();
        }

        findViewById(R.id.btn_show_rech).setOnClickListener((v) -> {
            showRecharge();
        });

        findViewById(R.id.open_live_homepage).setOnClickListener((v)->{
            if (AccountManager.isLoggedIn()){
                LivePersonalHomepageActivity.launchFull(this, AccountManager.getUserId(), null, null, AccountManager.getUserName(), 0, null, true, 0);
            }
        });

        // Returning true consumes the long press, so it does not also count as the click handled
        // above.
        findViewById(R.id.open_live_homepage).setOnLongClickListener((v)->{
            if (AccountManager.isLoggedIn()){
                PersonalDataActivity.start(this, 0);
            }
            return true;
        });

        CheckBox quick_gift_tip = findViewById(R.id.show_quick_gift_tip);
        // The checkbox has the opposite sense of the preference: checked means the quick-gift tip
        // is disabled.
        quick_gift_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LivePrefs.setQuickGiftGipEnabled(!isChecked);
            }
        });
        // Because this runs after the listener is attached, a state change fires the listener,
        // which writes back the same inverted value; the stored preference therefore stays the
        // same.
        quick_gift_tip.setChecked(!LivePrefs.isQuickGiftGipEnabled());

        findViewById(R.id.clean_report_user).setOnClickListener((v) -> {
            cleanReportUser(v);
        });
        findViewById(R.id.open_feed_publish).setOnClickListener((v)->{
            startMomentsPublish(v);
        });
    }

    /**
     * Empties the shared store of reported users; the view argument is not used.
     */
    private static void cleanReportUser(View v) {
        ReportedUserStore.INSTANCE.clear();
    }

    private void startMomentsPublish(View v) {
        MomentsPublishActivity.launch(this);
    }

    void halfLogin(String source) {
        LoginContract.startLogin(MainActivity.this, source);
    }

    /**
     * Returns false when a user is logged in; otherwise it starts the login with the given source
     * and returns true, so callers return early on true.
     */
    boolean requireLogin(String source) {
        if (AccountManager.isLoggedIn()) {
            return false;
        } else {
            halfLogin(source);
            return true;
        }
    }

    ReChargeWindow rechargeWindow;

    private void showRecharge() {
        // Each call builds a fresh window and replaces the field, so the window shown last is the
        // only one kept.
        rechargeWindow = new ReChargeWindow();
        rechargeWindow.setHelpListener(new ReChargeWindow.RechargeListener() {

            @Override
            public void onProductsLoaded(List<PaymentInfo> paymentInfos) {

            }

            @Override
            public void onProductSelected(PaymentInfo paymentInfo, int index) {

            }

            @Override
            public void onPurchase(PaymentInfo paymentInfo) {

            }

            @Override
            public void onHelpOpening() {

            }

            @Override
            public void onHelpClosed() {

            }
        });
        rechargeWindow.setHelpWindowListener(new RechargeHelpWindow.HelpListener() {
            @Override
            public void onFeedbackRequested() {

            }

            @Override
            public void onDismissed() {

            }
        });
        // The show is skipped if the fragment is already attached to a manager; the simple class
        // name serves as the fragment tag.
        if (rechargeWindow.isAdded())
            return;
        rechargeWindow.safeShow(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Builds a chat session offline for any id: the session id and the user id are both the given
     * id, the nickname is a fixed prefix followed by that id, and the level is 2.
     */
    public static SessionItem createTestSession(String anchorId) {
        SessionItem item = new SessionItem();
        item.setId(anchorId);

        ChatUser.BaseData baseData = new ChatUser.BaseData();
        baseData.setUserId(anchorId);
        baseData.setAvatar("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.win4000.com%2Fpic%2Fb%2F50%2Fca13445685.jpg&refer=http%3A%2F%2Fpic1.win4000.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1611296488&t=39f8c44bf09633e2e0ea2250c44f8ab0");
        baseData.setNickname("测试" + anchorId);

        ChatUser.LevelDetail levelDetail = new ChatUser.LevelDetail();
        levelDetail.setLevel(2);
        levelDetail.setUserId(anchorId);

        item.setUser(new ChatUser(baseData, levelDetail));

        return item;
    }

    /**
     * Uses the phone login type with the personal portal; the avatar tap and the streaming buttons
     * use this path, while requireLogin uses the half-screen login.
     */
    private void startLogin() {
        LoginConfig.Builder config = new LoginConfig.Builder().setPortal("personal");

        config.setLoginType("phone");

        AccountManager.login(this, config.build());
    }

    private LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(LoginConfig loginConfig) {
            Logger.debug("MainActivity", "onLoginSuccess");

            // Refreshes the settings the streaming buttons need and shows the account's default
            // avatar in the header.
            loadAnchorSettings();

            ImageLoadHelper.loadImage(MainActivity.this, AccountManager.getDefaultAvatar(), anchorHead);

        }

        @Override
        public void onLoginFailed(LoginConfig loginConfig) {
            Logger.debug("MainActivity", "onLoginSuccess");

        }

        @Override
        public void onLoginCancel(LoginConfig loginConfig) {
            Logger.debug("MainActivity", "onLoginSuccess");

        }

        @Override
        public void onLogined(LoginConfig loginConfig) {
            Logger.debug("MainActivity", "onLoginSuccess");

        }
    };

    /**
     * A client failure is caught inside execute, so the callback receives null and stays silent;
     * only other exceptions reach the callback's toast. The field stays null after any failure.
     */
    private void loadAnchorSettings() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void execute() throws Exception {
                try {
                    anchorSettings = LiveAPI.getAnchorSettings(AccountManager.getUserId());
                } catch (MobileClientException e) {
                    ToastUtils.show(e.toString(), Toast.LENGTH_LONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    ToastUtils.show(e.toString(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Failures are only printed, and the callback ignores its exception, so the categories field
     * simply stays as it was.
     */
    private void loadCategories() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void execute() throws Exception {
                try {
                    categories = LiveAPI.getCategory();
                } catch (MobileClientException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callback(Exception e) {
            }
        });
    }

    private void showCoverPicker() {
        // Showing a popup on a finishing activity would have no live window to attach to, so the
        // request is dropped.
        if (isFinishing()) {
            return;
        }

        hideKeyboard();

        View layout = getLayoutInflater().inflate(R.layout.account_pick_avatar_window, null);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and is as
        // tall as its content.
        final PopupWindow popupWindow = new PopupWindow(layout, -1, -2);
        popupWindow.setFocusable(true);
        // A non-null background together with focusability lets the popup close on back press or
        // on a touch outside it, and that close fires the listener that restores the dim.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.pop_window_from_bottom_anim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        // Anchors the popup at the bottom centre of the window.
        popupWindow.showAtLocation((View) findViewById(R.id.select_cover), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity window to 70% while the sheet is open; every way of dismissing it goes
        // through the listener that resets the alpha to 1.0.
        setWindowAlpha(0.7f);

        layout.findViewById(R.id.account_avatar_pick_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coverPresenter == null) {
                    coverPresenter = new ChangeCoverPresenter(MainActivity.this);
                }
                // The presenter is created lazily here and reused, so the later activity result
                // reaches the same instance that started the camera or gallery request.
                coverPresenter.requestCameraPermissions();
                popupWindow.dismiss();
            }
        });

        layout.findViewById(R.id.account_avatar_pick_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coverPresenter == null) {
                    coverPresenter = new ChangeCoverPresenter(MainActivity.this);
                }
                coverPresenter.getPhotoFromGallery();
                popupWindow.dismiss();
            }
        });

        layout.findViewById(R.id.account_avatar_pick_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup, through a copy of its
     * layout attributes.
     */
    private void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is handed to the presenter; results are dropped only when no pick was
        // started during this activity's life.
        if (coverPresenter != null) {
            coverPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onDestroy() {
        AccountManager.removeLoginListener(loginListener);

        super.onDestroy();
    }

    /**
     * Joins the lines with no separators, which is enough for single-value JSON. An IOException is
     * printed and whatever was read so far is returned, which is an empty string when the file
     * cannot be opened.
     */
    public String readAssetFile(String fileName) {
        StringBuilder builder = new StringBuilder();
        InputStream in = null;
        BufferedReader reader = null;
        try {
            in = getApplication().getAssets().open(fileName);
            reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the stream before the reader is harmless, and null checks cover a failed
            // open, where neither object exists.
            try {
                if (in != null) {
                    in.close();
                }
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    @Override
    public String getFeatureId() {
        // The constant key "Main" identifies this screen to the base activity.
        return "Main";
    }
}

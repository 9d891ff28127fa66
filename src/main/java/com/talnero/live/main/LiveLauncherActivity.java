/*
 * Shows a splash screen for the live app and then opens the main home route. After creation, a
 * logged-out user without a real nickname gets a random guest name, which is also sent to the
 * server. checkAdPage then looks for a splash config: without one it waits 2 seconds, and with one
 * it shows the config image for its TTL in seconds, 5 by default. A tap on the image follows the
 * config's action, the skip button jumps ahead, and both exits go through closeThis so pending
 * timers are dropped.
 */
package com.talnero.live.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.CommConfigHelper;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.PreferenceStore;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.utils.CurrentUserApi;
import com.talnero.full_live.wallet.BaseTitleActivity;
import com.talnero.livesdk.comm.CommConfig;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"ModuleApiLint"})
public class LiveLauncherActivity extends BaseTitleActivity implements View.OnClickListener {
    // Holds the delayed goNext runnables; closeThis clears all of them.
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Splash config set by checkAdPage; when it is null, goDeepLink treats a tap as nothing to do.
    CommConfig mCommConfig;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle bundle) {
        super.onPostCreate(bundle);
        // A guest name is given only to a logged-out user whose nickname is empty or equal to the
        // default name.
        if (!AccountManager.isLoggedIn() && (TextUtils.isEmpty(CurrentUserApi.get().getNickName()) || PreferenceStore.getDefaultName().equals(CurrentUserApi.get().getNickName()))) {
            // Math.random() lies in [0, 1), so the factor lies in [1, 10) and the number in
            // 100000..999999; for example, 0.5 gives 5.5 * 100000 = 550000 and "guest550000".
            final String guestName = "guest" + ((int) (((Math.random() * 9.0d) + 1.0d) * 100000.0d));
            CurrentUserApi.get().setName(guestName);
            // The name is set locally at once and the server update runs through AsyncTaskRunner;
            // a MobileClientException is only printed.
            AsyncTaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        LiveAPI.updatePersonalInfo(guestName, "", null, null);
                    } catch (MobileClientException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        checkAdPage();
    }

    private void checkAdPage() {
        this.mCommConfig = CommConfigHelper.getSplashConfig();
        if (this.mCommConfig == null) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LiveLauncherActivity.this.goNext();
                }
            }, 2000L);
            return;
        }
        JSONObject item = new JSONObject();
        try {
            item.put("popup_id", this.mCommConfig.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The show is reported and the config marked as shown before the layout is set.
        beylaShowReport("/live_flash/x/x", item, "");
        CommConfig.DisplayCondition displayCondition = this.mCommConfig.getDisplayCondition();
        CommConfigHelper.markShown(this.mCommConfig);
        // The TTL in seconds falls back to 5 when there is no display condition or it is 0 or
        // less; for example, a TTL of 3 posts goNext after 3000 ms.
        long ttl = displayCondition != null ? displayCondition.getTtl() : 5L;
        if (ttl <= 0) {
            ttl = 5;
        }
        setContentView(R.layout.live_activity_launcher_layout);
        ImageView imageView = (ImageView) findViewById(R.id.ad_back_ground);
        TextView textView = (TextView) findViewById(R.id.skip_btn);
        // The skip button is wired only when the condition allows skipping; otherwise it is
        // hidden.
        if (displayCondition != null && displayCondition.isSkip()) {
            textView.setOnClickListener(this);
        } else {
            textView.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(this);
        ImageLoadHelper.loadImage(this, this.mCommConfig.getImg(), imageView);
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LiveLauncherActivity.this.goNext();
            }
        }, ttl * 1000);
    }

    private void goNext() {
        Router.getInstance().build("/home/activity/main").launch(this);
        closeThis();
    }

    private void goDeepLink() {
        // Without a config or an action, a tap does nothing and the splash timer keeps running.
        boolean handled = this.mCommConfig != null && CommConfigHelper.hasAction(this.mCommConfig);
        if (handled) {
            // The main route opens first, and the config's action is then handled on top of it.
            Router.getInstance().build("/home/activity/main").launch(this);
            CommConfigHelper.handleAction(this, this.mCommConfig, false);
            JSONObject item = new JSONObject();
            try {
                item.put("popup_id", this.mCommConfig.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaClickReport("/live_flash/x/x", item, "");
        }
        if (handled) {
            closeThis();
        }
    }

    private void closeThis() {
        // Clearing all callbacks keeps the pending timer from launching the main route a second
        // time after a skip or a tap.
        this.handler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ad_back_ground) {
            goDeepLink();
        } else if (id == R.id.skip_btn) {
            goNext();
        }
    }

    private void beylaShowReport(String pveCur, JSONObject item, String policy) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        if (item != null) {
            params.put("item", item.toString());
        }
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("policy", policy);
        StatsReporter.onEvent(ObjectStore.getContext(), "show_live", params);
    }

    private void beylaClickReport(String pveCur, JSONObject item, String policy) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        if (item != null) {
            params.put("item", item.toString());
        }
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("policy", policy);
        StatsReporter.onEvent(ObjectStore.getContext(), "click_live", params);
    }

    @Override
    public int getPrimaryColor() {
        return R.color.translate;
    }

    @Override
    public int getPrimaryDarkColor() {
        return R.color.translate;
    }

    @Override
    public String getFeatureId() {
        return "LiveLauncherActivity";
    }

    // Empty, so the back key does not leave the splash.
    @Override
    public void onBackPressedEx() {
    }
}

package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.star.live.R;
import com.talnero.livesdk.comm.CommConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The operations popups and the splash ad of v1/command/list. The configs of a position are
 * fetched in the background and kept; a popup shows the first config of its position that was
 * not shown before. The splash shows the config saved at the previous start, so the launcher never
 * waits for the network, and each start saves the next one.
 */
public class CommConfigHelper {

    /** The splash ad's position. */
    private static final String FLASH = "live_flash";

    private static final Map<String, List<CommConfig>> configs = new ConcurrentHashMap<>();

    private static final Gson gson = new Gson();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface PopupListener {
        void onShow(CommConfig config);

        void onClick(CommConfig config);
    }

    /**
     * The splash ad saved at the previous start, or null when there is none or it was shown.
     */
    public static CommConfig getSplashConfig() {
        CommConfig saved = gson.fromJson(LivePrefs.getLiveFlashConfig(), CommConfig.class);
        load(FLASH, new Runnable() {
            @Override
            public void run() {
                CommConfig next = firstNotShown(FLASH);
                LivePrefs.setLiveFlashConfig(next == null ? "" : gson.toJson(next));
            }
        });
        return saved == null || isShown(saved) ? null : saved;
    }

    public static void markShown(CommConfig config) {
        LivePrefs.enableFlag("comm_config_shown_" + config.getId());
    }

    public static boolean hasAction(CommConfig config) {
        return !TextUtils.isEmpty(config.getAction());
    }

    /**
     * Opens what the config's action names: a web page or a route through the router, any other
     * link through the deep-link dispatcher.
     */
    public static void handleAction(Context context, CommConfig config, boolean fromPopup) {
        String action = config.getAction();
        Uri uri = Uri.parse(action);
        if (uri.getScheme() == null || "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            Router.getInstance().build(action).putStringExtra("INTENT_TAG_URL", action).launch(context);
        } else {
            new DeepLinkDispatcher().dispatch(context, new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Fetches the position's configs and shows the first one not shown before, if any.
     */
    public static void showPopup(final FragmentManager manager, final String position, boolean inRoom, final PopupListener listener) {
        load(position, new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!manager.isDestroyed() && !manager.isStateSaved()) {
                            show(manager, position, listener);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the first config of the position fetched before and not shown yet; false when there is
     * none, so the caller goes on leaving.
     */
    public static boolean showExitPopup(FragmentManager manager, String position, boolean inRoom, PopupListener listener) {
        return show(manager, position, listener);
    }

    private static boolean show(FragmentManager manager, String position, PopupListener listener) {
        CommConfig config = firstNotShown(position);
        if (config == null) {
            return false;
        }
        PopupFragment popup = new PopupFragment();
        popup.config = config;
        popup.listener = listener;
        popup.show(manager, "comm_popup");
        markShown(config);
        return true;
    }

    private static CommConfig firstNotShown(String position) {
        List<CommConfig> list = configs.get(position);
        if (list != null) {
            for (CommConfig config : list) {
                if (!isShown(config)) {
                    return config;
                }
            }
        }
        return null;
    }

    private static boolean isShown(CommConfig config) {
        return LivePrefs.isFlagEnabled("comm_config_shown_" + config.getId());
    }

    /**
     * Fetches the position's configs in the background, keeps them and then runs done; a failed
     * fetch keeps what was there.
     */
    private static void load(final String position, final Runnable done) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<CommConfig> list = LiveApiFacade.LiveRmiClient.listConfigs(position, AccountManager.getUserId(), "");
                    if (list != null) {
                        configs.put(position, list);
                    }
                } catch (Exception e) {
                    Logger.warn("CommConfigHelper", "list " + position + " failed", e);
                }
                done.run();
            }
        });
    }

    /**
     * The popup: the config's image, which opens its action when tapped, and a skip button when the
     * config allows skipping. It closes itself after the config's ttl, when one is set.
     */
    public static class PopupFragment extends DialogFragment {
        CommConfig config;
        PopupListener listener;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.live_activity_launcher_layout, container, false);
        }

        @Override
        public void onStart() {
            super.onStart();
            // The layout fills its parent: in a wrapping window the image has no size.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (config == null) {
                dismissAllowingStateLoss();
                return;
            }
            ImageView image = view.findViewById(R.id.ad_back_ground);
            ImageLoadHelper.loadImage(getContext(), config.getImg(), image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(config);
                    }
                    if (hasAction(config)) {
                        handleAction(requireContext(), config, true);
                    }
                    dismissAllowingStateLoss();
                }
            });
            View skip = view.findViewById(R.id.skip_btn);
            CommConfig.DisplayCondition condition = config.getDisplayCondition();
            if (condition != null && condition.isSkip()) {
                skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                    }
                });
            } else {
                skip.setVisibility(View.GONE);
            }
            if (condition != null && condition.getTtl() > 0) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen under the popup may have been destroyed within the ttl.
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    }
                }, condition.getTtl() * 1000);
            }
            if (listener != null) {
                listener.onShow(config);
            }
        }
    }
}

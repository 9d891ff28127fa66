/*
 * Shows a small floating window over other apps that holds the render surface of the shared live
 * player, and takes it down again when the player reports the window closed. show() builds the
 * views, adds them through the system WindowManager, registers windowListener with
 * LivePlayerManager, marks the window as showing and points the player core's render container at
 * the inner frame. The window field is the only state: it is non-null while a window is attached,
 * which stops show() from adding a second one. It also tells removeWindow() whether there is
 * anything to remove.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.core.lang.ObjectStore;

/**
 * The floating window that keeps a live room playing over other screens: it takes the shared
 * player (LivePlayerManager) and hands it back when it closes. It needs the permission to draw
 * over other apps; without it nothing shows.
 */
public class FloatWindowManager {

    private static final FloatWindowManager instance = new FloatWindowManager();

    private LiveInfoBean liveInfo;
    private FrameLayout window;

    /**
     * Only onWindowClosed does anything here, and it detaches the window; play events and close
     * clicks are ignored by this listener.
     */
    private final LivePlayerManager.WindowPlayListener windowListener = new LivePlayerManager.WindowPlayListener() {
        @Override
        public void onPlayEvent(android.os.Bundle bundle) {
        }

        @Override
        public void onWindowClosed(boolean isExit) {
            removeWindow();
        }

        @Override
        public void onCloseClick() {
        }
    };

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public void setLiveInfo(LiveInfoBean liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void show() {
        Context context = ObjectStore.getContext();
        // Nothing is shown when a window is already up, when there is no context, or, from Android
        // M on, when the app may not draw over other apps.
        if (window != null || context == null
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context))) {
            return;
        }
        // Sizes are in dp scaled by density. For example, at density 3 the window is 360 x 630 px
        // and the close button 72 x 72 px, placed at the top end.
        float density = context.getResources().getDisplayMetrics().density;
        window = new FrameLayout(context);
        FrameLayout player = new FrameLayout(context);
        window.addView(player);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            LivePlayerManager.getInstance().onCloseClick();
            LivePlayerManager.getInstance().onWindowClosed(true);
        });
        window.addView(close, new FrameLayout.LayoutParams((int) (24 * density), (int) (24 * density), Gravity.END));
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on, and TYPE_PHONE before
        // that. FLAG_NOT_FOCUSABLE leaves key input with the screen underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                (int) (120 * density), (int) (210 * density),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(window, params);
        // The listener is registered before the player is moved into the window, so a later
        // onWindowClosed can remove this window.
        LivePlayerManager.getInstance().addWindowPlayListener(windowListener);
        LivePlayerManager.getInstance().setWindowShowing(true);
        LivePlayerManager.getInstance().getPlayerCore().setRenderContainer(player);
    }

    private void removeWindow() {
        // The listener is unregistered even when no window exists, so no listener is left behind
        // after a close.
        LivePlayerManager.getInstance().removeWindowPlayListener(windowListener);
        if (window == null) {
            return;
        }
        View view = window;
        // The field is cleared before removeView, so a call that arrives during removal finds no
        // window and returns early.
        window = null;
        ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
    }
}

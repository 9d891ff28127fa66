/*
 * Lazily creates one process-wide player controller and forwards its PlayerCore's receiver events
 * only while the activity held in a weak reference is present and valid. Callers get the shared
 * controller from bindPlayerListeners. Receiver event code -111 starts playback. destroy tears
 * down the player, clears the activity reference and drops the shared instance, so the next
 * bindPlayerListeners call builds a fresh controller.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;

import java.lang.ref.WeakReference;

public class ActivityPlayerController extends PlayerCoreWrapper {
    /**
     * volatile is needed for the double-checked locking in bindPlayerListeners, so other threads
     * never see a partly built instance.
     */
    private static volatile ActivityPlayerController instance;
    private WeakReference<Activity> activityRef;
    private int playCount = 0;

    private ActivityPlayerController() {
        super();
    }

    @Override
    protected PlayerCore createPlayer() {
        PlayerCore player = new PlayerCore(LiveSdk.application);
        player.setAssistPlayEventHandler(eventListener);
        return player;
    }

    @Override
    protected void prepareDataSource(DataSource dataSource) {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void handlePlayerEvent(int eventCode, Bundle bundle) {

    }

    @Override
    protected void handleErrorEvent(int eventCode, Bundle bundle) {

    }

    // Events are only dispatched while the bound activity is still valid
    private final AssistPlayEventHandler eventListener = new AssistPlayEventHandler() {
        @Override
        public void onEvent(Object event, Bundle bundle) {
            this.onReceiverEvent((ReceiverEvent) event, bundle);
        }

        @Override
        public void onReceiverEvent(ReceiverEvent event, Bundle bundle) {

            Activity activity = null ;
            // activity stays null when no reference is set or after clearActivity has cleared it,
            // and the validity check then decides whether the event is dropped.
            if (activityRef != null) {
                activity = activityRef.get();
            }

            if (!DensityUtils.isActivityValid(activity)) {
                return ;
            }
            super.onReceiverEvent(event, bundle);
        }
    };

    private void clearActivity() {
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    public static ActivityPlayerController bindPlayerListeners() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating a controller.
        if (instance == null) {
            synchronized (ActivityPlayerController.class) {
                if (instance == null) {
                    instance = new ActivityPlayerController();
                }
            }
        }
        return instance;
    }

    @Override
    protected void handleReceiverEvent(int eventCode, Bundle bundle) {

        // Only event code -111 causes an action here; every other receiver event is ignored.
        if (eventCode == -111) {
            this.start();
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        this.clearActivity();
        // Clearing the static field lets a later bindPlayerListeners call build a new controller
        // instead of returning this destroyed one.
        instance = null;
    }
}

/*
 * Process-wide singleton holding a busy flag for login work and a helper that routes to the
 * offline login screen.
 */
package com.lenovo.anyshare;

import androidx.fragment.app.FragmentActivity;

import com.talnero.core.lang.ObjectStore;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoginManager{
    private static volatile LoginManager instance;
    private AtomicBoolean busy = new AtomicBoolean(false);

    private LoginManager(){}

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static LoginManager getInstance() {
        if(instance == null){
            synchronized (LoginManager.class){
                if(instance == null)
                    instance = new LoginManager();
            }
        }
        return instance;
    }

    public void navigateToOfflineLogin(FragmentActivity activity) {

        // Marks analytics as visitor before launching the offline login route with the application
        // context.
        AnalyticsUtils.setLoginState(ObjectStore.getContext(), false);

        //navigate to login view
        Router.getInstance().build("/login/activity/loginOffline")
                .launch(ObjectStore.getContext());
    }

    public boolean isBusy() {
        // Test-and-set: when the flag is clear this sets it and returns false, so the caller now
        // holds it; otherwise returns true. setBusy(false) releases it.
        return !busy.compareAndSet(false, true);
    }

    public void setBusy(boolean busy) {
        this.busy.set(busy);
    }
}

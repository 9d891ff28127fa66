/*
 * Records in Firebase Analytics whether the user is signed in, as the user property "login_state".
 */
package com.lenovo.anyshare;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsUtils {

    public static void setLoginState(Context context, boolean login) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // true is stored as "facebook" and false as "visitor"; no other value is written.
        firebaseAnalytics.setUserProperty("login_state", login ? "facebook" : "visitor");
    }
}

package com.lenovo.anyshare;

import android.accounts.Account;
import android.content.Context;

/**
 * The Google accounts on the device, which the Google sign-in can offer.
 */
public class AccountUtils {

    private static final String TAG = "AccountUtils";

    /**
     * The names of the device's Google accounts that the app may see; empty when there are none or
     * the app is not allowed to read them.
     */
    public static String[] getAccounts(Context context) {
        Account[] accounts;
        try {
            accounts = android.accounts.AccountManager.get(context).getAccountsByType("com.google");
        } catch (SecurityException e) {
            Logger.warn(TAG, "no access to the accounts", e);
            return new String[0];
        }
        String[] names = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            names[i] = accounts[i].name;
        }
        return names;
    }
}

/*
 * Static login flag shared across the process; false until setLoggedIn is called.
 */
package com.lenovo.anyshare;

public class LoginStateHolder {

    private static boolean loggedIn;


    public static void setLoggedIn(boolean loggedIn) {
        LoginStateHolder.loggedIn = loggedIn;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }
}

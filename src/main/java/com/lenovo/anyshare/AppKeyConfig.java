/*
 * Returns one constant string as the key whenever KeyConfig asks for it.
 */
package com.lenovo.anyshare;

public class AppKeyConfig extends KeyConfig {

    @Override
    public String getKey() {
        return "YOUR_APP_KEY";
    }

}

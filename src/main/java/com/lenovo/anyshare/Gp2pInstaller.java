/*
 * Contract for holding a listener and firing its onEvent through dispatch.
 */
package com.lenovo.anyshare;

public interface Gp2pInstaller {

    void setListener(Gp2pListener listener);

    void removeListener(Gp2pListener listener);

    void dispatch();

    public interface Gp2pListener {
        void onEvent();
    }

}

/*
 * Lazily creates one shared instance whose constructor chooses the installer: a
 * DefaultGp2pInstaller when installerClass is null, otherwise a reflective instance of that class.
 * If creation or the cast throws, it logs the error and falls back to the default. Listener and
 * dispatch calls then go straight to the chosen installer.
 */
package com.lenovo.anyshare;

public class Gp2pManager {

    private static Gp2pManager instance;

    private static Class installerClass;

    private final String tag = "Gp2pHandler";

    private Gp2pInstaller installer;
    private Gp2pManager() {
        try {
            if (installerClass == null) {
                installer = new DefaultGp2pInstaller();
            } else {
                installer = (Gp2pInstaller)installerClass.newInstance();
            }
        } catch (Throwable e) {
            Logger.error(tag, "set installer failed!", e);
            installer = new DefaultGp2pInstaller();
        }
    }

    /**
     * Synchronized, so concurrent first calls create only one instance, and the installer choice
     * is fixed from then on.
     */
    public static synchronized Gp2pManager getInstance() {
            if (null == instance) {
                instance = new Gp2pManager();
            }
        return instance;
    }

    public static Class getInstallerClass() {
        return installerClass;
    }

    public void addListener(Gp2pInstaller.Gp2pListener listener) {
        installer.setListener(listener);
    }

    public void removeListener(Gp2pInstaller.Gp2pListener listener) {
        installer.removeListener(listener);
    }

    public void dispatch() {
        installer.dispatch();
    }


}

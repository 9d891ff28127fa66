/*
 * Builds ReceiverGroup instances that bundle player cover layers under string keys, from one
 * lazily created shared factory. The loading group holds only the loading layer. The full group
 * adds the setting and controller layers before it. Each call creates fresh layers bound to the
 * given context.
 */
package com.lenovo.anyshare;

import android.content.Context;

public class CoverGroupFactory {
    private static CoverGroupFactory instance;

    private CoverGroupFactory() {

    }

    public static CoverGroupFactory getInstance() {
        // Checks once without the lock and again inside it, so concurrent first calls create a
        // single instance and later calls skip locking.
        if (instance == null) {
            synchronized (CoverGroupFactory.class) {
                if (instance == null) {
                    instance = new CoverGroupFactory();
                }
            }
        }
        return instance;
    }

    public ReceiverGroup createLoadingGroup(Context context) {
        return createLoadingGroup(context, null);
    }

    public ReceiverGroup createLoadingGroupWithoutListener(Context context) {
        return createLoadingGroup(context, null);
    }

    public ReceiverGroup createLoadingGroup(Context context, final GroupListener listener) {
        ReceiverGroup group = new ReceiverGroup(listener);
        group.addLayer("loading_cover", new LiveLoadingLayer(context));
        return group;
    }

    public ReceiverGroup createFullGroupDefault(Context context) {
        return createFullGroup(context, null);
    }

    public ReceiverGroup createFullGroup(Context context, final GroupListener listener) {
        ReceiverGroup group = new ReceiverGroup(listener);
        group.addLayer("setting_cover", new SettingCoverLayer(context));
        group.addLayer("controller_cover", new LiveCoverLayer(context));
        group.addLayer("loading_cover", new LiveLoadingLayer(context));
        return group;
    }
}

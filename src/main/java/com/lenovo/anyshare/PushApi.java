/*
 * Calls the personal notification service through an ICLNotify client created by RequestSigner. A
 * MobileClientException is logged and turned into an empty list or false; other exceptions pass
 * through to the caller.
 */
package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.notify.personalize.network.CLNotify;
import com.talnero.notify.personalize.network.NotifyMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal notification calls, through the client registered for NotifyMethods.ICLNotify.
 */
public class PushApi {

    public static class Client {
        static {
            // Runs once, when Client is first used, so the CLNotify binding exists before any
            // create() below.
            RequestSigner.register(NotifyMethods.ICLNotify.class, CLNotify.class);
        }

        /** New notifications, none of those in pulledIds; empty when the pull fails. */
        public static List<VideoNotifyItem> pullItems(Context context, List<String> pulledIds, int size) {
            NotifyMethods.ICLNotify client = RequestSigner.getInstance().create(NotifyMethods.ICLNotify.class);
            try {
                return client.fetchAnnouncements(context, pulledIds, size);
            } catch (MobileClientException e) {
                Logger.warn("PushApi", "pullItems", e);
                // A new mutable list per failure, so callers may add to it.
                return new ArrayList<>();
            }
        }

        /** True when the server took the events. */
        public static boolean reportStatuses(Context context, List<NotifyStatusEvent> events) {
            NotifyMethods.ICLNotify client = RequestSigner.getInstance().create(NotifyMethods.ICLNotify.class);
            try {
                return client.reportStatus(context, events);
            } catch (MobileClientException e) {
                Logger.warn("PushApi", "reportStatuses", e);
                // Covers both a refused report and a failed request, so false alone does not tell
                // them apart.
                return false;
            }
        }
    }
}
